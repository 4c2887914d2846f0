/* Stand-in for the Belvovik ad SDK's banner (an ad service): a plain placeholder, no ad server. */
package com.belvovik.mobileads.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.BelvovikListener;

public class BelvovikBannerView extends View {

    private String zoneId;
    private BelvovikListener listener;
    private boolean loaded;

    public BelvovikBannerView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (loaded && listener != null) {
                listener.onAdLeftApplication();
            }
        });
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setAdListener(BelvovikListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = PlaceholderAd.hasZone(zoneId);
        if (loaded) {
            setBackgroundColor(Color.YELLOW);
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(BelvovikError.REQUEST_FAILED);
        }
    }

    public void destroy() {
        listener = null;
        loaded = false;
        setBackground(null);
    }
}

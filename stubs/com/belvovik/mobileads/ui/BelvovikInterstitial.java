/* Stand-in for the Belvovik ad SDK's interstitial (an ad service): a plain dialog, no ad server. */
package com.belvovik.mobileads.ui;

import android.app.Activity;
import android.app.Dialog;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.BelvovikListener;

public class BelvovikInterstitial {

    private String zoneId;
    private BelvovikListener listener;
    private boolean loaded;
    private Dialog dialog;

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setAdListener(BelvovikListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity) {
        loaded = PlaceholderAd.hasZone(zoneId);
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(BelvovikError.REQUEST_FAILED);
        }
    }

    public void showAd(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        dialog = PlaceholderAd.show(activity, () -> {
            if (listener != null) {
                listener.onAdLeftApplication();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
        listener.onAdOpened();
    }

    public void destroy() {
        listener = null;
        loaded = false;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

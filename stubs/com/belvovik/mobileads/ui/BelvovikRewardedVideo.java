/*
 * Stand-in for the Belvovik ad SDK's rewarded video (an ad service): a plain dialog, no ad server;
 * it grants its own reward (the real one is set on the ad server).
 */
package com.belvovik.mobileads.ui;

import android.app.Activity;
import android.app.Dialog;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.BelvovikReward;

public class BelvovikRewardedVideo {

    public interface Listener {
        void onAdLoaded(BelvovikReward reward);

        void onAdFailedToLoad(BelvovikError belvovikError);

        void onAdOpened();

        void onAdReward(BelvovikReward reward);

        void onAdClosed();

        void onAdLeftApplication();
    }

    private String zoneId;
    private Listener listener;
    private BelvovikReward reward;
    private Dialog dialog;

    public void setAdListener(Listener listener) {
        this.listener = listener;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void loadAd(Activity activity) {
        reward = PlaceholderAd.hasZone(zoneId) ? new BelvovikReward("coins", 10) : null;
        if (reward != null) {
            listener.onAdLoaded(reward);
        } else {
            listener.onAdFailedToLoad(BelvovikError.REQUEST_FAILED);
        }
    }

    public void showAd(Activity activity) {
        if (reward == null) {
            return;
        }
        final BelvovikReward granted = reward;
        reward = null;
        dialog = PlaceholderAd.show(activity, () -> {
            if (listener != null) {
                listener.onAdLeftApplication();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdReward(granted);
                listener.onAdClosed();
            }
        });
        listener.onAdOpened();
    }

    public void destroy() {
        listener = null;
        reward = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

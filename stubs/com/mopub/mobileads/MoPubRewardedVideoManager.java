/* Stand-in for MoPub's rewarded video manager (an ad service): it logs what MoPub receives. */
package com.mopub.mobileads;

import android.util.Log;

import com.mopub.common.MoPubReward;

/**
 * Each callback here only writes one info log line tagged MoPub, unlike the real manager, which
 * passes the event on to the app's rewarded video listener.
 */
public class MoPubRewardedVideoManager {

    private static void received(Class<?> customEventClass, String event,
            String adNetworkId, Object detail) {
        Log.i("MoPub", customEventClass.getSimpleName() + " " + event + " " + adNetworkId
                + (detail == null ? "" : " " + detail));
    }

    public static void onRewardedVideoLoadSuccess(Class<?> customEventClass, String adNetworkId) {
        received(customEventClass, "loaded", adNetworkId, null);
    }

    public static void onRewardedVideoLoadFailure(Class<?> customEventClass,
            String adNetworkId, MoPubErrorCode errorCode) {
        received(customEventClass, "failed", adNetworkId, errorCode);
    }

    public static void onRewardedVideoStarted(Class<?> customEventClass, String adNetworkId) {
        received(customEventClass, "started", adNetworkId, null);
    }

    public static void onRewardedVideoCompleted(Class<?> customEventClass,
            String adNetworkId, MoPubReward moPubReward) {
        received(customEventClass, "completed", adNetworkId, moPubReward);
    }

    public static void onRewardedVideoClosed(Class<?> customEventClass, String adNetworkId) {
        received(customEventClass, "closed", adNetworkId, null);
    }

    public static void onRewardedVideoClicked(Class<?> customEventClass, String adNetworkId) {
        received(customEventClass, "clicked", adNetworkId, null);
    }
}

package com.belvovik.mobileads.mopubadapter;

import android.app.Activity;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.BelvovikReward;
import com.belvovik.mobileads.ui.BelvovikRewardedVideo;
import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.CustomEventRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoManager;

import java.lang.ref.WeakReference;
import java.util.Map;

/*
This class is used to bridge mopub with adcashsdk
 */

public class BelvovikMoPubRewarded extends CustomEventRewardedVideo {
    public static final String AD_ZONE_ID_KEY = "adZoneID";

    private WeakReference<Activity> activityRef;
    private BelvovikRewardedVideo belvovikRewardedVideo;
    private RewardedVideoListener belvovikListener;
    private LifecycleListener mopubLifecycleListener;

    @Override
    protected CustomEventRewardedVideoListener getVideoListenerForSdk() {
        return belvovikListener;
    }

    @Override
    protected LifecycleListener getLifecycleListener() {
        if (null == mopubLifecycleListener) {
            mopubLifecycleListener = new ActivityLifecycleListener();
        }

        return mopubLifecycleListener;
    }

    @Override
    protected String getAdNetworkId() {
        // The zone id doubles as MoPub's network id; it is null once the video has been destroyed,
        // so late callbacks report a null id.
        return belvovikRewardedVideo == null ? null : belvovikRewardedVideo.getZoneId();
    }

    @Override
    protected void onInvalidate() {
        if (null != belvovikRewardedVideo) {
            belvovikRewardedVideo.destroy();
            belvovikRewardedVideo = null;
        }
    }

    /**
     * No separate SDK setup step exists here; returning true lets MoPub go straight to
     * loadWithSdkInitialized.
     */
    @Override
    protected boolean checkAndInitializeSdk(Activity launcherActivity, Map<String, Object> localExtras, Map<String, String> serverExtras) throws Exception {
        return true;
    }

    @Override
    protected void loadWithSdkInitialized(Activity activity, Map<String, Object> localExtras, Map<String, String> serverExtras) throws Exception {
        activityRef = new WeakReference<>(activity);

        // The video and its listener are reused across loads; a video made anew after invalidate
        // or onDestroy gets the listener attached below.
        if (null == belvovikRewardedVideo) {
            belvovikRewardedVideo = new BelvovikRewardedVideo();
        }

        // After onDestroy the listener is null again, so it is recreated.
        if (null == belvovikListener) {
            belvovikListener = new RewardedVideoListener();
        }
        belvovikRewardedVideo.setAdListener(belvovikListener);

        String adZoneId = serverExtras.get(AD_ZONE_ID_KEY);
        belvovikRewardedVideo.setZoneId(adZoneId);
        belvovikRewardedVideo.loadAd(activity);
    }

    @Override
    protected boolean hasVideoAvailable() {
        // Reports availability once a load has made the video, even before that load finishes;
        // showVideo relies on the Belvovik object to cope with that. Invalidate and onDestroy drop it.
        return null != belvovikRewardedVideo;
    }

    @Override
    protected void showVideo() {
        // Assumes a prior load: activityRef and belvovikRewardedVideo are only set there, and
        // onDestroy nulls both.
        Activity activity = activityRef.get();
        if (null != activity)  {
            belvovikRewardedVideo.showAd(activity);
        }
    }

    class RewardedVideoListener implements BelvovikRewardedVideo.Listener, CustomEventRewardedVideoListener  {

        @Override
        public void onAdLoaded(BelvovikReward reward) {
            // The reward delivered at load is not used; MoPub receives the reward only when
            // onAdReward fires.
            MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(BelvovikMoPubRewarded.class,getAdNetworkId());
        }

        @Override
        public void onAdFailedToLoad(BelvovikError belvovikError) {
            MoPubErrorCode errorCode;
            // This mapping differs from the banner and interstitial: network failure becomes
            // SERVER_ERROR, and any unlisted error, ALREADY_DISPLAYED included, becomes
            // NETWORK_INVALID_STATE.
            switch (belvovikError) {
                case REQUEST_FAILED:
                    errorCode = MoPubErrorCode.INTERNAL_ERROR;
                    break;
                case NO_AD:
                    errorCode = MoPubErrorCode.NO_FILL;
                    break;
                case NETWORK_FAILURE:
                    errorCode = MoPubErrorCode.SERVER_ERROR;
                    break;
                case NO_NETWORK:
                    errorCode = MoPubErrorCode.NO_CONNECTION;
                    break;
                case NOT_READY:
                    errorCode = MoPubErrorCode.WARMUP;
                    break;
                default:
                    errorCode = MoPubErrorCode.NETWORK_INVALID_STATE;
                    break;
            }

            MoPubRewardedVideoManager.onRewardedVideoLoadFailure(BelvovikMoPubRewarded.class,getAdNetworkId(),errorCode);
        }

        @Override
        public void onAdOpened() {
            MoPubRewardedVideoManager.onRewardedVideoStarted(BelvovikMoPubRewarded.class,getAdNetworkId());
        }

        @Override
        public void onAdReward(BelvovikReward belvovikReward) {
            // Passes the Belvovik reward name and amount through unchanged; for example a reward of
            // 5 named coins reaches MoPub as 5 coins.
            MoPubReward reward = MoPubReward
                    .success(belvovikReward.name, belvovikReward.amount);
            MoPubRewardedVideoManager.onRewardedVideoCompleted(BelvovikMoPubRewarded.class,getAdNetworkId(),reward);
        }

        @Override
        public void onAdClosed() {
            MoPubRewardedVideoManager.onRewardedVideoClosed(BelvovikMoPubRewarded.class,getAdNetworkId());
        }

        @Override
        public void onAdLeftApplication() {
            MoPubRewardedVideoManager.onRewardedVideoClicked(BelvovikMoPubRewarded.class,getAdNetworkId());
        }
    }

    /**
     * Only the destroy event matters; the other lifecycle hooks are left empty on purpose, so
     * pause and resume are not forwarded to Belvovik.
     */
    class ActivityLifecycleListener implements LifecycleListener {

        @Override
        public void onCreate(Activity activity) {

        }

        @Override
        public void onStart(Activity activity) {

        }

        @Override
        public void onPause(Activity activity) {

        }

        @Override
        public void onResume(Activity activity) {

        }

        @Override
        public void onRestart(Activity activity) {

        }

        @Override
        public void onStop(Activity activity) {

        }

        @Override
        public void onDestroy(Activity activity) {
            // Drops every reference so the next load starts fresh; getLifecycleListener will also
            // build a new lifecycle listener when asked again.
            activityRef = null;
            belvovikListener = null;
            mopubLifecycleListener = null;

            if (null != belvovikRewardedVideo) {
                belvovikRewardedVideo.destroy();
                belvovikRewardedVideo = null;
            }
        }

        @Override
        public void onBackPressed(Activity activity) {

        }
    }
}

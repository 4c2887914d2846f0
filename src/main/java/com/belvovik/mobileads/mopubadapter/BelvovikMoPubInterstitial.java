/*
 * Adapts a Belvovik interstitial to MoPub's custom interstitial contract. loadInterstitial stores
 * the MoPub listener, requires an Activity, creates the interstitial with the zone id from server
 * extras and starts its load, after which an inner listener forwards Belvovik events to MoPub.
 * showInterstitial shows the ad on the Activity kept from that load, and onInvalidate detaches the
 * listener and destroys the interstitial. The MoPub listener field is shared by the outer methods
 * and the inner listener, and each forward is skipped while it is null.
 */
package com.belvovik.mobileads.mopubadapter;

import android.app.Activity;
import android.content.Context;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.BelvovikListener;
import com.belvovik.mobileads.ui.BelvovikInterstitial;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.lang.ref.WeakReference;
import java.util.Map;

/*
This class is used to bridge mopub with adcashsdk
 */

public class BelvovikMoPubInterstitial extends CustomEventInterstitial{

    public static final String AD_ZONE_ID_KEY = "adZoneID";

    private BelvovikInterstitial interstitial;

    /**
     * Held weakly so the adapter does not keep the Activity alive; once it is cleared,
     * showInterstitial silently shows nothing.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Replaced at the start of each load, before the Activity check, so even the configuration
     * failure is reported to the caller of that load.
     */
    private CustomEventInterstitialListener mopubListener;

    @Override
    protected void loadInterstitial(Context context,
                                    CustomEventInterstitialListener customEventInterstitialListener,
                                    Map<String, Object> localExtras,
                                    Map<String, String> serverExtras) {
        this.mopubListener = customEventInterstitialListener;

        // The Belvovik interstitial loads and shows against an Activity, so any other context fails
        // at once with a configuration error and nothing is created.
        if (!(context instanceof Activity)) {
            if (null != mopubListener) {
                mopubListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            }
            return;
        }

        activityRef = new WeakReference<>((Activity) context);

        interstitial = new BelvovikInterstitial();

        // A missing adZoneID key makes get return null, which is passed to setZoneId as is.
        String adZoneId = serverExtras.get(AD_ZONE_ID_KEY);

        interstitial.setZoneId(adZoneId);

        interstitial.setAdListener(new AdListener());

        // The listener is attached before loadAd so any result Belvovik reports for this load has
        // somewhere to go.
        interstitial.loadAd((Activity)context);
    }

    @Override
    protected void showInterstitial() {
        // activityRef is only assigned by a loadInterstitial call that received an Activity, so
        // this expects such a load to have run first.
        Activity activity = activityRef.get();
        if (null != interstitial && null != activity)  {
            interstitial.showAd(activity);
        }
    }

    @Override
    protected void onInvalidate() {
        if (null != interstitial) {
            // Detaching before destroy means nothing Belvovik raises during or after teardown is
            // forwarded to MoPub.
            interstitial.setAdListener(null);
            interstitial.destroy();
        }
    }

    /**
     * Reads the outer mopubListener at each callback, so it always forwards to the listener from
     * the most recent load.
     */
    class AdListener implements BelvovikListener {

        @Override
        public void onAdLoaded() {
            if (null != mopubListener) {
                mopubListener.onInterstitialLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(BelvovikError belvovikError) {
            MoPubErrorCode errorCode;
            // Same mapping as the banner adapter, so both formats report identical codes for the
            // same Belvovik error.
            switch (belvovikError) {
                case NO_NETWORK:
                    errorCode = MoPubErrorCode.NO_CONNECTION;
                    break;
                case NETWORK_FAILURE:
                    errorCode = MoPubErrorCode.NETWORK_INVALID_STATE;
                    break;
                case NOT_READY:
                    errorCode = MoPubErrorCode.WARMUP;
                    break;
                case REQUEST_FAILED:
                    errorCode = MoPubErrorCode.INTERNAL_ERROR;
                    break;
                case NO_AD:
                    errorCode = MoPubErrorCode.NO_FILL;
                    break;
                case ALREADY_DISPLAYED:
                    errorCode = MoPubErrorCode.CANCELLED;
                    break;
                default:
                    errorCode = MoPubErrorCode.UNSPECIFIED;
                    break;
            }

            if (null != mopubListener) {
                mopubListener.onInterstitialFailed(errorCode);
            }
        }

        @Override
        public void onAdOpened() {
            if (null != mopubListener) {
                // Belvovik's opened event is reported to MoPub as the interstitial being shown.
                mopubListener.onInterstitialShown();
            }
        }

        @Override
        public void onAdClosed() {
            if (null != mopubListener) {
                // Belvovik's closed event is reported as a dismissal.
                mopubListener.onInterstitialDismissed();
            }
        }

        /**
         * One Belvovik event produces two MoPub events: clicked first, then leave application.
         */
        @Override
        public void onAdLeftApplication() {
            if (null != mopubListener) {
                mopubListener.onInterstitialClicked();
            }

            if (null != mopubListener) {
                mopubListener.onLeaveApplication();
            }
        }
    }
}

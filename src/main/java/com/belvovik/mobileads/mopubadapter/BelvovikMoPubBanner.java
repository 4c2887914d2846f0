package com.belvovik.mobileads.mopubadapter;

import android.content.Context;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.BelvovikListener;
import com.belvovik.mobileads.ui.BelvovikBannerView;
import com.mopub.common.util.Views;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

/*
This class is used to bridge mopub with adcashsdk
 */

public class BelvovikMoPubBanner extends CustomEventBanner {

    public static final String AD_ZONE_ID_KEY = "adZoneID";

    private BelvovikBannerView bannerView;
    private CustomEventBannerListener mopubListener;

    @Override
    protected void loadBanner(Context context,
                              CustomEventBannerListener customEventBannerListener,
                              Map<String, Object> localExtras,
                              Map<String,String> serverExtras) {
        this.mopubListener = customEventBannerListener;

        bannerView = new BelvovikBannerView(context);

        // A missing key yields a null zone id, which is passed to the view unchecked.
        String adZoneId = serverExtras.get(AD_ZONE_ID_KEY);

        bannerView.setZoneId(adZoneId);

        bannerView.setAdListener(new AdListener());

        bannerView.loadAd();
    }

    @Override
    protected void onInvalidate() {
        // Detaches the view from its parent before destroy, so the layout no longer holds a view
        // whose resources are released.
        Views.removeFromParent(bannerView);

        if (null != bannerView) {
            // Clearing the listener first keeps late Belvovik events from reaching MoPub after
            // invalidation.
            bannerView.setAdListener(null);
            bannerView.destroy();
        }
    }

    /**
     * Forwards Belvovik banner events to the MoPub listener; each callback is skipped when no
     * listener was stored by loadBanner.
     */
    class AdListener implements BelvovikListener {

        @Override
        public void onAdLoaded() {
            if (null != mopubListener) {
                mopubListener.onBannerLoaded(bannerView);
            }
        }

        @Override
        public void onAdFailedToLoad(BelvovikError belvovikError) {
            MoPubErrorCode errorCode;
            // Maps Belvovik failures to MoPub codes; any value not listed, including ones added
            // later, becomes UNSPECIFIED.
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
                mopubListener.onBannerFailed(errorCode);
            }
        }

        @Override
        public void onAdOpened() {
            if (null != mopubListener) {
                mopubListener.onBannerExpanded();
            }
        }

        @Override
        public void onAdClosed() {
            if (null != mopubListener) {
                mopubListener.onBannerCollapsed();
            }
        }

        /**
         * MoPub gets a click and then a leave-application event, in that order, for one Belvovik
         * callback.
         */
        @Override
        public void onAdLeftApplication() {
            if (null != mopubListener) {
                mopubListener.onBannerClicked();
            }

            if (null != mopubListener) {
                mopubListener.onLeaveApplication();
            }
        }
    }
}

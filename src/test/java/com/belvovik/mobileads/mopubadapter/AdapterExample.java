/*
 * Runs the banner, interstitial and rewarded adapters in turn inside a Robolectric Activity, each
 * through a load, a user's tap and its teardown, and prints what reached the listeners. The test
 * class MoPub hands out the listeners. Banner and interstitial calls collect in mopub.received,
 * which is cleared between the two. Rewarded events are read back from the log under the MoPub tag
 * through MoPub.rewardedEvents().
 */
package com.belvovik.mobileads.mopubadapter;

import android.app.Activity;

import com.mopub.mobileads.CustomEventBanner.CustomEventBannerListener;
import com.mopub.mobileads.CustomEventInterstitial.CustomEventInterstitialListener;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start of the ad adapters: plays MoPub's part for each adapter and prints what MoPub receives.
 * Run: mvn -q test -Dtest=AdapterExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

    @Test
    public void run() throws Exception {
        // setup() takes the Activity through create, start and resume, so it is a running Activity
        // when the adapters get it as their context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapters read the zone from the adZoneID key. The banner's second load passes an
        // empty map, so the printed line shows what happens without a zone.
        Map<String, String> serverExtras = Collections.singletonMap("adZoneID", "zone-7");
        MoPub mopub = new MoPub(activity);

        BelvovikMoPubBanner banner = new BelvovikMoPubBanner();
        banner.loadBanner(activity, mopub.listener(CustomEventBannerListener.class), null, serverExtras);
        // The listener proxy adds any View argument to the slot, so the loaded banner is the
        // slot's only child here.
        mopub.slot.getChildAt(0).performClick();
        banner.onInvalidate();
        new BelvovikMoPubBanner().loadBanner(activity, mopub.listener(CustomEventBannerListener.class), null,
                Collections.emptyMap());
        System.out.println("Banner: load, tap, invalidate, then a load with no zone id.\n  MoPub receives "
                + mopub.received + "; views left in its slot: " + mopub.slot.getChildCount());
        // Cleared so that the interstitial line prints only its own calls.
        mopub.received.clear();

        BelvovikMoPubInterstitial interstitial = new BelvovikMoPubInterstitial();
        interstitial.loadInterstitial(activity, mopub.listener(CustomEventInterstitialListener.class), null,
                serverExtras);
        interstitial.showInterstitial();
        // This acts on the dialog Robolectric saw last, so it must come after the show call.
        MoPub.tapAndDismissTheShownAd();
        interstitial.onInvalidate();
        // The Application context is not an Activity; AdapterTest expects this load to report
        // ADAPTER_CONFIGURATION_ERROR.
        new BelvovikMoPubInterstitial().loadInterstitial(activity.getApplication(),
                mopub.listener(CustomEventInterstitialListener.class), null, serverExtras);
        System.out.println("Interstitial: load, show, tap, dismiss, invalidate, then a context that is no Activity."
                + "\n  MoPub receives " + mopub.received);

        BelvovikMoPubRewarded rewarded = new BelvovikMoPubRewarded();
        // The load runs only if the SDK check returns true, which AdapterTest asserts it does when
        // a zone id is given.
        if (rewarded.checkAndInitializeSdk(activity, null, serverExtras)) {
            rewarded.loadWithSdkInitialized(activity, null, serverExtras);
        }
        rewarded.showVideo();
        MoPub.tapAndDismissTheShownAd();
        // onDestroy is called straight on the lifecycle listener, and the Activity itself stays
        // alive.
        rewarded.getLifecycleListener().onDestroy(activity);
        System.out.println("Rewarded video: SDK check, load, show, tap, dismiss, the Activity's onDestroy."
                + "\n  MoPubRewardedVideoManager receives " + MoPub.rewardedEvents());
    }
}

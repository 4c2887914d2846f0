/*
 * Checks what each adapter passes on to MoPub's listeners, or, for the rewarded adapter, what it
 * logs under the MoPub tag. Each test loads an adapter with a zone id, drives it through taps,
 * dialogs and invalidation, and compares the recorded names or codes with an expected list. A
 * mismatch in order shows as well as a missing call, because the lists are compared as whole
 * strings.
 */
package com.belvovik.mobileads.mopubadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.ui.BelvovikRewardedVideo;
import com.mopub.mobileads.CustomEventBanner.CustomEventBannerListener;
import com.mopub.mobileads.CustomEventInterstitial.CustomEventInterstitialListener;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    /**
     * A single entry under adZoneID. Its value zone-7 appears in every rewarded event string
     * checked below.
     */
    private static final Map<String, String> ZONE = Collections.singletonMap("adZoneID", "zone-7");

    /**
     * JUnit makes a new instance for each test method, so the Activity, received and the slot
     * start fresh every time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MoPub mopub = new MoPub(activity);

    @Test
    public void bannerReportsItsEventsToMoPubAndLeavesItsParentOnInvalidate() {
        BelvovikMoPubBanner banner = new BelvovikMoPubBanner();
        banner.loadBanner(activity, mopub.listener(CustomEventBannerListener.class), null, ZONE);
        // The view is taken before invalidate, because invalidate empties the slot. The later
        // click then checks that a detached banner reports nothing more.
        View bannerView = mopub.slot.getChildAt(0);
        bannerView.performClick();
        // Fresh inner listeners raise open and close without a real ad; the expected list shows
        // them as onBannerExpanded and onBannerCollapsed.
        banner.new AdListener().onAdOpened();
        banner.new AdListener().onAdClosed();
        banner.onInvalidate();
        bannerView.performClick();

        // Nothing follows onBannerCollapsed in the list, so the click after invalidate reached no
        // listener.
        assertEquals(0, mopub.slot.getChildCount());
        assertEquals("[onBannerLoaded, onBannerClicked, onLeaveApplication, onBannerExpanded, onBannerCollapsed]",
                mopub.received.toString());
    }

    @Test
    public void interstitialLoadsShowsAndReportsUntilInvalidated() {
        BelvovikMoPubInterstitial interstitial = new BelvovikMoPubInterstitial();
        interstitial.loadInterstitial(activity, mopub.listener(CustomEventInterstitialListener.class), null, ZONE);
        interstitial.showInterstitial();
        MoPub.tapAndDismissTheShownAd();
        // A second load and show follow a full show and dismiss, which checks that one adapter can
        // be used again.
        interstitial.loadInterstitial(activity, mopub.listener(CustomEventInterstitialListener.class), null, ZONE);
        interstitial.showInterstitial();
        interstitial.onInvalidate();
        // Runs the work posted to the main thread before the dialog state is read.
        shadowOf(Looper.getMainLooper()).idle();

        // A context that is no Activity fails at once.
        new BelvovikMoPubInterstitial().loadInterstitial(activity.getApplication(),
                mopub.listener(CustomEventInterstitialListener.class), null, ZONE);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No onInterstitialDismissed follows the second show, so a close caused by invalidate is
        // not reported. The last failure appears as its code, because the listener proxy records a
        // first argument that is not a View as it is.
        assertEquals("[onInterstitialLoaded, onInterstitialShown, onInterstitialClicked, onLeaveApplication, "
                + "onInterstitialDismissed, onInterstitialLoaded, onInterstitialShown, ADAPTER_CONFIGURATION_ERROR]",
                mopub.received.toString());
    }

    @Test
    public void rewardedVideoReportsItsEventsUnderTheZoneIdAndReloadsAfterInvalidate() throws Exception {
        BelvovikMoPubRewarded rewarded = new BelvovikMoPubRewarded();
        // With a zone id present, the SDK check passes.
        assertTrue(rewarded.checkAndInitializeSdk(activity, null, ZONE));
        rewarded.loadWithSdkInitialized(activity, null, ZONE);
        rewarded.showVideo();
        MoPub.tapAndDismissTheShownAd();
        // After invalidate no video is available, and the second load logs loaded again.
        rewarded.onInvalidate();
        assertFalse(rewarded.hasVideoAvailable());
        rewarded.loadWithSdkInitialized(activity, null, ZONE);
        // The reward, 10 coins, is logged with completed, between clicked and closed.
        assertEquals("[loaded zone-7, started zone-7, clicked zone-7, completed zone-7 10 coins, closed zone-7, "
                + "loaded zone-7]",
                MoPub.rewardedEvents());
    }

    @Test
    public void eachAdapterMapsBelvovikErrorsByItsTable() throws Exception {
        // All three adapters are loaded first, so that each of their listeners has a zone to
        // report under.
        BelvovikMoPubBanner banner = new BelvovikMoPubBanner();
        banner.loadBanner(activity, mopub.listener(CustomEventBannerListener.class), null, ZONE);
        BelvovikMoPubInterstitial interstitial = new BelvovikMoPubInterstitial();
        interstitial.loadInterstitial(activity, mopub.listener(CustomEventInterstitialListener.class), null, ZONE);
        BelvovikMoPubRewarded rewarded = new BelvovikMoPubRewarded();
        rewarded.loadWithSdkInitialized(activity, null, ZONE);
        // Both records are cleared, which drops the load events so that only failures are
        // compared.
        mopub.received.clear();
        ShadowLog.clear();
        // Each error value goes to all three adapters in declaration order. Banner and
        // interstitial each add one entry to received, so the entries there come in pairs.
        for (BelvovikError error : BelvovikError.values()) {
            banner.new AdListener().onAdFailedToLoad(error);
            interstitial.new AdListener().onAdFailedToLoad(error);
            ((BelvovikRewardedVideo.Listener) rewarded.getVideoListenerForSdk()).onAdFailedToLoad(error);
        }
        // Six error values give six pairs, and banner and interstitial share one table.
        assertEquals("[NO_CONNECTION, NO_CONNECTION, NETWORK_INVALID_STATE, NETWORK_INVALID_STATE, WARMUP, WARMUP, "
                + "INTERNAL_ERROR, INTERNAL_ERROR, NO_FILL, NO_FILL, CANCELLED, CANCELLED]", mopub.received.toString());
        // The rewarded table differs for the second and sixth values: it gives SERVER_ERROR and
        // NETWORK_INVALID_STATE where the other two give NETWORK_INVALID_STATE and CANCELLED.
        assertEquals("[failed zone-7 NO_CONNECTION, failed zone-7 SERVER_ERROR, failed zone-7 WARMUP, failed zone-7 "
                + "INTERNAL_ERROR, failed zone-7 NO_FILL, failed zone-7 NETWORK_INVALID_STATE]", MoPub.rewardedEvents());
    }

    @Test
    public void rewardedLifecycleDestroyDropsTheVideo() throws Exception {
        BelvovikMoPubRewarded rewarded = new BelvovikMoPubRewarded();
        // No SDK check is made first here; loadWithSdkInitialized is called directly.
        rewarded.loadWithSdkInitialized(activity, null, ZONE);
        rewarded.showVideo();
        // An onDestroy while the video is showing closes its dialog, clears the listener and the
        // network id, and logs no closed event.
        rewarded.getLifecycleListener().onDestroy(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(rewarded.hasVideoAvailable());
        assertNull(rewarded.getVideoListenerForSdk());
        assertNull(rewarded.getAdNetworkId());
        assertEquals("[loaded zone-7, started zone-7]", MoPub.rewardedEvents());
    }
}

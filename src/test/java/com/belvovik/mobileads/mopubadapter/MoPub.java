package com.belvovik.mobileads.mopubadapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * MoPub's side of the adapters, for the tests and the example: its listeners, the slot it puts a
 * loaded banner in, and a user at a shown ad.
 */
class MoPub {

    // What the listeners receive: each call's name, or the error code of a failure.
    final List<Object> received = new ArrayList<>();
    final FrameLayout slot;

    MoPub(Activity activity) {
        slot = new FrameLayout(activity);
    }

    @SuppressWarnings("unchecked")
    <T> T listener(Class<T> type) {
        // One proxy answers for any listener interface and records every call made on it.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            // A View as the first argument is a loaded banner being handed over, so it goes into
            // the slot.
            if (args != null && args[0] instanceof View) {
                slot.addView((View) args[0]);
            }
            // Calls with no arguments and banner hand-overs are recorded by method name; any other
            // call is recorded by its first argument, the error code.
            received.add(args == null || args[0] instanceof View ? method.getName() : args[0]);
            return null;
        });
    }

    static void tapAndDismissTheShownAd() {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        // The main looper is run so that work posted by the tap and the dismiss completes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // What MoPubRewardedVideoManager received: each event with its network id and code or reward.
    static String rewardedEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MoPub")) {
            // The prefix is removed so that events read as, e.g., "loaded zone-7".
            events.add(item.msg.replace("BelvovikMoPubRewarded ", ""));
        }
        return events.toString();
    }
}

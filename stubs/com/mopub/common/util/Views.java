/* Stand-in for MoPub's view helpers (an ad service). */
package com.mopub.common.util;

import android.view.View;
import android.view.ViewGroup;

public class Views {

    // A null view, or one with no parent, is left alone.
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

/* Part of the Belvovik ad SDK stand-in (an ad service): the plain placeholder of a shown ad. */
package com.belvovik.mobileads.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

final class PlaceholderAd {

    static Dialog show(Activity activity, Runnable onTap, Runnable onDismiss) {
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.YELLOW);
        ad.setOnClickListener(view -> onTap.run());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(shown -> onDismiss.run());
        dialog.show();
        return dialog;
    }

    static boolean hasZone(String zoneId) {
        return zoneId != null && !zoneId.isEmpty();
    }
}

/*
 * Checks that TouchFeedbackListener never consumes a touch and gives feedback while a view is
 * pressed. Image views get one SRC_ATOP color filter on down and a different one on up. Other
 * views drop to 0.7 alpha and go back to 1.
 */
package com.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchFeedbackListenerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TouchFeedbackListener listener = new TouchFeedbackListener();

    private boolean touch(View view, int action) {
        // The arguments are downTime, eventTime, action, x, y and metaState, all zero except the
        // action, which is all that these checks vary.
        return listener.onTouch(view, MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void imagesAreTintedAndOtherViewsFadeWhilePressed() {
        // ImageButton is a subclass of ImageView, and the loop checks that it gets the same
        // treatment as a plain ImageView.
        for (ImageView image : new ImageView[] { new ImageButton(context), new ImageView(context) }) {
            // A false return leaves the touch free for the view's own click handling.
            assertFalse(touch(image, MotionEvent.ACTION_DOWN));
            assertEquals(new PorterDuffColorFilter(0x9BB9B9B9, PorterDuff.Mode.SRC_ATOP), image.getColorFilter());
            assertFalse(touch(image, MotionEvent.ACTION_UP));
            assertEquals(new PorterDuffColorFilter(0x00B9B9B9, PorterDuff.Mode.SRC_ATOP), image.getColorFilter());
        }
        View other = new View(context);
        assertFalse(touch(other, MotionEvent.ACTION_DOWN));
        // The delta of 0 asks for the exact float that was set.
        assertEquals(0.7f, other.getAlpha(), 0f);
        assertFalse(touch(other, MotionEvent.ACTION_UP));
        assertEquals(1f, other.getAlpha(), 0f);
    }
}

/*
 * Opens Lesson for pack group 1, pack 1 as the pack screen's intent would, and prints its rows. It
 * then takes the first lesson's test with the answer Red. Lesson is paused and resumed, and its
 * rows are printed again, so that the saved rating shows beside the first lesson.
 */
package com.study.english_reading;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Start of the app: opens Lesson as its pack screen would, then takes a lesson's test as a user.
 * Run: mvn -q test -Dtest=LessonExample
 */
@RunWith(RobolectricTestRunner.class)
public class LessonExample {

    @Test
    public void run() {
        Intent pack = new Intent(RuntimeEnvironment.getApplication(), Lesson.class).putExtra("PackGroupID", 1)
                .putExtra("PackID", 1).putExtra("PackName", "First steps");
        ActivityController<Lesson> lesson = Robolectric.buildActivity(Lesson.class, pack).setup();
        print(lesson.get());

        // button1 of the first row is that row's first lesson. Robolectric records the intent it
        // starts without launching it, so TakeTest is built from that intent here.
        lesson.get().lessonList.getChildAt(0).findViewById(R.id.button1).performClick();
        TakeTest test = Robolectric.buildActivity(TakeTest.class, shadowOf(lesson.get()).getNextStartedActivity())
                .setup().get();
        System.out.println("Test: " + ((TextView) test.findViewById(R.id.txtQuestion)).getText());
        ((EditText) test.findViewById(R.id.editAnswer)).setText("Red");
        test.findViewById(R.id.btnCheck).performClick();
        // isFinishing is true for any non-empty answer, right or wrong; only a blank one leaves
        // the screen open.
        System.out.println("Answered \"Red\"; the test screen closes: " + test.isFinishing());

        // LessonTest expects a saved rating to show only after a pause, a resume and an idle main
        // looper.
        lesson.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        print(lesson.get());
    }

    /**
     * Prints both slots of each row, even when the second one is hidden for an odd pack.
     */
    private static void print(Lesson lesson) {
        System.out.println(lesson.titleView.getText());
        for (int i = 0; i < lesson.lessonList.getChildCount(); i++) {
            View row = lesson.lessonList.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.textLesson1)).getText() + " ("
                    + ((RatingBar) row.findViewById(R.id.ratingBar1)).getRating() + ") | "
                    + ((TextView) row.findViewById(R.id.textLesson2)).getText() + " ("
                    + ((RatingBar) row.findViewById(R.id.ratingBar2)).getRating() + ")");
        }
    }
}

/*
 * Drives Lesson and TakeTest through Robolectric against the lessons database and the
 * MyLessonsFile preferences that TakeTest writes and Lesson reads. A rating's key is
 * packGroupId-lessonId, so 1-3 is lesson 3 of pack group 1. Each test starts from reset AppUtils
 * statics, opens Lesson by intent, and checks the rows, the ratings, the TakeTest intent, the
 * orientation or the ad loads logged under the MoPub tag.
 */
package com.study.english_reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /**
     * Mode 0 is MODE_PRIVATE, the mode TakeTest uses, so this reads and writes the same file.
     */
    private final SharedPreferences ratings = RuntimeEnvironment.getApplication()
            .getSharedPreferences("MyLessonsFile", 0);

    @Before
    public void newProcess() {
        AppUtils.database = null;
        AppUtils.audioPath = null;
        AppUtils.disableAds = false;
    }

    /**
     * Returns the controller before setup, so that a test can choose between setup() and
     * setup(state).
     */
    private static ActivityController<Lesson> open(int packGroupId, int packId) {
        return Robolectric.buildActivity(Lesson.class, new Intent().putExtra("PackGroupID", packGroupId)
                .putExtra("PackID", packId).putExtra("PackName", "Pack " + packGroupId + "." + packId));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static float rating(View view, int id) {
        return ((RatingBar) view.findViewById(id)).getRating();
    }

    /**
     * getNextStartedActivity returns the intent that the click started and takes it off
     * Robolectric's queue.
     */
    private static Intent tap(Lesson lesson, int row, int button) {
        lesson.lessonList.getChildAt(row).findViewById(button).performClick();
        return shadowOf(lesson).getNextStartedActivity();
    }

    private static TakeTest answer(Intent test, String answer) {
        TakeTest activity = Robolectric.buildActivity(TakeTest.class, test).setup().get();
        ((EditText) activity.findViewById(R.id.editAnswer)).setText(answer);
        activity.findViewById(R.id.btnCheck).performClick();
        return activity;
    }

    @Test
    public void listShowsThePacksLessonsTwoToARowWithSavedRatings() {
        // commit() writes at once, so the rating is stored before Lesson reads it.
        ratings.edit().putFloat("1-3", 4f).commit();
        Lesson lesson = open(1, 1).setup().get();

        assertEquals("Pack 1.1", lesson.titleView.getText().toString());
        // Each row holds two lessons, so a count of 2 puts lessons 3 and 4 in the second row.
        assertEquals(2, lesson.lessonList.getCount());
        View row = lesson.lessonList.getChildAt(1);
        assertEquals("Lesson 3", text(row, R.id.textLesson1));
        assertEquals("Lesson 4", text(row, R.id.textLesson2));
        // 1-3 was stored as 4, and 1-4 has no entry, so its bar shows 0.
        assertEquals(4f, rating(row, R.id.ratingBar1), 0f);
        assertEquals(0f, rating(row, R.id.ratingBar2), 0f);
    }

    @Test
    public void anOddPackShowsItsLastLessonAloneAndAnEmptyPackAnEmptyList() {
        View row = open(1, 2).setup().get().lessonList.getChildAt(1);
        assertEquals("Lesson 3", text(row, R.id.textLesson1));
        // An odd pack's last row holds one lesson, and its second button is hidden.
        assertFalse(row.findViewById(R.id.button2).isShown());
        // Pack 9.9 has no lessons, so the list is empty and nothing fails.
        assertEquals(0, open(9, 9).setup().get().lessonList.getCount());
    }

    @Test
    public void aRowsButtonOpensItsLessonsTestWhoseRatingShowsBackOnTheList() {
        ActivityController<Lesson> controller = open(1, 1).setup();
        // button2 of row 0 is lesson 2, so the intent carries LessonID 2 and pack group 1.
        Intent test = tap(controller.get(), 0, R.id.button2);
        assertEquals(TakeTest.class.getName(), test.getComponent().getClassName());
        assertEquals(2, test.getIntExtra("LessonID", 0));
        assertEquals(1, test.getIntExtra("PackGroupID", 0));

        View take = Robolectric.buildActivity(TakeTest.class, test).setup().get().getWindow().getDecorView();
        assertEquals("Lesson 2", text(take, R.id.txtTitle));
        assertEquals("Anna walks to school every day. How does Anna go to school?", text(take, R.id.txtQuestion));
        // TakeTest trims the answer and ignores case, so " Walks " scores 5 and the screen
        // finishes.
        assertTrue(answer(test, " Walks ").isFinishing());

        // The new rating shows only after the list is paused and resumed and the main looper has
        // run.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5f, rating(controller.get().lessonList.getChildAt(0), R.id.ratingBar2), 0f);
    }

    @Test
    public void aWrongAnswerScoresNothingAndAnEmptyOneIsNotScored() {
        // The first lesson of pack 2.1 is lesson 8 of group 2, which gives the key 2-8 used below.
        Intent test = tap(open(2, 1).setup().get(), 0, R.id.button1);
        // A blank answer trims to empty, so nothing is saved and the screen stays open. The same
        // intent then builds a second TakeTest.
        assertFalse(answer(test, "  ").isFinishing());
        assertFalse(ratings.contains("2-8"));
        assertTrue(answer(test, "three").isFinishing());
        // A wrong answer stores 0, and the default of -1 proves that the key exists.
        assertEquals(0f, ratings.getFloat("2-8", -1f), 0f);
    }

    @Test
    public void backFinishesTheList() {
        Lesson lesson = open(1, 1).setup().get();
        lesson.backButton.performClick();
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void aPhoneIsUprightAndLoadsThePhoneAdUnit() {
        Lesson lesson = open(1, 1).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, lesson.getRequestedOrientation());
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.adView).getVisibility());
        // The first line under the MoPub tag is the ad load, and its unit id shows which one
        // Lesson chose for a phone.
        assertEquals("loadAd YOUR_PHONE_AD_UNIT_ID", ShadowLog.getLogsForTag("MoPub").get(0).msg);
    }

    /**
     * The large qualifier sets the screen layout to SCREENLAYOUT_SIZE_LARGE, which
     * AppUtils.isTablet counts as a tablet.
     */
    @Test
    @Config(qualifiers = "large")
    public void aTabletIsSidewaysAndLoadsTheTabletAdUnit() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, open(1, 1).setup().get().getRequestedOrientation());
        assertEquals("loadAd YOUR_TABLET_AD_UNIT_ID", ShadowLog.getLogsForTag("MoPub").get(0).msg);
    }

    @Test
    public void savedStateBringsBackTheAudioPathAndAdsOff() {
        AppUtils.disableAds = true;
        AppUtils.audioPath = "lesson1.mp3";
        Bundle state = new Bundle();
        // State is saved from a running Lesson while the statics are set. newProcess then clears
        // them, as a killed process would.
        open(1, 1).setup().saveInstanceState(state);

        newProcess();
        // setup(state) hands the bundle to the new Lesson, which brings back audioPath and
        // disableAds. With ads off, the ad view is gone and nothing is logged under MoPub.
        Lesson lesson = open(1, 1).setup(state).get();
        assertEquals("lesson1.mp3", AppUtils.audioPath);
        assertTrue(AppUtils.disableAds);
        assertEquals(View.GONE, lesson.findViewById(R.id.adView).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("MoPub").isEmpty());
    }
}

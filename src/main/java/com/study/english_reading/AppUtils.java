package com.study.english_reading;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * State that the app's screens share, and what they ask of the device.
 */
public class AppUtils {

    // Opened once by the first screen that needs it (Lesson.restoreState).
    public static SQLiteDatabase database;
    /**
     * Lesson brings this back from its saved state, so it survives the process being recreated.
     */
    public static String audioPath;
    // Ads show unless this is set.
    public static boolean disableAds = false;

    // A large screen or bigger counts as a tablet.
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits of screenLayout, so any size from LARGE up, XLARGE
        // included, passes the comparison.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // Phones are held upright, tablets sideways.
    public static int getOrientation(Context context) {
        return isTablet(context) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}

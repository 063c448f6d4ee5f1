package com.google.firebase.crash;

import android.util.Log;

/**
 * Stand-in for Firebase Crash Reporting, which no registry serves: there is no crash server here,
 * so both calls write to the Android log.
 */
public class FirebaseCrash {

    public static void logcat(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "report", throwable);
    }
}

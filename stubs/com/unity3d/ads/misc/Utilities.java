package com.unity3d.ads.misc;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Unity Ads' helper (see com.unity3d.ads.UnityAds): runs a Runnable on the main
 * thread.
 */
public class Utilities {

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}

package com.chartboost.sdk;

import android.app.Activity;

/**
 * Stand-in for the Chartboost ad SDK, which no registry serves: no ad is ever cached or ready, and
 * showing one does nothing.
 */
public class Chartboost {

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setDelegate(ChartboostDelegate delegate) {
    }

    public static void cacheInterstitial(String location) {
    }

    public static void cacheRewardedVideo(String location) {
    }

    public static boolean hasInterstitial(String location) {
        return false;
    }

    public static void showInterstitial(String location) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}

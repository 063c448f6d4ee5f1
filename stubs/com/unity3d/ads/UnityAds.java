package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK, which no registry serves: no placement is ever ready and show
 * does nothing.
 */
public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    /**
     * Only three of the real SDK's error values exist here.
     */
    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, SHOW_ERROR }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}

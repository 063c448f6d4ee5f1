/*
 * Empty callbacks; both should-methods allow every location.
 */
package com.chartboost.sdk;

/**
 * Stand-in for Chartboost's callback class (see Chartboost): the stand-in never calls it.
 */
public abstract class ChartboostDelegate {

    public boolean shouldRequestInterstitial(String location) {
        return true;
    }

    public boolean shouldDisplayInterstitial(String location) {
        return true;
    }

    public void didDisplayInterstitial(String location) {
    }

    public void didCacheInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didCloseInterstitial(String location) {
    }

    public void didClickInterstitial(String location) {
    }

    public void didCompleteRewardedVideo(String location, int reward) {
    }
}

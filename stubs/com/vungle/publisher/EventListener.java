/*
 * Vungle ad playback and availability callbacks.
 */
package com.vungle.publisher;

/**
 * Stand-in for Vungle's ad callbacks (see VunglePub).
 */
public interface EventListener {
    void onAdStart();

    void onAdUnavailable(String reason);

    void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);

    void onAdPlayableChanged(boolean isAdPlayable);

    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}

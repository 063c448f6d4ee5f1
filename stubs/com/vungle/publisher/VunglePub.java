package com.vungle.publisher;

import android.content.Context;

/**
 * Stand-in for the Vungle video ad SDK, which no registry serves: it never has an ad to play, so
 * it calls no listener.
 */
public class VunglePub {

    private static final VunglePub instance = new VunglePub();

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
    }

    public void setEventListeners(EventListener... eventListeners) {
    }

    public void clearEventListeners() {
    }

    public void onPause() {
    }
}

package com.vungle.publisher;

import android.content.Context;

/**
 * Stand-in for the Vungle video ad SDK, which no registry serves: it keeps its listeners but never
 * has an ad to play.
 */
public class VunglePub {

    private static final VunglePub instance = new VunglePub();
    private EventListener[] listeners = new EventListener[0];

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners;
    }

    public void clearEventListeners() {
        listeners = new EventListener[0];
    }

    public void onPause() {
    }
}

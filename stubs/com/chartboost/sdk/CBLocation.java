package com.chartboost.sdk;

/**
 * Stand-in for Chartboost's ad location names (see Chartboost).
 */
public class CBLocation {
    public static final String LOCATION_DEFAULT = "Default";
    public static final String LOCATION_MAIN_MENU = "Main Menu";
}

/*
 * Holds the app's C2D_MESSAGE permission name as a constant inside a nested permission class.
 */
package com.zenlenix.naturedualphoto;

public final class Manifest {

    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "com.zenlenix.naturedualphoto.permission.C2D_MESSAGE";

        public permission() {
        }
    }
}

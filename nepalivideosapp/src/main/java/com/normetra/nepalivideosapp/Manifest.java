/*
 * Declares the app's custom permission name as a nested string constant for code references.
 */
package com.normetra.nepalivideosapp;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.normetra.nepalivideosapp.permission.C2D_MESSAGE";
    }
}

/*
 * Holds the app's custom permission name as a string constant that code can reference.
 */
package com.fenvatro.wedate;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.fenvatro.wedate.permission.C2D_MESSAGE";
    }
}

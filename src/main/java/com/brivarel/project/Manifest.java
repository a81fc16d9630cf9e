/*
 * Exposes the app's custom MIPUSH_RECEIVE permission name as a compile-time string constant.
 */
package com.brivarel.project;

public final class Manifest {

    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.brivarel.project.permission.MIPUSH_RECEIVE";
    }

}

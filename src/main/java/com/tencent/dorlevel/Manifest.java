/*
 * Custom permission name strings, grouped in a nested permission class as Android's
 * Manifest.permission is.
 */
package com.tencent.dorlevel;

public final class Manifest {

    public static final class  permission {
        public static final String MIPUSH_RECEIVE = "com.tencent.dorlevel.permission.MIPUSH_RECEIVE";

        public static final String WAKEUP_PICKER = "com.tencent.dorlevel.permission.WAKEUP_PICKER";
    }

}

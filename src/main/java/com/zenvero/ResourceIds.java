/*
 * Fixed integer view ids for the immersion status and navigation bar views.
 */
package com.zenvero;

public final class ResourceIds {
    public static final class Id {
        public static final int immersion_navigation_bar_view = 2131297444;
        public static final int immersion_status_bar_view = 2131297445;
    }
}

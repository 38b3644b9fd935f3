/*
 * Package-private aliases for the status and navigation bar view ids in ResourceIds.
 */
package com.zenvero;

class ImmersiveIds {
    static final int statusBarViewId = ResourceIds.Id.immersion_status_bar_view;
    static final int navigationBarViewId = ResourceIds.Id.immersion_navigation_bar_view;
}

/*
 * Throttles clicks on views. Subclasses implement onViewClick, and onClick forwards a click to it
 * only when at least INTERVAL ms have passed since the last forwarded click. The last-click time
 * is kept per listener, or, when isShare is true, in one static value that every sharing listener
 * reads and writes. A click accepted on one sharing view therefore blocks clicks on all other
 * sharing views for the interval.
 */
package com.tencent.dorlevel.widget;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AvoidRepeatClickListener implements View.OnClickListener {
    // Minimum time in milliseconds between two accepted clicks.
    private static final long INTERVAL = 750;
    public static final Companion Companion = new Companion();
    // Shared by all listeners created with isShare = true.
    private static long shareClickTimeSlice;
    /**
     * Starts at zero, so the first click on this listener passes the check.
     */
    private long clickTimeSlice;
    private boolean isShare;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public abstract void onViewClick(View view);

    public AvoidRepeatClickListener(boolean isShare) {
        this.isShare = isShare;
    }

    // Bit 0 of mask selects the default value for isShare.
    public /* synthetic */ AvoidRepeatClickListener(boolean isShare, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isShare);
    }

    public AvoidRepeatClickListener() {
        // Mask bit 0 is set, so isShare falls back to false.
        this(false, 1, null);
    }

    public void onClick(View view) {
        if (this.isShare) {
            if (System.currentTimeMillis() >= shareClickTimeSlice + INTERVAL) {
                onViewClick(view);
                // The time is read again after onViewClick returns, so the interval counts from
                // the end of the handler. For example, a click at 0 ms whose handler runs 200 ms
                // blocks further clicks until 950 ms.
                shareClickTimeSlice = System.currentTimeMillis();
            }
        } else if (System.currentTimeMillis() >= this.clickTimeSlice + INTERVAL) {
            onViewClick(view);
            this.clickTimeSlice = System.currentTimeMillis();
        }
    }
}

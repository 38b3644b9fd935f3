package com.tencent.dorlevel.widget;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b&\u0018\0 \f2\u00020\u0001:\u0001\fB\u000f\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016J\u0012\u0010\u000b\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH&R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/tencent/dorlevel/widget/AvoidRepeatClickListener;", "Landroid/view/View$OnClickListener;", "isShare", "", "(Z)V", "clickTimeSlice", "", "onClick", "", "v", "Landroid/view/View;", "onViewClick", "Companion", "app_release"})
public abstract class AvoidRepeatClickListener implements View.OnClickListener {
    // Minimum time in milliseconds between two accepted clicks.
    private static final long INTERVAL = 750;
    public static final Companion Companion = new Companion();
    // Shared by all listeners created with isShare = true.
    private static long shareClickTimeSlice;
    private long clickTimeSlice;
    private boolean isShare;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/tencent/dorlevel/widget/AvoidRepeatClickListener$Companion;", "", "()V", "INTERVAL", "", "shareClickTimeSlice", "app_release"})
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
        this(false, 1, null);
    }

    public void onClick(View view) {
        if (this.isShare) {
            if (System.currentTimeMillis() >= shareClickTimeSlice + INTERVAL) {
                onViewClick(view);
                shareClickTimeSlice = System.currentTimeMillis();
            }
        } else if (System.currentTimeMillis() >= this.clickTimeSlice + INTERVAL) {
            onViewClick(view);
            this.clickTimeSlice = System.currentTimeMillis();
        }
    }
}

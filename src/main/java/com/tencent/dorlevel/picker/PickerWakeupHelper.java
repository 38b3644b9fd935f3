/*
 * Starts PickerWakeupService from an idle task. PickerWakeupTask.run calls the private wakeup
 * through the singleton, which starts the service with the application context.
 */
package com.tencent.dorlevel.picker;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PickerWakeupHelper {

    public static final PickerWakeupHelper INSTANCE = new PickerWakeupHelper();

    private PickerWakeupHelper(){

    }

    private final void wakeup(Context context) {
        // On Android O and later, startService from the background can throw, so
        // startForegroundService is used; the platform then requires the service to call
        // startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, PickerWakeupService.class));
        } else {
            context.startService(new Intent(context, PickerWakeupService.class));
        }
    }

    public static final class PickerWakeupTask extends HybridIdleTaskHelper.IdleTask {

        /**
         * Passes mask 1, so the default-argument constructor below replaces id 0 with 10: new
         * PickerWakeupTask() gets id 10.
         */
        public PickerWakeupTask() {
            this(0,1,null);
        }

        public PickerWakeupTask(int id) {
            super(id);
        }

        // Default-argument constructor: id falls back to 10 when bit 0 of mask is set
        public PickerWakeupTask(int id, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 10 : id);
        }

        public int run() {
            PickerWakeupHelper.INSTANCE.wakeup(BaseApplicationLike.getBaseApplication().getApplication());
            return 1;
        }
    }
}

// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's alarm starter: a repeating system alarm sends the
// clock's action; false when the alarm manager can't be had.
package com.tencent.base.os.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.tencent.base.AppContext;

public final class AlarmClockService {
    private AlarmClockService() {
    }

    public static boolean start(AlarmClock clock) {
        Context context = AppContext.getContext();
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            return false;
        }
        clock.register(context);
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent(clock.getAction()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + clock.getInterval(),
                clock.getInterval(), intent);
        return true;
    }
}

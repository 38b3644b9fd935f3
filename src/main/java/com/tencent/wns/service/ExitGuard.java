/*
 * Ends the process on a clock tick when the guard's conditions hold and sending event 4 with the
 * process id returns false.
 */
package com.tencent.wns.service;

import android.os.Process;

import com.tencent.base.os.clock.ClockEvent;
import com.tencent.base.os.clock.ClockListener;
import com.tencent.base.os.clock.ClockScheduler;

public class ExitGuard
{
  private static boolean enabled = true;
  private static long minUptime = 12 * 60 * 60 * 1000;

  public static final void setEnabled(boolean enabled)
  {

  }

  public static final void setMinUptime(long duration)
  {
    minUptime = duration;
  }

  private static ClockScheduler clock = null;
  private static ClockListener exitCheck = new ClockListener()
  {
    @Override
    public boolean onClockArrived(ClockEvent e)
    {
      if (shouldForceExit() && !WnsEvents.sendEvent(4, Process.myPid()))
        System.exit(0);
      return true;
    }
  };

  public static boolean shouldForceExit()
  {
    // All three must hold: guard enabled, uptime above minUptime (default 43,200,000 ms, 12
    // hours), and the PowerSaving state.
    return (enabled) && (AppRuntimeState.getUptime() > minUptime) && (AppRuntimeState.isPowerSaving());
  }
}

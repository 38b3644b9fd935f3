/*
 * Tracks data usage on the reporter when the network type changes from previousType to
 * currentType. Type 2 goes with the mobile flow totals and type 1 with the wifi totals. Entering a
 * type records a baseline total from FlowUtils. Leaving it, on SDK levels below 19, adds the usage
 * since that baseline to rxBytes or txBytes while holding the reporter's lock. A change to type 3
 * asks the reporter to schedule a batch send.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import android.os.Build;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.FlowUtils;

class NetworkChangeTask implements Runnable {
   final NetworkListener parent;
   final int previousType;
   final int currentType;

   NetworkChangeTask(NetworkListener networkListener, int i, int i2) {
      this.parent = networkListener;
      this.previousType = i;
      this.currentType = i2;
   }

   @Override
   public void run() {
      // Entering mobile takes a baseline unless the previous type was already mobile; above SDK 19
      // it does so only while startRxBytes is still 0.
      if (!(this.previousType == 2 || this.currentType != 2 || (Build.VERSION.SDK_INT > 19 && this.parent.owner.startRxBytes != 0))) {
         this.parent.owner.startRxBytes = FlowUtils.getMobileTotalFlow(EventReporter.appContext);
         StringBuilder builder = StringOptimizer.obtainStringBuilder().append("network change to mobile, current total flow ").append(this.parent.owner.startRxBytes);
         StringOptimizer.recycleStringBuilder(builder);
         DebugLog.logDebug(builder.toString());
      }
      // Leaving mobile accumulates only below SDK 19: a baseline of 1000 and a current total of
      // 1500 add 500 to rxBytes.
      if (!(this.previousType != 2 || this.currentType == 2 || Build.VERSION.SDK_INT >= 19)) {
         long mobileTotalFlow = FlowUtils.getMobileTotalFlow(EventReporter.appContext);
         // Locking the reporter keeps concurrent updates to the running sum from being lost.
         synchronized (this.parent.owner) {
            EventReporter eventReporter = this.parent.owner;
            eventReporter.rxBytes += mobileTotalFlow - this.parent.owner.startRxBytes;
         }
         StringBuilder builder = StringOptimizer.obtainStringBuilder().append("network changed update app use mobile flow is ").append(this.parent.owner.rxBytes);
         StringOptimizer.recycleStringBuilder(builder);
         DebugLog.logDebug(builder.toString());
      }
      // Same baseline rule for wifi, kept in startTxBytes.
      if (!(this.previousType == 1 || this.currentType != 1 || (Build.VERSION.SDK_INT > 19 && this.parent.owner.startTxBytes != 0))) {
         this.parent.owner.startTxBytes = FlowUtils.getWifiTotalFlow(EventReporter.appContext);
         StringBuilder builder = StringOptimizer.obtainStringBuilder().append("network change to wifi, current total flow ").append(this.parent.owner.startTxBytes);
         StringOptimizer.recycleStringBuilder(builder);
         DebugLog.logDebug(builder.toString());
      }
      // Leaving wifi below SDK 19 adds the current wifi total minus startTxBytes to txBytes.
      if (!(this.previousType != 1 || this.currentType == 1 || Build.VERSION.SDK_INT >= 19)) {
         long wifiTotalFlow = FlowUtils.getWifiTotalFlow(EventReporter.appContext);
         synchronized (this.parent.owner) {
            EventReporter eventReporter2 = this.parent.owner;
            eventReporter2.txBytes += wifiTotalFlow - this.parent.owner.startTxBytes;
         }
         StringBuilder builder = StringOptimizer.obtainStringBuilder().append("network changed update app use wifi flow is ").append(this.parent.owner.txBytes);
         StringOptimizer.recycleStringBuilder(builder);
         DebugLog.logDebug(builder.toString());
      }
      if (this.currentType == 3) {
         this.parent.owner.scheduleBatchSend();
      }
   }
}

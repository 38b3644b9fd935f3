/*
 * Receives network change callbacks and hands each pair of old and new types to a
 * NetworkChangeTask on the reporter's dispatcher. Under the INSTANT policy it also asks the event
 * store to send stored events whenever the new type is not 3.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import com.tencent.core.ReportPolicy;
import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.storage.SqliteEventStore;

class NetworkListener implements ResultListener {
   final EventReporter owner;

   NetworkListener(EventReporter eventReporter) {
      this.owner = eventReporter;
   }

   @Override
   public void onProgress(int i, int i2) {
      // i is the previous type and i2 the current type, in the order NetworkChangeTask expects.
      this.owner.dispatcher.runTask(new NetworkChangeTask(this, i, i2));
      if (StatConfig2.getReportStrategy(EventReporter.appContext) == ReportPolicy.INSTANT && i2 != 3) {
         SqliteEventStore.getInstance(EventReporter.appContext).sendStoredEvents();
      }
   }
}

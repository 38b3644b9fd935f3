package com.tencent.mtt.log.plugin.useraction;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class AccessibilityEventDelegate extends View.AccessibilityDelegate
{
   final ViewActionReporter tracker;

   AccessibilityEventDelegate(ViewActionReporter tracker)
   {
      this.tracker = tracker;
   }

   @Override
   public void sendAccessibilityEvent(View host, int eventType) {
       if (ViewActionReporter.ignoredView == null
               || !ViewActionReporter.ignoredView.equals(host)) {
           if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
               tracker.report("click", null, host, 0, 0);
           } else if (eventType == AccessibilityEvent.TYPE_VIEW_LONG_CLICKED) {
               tracker.report("longClick", null, host, 0, 0);
           }
       }
       super.sendAccessibilityEvent(host, eventType);
   }
}

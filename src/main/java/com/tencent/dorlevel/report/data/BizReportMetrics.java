/*
 * Extends DeviceInfo2 with ten long counters. It serializes as the parent's toString followed by
 * the inherited fields, the counters in order and channel, all joined by |.
 */
package com.tencent.dorlevel.report.data;

import com.tencent.caster.lib.StringOptimizer;

public class BizReportMetrics extends DeviceInfo2 {

    /**
     * Public numeric fields stored without any sanitizing; callers may change them after
     * construction, and toString writes each as a decimal number, 0 included.
     */
    public long metric1, metric2, metric3, metric4, metric5, metric6, metric7, metric8, metric9, metric10;

    public BizReportMetrics(String action, String page, String module, String position, String itemId,
                             String value, String extra, String reportTime,
                             long metric1, long metric2, long metric3, long metric4, long metric5,
                             long metric6, long metric7, long metric8, long metric9, long metric10) {
        // Passes the eight shared arguments to DeviceInfo2, which holds those fields; the ten
        // metric arguments are copied one to one.
        super(action, page, module, position, itemId, value, extra, reportTime);
        this.metric1 = metric1;
        this.metric2 = metric2;
        this.metric3 = metric3;
        this.metric4 = metric4;
        this.metric5 = metric5;
        this.metric6 = metric6;
        this.metric7 = metric7;
        this.metric8 = metric8;
        this.metric9 = metric9;
        this.metric10 = metric10;
    }


    @Override
    public String toString() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        // The line begins with whatever super.toString() returns, then one pipe-separated slot per
        // inherited field, metric1 through metric10 in order, and channel last. A reader finds a
        // metric only by counting positions, so inserting a field shifts every slot after it.
        builder.append(super.toString()).append("|")
                .append(action).append("|")
                .append(page).append("|")
                .append(module).append("|")
                .append(position).append("|")
                .append(itemId).append("|")
                .append(value).append("|")
                .append(extra).append("|")
                .append(reportTime).append("|")
                .append(metric1).append("|")
                .append(metric2).append("|")
                .append(metric3).append("|")
                .append(metric4).append("|")
                .append(metric5).append("|")
                .append(metric6).append("|")
                .append(metric7).append("|")
                .append(metric8).append("|")
                .append(metric9).append("|")
                .append(metric10).append("|")
                .append(channel);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

}

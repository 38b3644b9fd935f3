/*
 * Extends DeviceInfo2 with four free-text fields that are sanitized on construction. It serializes
 * as the parent's toString followed by the inherited fields, the extras and channel, joined by |.
 */
package com.tencent.dorlevel.report.data;

import com.tencent.caster.lib.StringOptimizer;

public class BizReportExtended extends DeviceInfo2 {

    public String ext1, ext2, ext3, ext10;

    /**
     * The first eight arguments go to the DeviceInfo2 constructor; only ext1, ext2, ext3 and ext10
     * are stored here, each through the inherited sanitize.
     */
    public BizReportExtended(String action, String page, String module, String position, String itemId,
                             String value, String extra, String reportTime,
                             String ext1, String ext2, String ext3, String ext10) {
        super(action, page, module, position, itemId, value, extra, reportTime);
        this.ext1 = sanitize(ext1);
        this.ext2 = sanitize(ext2);
        this.ext3 = sanitize(ext3);
        this.ext10 = sanitize(ext10);
    }


    @Override
    public String toString() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        // Starts with super.toString(), so the parent's own text comes first; ext10 directly
        // follows ext3, and channel closes the line.
        builder.append(super.toString()).append("|")
                .append(action).append("|")
                .append(page).append("|")
                .append(module).append("|")
                .append(position).append("|")
                .append(itemId).append("|")
                .append(value).append("|")
                .append(extra).append("|")
                .append(reportTime).append("|")
                .append(ext1).append("|")
                .append(ext2).append("|")
                .append(ext3).append("|")
                .append(ext10).append("|")
                .append(channel);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

}

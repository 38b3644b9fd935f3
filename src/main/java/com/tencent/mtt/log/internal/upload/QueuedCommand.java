/*
 * Wraps one upload command with queue bookkeeping: a state, an optional callback and message, and
 * a creation time used to decide expiry.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.access.UploadCallback;
import com.tencent.mtt.log.internal.command.UploadParams;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.util.Preconditions;

import android.os.Message;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class QueuedCommand {
    public final UploadParams command;
    /**
     * Separate from the command's own state; QueuedCommandParser copies that value here on
     * restore.
     */
    public int state = 0;
    public UploadCallback callback;
    public Message message;
    public Date createTime = new Date();

    QueuedCommand(UploadParams loadCommand) {
        this.command = (UploadParams) Preconditions.checkNotNull(loadCommand);
    }

    boolean isExpired() {
        Calendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(this.createTime);
        // Field 11 is Calendar.HOUR_OF_DAY, so this adds errorHistory hours. E.g. created at 10:00
        // with 2, the command is expired from just after 12:00; with 0 it is expired as soon as
        // any time has passed.
        gregorianCalendar.add(11, this.command.errorHistory);
        boolean before = gregorianCalendar.getTime().before(new Date());
        if (before) {
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("command expired: searchTag: ").append(this.command.info);
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            InternalLog.info("LOGSDK_QueuedCommand", obtainStringBuilder.toString());
        }
        return before;
    }
}

/*
 * Converts queued commands to text and back for storage. serialize writes each command as five
 * semicolon-separated fields (command text, cacheFlag, state, formatted creation time, timestamp)
 * and ends it with "|". parse restores one such record, or returns null.
 */
package com.tencent.mtt.log.internal.upload;

import android.text.TextUtils;

import com.tencent.mtt.log.internal.command.PushCommandParser;
import com.tencent.mtt.log.internal.command.UploadParams;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.util.DateFormatUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

class QueuedCommandParser {
    static QueuedCommand parse(String str) {
        QueuedCommand queuedCommand = null;
        if (!TextUtils.isEmpty(str)) {
            // When the record ends with "|", every "|" in it is removed, including any inside the
            // fields.
            if (str.endsWith("|")) {
                str = str.replace("|", "");
            }
            String[] split = str.split(";");
            // Exactly five fields are required; any other count, e.g. a command text that contains
            // ";", returns null.
            if (split.length == 5) {
                // Any failure to parse a field is logged and yields null.
                try {
                    UploadParams parse = PushCommandParser.parse(split[0]);
                    int parseInt = Integer.parseInt(split[1]);
                    int parseInt2 = Integer.parseInt(split[2]);
                    long parseLong = Long.parseLong(split[4]);
                    Date parse2 = DateFormatUtils.parse2(split[3]);
                    parse.timestamp = parseLong;
                    parse.cacheFlag = parseInt;
                    parse.state = parseInt2;
                    QueuedCommand queuedCommand2 = new QueuedCommand(parse);
                    // The queue state mirrors the command state restored from field 2.
                    queuedCommand2.state = parse.state;
                    queuedCommand2.createTime = parse2;
                    return queuedCommand2;
                } catch (Throwable th) {
                    InternalLog.errorWithStack("LOGSDK_QueuedCommandParser", "parseQueuedCommand failed: ", th);
                    return queuedCommand;
                }
            }
        }
        return null;
    }

    static String serialize(List list) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            QueuedCommand queuedCommand = (QueuedCommand) it.next();
            // Records are joined only by their trailing "|", and parse reads one record at a time.
            stringBuilder.append(queuedCommand.command.toString()).append(";").append(queuedCommand.command.cacheFlag).append(";").append(queuedCommand.command.state).append(";").append(DateFormatUtils.format4(queuedCommand.createTime)).append(";").append(queuedCommand.command.timestamp).append("|");
        }
        return stringBuilder.toString();
    }
}

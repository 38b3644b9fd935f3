package com.tencent.mtt.log.plugin.useraction;

import com.tencent.mtt.log.util.DateFormatUtils;

import java.util.Date;

/** Stand-in (the log SDK's user-action plug-in, not served): the time an action is recorded, in the log's date format. */
final class TimeStamp {
    private TimeStamp() {
    }

    static String now() {
        return DateFormatUtils.format4(new Date());
    }
}

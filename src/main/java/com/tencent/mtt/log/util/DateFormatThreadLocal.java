package com.tencent.mtt.log.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** 每个线程一份 SimpleDateFormat, 用于日志文件名中的时间 */
final class DateFormatThreadLocal extends ThreadLocal {
    @Override
    protected Object initialValue() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    }
}

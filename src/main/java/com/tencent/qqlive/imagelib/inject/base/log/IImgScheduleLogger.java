package com.tencent.qqlive.imagelib.inject.base.log;

public interface IImgScheduleLogger {
    void log(String tag, String msg);
}

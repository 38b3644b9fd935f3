/*
 * Pairs a message string with an integer level; the nested LogLevel enum names five levels, from
 * tip to debug.
 */
package com.tencent.hybrid.tracer;

public class LogMessage {

    public int logLevel;

    public String message;

    public enum LogLevel {
        TIP,//提示
        LOG,//日志
        WARNING,//警告
        ERROR,//错误
        DEBUG;//调试信息


    }

    public LogMessage(int level,String message){
       this.logLevel = level;
       this.message = message;
    }

}

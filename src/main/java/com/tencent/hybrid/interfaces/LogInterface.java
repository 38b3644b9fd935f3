package com.tencent.hybrid.interfaces;

/**
 * 用于统一日志记录.
 */
public interface LogInterface {

    /**
     * print info level log.
     * @param tag  组建或模块标识.
     * @param msg  消息内容.
     */
    void i(String tag, String msg);

    /**
     * print debug level log.
     * @param tag  组建或模块标识.
     * @param msg  消息内容.
     */
    void d(String tag, String msg);

    /**
     * print verbose level log.
     * @param tag  组建或模块标识.
     * @param msg  消息内容.
     */
    void v(String tag, String msg);

    /**
     * print warning level log.
     * @param tag  组建或模块标识.
     * @param msg  消息内容.
     */
    void w(String tag, String msg);

    /**
     * print error level log.
     * @param tag  组建或模块标识.
     * @param msg  消息内容.
     */
    void e(String tag, String msg);
}

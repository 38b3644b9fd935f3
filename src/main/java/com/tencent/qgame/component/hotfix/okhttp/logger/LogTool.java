/*
 * Output contract that receives a tag and a message, with one method for each severity: verbose,
 * info, warn, debug, error and wtf.
 */
package com.tencent.qgame.component.hotfix.okhttp.logger;

public interface LogTool
{

    void v(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void d(String tag, String message);

    void e(String tag, String message);

    void wtf(String tag, String message);

}

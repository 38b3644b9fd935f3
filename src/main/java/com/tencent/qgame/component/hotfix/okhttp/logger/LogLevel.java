/*
 * Two logging levels; LoggerFactory picks FULL when its debug flag is true and NONE otherwise.
 */
package com.tencent.qgame.component.hotfix.okhttp.logger;

public enum LogLevel
{
    FULL, NONE
}

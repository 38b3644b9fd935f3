/*
 * Lists the situations a crash report can be tagged with: Java or native crashes at start-up,
 * login failure, uid mismatch, database failure, ordinary crashes and an unknown fallback.
 */
package com.tencent.safemode;

public final class CrashSceneHolder {

    public enum CrashScene {

        /**
         * java发生奔溃
         */
        START_CRASH_JAVA,
        /**
         * Native发生奔溃
         */
        START_CRASH_NATIVE,
        /**
         * 登录失败
         */
        LOGIN_FAIL,
        /**
         * Uid不匹配
         */
        UID_NOT_MATCH,
        /**
         * 普通crash状态
         */
        NORMAL_CRASH,
        /**
         * 数据库异常
         */
        DB_FAIL,
        /**
         * 未知
         */
        UNKNOWN;
    }

}

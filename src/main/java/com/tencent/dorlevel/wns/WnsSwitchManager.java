/*
 * Maps a numeric server environment id to the WNS command name sent with requests. It also tells
 * whether the current environment is release or pre-release. getCurEnv is the only source of the
 * id, and it returns SERVER_ENV_RELEASE (1) unconditionally. So getEnvCmd yields "comic_app",
 * isReleaseEnv is true and isPreReleaseEnv is false. Each environment id from 1 to 9 has a
 * matching *_CMD constant.
 */
package com.tencent.dorlevel.wns;

public final class WnsSwitchManager {
    public static final int DEFAULT_SERVER_ENV = 1;
    public static final int SERVER_ENV_NEW_DEV_134 = 8;
    public static final String SERVER_ENV_NEW_DEV_134_CMD = "comic_app_newdev2";
    public static final int SERVER_ENV_NEW_DEV_141 = 7;
    public static final String SERVER_ENV_NEW_DEV_141_CMD = "comic_app_newdev1";
    public static final int SERVER_ENV_NEW_PRE_163 = 9;
    public static final String SERVER_ENV_NEW_PRE_163_CMD = "comic_app_newpre1";
    public static final int SERVER_ENV_NEW_TEST_150 = 4;
    public static final String SERVER_ENV_NEW_TEST_150_CMD = "comic_app_newtest1";
    public static final int SERVER_ENV_NEW_TEST_156 = 5;
    public static final String SERVER_ENV_NEW_TEST_156_CMD = "comic_app_newtest2";
    public static final int SERVER_ENV_NEW_TEST_157 = 6;
    public static final String SERVER_ENV_NEW_TEST_157_CMD = "comic_app_newtest3";
    public static final int SERVER_ENV_PRE_RELEASE = 2;
    public static final String SERVER_ENV_PRE_RELEASE_CMD = "comic_app_pre";
    public static final int SERVER_ENV_RELEASE = 1;
    public static final String SERVER_ENV_RELEASE_CMD = "comic_app";
    public static final int SERVER_ENV_TEST = 3;
    public static final String SERVER_ENV_TEST_CMD = "comic_app_test";
    /**
     * Id 0 has no command constant of its own; getEnvCmd maps it to the release command.
     */
    public static final int SERVER_ENV_VERSION_ONE = 0;
    public static final String TAG = "WnsSwitchManager";
    public static final WnsSwitchManager INSTANCE = new WnsSwitchManager();

    private WnsSwitchManager() {
    }

    /**
     * getEnvCmd, isReleaseEnv and isPreReleaseEnv all read the environment from here, so changing
     * this return value switches all three together.
     */
    public final int getCurEnv() {
        return SERVER_ENV_RELEASE;
    }

    // The command depends only on the current server environment, not on requestCmd.
    public final String getEnvCmd(String requestCmd) {
        switch (getCurEnv()) {
            case 0:
                return SERVER_ENV_RELEASE_CMD;
            case 1:
                return SERVER_ENV_RELEASE_CMD;
            case 2:
                return SERVER_ENV_PRE_RELEASE_CMD;
            case 3:
                return SERVER_ENV_TEST_CMD;
            case 4:
                return SERVER_ENV_NEW_TEST_150_CMD;
            case 5:
                return SERVER_ENV_NEW_TEST_156_CMD;
            case 6:
                return SERVER_ENV_NEW_TEST_157_CMD;
            case 7:
                return SERVER_ENV_NEW_DEV_141_CMD;
            case 8:
                return SERVER_ENV_NEW_DEV_134_CMD;
            case 9:
                return SERVER_ENV_NEW_PRE_163_CMD;
            // Any id outside 0 to 9 falls back to the release command, for example 10 gives
            // "comic_app".
            default:
                return SERVER_ENV_RELEASE_CMD;
        }
    }

    public final boolean isReleaseEnv() {
        return getCurEnv() == 1;
    }

    public final boolean isPreReleaseEnv() {
        int curEnv = getCurEnv();
        // Ids 2 and 9 both count as pre-release, matching the two "_pre" command names
        // "comic_app_pre" and "comic_app_newpre1".
        return curEnv == 2 || curEnv == 9;
    }
}

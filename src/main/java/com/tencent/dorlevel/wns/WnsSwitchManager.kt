/*
 * Maps the environment code from getCurEnv, which returns 0, to release checks and an environment
 * command name.
 */
package com.tencent.dorlevel.wns

object WnsSwitchManager {

    fun isReleaseEnv(): Boolean = getCurEnv() == 0

    fun isPreReleaseEnv(): Boolean = getCurEnv() == 6

    fun getCurEnv(): Int = 0

    fun getEnvCmd(requestCmd: String): String {
        // Codes outside 0 to 6 fall back to the formal name.
        return when (getCurEnv()) {
            0 -> "boodo.formal"
            1 -> "boodo.test1"
            2 -> "boodo.test2"
            3 -> "boodo.test3"
            4 -> "boodo.dev1"
            5 -> "boodo.dev2"
            6 -> "boodo.pre2"
            else -> "boodo.formal"
        }
    }
}

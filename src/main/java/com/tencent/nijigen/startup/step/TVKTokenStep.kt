/*
 * Refreshes user info and then initialises the token manager, keeping that work off the main
 * thread when the step is started there.
 */
package com.tencent.nijigen.startup.step

import android.os.Looper
import com.tencent.dorlevel.av.token2.TVKTokenManager
import com.tencent.nijigen.login.UserInfoManager
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.nijigen.userinfo.updateUserInfo

class TVKTokenStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        // On the main looper the work is posted to ThreadManager2, so it finishes after doStep has
        // already returned true.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadManager2.doPost {
                initTvkInfo()
            }
        } else {
            initTvkInfo()
        }

        return true
    }

    private fun initTvkInfo() {
        // Runs before token initialisation, so the user info is refreshed before
        // TVKTokenManager.initialize runs.
        UserInfoManager.updateUserInfo()
        TVKTokenManager.initialize()
    }
}

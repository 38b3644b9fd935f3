/*
 * Startup step that updates user info and then initializes TVKTokenManager, posting that work
 * through ThreadManager.doPost when called on the main thread.
 */
package com.tencent.dorlevel.startup.step

import android.os.Looper
import com.tencent.dorlevel.av.token2.TVKTokenManager
import com.tencent.dorlevel.login.UserInfoManager
import com.tencent.dorlevel.thread.ThreadManager

class TVKTokenStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadManager.doPost {
                initTvkInfo()
            }
        } else {
            initTvkInfo()
        }
        // Returns true at once, even when the work was only posted and may not have run yet.
        return true
    }

    private fun initTvkInfo() {
        UserInfoManager.updateUserInfo()
        TVKTokenManager.initialize()
    }
}

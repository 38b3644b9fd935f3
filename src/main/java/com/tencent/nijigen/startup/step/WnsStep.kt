/*
 * Startup step that sets up the Wns client library. It first deletes a stale ipmap file from app
 * storage, tracked by a preference flag. It then sets the logger, build number, QUA and wid,
 * initializes Wns, and attaches the data and event listeners. In the main process it finally
 * disables the origin client.
 */
package com.tencent.nijigen.startup.step

import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.AppDataProvider
import com.tencent.dorlevel.wns.WnsEventListener
import com.tencent.wns.WnsManager
import java.io.File

class WnsStep(stepName: String) : Step(stepName) {

    companion object {
        const val TAG = "WnsStep"
    }

    override fun doStep(): Boolean {
        val application = BaseApplicationLike.getBaseApplication().application
        // Delegated property: reads and assignments of isDeleteIPMap go through the
        // SpConfigManager preference under boodo_wns_sp_name.
        var isDeleteIPMap by SpConfigManager.createPreference("boodo_wns_sp_name", "isDeleteIPMap", false, false, true)
        val ipMapFile = File(application.filesDir, "ipmap")
        LogUtil.debug(TAG, "the ip map file ${ipMapFile.absolutePath}")
        //run once
        if (!isDeleteIPMap) {
            if (ipMapFile.exists()) {
                // A failed delete leaves the flag false, so the delete is tried again on the next
                // start. It also stays false while no file exists.
                isDeleteIPMap = ipMapFile.delete()
                LogUtil.info(TAG, "doStep: delete ipmap file: $isDeleteIPMap")
            }
        }
        WnsManager.setLog(LogUtil)
        WnsManager.setBuildNumber(8.toString())
        WnsManager.setBuildNumber(AppSettings.buildNumber)
        WnsManager.setQUA(AppSettings.appVersion)
        WnsManager.buildWid(AppSettings.appVersion,AppSettings.channel,8)
        WnsManager.initWnsGlobal(application)
        WnsManager.setAppDataListener(AppDataProvider)
        WnsManager.setWnsEventListener(WnsEventListener)

        if (ProcessUtil.isMainProcess(application)) {
            WnsManager.getOriginWnsClient().setEnabled(false)
        }

        return true
    }
}

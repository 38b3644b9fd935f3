/*
 * Startup step that logs one build-info line, with app version, channel and device fingerprint,
 * then reports success.
 */
package com.tencent.dorlevel.startup.step

import android.os.Build
import android.util.Log
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.utils.LogUtil

class The1stStep(stepName: String) : Step(stepName) {

    companion object {}

    override fun doStep(): Boolean {
        // The same message text is written out again in the Log.i call below, so any change must
        // be made in both places.
        LogUtil.info("Laputa", "Ver:${AppSettings.appVersion}, Branch:dev, Revision:cd4503124f758c19a4a5c25e170cf974e3f7866c, BuildNumber:8, Channel:${AppSettings.channel}, D:false, P:true, G:false, Device:${Build.FINGERPRINT}")
        Log.i("Laputa", "Ver:${AppSettings.appVersion}, Branch:dev, Revision:cd4503124f758c19a4a5c25e170cf974e3f7866c, BuildNumber:8, Channel:${AppSettings.channel}, D:false, P:true, G:false, Device:${Build.FINGERPRINT}")
        return true
    }
}

/*
 * Starts HippyActivity with a HippyData extra built from the caller's arguments. The three public
 * entry points each fill a different subset of its fields and leave the rest at their defaults.
 */
package com.tencent.dorlevel.hippy

import android.content.Context
import android.content.Intent
import org.json.JSONObject

/**
 * Helper to jump hippy page.
 */
object HippyJumpHelper {

    fun openHippy(context: Context, moduleName: String, defaultUrl: String, hippyParams: JSONObject? = null) {
        openHippyInner(context, moduleName, defaultUrl, hippyParams)
    }

    fun openHippyWithFilePath(context: Context, moduleName: String, modulePath: String) {
        openHippyInner(context, moduleName, modulePath = modulePath)
    }

    fun debugHippy(context: Context, moduleName: String, hippyParams: JSONObject? = null, debugJs: String) {
        openHippyInner(context, moduleName, isDebug = true, hippyParams = hippyParams, debugJs = debugJs)
    }

    private fun openHippyInner(
        context: Context,
        moduleName: String,
        defaultUrl: String = "",
        hippyParams: JSONObject? = null,
        modulePath: String = "",
        isDebug: Boolean = false,
        debugJs: String = ""
    ) {
        // Null params become an empty string, so HippyData always carries a String.
        val params = hippyParams?.toString() ?: ""
        // The time is taken at the call, before startActivity, and stored in the HippyData.
        val startTime = System.currentTimeMillis()
        val hippyData =
            HippyData(
                moduleName,
                defaultUrl,
                params,
                modulePath,
                isDebug,
                debugJs,
                startTime
            )
        val intent = Intent(context, HippyActivity::class.java)
        // This key must match the "hippyData" extra that HippyActivity reads.
        intent.putExtra("hippyData", hippyData)
        context.startActivity(intent)
    }
}

package com.tencent.dorlevel.hybrid.author

import android.content.Context
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.hybrid.api.ContextNameProvider

/**
 * Tells the hybrid framework the app's label and the name of the running process.
 */
object ContextNameProviderImpl : ContextNameProvider {

    override fun getPackageLabel(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    override fun getProcessName(context: Context): String {
        return ProcessUtil.myProcessName(context) ?: ""
    }
}

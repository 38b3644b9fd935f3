/*
 * Runnable that only shows the save-image-failed toast on the plugin runtime's activity, without
 * saving anything.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ToastUtil2

internal class SaveImageFailedRunnable(private val plugin: ComicUiApiPlugin) : Runnable {
    override fun run() {
        ToastUtil2.showResource(plugin.getRuntime().activity, R.string.save_image_failed)
    }
}

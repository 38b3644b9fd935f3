/*
 * Opens an ad landing page in the hybrid web view. After the base class's extra processing, it
 * copies the URL from the AD_LANDING_PAGE_URL extra into the "url" extra.
 */
package com.tencent.dorlevel.av.player.tvk

import com.tencent.dorlevel.hybrid.HybridActivity
import com.tencent.dorlevel.utils.LogUtil

class TVKAdWebViewActivity : HybridActivity() {
    companion object {
        private const val TAG = "TVKAdWebViewActivity"
        private const val AD_URL_NAME = "AD_LANDING_PAGE_URL"
    }

    override fun doExtraProcess() {
        super.doExtraProcess()

        try {
            val url = intent.getStringExtra(AD_URL_NAME)
            intent.putExtra("url", url)
        } catch (e: Exception) {
            LogUtil.e(TAG, "parse param url exception: ${e.message}")
        }
    }
}

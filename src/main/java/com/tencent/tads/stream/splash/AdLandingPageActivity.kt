/*
 * Opens an ad landing page on top of HybridActivity. During extra processing it copies the URL
 * from the AD_LANDING_PAGE_URL extra into the "url" extra and logs it. Any back press closes the
 * page.
 */
package com.tencent.tads.stream.splash

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.hybrid.HybridActivity
import com.tencent.dorlevel.utils.LogUtil

class AdLandingPageActivity : HybridActivity(){

    companion object {
        private const val TAG = "AdLandingPageActivity"
        private const val AD_URL_NAME = "AD_LANDING_PAGE_URL"
    }

    override fun doExtraProcess() {
        super.doExtraProcess()
        try {
            // A missing extra becomes an empty string, so "url" is always put on the intent.
            val url = intent.getStringExtra(AD_URL_NAME) ?: ""
            intent.putExtra("url", url)
            val builder = StringOptimizer.obtainStringBuilder().append("open ad page url is ").run {
                append(url)
            }
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())
        }catch (e : Exception) {
            val builder = StringOptimizer.obtainStringBuilder().append("parse param url exception: ").run {
                append(e.message)
            }
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.error(TAG, builder.toString())
        }
    }

    /**
     * Returning false leaves back handling to onBackPressed below.
     */
    override fun doOnBackPressed(): Boolean {
        return false
    }

    /**
     * Finishes directly rather than calling super.
     */
    override fun onBackPressed() {
        finish()
    }

}

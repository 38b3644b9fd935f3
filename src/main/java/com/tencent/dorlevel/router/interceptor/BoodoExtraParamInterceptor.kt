/*
 * Adds fixed page options to routes that the Router matches for "bgMusicUploadPage". It sets
 * request code 104 and fills the bundle with a tab flag of 4, a hidden tab, an OK button label, a
 * title string and icon, and a hidden right-side count. Every request, changed or not, is then
 * forwarded via chain.proceed.
 */
package com.tencent.dorlevel.router.interceptor

import android.os.Bundle
import com.tencent.dorlevel.R
import com.tencent.dorlevel.router.RouteResponse
import com.tencent.dorlevel.router.Router

class BoodoExtraParamInterceptor: RouteInterceptor {
    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        val context = chain.context
        val request = chain.request
        if (Router.match(context, request.getUri()).success) {
            // trim is given no characters, so nothing is trimmed, and the path is compared exactly
            // as the URI returns it.
            when (request.getUri()?.path?.trim(*charArrayOf())) {
                "bgMusicUploadPage" -> {
                    request.setRequestCode(104)
                    var bundle = request.getBundle()
                    // When the request has no bundle, a new one is created; setBundle below
                    // attaches it so the added options are kept.
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    bundle.putInt("key_tab_flag", 4)
                    bundle.putBoolean("key_tab_visible", false)
                    bundle.putString("key_right_button_text", context.resources.getString(R.string.ok))
                    bundle.putString("key_center_title_text", context.resources.getString(R.string.video_bg_music_upload))
                    bundle.putInt("key_center_title_icon",  R.drawable.music_icon)
                    bundle.putBoolean("key_show_right_num", false)
                    request.setBundle(bundle)
                }
            }
        }
        return chain.proceed(request)
    }

    companion object
}

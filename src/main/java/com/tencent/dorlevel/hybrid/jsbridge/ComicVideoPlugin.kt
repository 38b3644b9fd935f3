/*
 * Watches web view events from a video page. When a type 16 event carries a URL containing the
 * recharge-success marker, it reads an eventId, then after 500 ms tells UserInfoManager about the
 * recharge and finishes the host activity. handleEvent returns true only in that case, and false
 * for any other type or URL.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.login.UserInfoManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getQueryParameterSafely
import com.tencent.dorlevel.utils.view.toActivity

class ComicVideoPlugin : BaseJsBridgeUiPlugin() {

  override fun getName() = "comicVideo"

  override fun handleEvent(view: HybridWebView, url: String?, type: Int, info: MutableMap<String, Any>?): Boolean {
    var result = false
    when (type) {
      16 -> {
        //url有时可能为null，过滤一下
        if (url?.contains("result=notifyVideoViewRechargeSuccess") == true) {
          var eventId = 0
          val uri = Uri.parse(url)
          try {
            // The eventId falls back to 0 when it is missing, not numeric, or when parsing throws.
            eventId = uri.getQueryParameterSafely("eventId")?.toIntOrNull() ?: 0
          } catch (e: Exception) {
            LogUtil.instance.error(TAG, "getEventId fail : $e")
          }
          // Runs on the main looper after 500 ms. If the view's context does not resolve to an
          // activity, nothing is finished.
          Handler(Looper.getMainLooper()).postDelayed({
            UserInfoManager.notifyRechargeSuccess(eventId)///充值成功
            LogUtil.instance.debug(TAG, "TVKH5 pay success")
            val activity = view.realContext.toActivity()
            activity?.finish()
          }, 500)
          result = true
        }
      }
    }
    return result
  }

  companion object {
    private const val TAG = "ComicVideoPlugin"
  }
}

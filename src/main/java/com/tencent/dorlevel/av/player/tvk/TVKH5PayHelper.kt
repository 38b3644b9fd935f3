/*
 * Builds an H5 payment page URL from the current login session and opens it in a hybrid web
 * activity. The public launchPay checks login, maps the login type to a pay type and app id, and
 * builds the aid string from the source tag. It then hands everything to the private overload,
 * which appends query parameters in a fixed order, adds the optional sandbox, n and dc parameters
 * and any raw extra parameters, and opens the result. PayChannel values render as their wire
 * codes, so getDcString can join them with commas.
 */
package com.tencent.dorlevel.av.player.tvk

import android.content.Context
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.webview.UrlHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtil
import java.net.URLEncoder

object TVKH5PayHelper {

    const val TAG = "TVKH5PayHelper"

    private const val APP_ID = "YOUR_APP_ID"
    private const val ACT_ID = "HLW_4730BD0704"
    private const val AID_PREFIX = "V0\$\$2:21"
    private const val AID_POSTFIX = "\$11:31"
    private const val TVK_PAY_URL = "https://pay.example/h5/coop-pay/"

    private const val PAY_TYPE_QQ = "qq"
    private const val PAY_TYPE_WX = "wx"

    const val PAY_RESULT_URL = "http://app.example/openTvkVipSuccess?result=notifyVideoViewRechargeSuccess"
    const val PAY_RESULT_URL_PARAMS = "result=notifyVideoViewRechargeSuccess"

    //1080p试用结束
    const val SOURCE_1080P = "8"
    //跳过片头试用结束
    const val SOURCE_SKIP_AD = "1"
    //视频上方右侧非全屏
    const val SOURCE_UP_RIGHT_CLICK_UN_FULLSCREEN = "36"
    //视频上方右侧全屏
    const val SOURCE_UP_RIGHT_CLICK_FULLSCREEN = "38"
    //播放结束区域非全屏
    const val SOURCE_PRE_PLAY_END_UN_FULLSCREEN = "37"
    //播放结束区域全屏
    const val SOURCE_PRE_PLAY_END_FULLSCREEN = "39"

    /**
     * 支付指定cid的视频，需要已登录
     * @param cid 支付页的cid参数
     * @param vid 支付页的vid参数
     * @param paySuccessUrl 支付完成回跳地址
     * @param sourceTag 支付入口区分
     * @param vidSource 支付页的vidSource参数
     * @param sandbox 是否使用沙箱
     */
    fun launchPay(context: Context, cid : String, vid : String, paySuccessUrl : String, sourceTag : String = "", vidSource : String = "", sandbox: Boolean = false) {
        LogUtil.d(TAG, "launch pay sourceTag == $sourceTag")
        // When the user is not logged in, only an error is logged and no page is opened.
        if (AccountUtil.isLogin()) {
            var loginType = ""
            var appId = ""
            //取决于登录类型的`type`和`appid`，如果获取当前登录类型失败，报错终止支付流程
            when (AccountUtil.getLoginType()) {
                1 -> {
                    loginType = PAY_TYPE_QQ
                    appId = "YOUR_QQ_APP_ID"
                }
                2 -> {
                    loginType = PAY_TYPE_WX
                    appId = "YOUR_WECHAT_APP_ID"
                }
            }
            // Any login type other than 1 or 2 leaves loginType empty, so payment stops here with
            // an error log.
            if (loginType.isNotEmpty()) {
                val openid = AccountUtil.getOpenId()
                val access_token = AccountUtil.getAccessToken()
                // With sourceTag "8" the aid is AID_PREFIX + "$4:8" + AID_POSTFIX. A blank tag,
                // including whitespace only, skips the middle segment.
                var aid = if (sourceTag.isBlank()) AID_PREFIX else AID_PREFIX + "\$4:$sourceTag"
                aid += AID_POSTFIX
                LogUtil.d(TAG, "aid == $aid")
                // Passes the object's fixed APP_ID and ACT_ID and leaves channels, n and
                // extraParams at their defaults.
                launchPay(context, loginType, appId, openid, access_token, APP_ID, ACT_ID, aid, paySuccessUrl, cid, vid, vidSource, sandbox)
            } else {
                LogUtil.e(TAG, "[tvkpay] get login type failed, please check login state.")
            }
        } else {
            LogUtil.e(TAG, "[tvkpay] can't launch pay, please login first.")
        }
    }

    /**
     * 拼接h5支付页链接并打开
     */
    private fun launchPay(context: Context, type : String, appid : String, openid : String, accesstoken : String, app: String, actId : String, aid: String, ru : String, cid : String, vid : String, vidSource: String, sandbox: Boolean = false,
                          channels : List<PayChannel> ? = null, n : Int ? = null, extraParams : String = "") {
        // ru is the only value URL-encoded here, so a return URL carrying its own query string
        // stays a single parameter value.
        var url = UrlHelper.addUrlParams(TVK_PAY_URL,
                                Pair("type", type),
                                Pair("appid", appid),
                                Pair("openid", openid),
                                Pair("accesstoken", accesstoken),
                                Pair("app", app),
                                Pair("ru", URLEncoder.encode(ru)),
                                Pair("aid", aid),
                                Pair("cid", cid),
                                Pair("vid", vid),
                                Pair("vidSource", vidSource))
         // The sandbox=1 parameter is added only when sandbox is true. Otherwise the parameter is
         // absent rather than set to 0.
         if (sandbox) {
             url = UrlHelper.addUrlParams(url, "sandbox", "1")
         }
        if (n != null) {
            url = UrlHelper.addUrlParams(url, "n", n.toString())
        }

        // dc is added only for a non-null list. An empty list still adds dc with an empty value.
        if (channels != null) {
            url = UrlHelper.addUrlParams(url, "dc", getDcString(channels))
        }
        // extraParams is a raw parameter string appended through UrlUtil rather than as a
        // key/value pair. An empty string skips this step.
        url = if (extraParams.isEmpty()) url else UrlUtil.addParamToUrl(url, extraParams)
        HybridHelper.openHybridActivity(context, url)
    }

    /**
     * @param channels 支付方式类型，多个类型逗号分隔
     * 1、QQ钱包——qqwalet
     * 2、手Q钱包——qdqb
     * 3、财付通钱包——qbqd
     * 4、Q币卡——qqcard
     * 5、腾讯视频移动端财付通充值点卡——mcard
     * 6、微信支付——wechat
     */
    private fun getDcString(channels : List<PayChannel>) : String {
        var sb = StringBuilder()
        // Puts a comma between elements but not after the last. For example, [QQ_WALLET, WX_PAY]
        // gives "qqwalet,wechat", and an empty list gives "".
        for (idx in 0 until channels.size) {
            sb.append(channels[idx].toString())
            if (idx < channels.size - 1) {
                sb.append(",")
            }
        }
        return sb.toString()
    }

    enum class PayChannel(val channel : String) {
        QQ_WALLET("qqwalet"),
        QDQB("qdqb"),
        QBQD("qbqd"),
        QQ_CARD("qqcard"),
        M_CARD("mcard"),
        WX_PAY("wechat"),
        HF_PAY("hfpay");
        /**
         * Returns the wire code so that string building such as getDcString emits it directly.
         */
        override fun toString(): String {
            return channel
        }
    }
}

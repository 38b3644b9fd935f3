/*
 * Builds a pay-page URL from the current login and opens it in a hybrid activity. The public
 * openPayPage checks the login state and maps the login type to a type and appId pair. It then
 * builds the aid string from sourceTag and passes everything, plus fixed app and actId values, to
 * the private overload. That overload adds the query parameters and the optional sandbox, n, dc
 * and extra arguments before opening the page.
 */
package com.tencent.dorlevel.av.tvk.pay

import android.content.Context
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import java.net.URLEncoder

/**
 * TVK(腾讯视频)H5支付，唤起主H5页面支付
 */
object TVKH5PayHelper {

    /**
     * 打开支付页
     *
     * @param cid 剧集id
     * @param vid 视频id
     * @param paySuccessUrl 支付成功后会跳转到该链接
     * @param sourceTag 购买来源, 拼接到aid的 $4 部分
     * @param vidSource 播放源
     * @param sandbox 是否使用沙箱环境
     */
    fun openPayPage(
        context: Context,
        cid: String,
        vid: String,
        paySuccessUrl: String,
        sourceTag: String = "",
        vidSource: String = "",
        sandbox: Boolean = false
    ) {
        var sb = StringOptimizer.obtainStringBuilder()
        sb.append("launch pay sourceTag == ").append(sourceTag)
        StringOptimizer.recycleStringBuilder(sb)
        LogUtil.instance.debug("TVKH5PayHelper", sb.toString())

        // When the user is not logged in, no page opens and only an error is logged.
        if (AccountUtil.LoginState.isLogin()) {
            var type = ""
            var appId = ""
            // Login type 1 gives qq and 2 gives wx. Any other value leaves type empty, so the
            // check below logs an error instead of launching.
            when (AccountUtil.LoginState.getLoginType()) {
                1 -> {
                    type = "qq"
                    appId = "YOUR_QQ_APP_ID"
                }
                2 -> {
                    type = "wx"
                    appId = "YOUR_WX_APP_ID"
                }
                else -> {}
            }

            if (type.isNotEmpty()) {
                val uid = AccountUtil.LoginState.getOpenId()
                val accessToken = AccountUtil.LoginState.getAccessToken()

                // isNotBlank treats a whitespace-only tag as absent. For example, sourceTag
                // "banner" gives "V0$$2:21$4:banner", while "" or " " gives "V0$$2:21".
                var aid = if (sourceTag.isNotBlank()) {
                    sb = StringOptimizer.obtainStringBuilder()
                    sb.append("V0$$2:21").append("$4:").append(sourceTag)
                    StringOptimizer.recycleStringBuilder(sb)
                    sb.toString()
                } else {
                    "V0$$2:21"
                }

                // This suffix is appended in both cases, so "banner" ends as
                // "V0$$2:21$4:banner$11:31".
                sb = StringOptimizer.obtainStringBuilder()
                sb.append(aid).append("$11:31")
                StringOptimizer.recycleStringBuilder(sb)
                aid = sb.toString()

                sb = StringOptimizer.obtainStringBuilder()
                sb.append("aid == ").append(aid)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.instance.debug("TVKH5PayHelper", sb.toString())

                // The public path never passes dt, from or args, so the URL gets no n, no dc and
                // no extra arguments.
                openPayPage(
                    context,
                    type,
                    appId,
                    uid,
                    accessToken,
                    "boodo",
                    "HLW_4730BD0704",
                    aid,
                    paySuccessUrl,
                    cid,
                    vid,
                    vidSource,
                    sandbox
                )
            } else {
                LogUtil.instance.error("TVKH5PayHelper", "[tvkpay] get login type failed, please check login state.")
            }
        } else {
            LogUtil.instance.error("TVKH5PayHelper", "[tvkpay] can't launch pay, please login first.")
        }
    }

    private fun openPayPage(
        context: Context,
        type : String,
        appId: String,
        uid: String,
        accessToken: String,
        app: String,
        actId: String,
        aid: String,
        ru: String,
        cid: String,
        vid: String,
        vidSource: String,
        isSandbox: Boolean = false,
        dt: List<Any>? = null,
        from: Int? = null,
        args: String = ""
    ) {
        // Only ru is URL-encoded here, because it is itself a URL whose ? and & characters would
        // otherwise split the outer query. The other values go to addUrlParams as given.
        var url = UrlHelper.instance.addUrlParams("https://film.qq.com/h5/coop-pay/",
            Pair("type", type),
            Pair("appid", appId),
            Pair("openid", uid),
            Pair("accesstoken", accessToken),
            Pair("app", app),
            Pair("ru", URLEncoder.encode(ru)),
            Pair("aid", aid),
            Pair("cid", cid),
            Pair("vid", vid),
            Pair("vidSource", vidSource))
        // Optional parameters follow the base ones in a fixed order: sandbox, n, dc, then the
        // extra args.
        if (isSandbox) {
            url = UrlHelper.instance.appendQueryParam(url, "sandbox", "1")
        }
        from?.let {
            url = UrlHelper.instance.appendQueryParam(url, "n", from.toString())
        }
        dt?.let {
            // For example, dt of [1, "a"] adds dc=1,a.
            url = UrlHelper.instance.appendQueryParam(url, "dc", joinList(dt))
        }
        if (args.isNotEmpty()) {
            // args goes through appendExtra rather than appendQueryParam, so it must be in
            // whatever form that helper accepts.
            url = ImageUrlUtils.appendExtra(url, args)
        }
        HybridHelper.openHybridActivity(
            context, url
        )
    }

    /**
     * Each element's toString is joined with commas. An empty list gives an empty string, so dc is
     * still appended, with no value.
     */
    private fun joinList(list : List<Any>) : String {
        return list.joinToString(",")
    }
}

/*
 * Forwards analytics calls to StatService and StatConfig. The two lifecycle methods use the
 * context the caller passes. Every other method takes its context from BaseApplicationLike's
 * application, so that must be set up before they are called. The three event methods pick the
 * key-value variant of the StatService call when properties are supplied, and the plain variant
 * otherwise.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.stat.StatConfig
import com.tencent.stat.StatService
import java.util.Properties

object MtaUtil {

    // 主页事件
    const val EVENT_HOMEPAGE = "HomePage"
    // 登陆事件
    const val EVENT_LOGIN = "Login"
    // 注册事件
    const val EVENT_REGISTER = "Register"

    // 登陆类型属性
    const val PROP_LOGIN_TYPE = "LoginType"

    /**
     * Unlike the event methods, this uses the caller's context; pair it with onPause from the same
     * screen.
     */
    fun onResume(context: Context) {
        StatService.onResume(context)
    }

    fun onPause(context: Context) {
        StatService.onPause(context)
    }

    /**
     * Null properties send a plain event, while any non-null Properties, even an empty one, takes
     * the key-value path.
     */
    fun reportEvent(event: String, properties: Properties? = null) {
        if (properties != null) {
            StatService.trackCustomKVEvent(BaseApplicationLike.getBaseApplication().application, event, properties)
        } else {
            StatService.trackCustomEvent(BaseApplicationLike.getBaseApplication().application, event)
        }
    }

    /**
     * Makes the same plain versus key-value choice as reportEvent, but calls the begin variant;
     * trackEventEnd calls the matching end variant.
     */
    fun trackEventBegin(event: String, properties: Properties? = null) {
        if (properties != null) {
            StatService.trackCustomBeginKVEvent(BaseApplicationLike.getBaseApplication().application, event, properties)
        } else {
            StatService.trackCustomBeginEvent(BaseApplicationLike.getBaseApplication().application, event)
        }
    }

    fun trackEventEnd(event: String, properties: Properties? = null) {
        if (properties != null) {
            StatService.trackCustomEndKVEvent(BaseApplicationLike.getBaseApplication().application, event, properties)
        } else {
            StatService.trackCustomEndEvent(BaseApplicationLike.getBaseApplication().application, event)
        }
    }

    /**
     * The uin string is passed to reportQQ unchanged, with no validation.
     */
    fun reportLogin(uin: String) {
        StatService.reportQQ(BaseApplicationLike.getBaseApplication().application, uin)
    }

    /**
     * Sets the ID through StatConfig rather than StatService.
     */
    fun setUserId(userId: String) {
        StatConfig.setCustomUserId(BaseApplicationLike.getBaseApplication().application, userId)
    }
}

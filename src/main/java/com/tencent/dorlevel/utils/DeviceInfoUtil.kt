/*
 * Reads the phone's IMEI and IMSI from TelephonyManager and caches them in the object's two
 * fields. Each getter returns the cached value only when it is non-empty, so an empty result makes
 * the next call try again. Every failure is swallowed and ends as an empty string rather than an
 * exception.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils

/**
 * 获取手机是IMEI和IMSI
 */
object DeviceInfoUtil {

    /**
     * 本机的IMEI
     */
    var deviceId = ""

    /**
     * IMSI（sim卡）
     */
    var imsi = ""

    fun getIMEI(context: Context): String {
        if (deviceId.isNotEmpty()) {
            return deviceId
        }
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A null deviceId is stored as empty, and an exception such as a missing-permission
            // SecurityException also leaves it empty, so the lookup is retried on the next call.
            deviceId = tm.deviceId ?: ""
        } catch (e: Exception) {
        }
        return deviceId
    }

    /**
     * 获取IMSI，依次尝试SIM运营商及多种反射方案；失败时返回空字符串。
     */
    fun getIMSI(context: Context): String {
        if (imsi.isNotEmpty()) {
            return imsi
        }
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var result: String
            result = tm.subscriberId ?: "" //获得第一个sim卡的IMSI

            // Each fallback below runs only while result is still empty: subscriber ID, then SIM
            // operator code, then three reflective lookups.
            if (TextUtils.isEmpty(result)) {
                result = tm.simOperator
            }
            // Parameter types for a method taking one int, reused by both getDeclaredMethod
            // lookups; resourceId 1 is the int passed to them.
            val arrayClasses = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            //获取第一个sim卡
            val resourceId = 1
            if (TextUtils.isEmpty(result)) {
                try {
                    val getSimID = tm.javaClass.getDeclaredMethod("getSubscriberIdGemini", *arrayClasses)
                    getSimID.isAccessible = true
                    result = getSimID.invoke(tm, resourceId) as String
                } catch (e: Throwable) {
                    e.printStackTrace()
                    result = ""
                }

            }
            if (TextUtils.isEmpty(result)) {
                try {
                    // Asks PhoneFactory for the telephony service name with index 1 and fetches a
                    // second TelephonyManager under that name.
                    val clazz = Class.forName("com.android.internal.telephony.PhoneFactory")
                    val getServiceName = clazz.getMethod("getServiceName", String::class.java, Int::class.javaPrimitiveType)
                    val spreadTmService = getServiceName.invoke(clazz, Context.TELEPHONY_SERVICE, 1) as String
                    val tm1 = context.getSystemService(spreadTmService) as TelephonyManager
                    result = tm1.subscriberId
                } catch (e: Throwable) {
                    e.printStackTrace()
                    result = ""
                }

            }
            if (TextUtils.isEmpty(result)) {
                try {
                    val getSimID = tm.javaClass.getDeclaredMethod("getSimSerialNumber", *arrayClasses)
                    getSimID.isAccessible = true
                    result = getSimID.invoke(tm, resourceId) as String
                } catch (e: Throwable) {
                    e.printStackTrace()
                    result = ""
                }
            }
            if (TextUtils.isEmpty(result)) {
                result = ""
            }

            // Stored even when empty, since the cache check above skips only non-empty values.
            imsi = result

            return imsi
        } catch (e: Throwable) {
            imsi = ""
        }

        return imsi
    }


}

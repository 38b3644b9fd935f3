/*
 * Detects whether the screen has a notch and how tall its top inset is, and caches both answers in
 * the object's two private fields. hasNotch first checks the platform display cutout through the
 * context's Activity, then falls back to a manufacturer-specific probe chosen by
 * Build.MANUFACTURER. getNotchHeight uses the cutout inset on API 28 and above and a
 * per-manufacturer height below that, and it never reports less than the status bar height. The
 * vendor probes reach hidden classes or system properties by reflection and return false or 0 when
 * one of the exceptions they catch occurs.
 */
package com.tencent.dorlevel.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.utils.view.toBooleanOrDefault
import com.tencent.dorlevel.utils.view.toIntOrDefault
import kotlin.math.max

/**
 * Notch Utils
 */
object NotchUtils {

    const val TAG = "NotchUtils"

    private var notchHeight = 0 // 刘海高度
    private var hasNotch: Boolean = false //是否有刘海区

    /**
     * 是否有刘海
     */
    fun hasNotch(context: Context?): Boolean {
        // Only a false result is recomputed, so once a notch is found it stays true, while false
        // repeats the probes on every call, for example if an earlier call had no Activity.
        if (!hasNotch) {
            // API 27 is not caught here, and since the cutout check returns false below P, API 27
            // devices are decided by the manufacturer branches.
            hasNotch = if (Build.VERSION.SDK_INT <= 26) {
                false
            } else {
                when {
                    // If the context does not resolve to an Activity, this check yields false and
                    // the manufacturer branches decide.
                    hasNotchAboveAndroidP(context?.toActivity()) -> {
                        true
                    }
                    Build.MANUFACTURER.uppercase() == "XIAOMI" -> hasNotchXiaoMi()
                    Build.MANUFACTURER.uppercase() == "OPPO" -> hasNotchOppo(context?.applicationContext)
                    Build.MANUFACTURER.uppercase() == "VIVO" -> hasNotchVivo(context?.applicationContext)
                    Build.MANUFACTURER.uppercase() == "HUAWEI" -> hasNotchHuawei(context?.applicationContext)
                    else -> false
                }
            }
        }
        return hasNotch
    }

    /**
     * 刘海高度
     */
    fun getNotchHeight(context: Context): Int {
        // The cached value is used only when it is positive, so a computed 0 is recomputed on the
        // next call.
        if (notchHeight > 0) {
            return notchHeight
        }
        notchHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getNotchHeightAndroidP(context)
        } else {
            val appContext = context.applicationContext
            val notchHeight = when {
                Build.MANUFACTURER.uppercase() == "XIAOMI" ->  {
                    getXiaoMiHeight(appContext)
                }
                Build.MANUFACTURER.uppercase() == "OPPO" -> {
                    getOppoNotchHeight(appContext)
                }
                // VIVO and unrecognised manufacturers get a fixed 27dp, converted to pixels.
                Build.MANUFACTURER.uppercase() == "VIVO" -> ConvertUtil.dp2px(27f)
                Build.MANUFACTURER.uppercase() == "HUAWEI" -> getHuaWeiNotchHeight(appContext)
                else -> ConvertUtil.dp2px(27f)
            }
            // The status bar height acts as a floor: a Xiaomi device without a notch_height
            // resource gives 0 here, so the status bar height is returned.
            max(notchHeight, getStatusBarHeight(context))
        }
        Logger2.debug(TAG, "notch height is $notchHeight")
        return notchHeight
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context : Context) : Int {
        // getIdentifier returns 0 when the framework resource is not found, which leaves the
        // result at 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }

        return statusBarHeight
    }

    /**
     * 获取刘海高度(Android P 以上)
     */
    @TargetApi(Build.VERSION_CODES.P)
    private fun getNotchHeightAndroidP(context: Context): Int {
        val statusHeight = getStatusBarHeight(context)
        val notchHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Without an Activity there are no window insets to read, so the status bar height is
            // returned.
            val activity = context.toActivity() ?: return statusHeight
            // rootWindowInsets is null until the decor view is attached, so an early call reads 0
            // and the status bar height wins in the max below.
            val top = activity.window
                ?.decorView
                ?.rootWindowInsets
                ?.displayCutout?.safeInsetTop ?: 0
            LogUtil.instance.debug(TAG, "getNotchHeightAndroidP sucess, getTop=$top")
            top
        } else {
            0
        }
        return max(statusHeight, notchHeight)
    }

    /**
     * 判断Android P 以上的刘海
     */
    @TargetApi(Build.VERSION_CODES.P)
    private fun hasNotchAboveAndroidP(activity: Activity?): Boolean {
        var hasNotchAndroidP = false
        if (activity != null) {
            hasNotchAndroidP = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Any non-null cutout counts as a notch, whatever its position or size.
                activity.window?.decorView?.rootWindowInsets?.displayCutout != null
            } else {
                false
            }
            LogUtil.instance.debug(TAG, "hasNotchAboveAndroidP=$hasNotchAndroidP")
        }
        return hasNotchAndroidP
    }

    /**
     * 判断VIVO是否有刘海
     */
    private fun hasNotchVivo(context: Context?): Boolean {
        var isHasNotch = false
        context?.run {
            try {
                @SuppressLint("PrivateApi")
                val ftFeature = classLoader.loadClass("android.util.FtFeature")
                val method = ftFeature.getMethod("isFeatureSupport", Integer.TYPE)
                // The method is called statically, and any failure, including a missing class, is
                // caught as Throwable and leaves the result false.
                val invoke = method.invoke(ftFeature, 0x00000020)
                isHasNotch = invoke.toBooleanOrDefault()
                Logger2.debug(TAG, "$isHasNotch")
            }catch (e: Throwable) {
                Logger2.error(TAG, "hasNotchVivo error")
                LogUtil.instance.debug(TAG, "hasNotchVivo=$isHasNotch")
            }
        }
        return isHasNotch
    }

    /**
     * 判断OPPO是否有刘海
     */
    private fun hasNotchOppo(context: Context?): Boolean {
        val hasNotch = context?.run {
            // A null context short-circuits to false through the elvis operator.
            val systemFeature = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
            Logger2.debug(TAG, "hasNotchOppo=$systemFeature")
            systemFeature
        } ?: false
        return hasNotch
    }

    /**
     * 判断huawei是否有刘海
     */
    private fun hasNotchHuawei(context: Context?): Boolean {
        var isHasNotch = false
        context?.run {
            try {
                @SuppressLint("PrivateApi")
                val ftFeature = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                val method = ftFeature.getMethod("hasNotchInScreen")
                // Only ClassNotFoundException is caught here, so other reflection exceptions
                // propagate out of hasNotch.
                val invoke = method.invoke(ftFeature)
                isHasNotch = invoke.toBooleanOrDefault()
                Logger2.debug(TAG, "$isHasNotch")
            }catch (e: ClassNotFoundException) {
                Logger2.error(TAG, "hasNotchHuawei error")
                LogUtil.instance.debug(TAG, "hasNotchHuawei=$isHasNotch")
            }

        }
        return isHasNotch
    }

    private fun getXiaoMiHeight(context: Context) : Int {
        var notchHeight = 0
        // This reads an optional framework dimen and returns 0 when the device does not define it.
        val resourceId = context.resources.getIdentifier("notch_height", "dimen", "android")
        if (resourceId > 0) {
            notchHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        LogUtil.instance.debug(TAG, "getXiaoMiHeight=$notchHeight")
        return notchHeight
    }


    private fun hasNotchXiaoMi(): Boolean {
        var ret = false
        try {
            @SuppressLint("PrivateApi")
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val getIntMethod = systemPropertiesClass.getMethod("getInt", String::class.java, Int::class.java)
            // The hidden SystemProperties.getInt is called with a default of -1, so only a
            // property value of exactly 1 means a notch.
            val invoke = getIntMethod.invoke(systemPropertiesClass, "ro.miui.notch", -1)
            ret = (invoke.toIntOrDefault() == 1)
        } catch (e: Exception) {
            Logger2.error(TAG, "hasNotchInScreen Exception")
        }
        LogUtil.instance.debug(TAG, "hasNotchXiaoMi=$ret")
        return ret
    }

    private fun getOppoNotchHeight(context: Context) : Int {
        var height = 0
        // OPPO's notch height is taken to be the status bar height, so the later max in
        // getNotchHeight returns that same value.
        val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            height = context.resources.getDimensionPixelSize(resourceId)
        }
        LogUtil.instance.debug(TAG, "getOppoNotchHeight=$height")
        return height
    }

    /**
     * 获取华为刘海高度
     */
    private fun getHuaWeiNotchHeight(context: Context): Int {
        var notchSizeHeight = 0
        try {
            @SuppressLint("PrivateApi")
            val ftFeature = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val method = ftFeature.getMethod("getNotchSize")
            val invoke = method.invoke(ftFeature)
            val size: IntArray? = invoke as? IntArray
            // Index 1 of the returned array is used as the height; a result that is not an
            // IntArray, or one shorter than two elements, gives 0.
            notchSizeHeight = size?.getOrNull(1) ?: 0
        } catch (e: ClassNotFoundException) {
            Logger2.debug(TAG, "getNotchSize ClassNotFoundException. $e")
        } catch (e: NoSuchMethodException) {
            Logger2.debug(TAG, "getNotchSize NoSuchMethodException. $e")
        } catch (e: IndexOutOfBoundsException) {
            Logger2.debug(TAG, "getNotchSize IndexOutOfBoundsException. $e")
        } catch (e: Exception) {
            Logger2.debug(TAG, "getNotchSize Exception. $e")
        }

        LogUtil.instance.debug(TAG, "getHuaWeiNotchHeight=$notchSizeHeight")
        return notchSizeHeight
    }
}

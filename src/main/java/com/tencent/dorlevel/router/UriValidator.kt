package com.tencent.dorlevel.router

import android.net.Uri
import android.os.Bundle
import com.tencent.dorlevel.router.validator.RouteValidator
import com.tencent.dorlevel.utils.LogUtil

/**
 * Puts the query parameters of a route uri into the request's extras, each as the type the
 * interceptors gave it (a string when untyped), then lets the route's validator check the request.
 */
object UriValidator {
    private const val TAG = "UriValidator"

    /** False when a typed parameter does not parse or the route's validator refuses the request. */
    @JvmStatic
    fun validate(uri: Uri, request: RouteRequest, validator: RouteValidator?): Boolean {
        val extras = request.extras
        if (uri.isHierarchical) {
            val types = request.paramTypes
            for (key in uri.queryParameterNames) {
                val value = uri.getQueryParameter(key) ?: continue
                val type = types?.get(key) ?: RouteRequest.ParamType.STRING
                if (!putTyped(extras, key, value, type)) {
                    LogUtil.warn(TAG, "param $key=$value is not a $type")
                    return false
                }
            }
        }
        request.extras = extras
        return validator?.validate(uri, extras) ?: true
    }

    private fun putTyped(extras: Bundle, key: String, value: String, type: RouteRequest.ParamType): Boolean {
        when (type) {
            RouteRequest.ParamType.STRING -> extras.putString(key, value)
            RouteRequest.ParamType.INT -> extras.putInt(key, value.toIntOrNull() ?: return false)
            RouteRequest.ParamType.LONG -> extras.putLong(key, value.toLongOrNull() ?: return false)
            RouteRequest.ParamType.FLOAT -> extras.putFloat(key, value.toFloatOrNull() ?: return false)
            RouteRequest.ParamType.DOUBLE -> extras.putDouble(key, value.toDoubleOrNull() ?: return false)
            RouteRequest.ParamType.BOOLEAN -> extras.putBoolean(key, when (value.lowercase()) {
                "true", "1" -> true
                "false", "0" -> false
                else -> return false
            })
        }
        return true
    }

    @JvmStatic
    fun putExtra(bundle: Bundle, key: String, value: Any) {
        RouteUtil.addParamToBundle(bundle, key, value)
    }
}

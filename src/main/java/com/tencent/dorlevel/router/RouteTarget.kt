/*
 * Describes where a route leads: an activity class or an Intent-building function for a context,
 * plus an optional validator; every field defaults to null.
 */
package com.tencent.dorlevel.router

import android.content.Context
import android.content.Intent
import com.tencent.nijigen.router.validator.RouteValidator

class RouteTarget(
    val activityClass: Class<*>? = null,
    val intentBuilder: ((context: Context) -> Intent)? = null,
    val validator: RouteValidator? = null
) {
    /**
     * Each factory sets only its arguments; the other fields stay null.
     */
    companion object {
        fun from(activityClass: Class<*>?): RouteTarget {
            return RouteTarget(activityClass = activityClass)
        }

        fun from(intentBuilder: ((context: Context) -> Intent)?): RouteTarget {
            return RouteTarget(intentBuilder = intentBuilder)
        }

        fun from(activityClass: Class<*>?, validator: RouteValidator?): RouteTarget {
            return RouteTarget(activityClass = activityClass, validator = validator)
        }
    }
}

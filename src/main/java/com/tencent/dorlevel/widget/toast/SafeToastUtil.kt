/*
 * Only on API level 25, object initialisation looks up Toast's private mTN field and its mHandler
 * field by reflection. safe() then replaces that handler with a SafeHandler wrapping the original.
 * On other versions nothing is looked up and safe() does nothing. Reflection failures are logged
 * and swallowed, which leaves the toast unchanged.
 */
package com.tencent.dorlevel.widget.toast

import android.os.Build
import android.os.Handler
import android.widget.Toast
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.orientation.SafeHandler
import java.lang.reflect.Field

object SafeToastUtil {

	/**
	 * Stays null unless the API 25 lookup succeeds, so the safe calls below become no-ops.
	 */
	private var tnField: Field? = null

	private var tnHandlerField: Field? = null

	/**
	 *  initialize the reflected fields that we need
	 */
	init {
		if (Build.VERSION.SDK_INT == 25) {
			try {
				tnField = Toast::class.java.getDeclaredField("mTN")
				tnField?.isAccessible = true

				// The handler field is looked up on mTN's declared type.
				tnHandlerField = tnField?.type?.getDeclaredField("mHandler")
				tnHandlerField?.isAccessible = true
			} catch (e: Exception) {
				val builder = StringOptimizer.obtainStringBuilder()
					.append("initialize failed: ").append(e.message)
				StringOptimizer.recycleStringBuilder(builder)
				LogUtil.error("SafeToastUtil", builder.toString())
			}
		}
	}

	/**
	 * action of making toast safe
	 */
	fun safe(toast: Toast) {
		if (Build.VERSION.SDK_INT == 25) {
			try {
				val tn = tnField?.get(toast)
				// If the value is not a Handler, the cast yields null and the toast is left as it
				// is.
				val handler = tnHandlerField?.get(tn) as? Handler

				if (handler != null) {
					tnHandlerField?.set(tn, SafeHandler(handler))
				}
			} catch (e: Exception) {
				val builder = StringOptimizer.obtainStringBuilder()
					.append("safe error: ").append(e.message)
				StringOptimizer.recycleStringBuilder(builder)
				LogUtil.error("SafeToastUtil", builder.toString())
			}
		}
	}
}

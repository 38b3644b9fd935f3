/*
 * Builds toasts that show the given text inside an inflated common layout, and logs each request.
 * Only the most recently made toast is kept; it is cancelled when the next one is built. Each new
 * toast goes through SafeToastUtil.safe before it is stored and returned. The caller still has to
 * call show.
 */
package com.tencent.dorlevel.widget.toast

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.R

object LaputaToast {

	private var toast: Toast? = null

	/**
	 * Resolves the string resource, then delegates with the default gravity and zero offsets.
	 */
	fun makeText(context: Context, textResId: Int, duration: Int, iconType: Int = 0): Toast {
		return makeText(context, context.getString(textResId), duration, iconType)
	}

	/**
	 * [iconType] 目前仅用于日志
	 */
	@SuppressLint("InflateParams")
	fun makeText(
		ctx: Context,
		text: String,
		duration: Int,
		iconType: Int = 0,
		gravity: Int = Gravity.CENTER,
		xOffset: Int = 0,
		yOffset: Int = 0
	): Toast {

		val builder = StringOptimizer.obtainStringBuilder()
			.append(" [ID64753587] makeText text=")
			.append(text)
			.append(";duration=")
			.append(duration)
			.append(";iconType=")
			.append(iconType)
			.append(";gravity=")
			.append(gravity)
			.append(';')
		StringOptimizer.recycleStringBuilder(builder)
		LogUtil.debug(TAG, builder.toString())

		// Inflating with the application context keeps the toast and its view from holding on to
		// the passed context.
		val appContext = ctx.applicationContext

		// Cancelling first means a second call in quick succession hides the earlier toast.
		toast?.cancel()
		val newToast = Toast(appContext)
		newToast.run {
			setDuration(duration)
			setGravity(gravity, xOffset, yOffset)

			val inflate = LayoutInflater.from(appContext).inflate(R.layout.toast_text_common, null)

			inflate.findViewById<TextView>(R.id.text_toast)?.apply {
				this.text = text
				// On API 22 and below, the text view's current extra line spacing is applied again
				// with a multiplier of 1.
				if (isUnderLollipop()) {
					setLineSpacing(lineSpacingExtra, 1F)
				}
			}
			view = inflate
			// Runs once the view is set, before the caller can show the toast.
			SafeToastUtil.safe(newToast)
		}
		toast = newToast
		return newToast
	}

	private fun isUnderLollipop(): Boolean {
		// API level 22 itself counts as true here.
		return Build.VERSION.SDK_INT <= 22
	}

	const val TAG = "LaputaToast"
}

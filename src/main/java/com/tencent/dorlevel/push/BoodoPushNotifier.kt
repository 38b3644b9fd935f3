/*
 * Posts a custom notification for a parsed PushMessage, choosing its large icon before showing it.
 * With no icon URL, the launcher icon is set and the notification is posted at once. Otherwise the
 * icon is fetched through Fresco, and whichever callback fires finishes the job, so posting
 * happens asynchronously. realNotify then posts the builder and records push-source and click data
 * taken from the message's route URL.
 */
package com.tencent.dorlevel.push

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.tencent.dorlevel.R
import com.tencent.dorlevel.notification.NotificationUtil
import com.tencent.dorlevel.report.reporters.PushReporter
import com.tencent.dorlevel.utils.FrescoImageUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getQueryParameterOrEmptySafely

/**
 * 自定义推送通知
 */
object BoodoPushNotifier {

    private const val TAG = "BoodoPushNotifier"

    fun notify(context: Context?, data: PushMessage) {

        LogUtil.debug(TAG, "[push] notify custom notification: message=$data")

        // The tap intent is built from the route URL, and the builder is created before the icon
        // is known so that every branch below can set the icon on it.
        val intent = BoodoPushParser.INSTANCE.getNotificationAction(data.routeUrl)
        val builder = NotificationUtil.buildNotify(data.title, data.content, true,
                intent)

        // Lazy so the launcher bitmap is decoded only when a branch actually needs the default
        // icon.
        val defaultIcon = lazy { BitmapFactory.decodeResource(context?.resources, R.mipmap.ic_launcher) }

        if (TextUtils.isEmpty(data.iconUrl)) {
            builder.setLargeIcon(defaultIcon.value)
            realNotify(context, builder, data)

        } else {
            FrescoImageUtil.fetchBitmap(data.iconUrl, object : FrescoImageUtil.BitmapCallback {
                override fun onBitmapSuccess(imageReference: CloseableReference<CloseableImage>?, url: String?) {
                    LogUtil.debug(TAG, "[push] notify custom notification: fetch right icon pic finished = $url")
                    val closeableImage = imageReference?.get()
                    // A null reference or a non-bitmap image leaves the builder with no large icon
                    // instead of the default one.
                    if (closeableImage is CloseableBitmap) {
                        builder.setLargeIcon(closeableImage.underlyingBitmap)
                    }
                    realNotify(context, builder, data)
                }

                override fun onBitmapError(errMsg: String?, e: Throwable?, url: String?) {
                    LogUtil.debug(TAG, "[push] notify custom notification: fetch right icon pic error = $url, message=$errMsg")
                    // A failed fetch falls back to the launcher icon, and the notification is
                    // still posted.
                    builder.setLargeIcon(defaultIcon.value)
                    realNotify(context, builder, data)
                }
            })
        }
    }

    private fun realNotify(context: Context?, builder: NotificationCompat.Builder, data: PushMessage) {

        // Posting comes first; everything after it only parses and reports the route URL.
        NotificationUtil.notify(context, builder)

        // Parsed even when the route URL is blank, because the click report at the end always
        // runs.
        val uri = Uri.parse(data.routeUrl)

        /** 跳转地址非空，则直接解析跳转参数 */
        if (!data.routeUrl.isBlank()) {
            // This call updates the push source and sends a click report of its own, in addition
            // to the report below.
            BoodoPushHelper.parseNotificationParams(data.routeUrl)
        }

        /** 来源埋点 */
        PushReporter.reportClick(
                uri.getQueryParameterOrEmptySafely("repT"),
                uri.getQueryParameterOrEmptySafely("repV"),
                uri.getQueryParameterOrEmptySafely("pushstatkey"),
                uri.getQueryParameterOrEmptySafely("platform"))
    }
}

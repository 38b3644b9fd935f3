package com.tencent.dorlevel.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.router.RouterActivity
import com.tencent.dorlevel.thread.ThreadManager

/**
 * Home-screen shortcuts to pages of the app: a shortcut opens its url through the app's router
 * (RouterActivity).
 */
object ComicActionRouter {
    private const val TAG = "ComicActionRouter"

    /** [url] as a router url: router urls stay as they are, any other page opens in the web page route. */
    @JvmStatic
    fun buildUrl(url: String): String {
        if (url.startsWith(Router.getAbsoluteUrl("")) || Uri.parse(url).scheme == "boodo") {
            return url
        }
        return Uri.parse(Router.getAbsoluteUrl("hybrid")).buildUpon()
                .appendQueryParameter("url", url)
                .build().toString()
    }

    /**
     * Asks the launcher to pin a shortcut named [name] with the picture at [iconUrl] (the app icon
     * if it cannot be loaded) that opens [url]; [pageId], [objType] and [id] say what it points to.
     */
    @JvmStatic
    fun addShortcut(context: Context, iconUrl: String, name: String, url: String, pageId: String, objType: String, id: String) {
        val appContext = context.applicationContext
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(appContext)) {
            LogUtil.w(TAG, "launcher does not support pinned shortcuts")
            return
        }
        ImageLoader.loadBitmap(iconUrl, object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                // The pipeline's bitmap is only valid during this call, so a copy goes on.
                val icon = bitmap?.copy(Bitmap.Config.ARGB_8888, false)
                ThreadManager.getUIHandler().post { pin(appContext, icon, name, url, pageId, objType, id) }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                LogUtil.w(TAG, "shortcut icon failed: $iconUrl")
                ThreadManager.getUIHandler().post { pin(appContext, null, name, url, pageId, objType, id) }
            }
        })
    }

    private fun pin(context: Context, icon: Bitmap?, name: String, url: String, pageId: String, objType: String, id: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(context, RouterActivity::class.java)
        val label = if (name.isEmpty()) context.getString(R.string.app_name) else name
        val info = ShortcutInfoCompat.Builder(context, "shortcut_${objType}_${if (id.isEmpty()) url.hashCode().toString() else id}")
                .setShortLabel(label)
                .setIcon(if (icon != null) IconCompat.createWithBitmap(icon)
                         else IconCompat.createWithResource(context, context.applicationInfo.icon))
                .setIntent(intent)
                .build()
        val requested = ShortcutManagerCompat.requestPinShortcut(context, info, null)
        LogUtil.d(TAG, "pin shortcut $label -> $url: $requested")
        ReportManager.reportStatistics("shortcut", "add", pageId, objType, id, if (requested) "1" else "0")
    }
}

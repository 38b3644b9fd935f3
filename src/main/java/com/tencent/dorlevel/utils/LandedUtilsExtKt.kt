@file:JvmName("LandedUtilsExtKt")
package com.tencent.dorlevel.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.DraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.tencent.dorlevel.BaseApplicationLike
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * Members callers use on utils objects that have already landed (TimeUtils, ResourceUtil,
 * TimeUtil, BitmapUtils, FrescoUtil, ImageLoader), as extensions. From Java: LandedUtilsExtKt.x(Obj.INSTANCE, ...).
 */

/** [millis] (wall-clock ms) as a local date and time, e.g. "2026-12-15 03:58". */
fun TimeUtils.formatTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))

/** ResourceUtil itself, for callers that reach it as ResourceUtil.instance. */
val ResourceUtil.instance: ResourceUtil
    get() = this

/** [millis] (wall-clock ms) as a local date, e.g. "2026-12-15". */
fun TimeUtils.formatDate(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))

/** Today as the log files name their day, e.g. "20261215". */
fun TimeUtil.day(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

/** The current hour: 0-23 when [is24Hour], else 0-11. */
fun TimeUtil.hour(is24Hour: Boolean): Int =
        Calendar.getInstance().get(if (is24Hour) Calendar.HOUR_OF_DAY else Calendar.HOUR)

/**
 * The app asset [assetPath] as a file (copied to the "asset_cache" folder, kept for later calls):
 * its absolute path, null when the asset cannot be read.
 */
fun BitmapUtils.getAssetFilePath(assetPath: String): String? {
    val file = File(AppDirectories.getDirectory("asset_cache"), assetPath.replace('/', '_'))
    if (file.exists() && file.length() > 0) {
        return file.absolutePath
    }
    return try {
        BaseApplicationLike.getBaseApplication().application.assets.open(assetPath).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file.absolutePath
    } catch (e: IOException) {
        LogUtil.e("BitmapUtils", "read asset $assetPath failed: ${e.message}")
        file.delete()
        null
    }
}

/** Longest side of a picture sent by prepareImage (a reading: no limit is written in the tree). */
private const val UPLOAD_MAX_SIDE = 2048

/**
 * The file to upload for the picture at [path]: a picture whose longest side is above
 * UPLOAD_MAX_SIDE is scaled down (by a power of two) into a JPEG copy in the "upload_cache"
 * folder, whose path is returned; a GIF, a small picture or a file that cannot be decoded is sent
 * as it is ([path]). Blocking.
 */
fun BitmapUtils.prepareImage(path: String): String {
    val opts = BitmapFactory.Options()
    opts.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, opts)
    val maxSide = Math.max(opts.outWidth, opts.outHeight)
    if (maxSide <= UPLOAD_MAX_SIDE || opts.outMimeType == "image/gif") {
        return path
    }
    var sample = 1
    while (maxSide / sample > UPLOAD_MAX_SIDE) {
        sample *= 2
    }
    opts.inJustDecodeBounds = false
    opts.inSampleSize = sample
    return try {
        val bitmap = BitmapFactory.decodeFile(path, opts) ?: return path
        val file = File(AppDirectories.getDirectory("upload_cache"), "${System.currentTimeMillis()}_${File(path).nameWithoutExtension}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        bitmap.recycle()
        file.absolutePath
    } catch (e: Throwable) {
        LogUtil.e("BitmapUtils", "prepare $path for upload failed: $e")
        path
    }
}

/** The app's drawable resource [resId] as a bitmap (null if it cannot be decoded), as loadBitmap. */
fun BitmapUtils.decodeResource(resId: Int): Bitmap? = loadBitmap(resId)

/**
 * Loads [url] into [simpleDraweeView] at the desired size (0 = the view's), telling [listener]
 * of the load. [notifyListener] is the callers' flag for images that should come alive at once:
 * an animated image then plays as soon as it is set (a reading of the callers).
 */
fun FrescoUtil.load(simpleDraweeView: DraweeView<*>?, url: Uri?, desiredWidth: Int = 0, desiredHeight: Int = 0,
                    listener: ControllerListener<in ImageInfo>? = null, notifyListener: Boolean = false) {
    ImageLoader.loadImage(simpleDraweeView, url, desiredWidth, desiredHeight, listener,
            autoPlay = notifyListener, autoPlayAnimations = notifyListener)
}

/** Loads [imgUri] into [drawee], as ImageLoader.loadImage; [autoPlayAnimations] false keeps an animated image still. */
fun ImageLoader.loadUri(drawee: DraweeView<*>?, imgUri: Uri?, imgWidth: Int = 0, imgHeight: Int = 0,
                        autoPlayAnimations: Boolean = true) {
    loadImage(drawee, imgUri, imgWidth, imgHeight, autoPlayAnimations = autoPlayAnimations)
}

/** The uri of a drawable resource of the app. */
fun ImageLoader.getUriForResource(resId: Int): Uri = ImageLoader.DrawableUriUtil.getUri(resId)

/** The uri of an asset file, e.g. "loading.webp" -> asset:///loading.webp. */
fun ImageLoader.getAssetUri(assetName: String): Uri = ImageLoader.DrawableUriUtil.getUri(assetName)

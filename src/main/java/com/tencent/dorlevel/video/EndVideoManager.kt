/*
 * Builds a branded closing video in two orientations by overlaying a generated watermark image on
 * a downloaded source clip. generatingEndVideo is the entry point: it checks the cached source and
 * mask, downloads what is missing, and then calls startCombineRealEnd, which sends the mask and
 * clip to CombineUtils. Watermark creation runs in steps. The layout is inflated with the name and
 * tips text, and the avatar is downloaded if needed. The avatar is then drawn as a circle above
 * the layout, saved as a PNG, and compositing is retried. The download callbacks move the next
 * step onto the IO thread. Every step shares the files under END_VIDEO_CACHE_PATH and the name and
 * avatarUrl properties, so those properties must be set before a watermark is generated.
 */
package com.tencent.dorlevel.video

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.tencent.download.listenter.SimpleFileCallback
import com.tencent.dnsdownload.DownloadManager
import com.tencent.download.message.DownloadMsg
import com.tencent.download.task.ITask
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.AppConfig
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.getCxt
import com.tencent.qgame.component.hotfix.okhttp.FileDownloadCallback
import com.tencent.qgame.component.hotfix.okhttp.HttpRequest

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object EndVideoManager {

    /**
     * Directory that holds the source clips, masks, avatar and composed outputs; every file name
     * used in this object is resolved against it.
     */
    val END_VIDEO_CACHE_PATH: String = StringOptimizer.obtainStringBuilder().append(AppConfig.CACHE_PATH).append("end/").let { StringOptimizer.recycleStringBuilder(it);it }.toString()
    /**
     * The avatar is downloaded only while this file is absent, so a new avatarUrl takes effect
     * only after clearGeneratingCache deletes it.
     */
    private val AVATAR_PATH: String = StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append("avatar.png").let { StringOptimizer.recycleStringBuilder(it);it }.toString()

    /**
     * Read by generatingMaskView when it fills the layout, so set it before any watermark is
     * generated.
     */
    var name: String = ""
    var avatarUrl: String = ""

    /**
     * Runs on the IO thread and picks one of three paths: composite directly, build the watermark
     * first, or download the source clip again.
     */
    fun generatingEndVideo(isVertical: Boolean) {
        ThreadManager2.executeOnIOTask {
            // A missing config or key gives an empty url, which downloadEndVideo handles by
            // clearing the generating cache instead of downloading.
            val url = CommonConfig.getJsonConfig()?.optJSONObject("download_video_config")?.optString(if (isVertical) "vertical_url" else "horizontal_url", null) ?: ""
            // The stored url defaults to the current one. On the first run nothing is stored, so
            // configUrl equals url and no change is detected.
            var configUrl by SpConfigManager.createPreference("end_video", "url", url)
            // a changed config url forces the end video to be downloaded again
            val configChanged = url != configUrl
            LogUtil.debug("EndVideoManager", "[generatingEndVideo] isVertical:$isVertical, url:$url, configUrl:$configUrl")

            val path = StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append(if (isVertical) "video_end_v.mp4" else "video_end_h.mp4").let { StringOptimizer.recycleStringBuilder(it);it }.toString()
            val file = File(path)
            if (file.exists() && !configChanged) {
                val waterMaskPath = StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append(if (isVertical) "vertical_video_water_mask.png" else "horizontal_video_water_mask.png").let { StringOptimizer.recycleStringBuilder(it);it }.toString()
                val waterMaskFile = File(waterMaskPath)
                if (waterMaskFile.exists()) {
                    startCombineRealEnd(isVertical, file.absolutePath)
                } else {
                    generatingWaterMask(isVertical)
                }
            } else {
                // Assigning through the preference delegate stores the new url, so the next call
                // compares against it and does not download again.
                configUrl = url
                downloadEndVideo(configUrl, isVertical)
            }
        }
    }

    /**
     * Creates the cache directory first so HttpRequest has a place to write the clip, which
     * replaces any older file with the same name.
     */
    private fun downloadEndVideo(url: String, isVertical: Boolean) {
        if (url.isNotBlank()) {
            val parentFile = File(END_VIDEO_CACHE_PATH)
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
            val endVideoFile = if (isVertical) {
                File(parentFile, "video_end_v.mp4")
            } else {
                File(parentFile, "video_end_h.mp4")
            }
            HttpRequest.download(url, endVideoFile, DownloadCallback(isVertical, endVideoFile))
        } else {
            // This is the CombineUtils cleanup, not the method of the same name in this object.
            CombineUtils.clearGeneratingCache()
        }
    }

    /**
     * Handles the result of the source clip download; a successful download continues to
     * compositing for the same orientation.
     */
    class DownloadCallback(private val isVertical: Boolean, private val file: File) : FileDownloadCallback() {
        override fun onFailure() {
            super.onFailure()
            CombineUtils.clearGeneratingCache()
            LogUtil.debug("EndVideoManager", "download vertical end fail")
        }

        override fun onDone() {
            super.onDone()
            LogUtil.debug("EndVideoManager", StringOptimizer.obtainStringBuilder().append("download end done, isVertical:").append(isVertical).append(", path:").append(file.absolutePath).let { StringOptimizer.recycleStringBuilder(it);it }.toString())
            // Compositing and any watermark work are moved onto the IO thread rather than run
            // inside the download callback.
            ThreadManager2.executeOnIOTask {
                startCombineRealEnd(isVertical, file.absolutePath)
            }
        }
    }

    /**
     * Checks each input in turn and sends the flow back to the step that produces whichever input
     * is missing. A missing clip restarts generatingEndVideo and a missing mask starts watermark
     * generation. A missing avatar only logs and stops.
     */
    private fun startCombineRealEnd(isVertical: Boolean, videoPath: String) {
        val originVideoFile = if (isVertical) File(StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append("video_end_v.mp4").let { StringOptimizer.recycleStringBuilder(it);it }.toString()) else File(StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append("video_end_h.mp4").let { StringOptimizer.recycleStringBuilder(it);it }.toString())
        if (!originVideoFile.exists()) {
            LogUtil.debug("EndVideoManager", "[startCombineRealEnd] origin end video not exists")
            generatingEndVideo(isVertical)
            return
        }

        val layoutMaskFile = if (isVertical) File(StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append("vertical_video_water_mask.png").let { StringOptimizer.recycleStringBuilder(it);it }.toString()) else File(StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append("horizontal_video_water_mask.png").let { StringOptimizer.recycleStringBuilder(it);it }.toString())
        if (!layoutMaskFile.exists()) {
            LogUtil.debug("EndVideoManager", "[startCombineRealEnd] layout mask not exists")
            generatingWaterMask(isVertical)
            return
        }

        if (!File(AVATAR_PATH).exists()) {
            LogUtil.debug("EndVideoManager", "[startCombineRealEnd] avatar png not exists")
            return
        }
        // Only the orientation's mask image goes in; the avatar is already drawn into it.
        val filePaths = arrayOf(layoutMaskFile.absolutePath)
        val composition = CombineUtils.videoAddMask(videoPath, filePaths, isVertical)
        // Output goes to real_video_end_v.mp4 or real_video_end_h.mp4 in the same directory. These
        // are the files clearGeneratingCache removes.
        CombineUtils.export(composition, END_VIDEO_CACHE_PATH,
                if (isVertical) "real_video_end_v.mp4" else "real_video_end_h.mp4", isVertical, true)
    }


    /**
     * Deletes the composed outputs, the avatar and both masks, but keeps the downloaded source
     * clips. The next run reuses those clips and rebuilds the avatar and mask.
     */
    fun clearGeneratingCache() {
        val vRealFile = File(StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append("real_video_end_v.mp4").let { StringOptimizer.recycleStringBuilder(it);it }.toString())
        if (vRealFile.exists()) {
            vRealFile.delete()
        }
        val hRealFile = File(StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append("real_video_end_h.mp4").let { StringOptimizer.recycleStringBuilder(it);it }.toString())
        if (hRealFile.exists()) {
            hRealFile.delete()
        }
        val avatarFile = File(AVATAR_PATH)
        if (avatarFile.exists()) {
            avatarFile.delete()
        }
        val vWaterMaskFile = File(StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append("vertical_video_water_mask.png").let { StringOptimizer.recycleStringBuilder(it);it }.toString())
        if (vWaterMaskFile.exists()) {
            vWaterMaskFile.delete()
        }
        val hWaterMaskFile = File(StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append("horizontal_video_water_mask.png").let { StringOptimizer.recycleStringBuilder(it);it }.toString())
        if (hWaterMaskFile.exists()) {
            hWaterMaskFile.delete()
        }
    }

    /**
     * Returns a square bitmap radius pixels wide holding a circular, center-cropped copy of the
     * source, or null if the target bitmap cannot be created.
     */
    private fun toRoundBitmap(bitmap: Bitmap): Bitmap? {
        val radius = ViewUtil.dip2px(85f)
        val roundBitmap = BitmapUtils.createBitmap(radius.toInt(), radius.toInt(), Bitmap.Config.ARGB_8888)
        roundBitmap?.let {
            val canvas = Canvas(it)
            val paint = Paint()
            val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            // scale the shorter side of the source to fill the circle
            val scale = radius / 2 * 2 / bitmap.height.coerceAtMost(bitmap.width)
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            bitmapShader.setLocalMatrix(matrix)
            paint.shader = bitmapShader
            paint.isAntiAlias = true
            val rectF = RectF(0f, 0f, radius, radius)
            // A rounded rect with corner radius half the side is a circle. It fills the alpha that
            // the SRC_IN pass below keeps.
            canvas.drawRoundRect(rectF, radius / 2, radius / 2, paint)
            // SRC_IN keeps the next draw only where the circle already has pixels, which masks the
            // square crop into a circle.
            val srcInMode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            paint.xfermode = srcInMode
            val side = bitmap.width.coerceAtMost(bitmap.height)
            // Centre square crop, for example for a 400x300 source: side 300, left 50, top 0, so
            // source rect 50..350 x 0..300.
            val left = (bitmap.width - side) / 2
            val top = (bitmap.height - side) / 2
            canvas.drawBitmap(bitmap, Rect(left, top, left + side, top + side), rectF, paint)
        }
        return roundBitmap
    }

    /**
     * If the avatar is already cached, the watermark is built at once; otherwise it is built after
     * the download finishes.
     */
    private fun generatingAvatar(view: View, isVertical: Boolean) {
        if (File(AVATAR_PATH).exists()) {
            createWaterMask(view, isVertical)
        } else {
            LogUtil.debug("EndVideoManager", StringOptimizer.obtainStringBuilder().append("download avatar url:").append(avatarUrl).let { StringOptimizer.recycleStringBuilder(it);it }.toString())
            // Saves straight to AVATAR_PATH by passing the cache directory and the avatar.png
            // name, which is the same file startCombineRealEnd checks.
            DownloadManager.download(avatarUrl, BaseApplicationLike.gApplicationLike.getApplication(),
                    AvatarCallback(view, isVertical), savePath = END_VIDEO_CACHE_PATH, fileName = "avatar.png")
        }
    }

    private fun generatingWaterMask(isVertical: Boolean) {
        generatingAvatar(generatingMaskView(isVertical), isVertical)
    }

    /**
     * Handles the avatar download. Success continues on the IO thread; failure posts
     * VideoDownloadEvent(1) and shows a failure toast, which ends this run.
     */
    class AvatarCallback(private val view: View, private val isVertical: Boolean) : SimpleFileCallback() {
        override fun onFinished(task: ITask, loadTime: Long) {
            ThreadManager2.executeOnIOTask {
                createWaterMask(view, isVertical)
            }
        }

        override fun onFailed(errorInfo: DownloadMsg, loadTime: Long, task: ITask?) {
            LogUtil.debug("EndVideoManager", StringOptimizer.obtainStringBuilder().append("download avatar failed, errorInfo:").append(errorInfo.errorMsg).let { StringOptimizer.recycleStringBuilder(it);it }.toString())
            RxBus.post(VideoDownloadEvent(1))
            ToastUtil2.show2(BaseApplicationLike.gApplicationLike.getApplication(), "视频合成失败")
        }
    }

    /**
     * Does nothing for a null view. The vertical and horizontal branches differ only in the
     * avatar's top margin, the mask file name and the clip passed on.
     */
    private fun createWaterMask(view: View?, isVertical: Boolean) {
        view?.run {
            if (isVertical) {
                // The 144 + 16 dp top offset puts the avatar lower in the portrait frame than the
                // 38 + 16 dp used for landscape.
                val bitmap = combineLayoutAndBitmap(view, AVATAR_PATH, 144f + 16f, true)
                // A false result, from a null bitmap or an IOException, posts the same failure
                // event and toast as a failed avatar download.
                if (saveBitmapAsPng(bitmap, END_VIDEO_CACHE_PATH, "vertical_video_water_mask.png")) {
                    val videoPath = StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append("video_end_v.mp4").let { StringOptimizer.recycleStringBuilder(it);it }.toString()
                    startCombineRealEnd(true, videoPath)
                } else {
                    LogUtil.error("EndVideoManager", "create water mask error!")
                    RxBus.post(VideoDownloadEvent(1))
                    ToastUtil2.show2(BaseApplicationLike.gApplicationLike.getApplication(), "视频合成失败")
                }
                bitmap?.recycle()
            } else {
                val bitmap = combineLayoutAndBitmap(view, AVATAR_PATH, 38f + 16f, false)
                if (saveBitmapAsPng(bitmap, END_VIDEO_CACHE_PATH, "horizontal_video_water_mask.png")) {
                    val videoPath = StringOptimizer.obtainStringBuilder().append(END_VIDEO_CACHE_PATH).append("video_end_h.mp4").let { StringOptimizer.recycleStringBuilder(it);it }.toString()
                    startCombineRealEnd(false, videoPath)
                } else {
                    LogUtil.error("EndVideoManager", "create water mask error!")
                    RxBus.post(VideoDownloadEvent(1))
                    ToastUtil2.show2(BaseApplicationLike.gApplicationLike.getApplication(), "视频合成失败")
                }
                bitmap?.recycle()
            }
        }
    }

    private fun generatingMaskView(isVertical: Boolean): View {
        // Inside this initializer, name still refers to the object's property, which is formatted
        // into the resource string.
        val name = getCxt().getString(R.string.download_video_end_name, name)
        // Falls back to the built-in tips text when the config has no tips object or text.
        val tips = CommonConfig.getJsonConfig()?.optJSONObject("download_video_config")?.optJSONObject("tips")?.optString("text", null)
                ?: "打开波洞APP搜索更多精彩内容"

        val layout = if (isVertical) R.layout.layout_video_end_v else R.layout.layout_video_end_h
        // Inflated without a parent, so combineLayoutAndBitmap must measure and lay it out by hand
        // before drawing.
        val view = LayoutInflater.from(BaseApplicationLike.gApplicationLike.getApplication()).inflate(layout, null)
        val nameText: TextView = view.findViewById(R.id.video_mask_name)
        nameText.text = name
        val tipsText: TextView = view.findViewById(R.id.video_mask_tips)
        tipsText.text = tips
        return view
    }

    /**
     * Draws the round avatar and the view onto a transparent bitmap the size of the video frame,
     * or returns null for a null view or a failed allocation.
     */
    private fun combineLayoutAndBitmap(view: View?, bitmapPath: String, margin: Float, isVertical: Boolean): Bitmap? {
        return view?.run {
            // For landscape the CombineUtils width and height are swapped, so the frame is wide
            // rather than tall.
            val realWidth = if (isVertical) CombineUtils.getVideoWidth() else CombineUtils.getVideoHeight()
            val realHeight = if (isVertical) CombineUtils.getVideoHeight() else CombineUtils.getVideoWidth()
            // EXACTLY specs force the view to the frame size; without them an unattached view has
            // no size and draws nothing.
            measure(View.MeasureSpec.makeMeasureSpec(realWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(realHeight, View.MeasureSpec.EXACTLY))
            layout(0, 0, measuredWidth, measuredHeight)

            var combineImage = BitmapUtils.createBitmap(realWidth, realHeight, Bitmap.Config.ARGB_8888)
            combineImage?.let {
                val canvas = Canvas(it)
                val paint = Paint()
                val marginPixel = ViewUtil.dip2px(margin)
                canvas.drawColor(Color.TRANSPARENT)
                // If the avatar file cannot be decoded, only the layout is drawn.
                val avatar = BitmapFactory.decodeFile(bitmapPath)
                val roundImage = avatar?.let { toRoundBitmap(it) }
                // round avatar centered horizontally above the layout
                roundImage?.let {
                    // The float division centres the avatar horizontally. Example: a 720-pixel
                    // frame with a 170-pixel avatar gives x = 275, with y at the margin converted
                    // to pixels.
                    canvas.drawBitmap(roundImage, (realWidth - it.width) / 2.toFloat(), marginPixel, paint)
                    it.recycle()
                }
                avatar?.recycle()
                canvas.drawColor(Color.TRANSPARENT)
                // The view is drawn after the avatar, so its content lies over the avatar wherever
                // the two overlap.
                draw(canvas)
            }
            return combineImage
        }
    }

    /**
     * Returns true only after the PNG is written. On success it recycles the bitmap, so callers
     * must not use it afterwards.
     */
    private fun saveBitmapAsPng(bmp: Bitmap?, outputPath: String, fileName: String): Boolean {
        if (bmp == null) return false
        LogUtil.debug("EndVideoManager", "saving bitmap png....")
        try {
            val parentFile = File(outputPath)
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
            val pngFile = File(parentFile, fileName)
            val fos = FileOutputStream(pngFile)
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            } finally {
                // Closing in finally releases the stream even when compress or flush throws,
                // before the IOException reaches the catch below.
                fos.close()
            }
            bmp.recycle()
            return true
        } catch (e: IOException) {
            LogUtil.error("EndVideoManager", e.message)
        }
        return false
    }
}

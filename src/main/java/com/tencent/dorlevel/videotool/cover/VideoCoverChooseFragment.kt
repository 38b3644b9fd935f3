/*
 * Lets the user scrub through a video and pick a cover frame. A strip of small frames spread over
 * the video's duration fills the choose bar, and a large preview image shows the frame at the
 * bar's position. initData builds one composition from videoPath. One generator at thumbnailSize
 * fills the strip one slot at a time, and a second generator at smallCoverSize renders the
 * preview. Preview requests are coalesced: bar moves only overwrite nextRequestTime, requestThumb
 * keeps at most one generation in flight, and MyPreViewListener clears isRequesting and then pulls
 * the latest pending time.
 */
package com.tencent.dorlevel.videotool.cover

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.VisibleFragment
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.ui
import com.tencent.dorlevel.videotool.view.VideoCoverChooseBar
import com.tencent.tav.asset.URLAsset
import com.tencent.tav.core.AssetImageGenerator
import com.tencent.tav.coremedia.CGSize
import com.tencent.tav.coremedia.CMTime
import com.tencent.tavkit.component.TAVSourceImageGenerator
import com.tencent.tavkit.composition.TAVClip
import com.tencent.tavkit.composition.TAVComposition
import com.tencent.tavkit.composition.builder.TAVCompositionBuilder
import java.lang.ref.WeakReference

class VideoCoverChooseFragment : VisibleFragment() {

    companion object {

    }

    private var previewImg: ImageView? = null
    private var coverChooseView: VideoCoverChooseBar? = null

    /**
     * Number of slots in the strip, computed in initData; it also sets how many entries timeSlips
     * gets.
     */
    private var smallCoverCount = 0
    /**
     * Latest preview time asked for but not yet sent. Each bar move overwrites it, so intermediate
     * positions are dropped. It is written under the fragment's monitor.
     */
    private var nextRequestTime: CMTime? = null
    /**
     * Time of the preview request in flight; MyPreViewListener compares results against it to drop
     * stale frames.
     */
    @Volatile
    private var currentRequestTime: CMTime? = null
    /**
     * First set from the URLAsset duration, then from the built composition; the bar callback
     * checks isInitialized before using it.
     */
    private lateinit var totalTime: CMTime
    private var thumbnailGenerator: TAVSourceImageGenerator? = null
    /**
     * True while a preview generation is outstanding. Only MyPreViewListener clears it, so no
     * further previews are requested until that callback runs.
     */
    @Volatile
    private var isRequesting = false
    private var smallCoverGenerator: TAVSourceImageGenerator? = null

    /**
     * One bitmap handed to the preview generator for every frame, so each new preview is written
     * into the same buffer.
     */
    var outBitmap: Bitmap? = null

    var videoPath = ""
    var videoWidth = 16
    var videoHeight = 8

    var defaultValue = 1L

    /**
     * Cut range, set by generateSmallCoverList to zero and the full duration; bar positions are
     * mapped into it.
     */
    private var mCutStartTime: CMTime = CMTime.CMTimeZero
    private var mCutEndTime: CMTime = CMTime.CMTimeZero

    /**
     * Preview size. Landscape: screen width, height by aspect, e.g. 1080 px wide and 1920x1080
     * video gives 1080 x 607.5. Portrait: height is capped by both screen height minus 160dp and
     * the video height, width scaled by aspect, e.g. 720x1280 video with room for 1860 px gives
     * 720 x 1280.
     */
    private val smallCoverSize by lazy {
        if (videoWidth > videoHeight) {
            CGSize(ConvertUtil.screenWidth().toFloat(),
                    ConvertUtil.screenWidth() * (videoHeight.toFloat() / videoWidth))
        } else {
            val nHeight = Math.min(ConvertUtil.screenHeight() - ViewUtil.instance.dip2px(160f), videoHeight.toFloat())
            CGSize(videoWidth.toFloat() / videoHeight.toFloat() * nHeight,
                    nHeight.toFloat())
        }
    }

    /**
     * Strip frame size: fixed 42dp height, width by aspect. Only the integer part is tested for
     * oddness, e.g. height 126 and 3:2 video gives 189, bumped to 190.
     */
    private val thumbnailSize by lazy {
        val thumbDefaultHeight = ViewUtil.instance.dip2px(42f)
        val pngMatchWidth = videoWidth.toFloat() / videoHeight.toFloat() * thumbDefaultHeight
        // 宽度取偶数,奇数时加 1
        val thumbWidth = if (pngMatchWidth.toInt() % 2 != 0) {
            pngMatchWidth + 1
        } else {
            pngMatchWidth
        }
        CGSize(thumbWidth, thumbDefaultHeight.toFloat())
    }

    /**
     * Start time of each strip slot, indexed by slot position.
     */
    private val timeSlips = ArrayList<CMTime>()

    /**
     * The listeners hold the fragment weakly, so a late generator callback does not keep it
     * reachable and finds null once it is collected.
     */
    private val preViewListener = MyPreViewListener().apply { weakFragment = WeakReference(this@VideoCoverChooseFragment) }
    private val smallImgListener = MySmallImgListener().apply { weakFragment = WeakReference(this@VideoCoverChooseFragment) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_video_choose_cover, null, false)
        initView(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs after initView so coverChooseView already exists for setItemCount.
        initData()
    }

    private fun initView(rootView: View) {
        previewImg = rootView.findViewById(R.id.img_preview)
        coverChooseView = rootView.findViewById(R.id.cover_choose)
        // Maps the bar fraction to a time, e.g. fraction 0.25 of a 20 s video from start 0 gives 5
        // s, clamped to mCutEndTime.
        coverChooseView?.onPositionChangeCallback = {
            if (this::totalTime.isInitialized) {
                val atTime = mCutStartTime.add(totalTime.multi(it))
                // Same monitor as the @Synchronized requestThumb, so the pending time is not
                // swapped while it is being taken.
                synchronized(this@VideoCoverChooseFragment) {
                    nextRequestTime = if (atTime.smallThan(mCutEndTime)) {
                        atTime
                    } else {
                        mCutEndTime
                    }
                }

                // If a request is already in flight this only leaves the time pending for the
                // listener to pick up.
                requestThumb()

                ReportManager2.instance.report(pageId = "", operModule = "", operObjType = "")
            }
        }
    }

    private fun initData() {
        // Slot width is 42dp for landscape, or 42dp scaled by aspect for portrait. The count is
        // the truncated fit into screen width minus 36dp, e.g. (1080 - 108) / 126 = 7.7, so 7
        // slots.
        val itemWidth = if (videoWidth > videoHeight) {
            ConvertUtil.dp2px(42f)
        } else {
            ConvertUtil.dp2px(42f) * (videoWidth.toFloat() / videoHeight.toFloat())
        }
        smallCoverCount = ((ConvertUtil.screenWidth() - ConvertUtil.dp2px(36f)) / itemWidth).toInt()

        coverChooseView?.setItemCount(smallCoverCount)

        val builder = StringOptimizer.obtainStringBuilder()
                .append("videoPaht is ")
                .append(videoPath)
                .append(", videoW is ")
                .append(videoWidth)
                .append(", ")
                .append("videoH is ")
                .append(videoHeight)
                .append(", smallCoverCount is ")
                .append(smallCoverCount)
                .append(" .")
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.instance.debug("ChooseVideoCoverActivity", builder.toString())

        // The strip is set up first because it assigns totalTime and the cut range that the first
        // preview request uses.
        val composition = getCompositionFromUploadVideo()
        generateSmallCoverList(composition)
        generateBigThumbnail(composition)
    }

    private fun generateBigThumbnail(tavThumbComposition: TAVComposition?) {
        tavThumbComposition?.let {
            val composition = TAVCompositionBuilder(it).buildSource()
            val tavSourceImageGenerator = TAVSourceImageGenerator(composition, smallCoverSize)
            tavSourceImageGenerator.assetImageGenerator.apertureMode = AssetImageGenerator.ApertureMode.aspectFill
            // Every preview frame is rendered into outBitmap, created on first call at
            // smallCoverSize; the width and height arguments are not used.
            tavSourceImageGenerator.assetImageGenerator.outputBitmapFactory = object : AssetImageGenerator.OutputBitmapFactory {
                override fun getOutputBitmap(width: Int, height: Int): Bitmap {
                    return if (outBitmap != null) {
                        outBitmap!!
                    } else {
                        createOutBitmap()
                    }
                }
            }
            thumbnailGenerator = tavSourceImageGenerator
            // First preview is the start of the cut range, shown before the bar is touched.
            nextRequestTime = mCutStartTime
            requestThumb()
        }
    }

    private fun generateSmallCoverList(tavSmallComposition: TAVComposition?) {
        tavSmallComposition?.let {
            val composition = TAVCompositionBuilder(it).buildSource()
            totalTime = composition.asset.duration

            // 根据时赋值
            val nStartTime = totalTime.multi(0.0f)
            val nEndTime = totalTime.multi(1.0f)

            val newDuration = nEndTime.sub(nStartTime)
            // 如果裁剪时间改变,重设视频总时长
            if (totalTime != newDuration) {
                totalTime = newDuration
            }

            mCutStartTime = nStartTime
            mCutEndTime = nEndTime

            val tavSourceImageGenerator = TAVSourceImageGenerator(composition, thumbnailSize)
            tavSourceImageGenerator.assetImageGenerator.apertureMode = AssetImageGenerator.ApertureMode.aspectFill

            smallCoverGenerator = tavSourceImageGenerator

            // Equal spacing per slot, e.g. 21 s over 7 slots gives 0, 3, …, 18 s; the last slot
            // starts one spacing before the end.
            val coverDuration = totalTime.divide(smallCoverCount)
            timeSlips.add(nStartTime)

            var time = nStartTime
            for (i in 1 until smallCoverCount) {
                time = time.add(coverDuration)
                timeSlips.add(time)
            }

            // 显示小封面
            loadSmallCover(0)
        }
    }

    /**
     * A single clip on a single video channel; totalTime is taken from the asset before the
     * composition is built.
     */
    private fun getCompositionFromUploadVideo(): TAVComposition {
        val asset = URLAsset(videoPath)

        totalTime = asset.duration
        val composition = TAVComposition()
        composition.addVideoChannel(listOf(TAVClip(asset)))
        return composition
    }

    private fun loadSmallCover(position: Int) {
        // getOrNull ends the chain once the position passes the last slot.
        timeSlips.getOrNull(position)?.let {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("load smallCover ")
                    .append(it.value)
                    .append("  ")
                    .append(it.timeScale)
                    .append("  ")
                    .append(it.timeUs / 1000)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.debug("ChooseVideoCoverActivity", builder.toString())

            // The shared listener carries the slot index. This holds only because one strip
            // request is in flight at a time.
            smallImgListener.position = position
            smallCoverGenerator?.generateThumbnailAtTime(it, smallImgListener)
        }
    }


    @Synchronized
    private fun requestThumb() {
        if (!isRequesting) {
            if (nextRequestTime != null) {
                isRequesting = true
                currentRequestTime = nextRequestTime
                nextRequestTime = null
                thumbnailGenerator?.let {
                    it.generateThumbnailAtTime(currentRequestTime, preViewListener)
                }
            }
        }
    }

    /**
     * Sized to smallCoverSize with truncated dimensions, using ARGB_4444.
     */
    private fun createOutBitmap(): Bitmap {
        outBitmap = Bitmap.createBitmap(
                smallCoverSize.width.toInt(),
                smallCoverSize.height.toInt(),
                Bitmap.Config.ARGB_4444)
        return outBitmap!!
    }

    override fun onDestroy() {
        super.onDestroy()
        thumbnailGenerator?.assetImageGenerator?.release()
        smallCoverGenerator?.assetImageGenerator?.release()
        outBitmap?.recycle()
        outBitmap = null
    }

    override fun getPageId(): String {
        return ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fills strip slots. If the fragment or activity is gone, destroyed or finishing, or the
     * bitmap is null, the next slot is never requested and the strip stops.
     */
    class MySmallImgListener : AssetImageGenerator.ImageGeneratorListener {

        var position = 0
        var weakFragment : WeakReference<VideoCoverChooseFragment>? = null

        override fun onCompletion(cmTime: CMTime, bitmap: Bitmap?, cmTime2: CMTime?, assetImageGeneratorResult: AssetImageGenerator.AssetImageGeneratorResult) {

            val imgListener = weakFragment?.get()
            val activity = imgListener?.activity
            if(imgListener != null && activity != null && !activity.isDestroyed && !activity.isFinishing && bitmap != null) {
                ui {
                    imgListener.coverChooseView?.setItemData(bitmap, position)
                    imgListener.loadSmallCover(position + 1)
                }
            }
        }
    }

    class MyPreViewListener : AssetImageGenerator.ImageGeneratorListener {

        var weakFragment : WeakReference<VideoCoverChooseFragment>? = null
        override fun onCompletion(requestedTime: CMTime, bitmap: Bitmap?, actualTime: CMTime?, generatorResult: AssetImageGenerator.AssetImageGeneratorResult) {

            val preListener = weakFragment?.get()
            val activity = preListener?.activity

            // Unlike the strip listener, this proceeds when the activity is null. Null or stale
            // results are logged and not shown, but the flag is still cleared.
            if(preListener != null && (activity == null || !activity.isDestroyed) && (activity == null || !activity.isFinishing)) {

                if (bitmap != null && preListener.currentRequestTime == requestedTime) {

                    val builder = StringOptimizer.obtainStringBuilder()
                            .append("[ID64753587] onCompletion current.cover.timeValue=")
                            .append(requestedTime.value)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.instance.info("ChooseVideoCoverActivity", builder.toString())

                    ui {
                        // onDestroy may recycle outBitmap before this posted block runs, so a
                        // recycled bitmap is skipped.
                        if (!bitmap.isRecycled) {
                            preListener.previewImg?.setImageBitmap(bitmap)
                        }
                    }
                } else {
                    val builder = StringOptimizer.obtainStringBuilder()
                            .append("[ID64753587] onCompletion action=not show it;requestTimeValue=")
                            .append(requestedTime)
                            .append("; but.current=")
                            .append(preListener.currentRequestTime)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.instance.info("ChooseVideoCoverActivity", builder.toString())
                }

                // Clearing the flag before requestThumb lets the latest pending position be sent
                // right away.
                preListener.isRequesting = false
                preListener.requestThumb()
            }
        }

    }

}

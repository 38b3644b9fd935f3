/*
 * Lets the user pick a cover frame from a video: a strip of small frames is filled one at a time,
 * and a large preview shows the frame at the position chosen on the strip. Setup opens the video
 * at videoPath inside a ThreadManager.doPost block, builds one composition source and two image
 * generators of different sizes, then starts the first preview request and the first strip frame.
 * Preview requests run one at a time: a newer position overwrites the pending nextRequestTime, and
 * each completion clears isRequesting and starts whatever is pending. The chosen frame ends up in
 * currentBitmap, and its time in milliseconds in defaultValue.
 */
package com.tencent.dorlevel.videotool.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.extensions.ui
import com.tencent.dorlevel.videotool.view.VideoCoverChooseBar
import com.tencent.tav.asset.AssetTrack
import com.tencent.tav.asset.MutableComposition
import com.tencent.tav.asset.URLAsset
import com.tencent.tav.core.AssetImageGenerator
import com.tencent.tav.core.AssetImageGenerator.ImageGeneratorListener
import com.tencent.tav.coremedia.CGSize
import com.tencent.tav.coremedia.CMTime
import com.tencent.tav.coremedia.CMTimeRange
import com.tencent.tavkit.component.TAVSourceImageGenerator
import com.tencent.tavkit.component.TAVTimeEffectBuilder
import com.tencent.tavkit.composition.TAVClip
import com.tencent.tavkit.composition.TAVComposition
import com.tencent.tavkit.composition.builder.TAVCompositionBuilder
import kotlin.math.min

private const val TAG = "ChooseVideoCoverActivity"

class VideoCoverChooseFragment : BaseFragment(), ImageGeneratorListener {

    /**
     * These public fields are read by initData and the lazy sizes, so the caller must set them
     * before the view is created.
     */
    var videoPath: String = ""
    var videoWidth = 16
    var videoHeight = 8
    var defaultValue = 1L
    private var coverChooseView: VideoCoverChooseBar? = null
    private var previewImg: ImageView? = null
    /**
     * Lazy, so it is first computed inside the doPost block and uses whatever videoWidth and
     * videoHeight hold then. Example: a 1080 px wide screen and a 1920x1080 video give 1080 x
     * 607.5.
     */
    private val thumbnailSize: CGSize by lazy {
        if (videoWidth > videoHeight) {
            CGSize(ConvertUtil.screenWidth().toFloat(), ConvertUtil.screenWidth() * (1.0f * videoHeight / videoWidth))
        } else {
            //高度不超过屏幕高度减去160dp，也不超过视频高度
            val side = min(ConvertUtil.screenHeight() - ViewUtil.dip2px(160f).toFloat(), videoHeight.toFloat())
            CGSize(1.0f * videoWidth / videoHeight * side, side)
        }
    }
    /**
     * Strip frames are 42dp high with the video's aspect ratio. At density 3 a 1920x1080 video
     * gives about 224 x 126 px.
     */
    private val smallCoverSize: CGSize by lazy {
        val side = ViewUtil.dip2px(42f).toFloat()
        CGSize(1.0f * videoWidth / videoHeight * side, side)
    }

    private var smallCoverCount = 0
    private lateinit var totalTime: CMTime
    /**
     * Newest position waiting to be previewed. requestThumb moves it into currentRequestTime and
     * sets it to null, so positions picked during one request collapse into the last one.
     */
    private var nextRequestTime: CMTime? = null
    @Volatile
    private var currentRequestTime: CMTime? = null

    @Volatile
    private var isRequesting = false

    var currentBitmap: Bitmap? = null

    /**
     * Strip frame times. Index i is the time for bar item i.
     */
    private var timeSlips = ArrayList<CMTime>()
    private var smallCoverGenerator: TAVSourceImageGenerator? = null
    private var thumbnailGenerator: TAVSourceImageGenerator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_video_choose_cover, null, false)
        initView(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initView(rootView: View) {
        previewImg = rootView.findViewById(R.id.img_preview)
        coverChooseView = rootView.findViewById(R.id.cover_choose)
        coverChooseView?.onPositionChangeCallback = {
            if (::totalTime.isInitialized) {
                // Uses the same monitor as the synchronized requestThumb, so storing the pending
                // time and trying to issue it happen as one step.
                synchronized(this@VideoCoverChooseFragment) {
                    nextRequestTime = totalTime.multi(it)
                    requestThumb()
                }
            }
            ReportManager.reportBizData("244", objType = "2", op = "200392")
        }
    }

    private fun initData() {
        LogUtil.d(TAG, "videoPaht is $videoPath, videoW is $videoWidth, videoH is $videoHeight")
        // Pending before any generator exists. The requestThumb call at the end of setup turns it
        // into the first preview.
        nextRequestTime = CMTime(defaultValue)
        // Example at density 3 on a 1080 px screen: landscape gives (1080 - 108) / 126 = 7 items;
        // a 720x1280 video gives 972 / 70.875 = 13 items.
        smallCoverCount = ((ConvertUtil.screenWidth() - ConvertUtil.dp2px(36f)) /
                if (videoWidth > videoHeight) {
                    ConvertUtil.dp2px(42f).toFloat()
                } else {
                    //按最大边为42dp裁剪，每帧图片宽度= 42dp* （宽/高）
                    ConvertUtil.dp2px(42f) * (1.0f * videoWidth / videoHeight)
                }).toInt()
        coverChooseView?.setItemCount(smallCoverCount)
        //开始解析
        val composition = MutableComposition()
        // 1 为视频类型，101 为轨道id
        val videoTrack = composition.addMutableTrackWithMediaType(1, 101);
        ThreadManager.doPost {
            val asset = URLAsset(videoPath)
            // totalTime is set here, off the view callbacks. Until then the position callback
            // ignores moves.
            totalTime = asset.duration
            videoTrack.insertTimeRange(CMTimeRange(CMTime.CMTimeZero, totalTime),
                    asset.tracksWithMediaType(1).getOrNull(0) as? AssetTrack,
                    videoTrack.duration)
            val clip = TAVClip(composition)
            clip.resource.sourceTimeRange = CMTimeRange(CMTime.CMTimeZero, composition.duration)
            LogUtil.d(TAG, "total duration = ${clip.duration}")
            // Shadows the MutableComposition above. The clip already wraps that one.
            val composition = TAVComposition()
            composition.addVideoChannel(TAVTimeEffectBuilder(clip).build())
            val source = TAVCompositionBuilder(composition).buildSource()
            thumbnailGenerator = TAVSourceImageGenerator(source, thumbnailSize)
            smallCoverGenerator = TAVSourceImageGenerator(source, smallCoverSize)
            // With the entries below, the list holds CMTime(2L), slip, 2·slip … (count−1)·slip, so
            // it has smallCoverCount entries. For 7 items: 1 + 1 + 5.
            timeSlips.add(CMTime(2L))
            val slip = totalTime.divide(smallCoverCount)
            slip.apply {
                timeSlips.add(slip)
                var previous = slip
                for (i in 1 until smallCoverCount - 1) {
                    previous = previous.add(slip)
                    timeSlips.add(previous)
                }
                // Both generators exist by now. This shows the preview at the default time and
                // starts the strip chain at index 0.
                requestThumb()
                loadSmallCover(0)
            }
        }
    }

    private fun loadSmallCover(i: Int) {
        // Ends once i passes the last time slip, because getOrNull returns null.
        timeSlips.getOrNull(i)?.apply {
            LogUtil.d(TAG, "load smallCover ${this.value}  ${this.timeScale}  ${this.getTimeUs() / 1000}")
            smallCoverGenerator?.generateThumbnailAtTime(this,
                    object : ImageGeneratorListener {
                        override fun onCompletion(cmTime: CMTime, bitmap: Bitmap?, cmTime1: CMTime?, assetImageGeneratorResult: AssetImageGenerator.AssetImageGeneratorResult) {
                            // A null bitmap, or an activity that is null, finishing or destroyed,
                            // stops the chain, so later strip items stay empty.
                            if (activity?.isDestroyed == false && activity?.isFinishing == false && bitmap != null) {
                                ui {
                                    coverChooseView?.setItemData(bitmap, i)
                                    // The next frame is only requested after this one is placed,
                                    // so strip frames load strictly in order, one at a time.
                                    loadSmallCover(i + 1)
                                }
                            }
                        }

                    })
        }
    }

    @Synchronized
    private fun requestThumb() {
        // At most one preview generation is in flight. Extra calls while busy just leave
        // nextRequestTime for the completion to pick up.
        if (!isRequesting && nextRequestTime != null) {
            isRequesting = true
            currentRequestTime = nextRequestTime
            nextRequestTime = null
            thumbnailGenerator?.generateThumbnailAtTime(currentRequestTime, this)
        }
    }

    override fun onCompletion(requestedTime: CMTime, bitmap: Bitmap?, actualTime: CMTime?, generatorResult: AssetImageGenerator.AssetImageGeneratorResult) {
        if (activity?.isDestroyed != true && activity?.isFinishing != true) {
            // Only the result for the time that was last issued is shown. Others are logged and
            // dropped.
            if (bitmap != null && currentRequestTime == requestedTime) {
                LogUtil.buryPoint(TAG, "[ID64753587] onCompletion current.cover.timeValue=${requestedTime.value}")
                ui {
                    if (!bitmap.isRecycled) {
                        previewImg?.setImageBitmap(bitmap)
                    }
                    // The bitmap shown before is recycled only after the new one has been set on
                    // previewImg.
                    currentBitmap?.recycle()
                    currentBitmap = bitmap
                    // Example: a frame at 3,500,000 µs stores 3500.
                    defaultValue = requestedTime.getTimeUs() / 1000
                }
            } else {
                LogUtil.buryPoint(TAG, "[ID64753587] onCompletion action=not show it;requestTimeValue=$requestedTime; but.current=$currentRequestTime")
            }
            // Clearing the flag and calling requestThumb serves any position picked while this
            // frame was being generated. If the activity is gone, the flag stays set and no
            // further previews start.
            isRequesting = false
            requestThumb()
        }
    }
}

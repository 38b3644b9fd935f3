/*
 * Exposes native media features to web pages under the "media" namespace. doHandleJsBridgeRequest
 * routes each call by method name to handlers for audio playback, the floating audio ball,
 * background-music choice, picture picking, cropping and previews, immersive viewers, and shared
 * play-state records. Most handlers read the call's JSON and reply by invoking the JS function
 * named in its "callback" field. Flows that open another activity keep what they need in
 * pickerParams or clipPictureCallback and finish in onActivityResult. Play state is shared through
 * GlobleMediaStatusContext and AVPlayInfoCache. The music panel and the gallery subscription are
 * released in onDestroy.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.hybrid.plugin.PluginContext
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.cache.AVPlayInfoCache
import com.tencent.dorlevel.av.cache.AudioPlayerCache
import com.tencent.dorlevel.av.cache.GlobleMediaStatusContext
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.player.AbstractAudioPlayer
import com.tencent.dorlevel.av.player.AudioPlayerFactory
import com.tencent.dorlevel.av.player.SystemAudioPlayer
import com.tencent.dorlevel.camera.CameraConfig
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.gallery.GalleryActivity
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.picker.CropperActivity
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.picker.event.GalleryEvent
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.BitmapUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.extensions.toMilliSeconds
import com.tencent.dorlevel.utils.extensions.toSeconds
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.utils.view.toJSONArray
import com.tencent.dorlevel.utils.view.toJSONObject
import com.tencent.dorlevel.utils.view.toJSONString
import com.tencent.dorlevel.videotool.MusicEvent
import com.tencent.dorlevel.videotool.preview.data.MusicData
import com.tencent.dorlevel.videotool.preview.music.MusicManager
import com.tencent.dorlevel.videotool.preview.music.MusicPreviewPanel
import com.tencent.dorlevel.videotool.repository.MusicRepository
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager
import com.tencent.dorlevel.widget.audiofloatball.SetOverlaysPermissionCallback
import com.tencent.dorlevel.widget.audiofloatball.SetOverlaysPermissionHelper
import com.tencent.dorlevel.wns.protocols.toPostData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * providing the ability to access the native audio player.
 */
class ComicMediaPlugin : BaseJsBridgeUiPlugin(), MusicPreviewPanel.Callback {

    /** The page's context: its activity and web view. */
    val mRuntime: PluginContext
        get() = engine

    /**
     * Pages address this plugin by NAMESPACE, "media".
     */
    override fun getName(): String {
        return NAMESPACE
    }

    /**
     * The base handler runs first. The callback name comes from the arguments' "callback" key and
     * is an empty string when that key is absent. A method name that matches no constant is
     * ignored and gets no reply.
     */
    override fun doHandleJsBridgeRequest(view: HybridWebView, result: JsBridgeCall) {
        super.doHandleJsBridgeRequest(view, result)
        val jsonArguments = result.argsJson
        val callback = jsonArguments.optString("callback")
        LogUtil.buryPoint(TAG, "[ID64753587] doHandleJsBridgeRequest result.methodName=${result.methodName};args=$jsonArguments;callback=$callback")
        when (result.methodName) {
            METHOD_PLAY_AUDIO -> playAudio(view, jsonArguments, callback)
            METHOD_PAUSE_AUDIO -> pauseAudio(view, jsonArguments, callback)
            METHOD_SHOW_AUDIO_FLOAT_BALL -> showAudioFloatBall(view, jsonArguments, callback)
            METHOD_SHOW_AUDIO_FLOAT_BALL_AND_PLAY -> showAudioFloatBallAndPlay(view, jsonArguments, callback)
            METHOD_HIDE_AUDIO_FLOAT_BALL -> hideAudioFloatBall(view, jsonArguments, callback)
            METHOD_CHECK_FLOAT_BALL_PERMISSION -> checkFloatBallPermission(view, jsonArguments, callback)
            METHOD_VIDEO_TOOL_BGM_CONTROL -> bgmControl(view, jsonArguments, callback)
            METHOD_VIDEO_TOOL_BGM_GET_RECENT_LIST -> getRecentBgmList(view, jsonArguments, callback)
            METHOD_GET_PICTURE -> getPicture(view, jsonArguments, callback)
            METHOD_GET_LOCAL_PICTURE -> getLocalPicture(view, jsonArguments, callback)
            METHOD_CLIP_PICTURE -> clipPicture(view, jsonArguments, callback)
            METHOD_PREVIEW_IMAGE -> previewImage(view, jsonArguments, callback)
            METHOD_IMMERSIVE_PREVIEW_IMAGE -> immersivePreviewImage(view, jsonArguments, callback)
            METHOD_IMMERSIVE_PREVIEW_VIDEO -> immersivePreviewVideo(view, jsonArguments, callback)
            METHOD_SET_PLAYER_INFO -> setRealTimeMediaPlayInfo(view, jsonArguments, callback)
            METHOD_GET_PLAYER_INFO -> getHistoryMediaPlayInfo(view, jsonArguments, callback)
            METHOD_SET_GLOBLE_MEDIA_STATUS -> setGlobleMediaStatus(view, jsonArguments, callback)
            METHOD_GET_GLOBLE_MEDIA_STATUS -> getGlobleMediaStatus(view, jsonArguments, callback)
            else -> {
            }
        }
    }

    /**
     * Opens the immersive video viewer only when "feedInfo" is present and converts through
     * toPostData. Otherwise nothing opens and the callback is never invoked.
     */
    private fun immersivePreviewVideo(view: HybridWebView, args: JSONObject, callback: String) {
        val pageId = args.optString("pageId", "")
        val topicName = args.optString("topicName", "")
        val sceneIdFromWebPage = args.optString("sceneId", "")
        LogUtil.d(TAG, "immersivePreviewVideo， pageId=$pageId, topicName=$topicName, sceneIdFromWebPage=$sceneIdFromWebPage")
        val sceneType = args.optInt("sceneType")
        // Scrolling is blocked only when the page sends exactly 1. Any other value, or a missing
        // key, leaves it enabled.
        val forbiddenScroll = args.optInt("forbiddenScroll") == 1
        val sceneParam = Bundle().apply {
            putInt("sceneTypeKey", sceneType)
            putBoolean("forbiddenScrollKey", forbiddenScroll)
            // The scene type picks which extra keys go into the bundle: 1 adds material fields, 2
            // adds tag, tab and category. Any other type carries only the two common keys.
            when (sceneType) {
                1 -> {
                    putInt("materialType", args.optInt("materialType"))
                    putLong("materialIdKey", args.optLong("materialId"))
                }
                2 -> {
                    putString("tagNameKey", args.optString("tagName"))
                    putString("tabKey", args.optString("tab"))
                    putString("categoryKey", args.optString("category"))
                }
            }
        }
        LogUtil.d(TAG, "immersivePreviewVideo， pageId=$pageId, topicName=$topicName")
        val feedInfo = args.optJSONObject("feedInfo")
        feedInfo?.toPostData()?.let {
            val algorithmInfo = AlgorithmInfo().apply {
                sceneId = sceneIdFromWebPage
                // The scene id string also becomes the numeric test id. For example, "1024" gives
                // 1024, while "abc" or an empty value gives 0.
                testId = sceneIdFromWebPage.toIntOrNull() ?: 0
            }
            val context = mRuntime.activity
            ImmersiveVideoActivity.openImmersiveVideoActivity(context, it, pageId, null, algorithmInfo, sceneParam)
        }
    }

    /**
     * Opens the gallery at "index" (default 0) for the feed in "feedInfo". It opens nothing when
     * that object is missing or fails to convert, and it sends no callback either way.
     */
    private fun immersivePreviewImage(view: HybridWebView, args: JSONObject, callback: String) {
        val index = args.optInt("index")
        val pageId = args.optString("pageId", "")
        val topicName = args.optString("topicName", "")
        val sceneIdFromWebPage = args.optString("sceneId", "")
        LogUtil.d(TAG, "immersivePreviewImage pageId=$pageId, topicName=$topicName, sceneIdFromWebPage=$sceneIdFromWebPage")
        val feedInfo = args.optJSONObject("feedInfo")
        feedInfo?.toPostData()?.let {
            val algorithmInfo = AlgorithmInfo().apply {
                sceneId = sceneIdFromWebPage
                testId = sceneIdFromWebPage.toIntOrNull() ?: 0
            }
            val context = mRuntime.activity
            GalleryActivity.openGallery(context, null, false, it, index, pageId, algorithmInfo, topicName)
        }
    }

    /**
     * Source 0 opens the picker for up to "max" images (default 1). Any other source opens the
     * camera on a new output file. Only a camera file that cannot be created replies here, with
     * ret -1. A successful pick replies later through onActivityResult, using the callback inside
     * the saved arguments.
     */
    private fun getPicture(view: HybridWebView, args: JSONObject, callback: String?) {
        val max = args.optInt("max", 1)
        val source = args.optInt("source", 0)    // 0:from picker. 1:from camera.
        val pageId = args.optString("pageId", "")
        when (source) {
            0 -> {
                // The whole argument object is kept so processPictures can read "callback",
                // "urlOnly" and the size bounds after the picker returns.
                pickerParams = args.toString()
                PickerActivity.openPicker(mRuntime.activity, REQUEST_CODE_OPEN_PICKER, 0, max)
            }
            else -> {
                // A null output file means the camera cannot be launched, which is why the page
                // gets ret -1 at once.
                val original = CameraConfig.getOutputMediaFile(1)
                if (original != null) {
                    pickerParams = args.toString()
                    PickerActivity.launchCamera(mRuntime.activity, REQUEST_CODE_OPEN_PICKER, original, false)
                } else {
                    callJs(view, callback, getPictureJsResult(-1))
                }
            }
        }
    }

    /**
     * Width and height bounds default to DEFAULT_MAX_SIZE. Decoding and the reply happen in
     * GetLocalPictureTask, posted through ThreadManager.
     */
    private fun getLocalPicture(view: HybridWebView, args: JSONObject, callback: String) {
        val imageId = args.optString("imageID")
        val outMaxWidth = args.optInt("outMaxWidth", DEFAULT_MAX_SIZE)
        val outMaxHeight = args.optInt("outMaxHeight", DEFAULT_MAX_SIZE)
        ThreadManager.doPost(task = GetLocalPictureTask(this, imageId, outMaxWidth, outMaxHeight, view, callback))
    }

    /**
     * Opens the image gallery on "imglist" at "index" and then forwards the gallery's events to
     * the page. Without "imglist" nothing opens and no subscription is made. The report fields
     * come from "reportParam", and each defaults to an empty string.
     */
    private fun previewImage(view: HybridWebView, args: JSONObject, callback: String) {
        val index = args.optInt("index")
        val imglist = args.optJSONArray("imglist")
        var pageId: String = ""
        val context = mRuntime.activity
        val extras = Bundle()
        val reportParam = args.optJSONObject("reportParam")
        if (reportParam != null) {
            pageId = reportParam.optString("page_id", "")
            extras.putString("key_of_report_page_id", pageId)
            extras.putString("key_of_report_obj_type", reportParam.optString("obj_type", ""))
            extras.putString("key_of_report_ret_id", reportParam.optString("ret_id", ""))
            extras.putString("key_of_report_to_uin", reportParam.optString("to_uin", ""))
        }
        val fromImageID = imglist?.toArrayList<String>()
        if (fromImageID != null) {
            extras.putStringArrayList("key_of_image_id_list", fromImageID)
            PickerActivity.openGallery(context, 0, fromImageID, index)
            // The page names its own event handlers. "onSwipe" receives type 1 gallery events and
            // "onClose" receives type 0 events, as routed in GalleryEventConsumer.
            val onClose = args.optString("onClose")
            val onSwipe = args.optString("onSwipe")
            val disposable = RxBus.toFlowable(GalleryEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GalleryEventConsumer(onSwipe, onClose, this, extras, index, Ref.ObjectRef<Any?>(), args, view))
            // clear() disposes the earlier subscription while the container stays usable. Only the
            // latest preview's consumer receives GalleryEvents, so events are not delivered twice
            // to older pages.
            compositeDisposable.clear()
            compositeDisposable.add(disposable)
        }
    }

    /**
     * The crop size defaults to 100 by 100. The callback is stored because the result arrives
     * later, through onActivityResult and onCropperResult.
     */
    private fun clipPicture(view: HybridWebView, args: JSONObject, callback: String) {
        val width = args.optInt("width", 100)
        val height = args.optInt("height", 100)
        val path = args.optString("path")
        val pageId = args.optString("pageId", "")
        // A second clipPicture call before the cropper returns overwrites this, and the result
        // then goes to the newer callback.
        clipPictureCallback = callback
        CropperActivity.openCropper(activity = mRuntime.activity,
                                    width = width,
                                    height = height,
                                    path = path,
                                    requestCode = REQUEST_CODE_OPEN_CROPPER)
    }

    /**
     * Returns the cached play info for "url" with playTime divided by 1000. For example, a stored
     * 65000 is sent as 65.
     */
    private fun getHistoryMediaPlayInfo(view: HybridWebView, args: JSONObject, callback: String) {
        val url = args.optString("url")
        // The copy keeps the cached entry unchanged by the division below.
        val info = AVPlayInfoCache.obtainPlayInfo(url).copy()
        info.playTime = info.playTime / 1000
        val jsonString = info.jsonString
        callJs(view, callback, jsonString)
        LogUtil.d(TAG, "getHistoryMediaPlayInfo $jsonString")
    }

    /**
     * Records a page's playback state in two places: the global status, and the cache entry for
     * "url". The status becomes 1 when playing and 2 otherwise. The type becomes 3 for "video" and
     * 4 for anything else. "playTime" is multiplied by 1000 before caching, so 12 becomes 12000,
     * and that scaled value is what the reply's JSON carries.
     */
    private fun setRealTimeMediaPlayInfo(view: HybridWebView, args: JSONObject, callback: String) {
        LogUtil.d(TAG, "setRealTimeMediaPlayInfo $args")
        val url = args.optString("url")
        val id = args.optString("id")
        val type = args.optString("type")
        val isPlaying = args.optBoolean("isPlaying")
        val playTime = args.optInt("playTime")
        val feedId = args.optString("feedId")
        // An empty feedId leaves both the global id and the cached feedId unchanged.
        if (!TextUtils.isEmpty(feedId))
            GlobleMediaStatusContext.result.data.id = feedId
        GlobleMediaStatusContext.result.data.status = if (isPlaying) 1 else 2
        GlobleMediaStatusContext.result.data.type = if (type == "video") 3 else 4
        GlobleMediaStatusContext.result.result = 0
        GlobleMediaStatusContext.result.data.url = url
        val info = AVPlayInfoCache.obtainPlayInfo(url).apply {
            this.type = type
            this.playTime = playTime * 1000
            this.isPlaying = isPlaying
            this.id = id
            if (!TextUtils.isEmpty(feedId)) this.feedId = feedId
        }
        callJs(view, callback, info.jsonString)
    }

    /**
     * Copies the page's status into GlobleMediaStatusContext and mirrors it into the cache entry
     * for its url. Type 3 maps to "video" and 4 to "audio". Status 1 sets isPlaying and 2 clears
     * it. Any other type or status leaves those cache fields as they were. The reply is always
     * result 0.
     */
    private fun setGlobleMediaStatus(view: HybridWebView, args: JSONObject, callback: String) {

        GlobleMediaStatusContext.result.data.id = args.optString("id")
        GlobleMediaStatusContext.result.data.status = args.optInt("status")
        GlobleMediaStatusContext.result.data.type = args.optInt("type")
        GlobleMediaStatusContext.result.data.from = args.optString("from")
        GlobleMediaStatusContext.result.data.url = args.optString("url")
        GlobleMediaStatusContext.result.result = 0
        val info = AVPlayInfoCache.obtainPlayInfo(GlobleMediaStatusContext.result.data.url).apply {
            this.feedId = GlobleMediaStatusContext.result.data.id
            when (GlobleMediaStatusContext.result.data.type) {
                3 -> this.type = "video"
                4 -> this.type = "audio"
            }
            when (GlobleMediaStatusContext.result.data.status) {
                1 -> this.isPlaying = true
                2 -> this.isPlaying = false
            }
        }

        callJs(view, callback, JSONObject().put("result", 0).toString())
        LogUtil.d(TAG, "setGlobleMediaStatus $args")
    }

    /**
     * Replies with the shared status JSON as it stands, including any values written by other
     * pages or by pauseAudio.
     */
    private fun getGlobleMediaStatus(view: HybridWebView, args: JSONObject, callback: String) {
        val jsonString = GlobleMediaStatusContext.result.jsonString

        callJs(view, callback, jsonString)
        LogUtil.d(TAG, "getGlobleMediaStatus $jsonString")
    }

    /**
     * Replies result 0 at once when the overlay permission is already held. Otherwise it asks for
     * the permission and replies from the callback: 0 if granted, -1 if not.
     */
    private fun checkFloatBallPermission(view: HybridWebView, args: JSONObject, callback: String) {
        LogUtil.d(TAG, "check audio float ball permission.")
        val data = JSONObject().apply {
            put("result", 0)
        }
        if (SetOverlaysPermissionHelper.checkOverlaysPermission()) {
            callJs(view, callback, data.toString())
        } else {
            SetOverlaysPermissionHelper.setOverlaysPermission(object : SetOverlaysPermissionCallback {
                override fun onResult(granted: Boolean) {
                    data.put("result", if (granted) 0 else -1)
                    callJs(view, callback, data.toString())
                }
            })
        }
    }

    /**
     * The page's "jumpUrl" is stored as "detailUrl" inside extraInfo, which is created when
     * absent. The ball shows only when both source and postId are non-empty, yet the reply is
     * result 0 in every case.
     */
    private fun showAudioFloatBall(view: HybridWebView, args: JSONObject, callback: String) {
        val source = args.optString("source")
        val postId = args.optString("postId")
        val jumpUrl = args.optString("jumpUrl")
        val cover = args.optString("cover")
        val extraInfo = args.optJSONObject("extraInfo")?.apply {
            put("detailUrl", jumpUrl)
        } ?: JSONObject().apply {
            put("detailUrl", jumpUrl)
        }
        LogUtil.d(TAG, "show audio float ball. source=$source, postId=$postId, cover=$cover, extraInfo=$extraInfo")
        source.run {
            if (this.isNotEmpty()) {
                postId.run {
                    if (this.isNotEmpty()) {
                        AudioFloatBallManager.showFloatBall(source, postId, cover, extraInfo)
                    }
                }
            }
        }
        callJs(view, callback, JSONObject().apply {
            put("result", 0)
        }.toString())
    }

    /**
     * Follows the same argument handling and non-empty checks as showAudioFloatBall, but asks the
     * manager to show the ball and start playback. The reply is result 0 in every case.
     */
    private fun showAudioFloatBallAndPlay(view: HybridWebView, args: JSONObject, callback: String) {
        val source = args.optString("source")
        val postId = args.optString("postId")
        val jumpUrl = args.optString("jumpUrl")
        val cover = args.optString("cover")
        val extraInfo = args.optJSONObject("extraInfo")?.apply {
            put("detailUrl", jumpUrl)
        } ?: JSONObject().apply {
            put("detailUrl", jumpUrl)
        }
        LogUtil.d(TAG, "show audio float ball and play audio. source=$source, postId=$postId, cover=$cover, extraInfo=$extraInfo")
        source.run {
            if (this.isNotEmpty()) {
                postId.run {
                    if (this.isNotEmpty()) {
                        AudioFloatBallManager.showFloatBallAndPlay(source, postId, cover, extraInfo)
                    }
                }
            }
        }
        callJs(view, callback, JSONObject().apply {
            put("result", 0)
        }.toString())
    }

    private fun hideAudioFloatBall(view: HybridWebView, args: JSONObject, callback: String) {
        LogUtil.d(TAG, "hide audio float ball.")
        callJs(view, callback, JSONObject().apply {
            put("result", 0)
        }.toString())
    }

    /**
     * Plays the audio at "source" for "postId". Both must be non-empty, or the reply is result -1.
     * A player already playing, or prepared and now told to play, replies 0 at once. An unprepared
     * player gets a listener that replies when preparation finishes, and then start() is called.
     */
    private fun playAudio(view: HybridWebView, jsonArguments: JSONObject, callback: String) {
        val source = jsonArguments.optString("source")
        val postId = jsonArguments.optString("postId")
        val extra = jsonArguments.optJSONObject("extraInfo") ?: JSONObject()
        LogUtil.buryPoint(TAG, "[ID64753587] playAudio action=start playing audio.;source=$source;postId=$postId;extraInfo=$extra")
        source.run {
            if (this.isNotEmpty()) {
                postId.run {
                    if (this.isNotEmpty()) {
                        // update hybridView for global audio event
                        GlobalEventManager.playAudioHybridView = SoftReference(view)
                        val data: JSONObject = JSONObject().apply {
                            put("result", 0)
                        }
                        val application: Application = BaseApplicationLike.getBaseApplication().application
                        // Reuses the cached player for this source, or builds one through
                        // AudioPlayerProvider.
                        val player = AudioPlayerCache.acquire(source, AudioPlayerProvider(application), false)
                        player.setExtraInfo(postId, source)
                        // When the player is already playing, nothing is restarted and the reply
                        // is immediate.
                        if (!player.isPlaying) {
                            player.source = source
                            if (player.isPrepared) {
                                player.play()
                                callJs(view, callback, data.toString())
                                return
                            } else {

                                // The listener holds the view weakly so a pending player does not
                                // keep a closed page alive. The reply is dropped if the view is
                                // gone or destroyed by the time preparation ends.
                                player.addOnAudioStateChangeListener(object : AudioStateChangedListener {
                                    val viewRef: WeakReference<HybridWebView> = WeakReference(view)
                                    override fun onPrepared() {
                                        super.onPrepared()
                                        viewRef.get()?.let {
                                            if (!it.isDestroyed) {
                                                callJs(it, callback, data.toString())
                                            }
                                        }
                                    }
                                })
                                // start() comes after the listener is added so that onPrepared
                                // cannot fire before anyone is listening.
                                player.start()
                            }
                        } else {
                            callJs(view, callback, data.toString())
                        }
                        // Returns so that the result -1 reply below is sent only when source or
                        // postId is empty.
                        return
                    }
                }
            }
        }
        val data: JSONObject = JSONObject().apply {
            put("result", -1)
        }
        callJs(view, callback, data.toString())
    }

    /**
     * Pauses the cached player for "source" if it is playing and replies result 0. It then marks
     * the matching records as paused. Last, it sends an algorithm report with the play position
     * and an avUserAction event to the page.
     */
    private fun pauseAudio(view: HybridWebView, jsonArguments: JSONObject, callback: String) {
        val source = jsonArguments.optString("source")
        val postId = jsonArguments.optString("postId")
        val extraInfo = jsonArguments.optJSONObject("extraInfo") ?: JSONObject()
        LogUtil.buryPoint(TAG, "[ID64753587] pauseAudio action=pause playing audio. ;source=$source;postId=$postId;extraInfo=$extraInfo")
        source.run {
            if (this.isNotEmpty()) {
                AudioPlayerCache.acquire(source, false)?.let {
                    if (it.isPlaying) {
                        it.pause(true)
                    }
                }
                callJs(view, callback, JSONObject().apply {
                    put("result", 0)
                }.toString())
            }
        }

        // rewrite globalMediaStatusContext data
        if (GlobleMediaStatusContext.result.data.id == postId && GlobleMediaStatusContext.result.data.url == source) {
            // Status 2 means not playing, the same code setRealTimeMediaPlayInfo writes. It is set
            // only when both the id and the url match the current global record.
            GlobleMediaStatusContext.result.data.status = 2
        }

        // rewrite avPlayInfo data
        AVPlayInfoCache.obtainPlayInfo(source).apply {
            this.isPlaying = false
        }

        val application: Application = BaseApplicationLike.getBaseApplication().application
        (AudioPlayerCache.acquire(source, { SystemAudioPlayer(application) }, false) as? SystemAudioPlayer)?.run {
            // Runs only when the player obtained for this source is a SystemAudioPlayer. The
            // position is sent in whole seconds, so 83500 becomes 83. The id is prefixed with
            // "1_", so post "abc" becomes "1_abc". A non-numeric "sceneId" becomes 0.
            RecommendUtil.algorithmReport(
                false,
                156,
                "1_$postId",
                extraInfo.optString("pageId", ""),
                1,
                false,
                null,
                14,
                extraInfo.optInt("report_feed_type", 0),
                extraInfo.optString("sceneId", "").toIntOrNull() ?: 0,
                currentPosition / 1000L)
            LogUtil.d(TAG, "pauseAudio method algorithm report source=$source, postId=$postId, extraInfo is $extraInfo, " +
                    "playTime is $currentPosition,totalDuration is ${getTotalDuration()}.")
            LogUtil.buryPoint(TAG, "[ID64753587] pauseAudio action=method algorithm report" +
                    ";source=$source;postId=$postId;extraInfo=$extraInfo;playTime=$currentPosition;totalDuration=${getTotalDuration()}.")
            val traceId = GlobleMediaStatusContext.result.data.traceId
            // Unlike the report above, "duration" here is the raw currentPosition, not divided by
            // 1000. The trace id is read from the shared global status.
            view.sendJsonEvent("avUserAction",
                                 mapOf("duration" to currentPosition,
                                       "traceID" to traceId,
                                       "op" to "avDurationTrace").toJSONObject())
        }
    }

    /**
     * Handles the page's background-music actions by "operType". A missing value becomes -1 and
     * matches no branch, so nothing happens and no reply is sent.
     */
    private fun bgmControl(view: HybridWebView, args: JSONObject, callback: String) {
        val operType = args.optInt("operType", -1)
        when (operType) {
            BGM_ACTION_CANCEL_USE -> {
                // Posts MusicEvent(1) before closing the page.
                RxBus.post(MusicEvent(1))
                mRuntime?.activity?.finish()
            }
            BGM_ACTION_PLAY -> {
                val songId = args.optString("song_id")
                val localId = args.optString("local_id")
                val songName = args.optString("song_name")
                val songSinger = args.optString("singer_name")
                val songDuration = args.optInt("song_play_time")
                val songUrl = args.optString("song_play_url")
                val songCoverUrl = args.optString("album_pic")
                // The cover is either the page's album picture URL or a drawable resource id, so
                // its type is Any.
                val cover = if (songCoverUrl.isNotBlank()) songCoverUrl else R.drawable.icon_music_album_default
                // The preview panel is created once, and only when the host is a FragmentActivity.
                // It is pinned to the bottom of the web view's parent, at -1 (MATCH_PARENT) width
                // and -2 (WRAP_CONTENT) height. This plugin becomes its callback, and a business
                // report is sent once at creation.
                if (musicPanel == null) {
                    val parent = mRuntime.activity
                    if (parent is FragmentActivity) {
                        musicPanel = MusicPreviewPanel(parent)
                        musicPanel?.let {
                            (view.customView.parent as? ViewGroup)?.apply {
                                val params = RelativeLayout.LayoutParams(-1, -2)
                                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                this.addView(it, params)
                            }
                            it.callback = this
                        }
                        ReportManager.reportBizData("244", null, null, null, "3", "30619")
                    }
                }
                musicPanel?.openPanel()
                // The panel is opened and cleared before new music data is set, so the previous
                // track's data is not carried over.
                musicPanel?.unset()
                // A non-blank "local_id" marks the user's own music: it always uses the default
                // cover and is not reported through reportMusicPlay.
                if (localId.isNotBlank()) {
                    val musicOld: MusicData? = MusicData.getPlayingMusic()?.get()
                    // The start position is kept only when the same track is already playing.
                    // Picking that track again resumes where it was, and any other track starts at
                    // 0.
                    val startPosition = if (musicOld?.id == localId) musicOld?.startPosition ?: 0L else 0L
                    when {
                        songUrl.isNotBlank() -> musicPanel?.setMusicData(MusicData(2,
                                localId,
                                songName,
                                songSinger,
                                R.drawable.icon_music_album_default,
                                null,
                                songUrl,
                                true).apply {
                            // The page's play time is converted with toMilliSeconds.
                            // getRecentBgmList applies toSeconds on the way out, so the page sends
                            // and receives the same unit.
                            duration = songDuration.toMilliSeconds()
                            this.startPosition = startPosition
                        })
                        else -> setMusicDataById(localId, true, songDuration)
                    }
                } else {
                    when {
                        songUrl.isNotBlank() -> {
                            val musicOld: MusicData? = MusicData.getPlayingMusic()?.get()
                            val startPosition = if (musicOld?.id == songId) musicOld?.startPosition ?: 0L else 0L
                            // A valid URL sets the data through ThreadManager.doPost. Any other
                            // non-blank string is set at once.
                            if (UrlUtil.isValidUrl(songUrl)) {
                                ThreadManager.doPost {
                                    musicPanel?.setMusicData(MusicData(2,
                                            songId,
                                            songName,
                                            songSinger,
                                            cover,
                                            null,
                                            songUrl,
                                            false).apply {
                                        duration = songDuration.toMilliSeconds()
                                        this.startPosition = startPosition
                                    })
                                }
                            } else {
                                musicPanel?.setMusicData(MusicData(2,
                                        songId,
                                        songName,
                                        songSinger,
                                        cover,
                                        null,
                                        songUrl,
                                        false).apply {
                                    duration = songDuration.toMilliSeconds()
                                    this.startPosition = startPosition
                                })
                            }
                        }
                        else -> setMusicDataById(songId, false, songDuration)
                    }
                    // Only non-local selections are reported to MusicRepository.
                    MusicRepository.reportMusicPlay(songId)
                }
                callJs(view, callback, mapOf("result" to 0).toJSONString())
            }
        }
    }

    /**
     * Reuses the MusicData object that is playing now when its id matches, which keeps its start
     * position. Otherwise it queries the database by id and sets a new entry in the query's
     * callback. The duration passed in replaces the stored one. A null query result leaves the
     * panel unchanged.
     */
    private fun setMusicDataById(songId: String, isLocal: Boolean, duration: Int) {
        val musicOld: MusicData? = MusicData.getPlayingMusic()?.get()
        if (musicOld?.id == songId) {
            musicPanel?.setMusicData(musicOld)
        } else {
            MusicManager.db.queryMusicData(songId) {
                it?.let {
                    val musicData = MusicData(2,
                            it.musicId,
                            it.name,
                            it.singer,
                            if (isLocal) R.drawable.icon_music_album_default else it.cover,
                            null,
                            it.path,
                            isLocal).apply {
                        this.duration = duration.toMilliSeconds()
                    }
                    musicPanel?.setMusicData(musicData)
                }
            }
        }
    }

    /**
     * Returns one page of recent music. The page's 1-based "pageIndex" becomes 0-based, so 1
     * becomes 0 and 3 becomes 2, while 0 or negative values pass unchanged. "pageSize" defaults to
     * 0. Each item is keyed "local_id" or "song_id" by its isLocal flag. The reply includes
     * "isEnd".
     */
    private fun getRecentBgmList(view: HybridWebView, args: JSONObject, callback: String) {
        val pageIndex = args.optInt("pageIndex", 0).let {
            if (it > 0) {
                it - 1
            } else {
                it
            }
        }
        val size = args.optInt("pageSize")
        MusicManager.db.queryMusicData(pageIndex, size) { list, isEnd ->
            val array = JSONArray()
            list.forEach {
                val item = JSONObject()
                item.put(if (it.isLocal) "local_id" else "song_id", it.musicId)
                item.put("song_play_url", it.path)
                item.put("song_name", it.name)
                // Stored durations go out through toSeconds, the reverse of the toMilliSeconds
                // step in bgmControl.
                item.put("song_play_time", it.duration.toSeconds().toInt())
                item.put("album_pic", it.cover)
                array.put(item)
            }
            callJs(view, callback, mapOf("result" to 0, "isEnd" to isEnd, "list" to array).toJSONString())
        }
    }

    /**
     * Called by the music preview panel when play is tapped. The last report argument is "1" for
     * play and "2" otherwise.
     */
    override fun onPlayButtonClick(play: Boolean) {
        ReportManager.reportBizData("244", null, null, null, "2", "200305", if (play) "1" else "2")
    }

    override fun onScrollEnd(startTime: Long, endTime: Long) {
        ReportManager.reportBizData("244", null, null, null, "2", "200306")
    }

    /**
     * Called when the user confirms music in the panel. With data, it stores the chosen start
     * position, saves the music as last used and returns it to the caller under "key_music". The
     * activity finishes either way, so a null choice closes the page without setting a result.
     */
    override fun onUseMusic(data: MusicData?, startPosition: Long) {
        if (data != null) {
            data.startPosition = startPosition
            MusicManager.saveMusicToLastUse(data)
            mRuntime.activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("key_music", data)
            })
        }
        ReportManager.reportBizData("244", null, null, null, "2", "200307")
        mRuntime.activity?.finish()
    }

    /**
     * Pauses the music panel on a page visibility event unless "hidden" is exactly false, so a
     * missing info map or key also pauses it. The event still reaches the base handler.
     */
    override fun handleEvent(view: HybridWebView?, url: String?, type: Int, info: MutableMap<String, Any>?): Boolean {
        // 25: the page's visibility changed
        if (type == 25) {
            if (info?.get("hidden") == false) {
                musicPanel?.resume()
            } else {
                musicPanel?.pause()
            }
        }
        return super.handleEvent(view, url, type, info)
    }

    override fun onActivityResult(view: HybridWebView?, intent: Intent?, requestCode: Int, resultCode: Int) {
        super.onActivityResult(view, intent, requestCode, resultCode)
        // Only successful results are handled. Cancelled picker, cropper or music screens send
        // nothing back to the page.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_OPEN_PICKER -> onGetPictureResult(intent)
                REQUEST_CODE_OPEN_CROPPER -> onCropperResult(intent)
                // Request 104 returns music chosen by the user. The result reaches the page as a
                // "bgmUploadAction" call, made through the IO executor and holding the view
                // weakly. It reports success only when both "local_id" and "song_play_url" are
                // non-blank, and "fail" otherwise.
                104 -> {
                    intent?.run {
                        val songName = getStringExtra("song_name")
                        val localId = getStringExtra("local_id")
                        val songUrl = getStringExtra("song_play_url")
                        val songDuration = getLongExtra("song_play_time", 0L)
                        val songSinger = getStringExtra("singer_name")
                        val viewRef = WeakReference<HybridWebView>(view)
                        ThreadManager.executeOnIOExecutor {
                            viewRef.get()?.let {
                                if (!it.isDestroyed) {
                                    if (!localId.isNullOrBlank() && !songUrl.isNullOrBlank()) {
                                        callJs(it, EVENT_LOCAL_MUSIC_SELECT, mapOf("status" to "success",
                                                "local_id" to localId,
                                                "name" to (songName ?: ""),
                                                "singer" to (songSinger ?: ""),
                                                "path" to songUrl,
                                                "playTime" to songDuration).toJSONString())
                                    } else {
                                        callJs(it, EVENT_LOCAL_MUSIC_SELECT, mapOf("status" to "fail").toJSONString())
                                    }
                                }
                            }
                        }
                        ReportManager.reportBizData("244", null, null, null, "2", "200313")
                    }
                }
            }
        }
    }

    /**
     * Sends the cropped file's path, under "imageID", to the callback saved by clipPicture.
     * Nothing is sent when the result has no "keyPath".
     */
    private fun onCropperResult(intent: Intent?) {
        intent?.getStringExtra("keyPath")?.let { path ->
            callJs(mRuntime.hybridView, clipPictureCallback, mapOf("imageID" to path).toJSONString())
        }
    }

    /**
     * Accepts only picker type 0 with at least one selected file. Parameters passed back in the
     * result take precedence over those saved in pickerParams.
     */
    private fun onGetPictureResult(intent: Intent?) {
        val type = intent?.getIntExtra("keyPickerType", -1)
        val paths = intent?.getStringArrayListExtra("keySelectedFiles")
        if (type == null || type != 0) {
            LogUtil.d(TAG, "selected from an invalid picker")
        } else {
            if (paths != null && paths.isNotEmpty()) {
                processPictures(paths, intent?.getStringExtra("keyPickerParams") ?: pickerParams)
            } else {
                LogUtil.d(TAG, "selected nothing from picker")
            }
        }
    }

    /**
     * With "urlOnly", replies at once with just the file paths as image ids. Otherwise it posts
     * ProcessPicturesTask to read and encode the files off this path, using bounds that default to
     * DEFAULT_MAX_SIZE. A JSON parse error is logged and the page gets no reply.
     */
    private fun processPictures(paths: List<String>, params: String?) {
        try {
            with(JSONObject(params)) {
                val urlOnly = optBoolean("urlOnly")
                val callback = optString("callback")
                if (urlOnly) {
                    callJs(mRuntime.hybridView, callback, getPictureJsResult(0, getPictureJsList(paths)))
                } else {
                    val outMaxWidth = optInt("outMaxWidth", DEFAULT_MAX_SIZE)
                    val outMaxHeight = optInt("outMaxHeight", DEFAULT_MAX_SIZE)
                    ThreadManager.doPost(task = ProcessPicturesTask(this@ComicMediaPlugin, paths, outMaxWidth, outMaxHeight, callback))
                }
            }
        } catch (exception: JSONException) {
            LogUtil.e(TAG, "getPicture failed, json parse error.")
        }
    }

    /**
     * Builds the urlOnly list, for example [{"imageID":"/a.jpg"}] for a single path.
     */
    private fun getPictureJsList(paths: List<String>): JSONArray {
        return paths.map {
            mapOf("imageID" to it)
        }.toJSONArray()
    }

    internal fun getPictureJsListWithData(paths: List<String>, maxWidth: Int, maxHeight: Int): JSONArray {
        return paths.map {
            getPictureJsListItem(it, maxWidth, maxHeight)
        }.toJSONArray()
    }

    /**
     * Sends a picture as base64. It decodes at full size when both sides fit the bounds, and
     * scaled otherwise: with bounds of 1280, a 1000x800 image stays whole while a 2000x800 one is
     * scaled. "match" is 0 after a successful decode. calcSize runs before the try, so its
     * exceptions are not caught here.
     */
    internal fun getPictureJsListItem(path: String, maxWidth: Int, maxHeight: Int): Map<String, Any> {
        val qualities = BitmapUtil.calcSize(path)
        val originalWidth = qualities.first
        val originalHeight = qualities.second
        var base64Data: String = ""
        var match = 2
        try {
            if (originalWidth <= maxWidth && originalHeight <= maxHeight) {
                base64Data = BitmapUtil.decodeToBase64String(path) ?: ""
            } else {
                base64Data = BitmapUtil.decodeToBase64String(path, maxWidth, maxHeight) ?: ""
            }
            match = 0
        } catch (e: Exception) {
            // a failed decode keeps the empty data and match code 2
        }
        return mapOf("imageID" to path, "data" to base64Data, "match" to match)
    }

    /**
     * Without images the JSON is only {"ret":ret}. For example, ret -1 gives {"ret":-1}, the
     * camera failure reply in getPicture.
     */
    internal fun getPictureJsResult(ret: Int, images: JSONArray? = null): String {
        return if (images == null) {
            mapOf("ret" to ret)
        } else {
            mapOf("ret" to ret, "images" to images)
        }.toJSONString()
    }

    /**
     * Single-image form: the item goes under "image", not in an "images" array.
     */
    internal fun getPictureJsResult(ret: Int, image: Map<String, Any>): String {
        return mapOf("ret" to ret, "image" to image).toJSONString()
    }

    /**
     * Holds at most the latest gallery subscription, because previewImage clears it before each
     * add. onDestroy disposes it.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Created lazily by bgmControl and shared with setMusicDataById, handleEvent and onDestroy.
     */
    internal var musicPanel: MusicPreviewPanel? = null
    /**
     * Set by clipPicture and read by onCropperResult when the cropper returns.
     */
    private var clipPictureCallback: String? = null
    /**
     * Set by getPicture and used as the fallback when the picker result carries no parameters.
     */
    private var pickerParams: String? = null

    /**
     * dispose(), unlike clear(), also disposes anything added afterwards, so no gallery
     * subscription can outlive the plugin.
     */
    override fun onDestroy() {
        super.onDestroy()
        musicPanel?.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * A function object that AudioPlayerCache.acquire can call to build a player for a source not
     * yet cached.
     */
    class AudioPlayerProvider(private val application: Application): () -> AbstractAudioPlayer {
        private fun createPlayer(): AbstractAudioPlayer{
            val player = AudioPlayerFactory.getAudioPlayer(application, 0)
            return player
        }

        override fun invoke(): AbstractAudioPlayer = createPlayer()
    }

    /**
     * Forwards gallery events to the page by event name. Type 1 goes to pickEvent, filled from
     * "onSwipe", and type 0 goes to cancelEvent, filled from "onClose". Other types are ignored. A
     * null event object is sent as a null payload.
     */
    class GalleryEventConsumer(private val pickEvent: String,
                               private val cancelEvent: String,
                               private val plugin: ComicMediaPlugin,
                               private val bundle: Bundle,
                               private val position: Int,
                               private val navigate: Ref.ObjectRef<*>,
                               private val param: JSONObject?,
                               private val hybridWebView: HybridWebView)
        : Consumer<GalleryEvent> {

        override fun accept(event: GalleryEvent) {
            when {
                event.type == 1 -> {
                    val data = event.obj
                    hybridWebView.sendJsonEvent(pickEvent, data?.toJSONObject())
                }
                event.type == 0 -> {
                    val data = event.obj
                    hybridWebView.sendJsonEvent(cancelEvent, data?.toJSONObject())
                }

            }
        }
    }

    companion object {
        private const val TAG = "ComicMediaPlugin"
        private const val EVENT_LOCAL_MUSIC_SELECT = "bgmUploadAction"
        private const val METHOD_GET_PICTURE = "getPicture"
        private const val METHOD_GET_LOCAL_PICTURE = "getLocalPicture"
        private const val METHOD_CLIP_PICTURE = "clipPicture"
        private const val METHOD_PREVIEW_IMAGE = "previewImage"
        private const val METHOD_IMMERSIVE_PREVIEW_IMAGE = "immersivePreviewImage"
        private const val METHOD_IMMERSIVE_PREVIEW_VIDEO = "immersivePreviewVideo"
        /**
         * Request codes matched in onActivityResult. 101 is used by both the picker and the
         * camera, so both arrive in onGetPictureResult.
         */
        private const val REQUEST_CODE_OPEN_PICKER = 101
        private const val REQUEST_CODE_OPEN_CROPPER = 103

        /**
         * Default width and height bound for outMaxWidth and outMaxHeight when the page sends
         * none.
         */
        private const val DEFAULT_MAX_SIZE = 1280

        const val NAMESPACE = "media"
        private const val METHOD_PLAY_AUDIO = "playAudio"
        private const val METHOD_PAUSE_AUDIO = "pauseAudio"
        private const val METHOD_SHOW_AUDIO_FLOAT_BALL = "showAudioFloatBall"
        private const val METHOD_SHOW_AUDIO_FLOAT_BALL_AND_PLAY = "showAudioFloatBallAndPlay"
        private const val METHOD_HIDE_AUDIO_FLOAT_BALL = "hideAudioFloatBall"
        private const val METHOD_SET_PLAYER_INFO = "setRealTimeMediaPlayInfo"
        private const val METHOD_SET_GLOBLE_MEDIA_STATUS = "setGlobleMediaStatus"
        private const val METHOD_GET_GLOBLE_MEDIA_STATUS = "getGlobleMediaStatus"
        private const val METHOD_GET_PLAYER_INFO = "getHistoryMediaPlayInfo"
        private const val METHOD_CHECK_FLOAT_BALL_PERMISSION = "checkFloatBallPermission"
        /**
         * Values of bgmControl's "operType". Only 0 and 1 have branches there.
         */
        private const val BGM_ACTION_CANCEL_USE = 0
        private const val BGM_ACTION_PLAY = 1
        private const val BGM_ACTION_PAUSE = 2
        private const val METHOD_VIDEO_TOOL_BGM_CONTROL = "bgmControl"
        private const val METHOD_VIDEO_TOOL_BGM_GET_RECENT_LIST = "getRecentBgmList"
    }
}

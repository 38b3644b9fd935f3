/*
 * Serves the hybrid page's "media" bridge calls: a method name from JavaScript is mapped to a
 * handler for picking, cropping and previewing images, audio playback and the audio float ball,
 * shared play status, danmaku and immersive feeds. Handlers reply through callJs with the callback
 * name taken from the request args. Picker and cropper screens are opened with request codes 101
 * and 103 and report back through onActivityResult. clipPicture keeps its callback in a field,
 * while getPicture hands the whole args JSON to the picker and the callback is read again from the
 * result's keyPickerParams extra. Paths returned by those screens go into a process-wide set that
 * getLocalPicture checks before reading a file.
 */
package com.tencent.nijigen.hybrid.jsbridge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.hybrid.jsapi.handler.JsBridgeParseResult
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.av.cache.AudioPlayerCache
import com.tencent.nijigen.av.cache.GlobalMediaStatusContext
import com.tencent.nijigen.av.cache.PlaybackInfoRegistry
import com.tencent.dorlevel.av.listener.AudioStateChangedListener
import com.tencent.dorlevel.av.player.SystemAudioPlayer
import com.tencent.dorlevel.camera.CameraConfig
import com.tencent.nijigen.danmaku.config.UgcVideoDanmakuConfig
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.nijigen.gallery.GalleryActivity
import com.tencent.dorlevel.hybrid.titlebar.ExtensibleTitleBar
import com.tencent.nijigen.hybrid.titlebar.extender.AudioExtender2
import com.tencent.nijigen.immersivevideo.ImmersiveVideoActivity
import com.tencent.nijigen.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.picker.CropperActivity
import com.tencent.nijigen.picker.PickerActivity
import com.tencent.dorlevel.picker.event.GalleryEvent
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.nijigen.utils.BitmapUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.utils.view.toJSONArray
import com.tencent.dorlevel.utils.view.toJSONObject
import com.tencent.dorlevel.utils.view.toJSONString
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager
import com.tencent.dorlevel.widget.audiofloatball.SetOverlaysPermissionCallback
import com.tencent.dorlevel.widget.audiofloatball.SetOverlaysPermissionHelper
import com.tencent.nijigen.wns.protocols.toPostData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class ComicMediaPlugin : BaseJsBridgeUiPlugin() {

    companion object {
        /**
         * Lives in the companion, so every plugin instance in the process shares it. It is
         * synchronized because entries are added in activity-result handling and read when
         * getLocalPicture requests arrive. Entries are file paths from the picker's
         * keySelectedFiles or the cropper's keyPath, and nothing in this class removes them.
         */
        private val grantedImageIds: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())
    }

    /**
     * Only one slot exists, so a second clipPicture before the first crop returns makes the first
     * crop's reply go to the newer callback. It stays null until clipPicture runs.
     */
    private var clipPictureCallback: String? = null
    /**
     * These three hold JavaScript event names registered by the set*Handler calls. While a name is
     * null, the matching fire* method sends nothing.
     */
    private var onVideoSwitchHandler: String? = null
    private var onVideoShareClickHandler: String? = null
    private var onDanmakuCountChangeHandler: String? = null

    /**
     * Holds at most one gallery event subscription, because previewImage clears it before adding.
     * onDestroy clears it as well.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getBusinessName(): String {
        return "media"
    }

    override fun doHandleJsBridgeRequest(view: IHybridView,
                                         result: JsBridgeParseResult) {
        super.doHandleJsBridgeRequest(view, result)
        val args = result.argsJson
        // optString returns "" when the page passes no callback key, and that empty name is handed
        // on to every handler.
        val callback = args.optString("callback")
        LogUtil.instance.debug(TAG, "[ID64753587] doHandleJsBridgeRequest result.methodName=${result.methodName};args=$args;callback=$callback")
        // A null method name or an unlisted name matches nothing, so the page gets no reply at
        // all.
        result.methodName?.let {
            when (it) {
                "getPicture" -> getPicture(view, args, callback)
                "getLocalPicture" -> getLocalPicture(view, args, callback)
                "previewImage" -> previewImage(view, args, callback)
                "clipPicture" -> clipPicture(view, args, callback)
                "checkFloatBallPermission" -> checkFloatBallPermission(view, args, callback)
                "showAudioFloatBall" -> showAudioFloatBall(view, args, callback)
                "showAudioFloatBallAndPlay" -> showAudioFloatBallAndPlay(view, args, callback)
                "hideAudioFloatBall" -> hideAudioFloatBall(view, args, callback)
                "playAudio" -> playAudio(view, args, callback)
                "pauseAudio" -> pauseAudio(view, args, callback)
                "getHistoryMediaPlayInfo" -> getHistoryMediaPlayInfo(view, args, callback)
                "setRealTimeMediaPlayInfo" -> setRealTimeMediaPlayInfo(view, args, callback)
                "getGlobleMediaStatus" -> getGlobleMediaStatus(view, args, callback)
                "setGlobleMediaStatus" -> setGlobleMediaStatus(view, args, callback)
                "immersivePreviewImage" -> immersivePreviewImage(view, args, callback)
                "immersivePreviewVideo" -> immersivePreviewVideo(view, args, callback)
                "getDanmakuOpenStatus" -> getDanmakuOpenStatus(view, callback)
                "setDanmakuOpenStatus" -> setDanmakuOpenStatus(view, args, callback)
                "setPlayerHeight" -> setVideoPlayerHeight(view, args, callback)
                "setVideoSwitchHandler" -> setUgcVideoSwitchHandler(view, args, callback)
                "setVideoDanmakuCountChangedHandler" -> setVideoDanmakuCountChangedHandler(view, args, callback)
                "setVideoShareClickHandler" -> setUgcVideoShareClickHandler(view, args, callback)
            }
        }
    }

    /**
     * Replies {"status":1} when danmaku is on and {"status":0} otherwise.
     */
    private fun getDanmakuOpenStatus(view: IHybridView, callback: String) {
        val resultJson = JSONObject()
        if (UgcVideoDanmakuConfig.isDanmakuOpen()) {
            resultJson.put("status", 1)
        } else {
            resultJson.put("status", 0)
        }
        callJs(view, callback, resultJson.toString())
    }

    private fun setDanmakuOpenStatus(view: IHybridView,
                                     args: JSONObject,
                                     callback: String) {
        // Only a status of exactly 1 turns danmaku on. Any other value, including a missing key
        // read as 0, turns it off.
        val status = args.optInt("status")
        (hybridTitleBar as? ExtensibleTitleBar)?.let {
            val ext = it.getExtender()
            (ext as? AudioExtender2)?.let { audioExt ->
                audioExt.videoView?.run {
                    postEvent(1, status == 1)
                }
            }
        }

        // This reply goes out even when the title bar has no AudioExtender2 or no video view, so
        // it does not confirm that the change was applied.
        callJs(view, callback, "{result:0}")
    }

    /**
     * The page gets a reply only when the title bar is an ExtensibleTitleBar whose extender is an
     * AudioExtender2. Otherwise the callback is never called.
     */
    private fun setVideoPlayerHeight(view: IHybridView,
                                     args: JSONObject?,
                                     callback: String?) {
        (hybridTitleBar as? ExtensibleTitleBar)?.let {
            val ext = it.getExtender()
            (ext as? AudioExtender2)?.let { audioExt ->
                val heightMode = args?.optInt("heightMode") ?: 0
                // If applyHeightMode returns true the reply is {"result":0}, otherwise
                // {"result":-1}. A missing heightMode key is read as 0.
                val result = if (audioExt.applyHeightMode(heightMode)) {
                    0
                } else {
                    -1
                }
                callJs(view, callback, mapOf("result" to result).toJSONString())
            }
        }
    }

    /**
     * Public and not reached from the dispatcher. It sends {"postId": postId} to the event name
     * stored by setVideoSwitchHandler, through the runtime's current hybrid view rather than a
     * request view.
     */
    fun fireVideoSwitch(postId: String) {
        onVideoSwitchHandler?.let {
            mRuntime.hybridView.sendJsonEvent(it, mapOf("postId" to postId).toJSONObject())
        }
    }

    fun fireVideoShareClick() {
        onVideoShareClickHandler?.let {
            mRuntime.hybridView.sendEvent(it)
        }
    }

    /**
     * sendSuccess is always true here, and the other three fields are passed through unchanged.
     */
    fun fireDanmakuCountChanged(changedCount: Int, content: String, isFullScreen: Boolean) {
        onDanmakuCountChangeHandler?.let {
            mRuntime.hybridView.sendJsonEvent(it, mapOf(
                    "sendSuccess" to true,
                    "changedCount" to changedCount,
                    "content" to content,
                    "isFullScreen" to isFullScreen
            ).toJSONObject())
        }
    }

    /**
     * After storing the name, the reply carries no payload. A request without the onVideoSwitch
     * key stores null, which turns fireVideoSwitch into a no-op.
     */
    private fun setUgcVideoSwitchHandler(view: IHybridView,
                                         args: JSONObject?,
                                         callback: String?) {
        onVideoSwitchHandler = args?.optString("onVideoSwitch", null)
        callJs(view, callback)
    }

    private fun setUgcVideoShareClickHandler(view: IHybridView,
                                             args: JSONObject?,
                                             callback: String?) {
        onVideoShareClickHandler = args?.optString("onVideoShareClick", null)
        callJs(view, callback)
    }

    private fun setVideoDanmakuCountChangedHandler(view: IHybridView,
                                                   args: JSONObject?,
                                                   callback: String?) {
        onDanmakuCountChangeHandler = args?.optString("onDanmakuCountChanged", null)
        callJs(view, callback)
    }

    /**
     * Nothing is ever sent to the callback. If feedInfo is missing or toPostData returns null, no
     * screen opens and the page gets no error.
     */
    private fun immersivePreviewVideo(view: IHybridView,
                                      args: JSONObject,
                                      callback: String) {
        val pageId = args.optString("pageId", "")
        val topicName = args.optString("topicName", "")
        val sceneIdFromWebPage = args.optString("sceneId", "")
        LogUtil.instance.debug(TAG, "immersivePreviewVideo， pageId=${pageId}, topicName=$topicName, sceneIdFromWebPage=$sceneIdFromWebPage")
        val sceneType = args.optInt("sceneType")
        val forbiddenScroll = args.optInt("forbiddenScroll") == 1
        val extraForImmersive = Bundle()
        extraForImmersive.putInt("sceneTypeKey", sceneType)
        extraForImmersive.putBoolean("forbiddenScrollKey", forbiddenScroll)
        // sceneType 1 adds the material type and id, and 2 adds tag, tab and category. Any other
        // value leaves only the scene type and scroll flag in the bundle.
        when (sceneType) {
            1 -> {
                val materialType = args.optInt("materialType")
                extraForImmersive.putInt("materialType", materialType)
                val materialId = args.optLong("materialId")
                extraForImmersive.putLong("materialIdKey", materialId)
            }
            2 -> {
                extraForImmersive.putString("tagNameKey", args.optString("tagName"))
                extraForImmersive.putString("tabKey", args.optString("tab"))
                extraForImmersive.putString("categoryKey", args.optString("category"))
            }
        }
        LogUtil.instance.debug(TAG, "immersivePreviewVideo， pageId=${pageId}, topicName=$topicName")
        val feedInfo = args.optJSONObject("feedInfo")
        feedInfo?.let {
            it.toPostData()?.let { post ->
                val algorithmInfo = AlgorithmInfo()
                algorithmInfo.sceneId = sceneIdFromWebPage
                // The algorithm scene type comes from the sceneId string, not from the sceneType
                // argument. For example "12" gives 12, while "abc" or "" gives 0.
                algorithmInfo.sceneType = sceneIdFromWebPage.toIntOrNull() ?: 0
                ImmersiveVideoActivity.openImmersiveVideo(mRuntime.activity, post, pageId, topicName, extraForImmersive, algorithmInfo)
            }
        }
    }

    /**
     * Like immersivePreviewVideo, it never replies, and it opens nothing without a convertible
     * feedInfo. The index defaults to 0 as the first image.
     */
    private fun immersivePreviewImage(view: IHybridView,
                                      args: JSONObject,
                                      callback: String) {
        val index = args.optInt("index", 0)
        val pageId = args.optString("pageId", "")
        val topicName = args.optString("topicName", "")
        val sceneIdFromWebPage = args.optString("sceneId", "")
        val forbiddenScroll = args.optInt("forbiddenScroll") == 1
        LogUtil.instance.debug(TAG, "immersivePreviewImage pageId=${pageId}, topicName=$topicName, sceneIdFromWebPage=$sceneIdFromWebPage")
        val feedInfo = args.optJSONObject("feedInfo")
        feedInfo?.let {
            it.toPostData()?.let { post ->
                val algorithmInfo = AlgorithmInfo()
                algorithmInfo.sceneId = sceneIdFromWebPage
                algorithmInfo.sceneType = sceneIdFromWebPage.toIntOrNull() ?: 0
                GalleryActivity.openGallery(mRuntime.activity, postData = post, index = index, pageId = pageId,
                        algorithmInfo = algorithmInfo, topicName = topicName, forbiddenScroll = forbiddenScroll)
            }
        }
    }

    /**
     * The final reply does not come from here. It comes from onActivityResult with request code
     * 101, using the callback inside args.toString(). The only direct reply is the camera error
     * case.
     */
    private fun getPicture(view: IHybridView,
                           args: JSONObject,
                           callback: String?) {
        val max = args.optInt("max", 1)
        val source = args.optInt("source")
        val pageId = args.optString("pageId", "")

        // source 0 opens the gallery picker limited to max images, with a default of 1. Any other
        // value takes the camera path.
        if (source == 0) {
            PickerActivity.openPicker(mRuntime.activity, 101, 0, max, false, args.toString(), pageId = pageId)
        } else {
            // When no output file can be created, the page gets {"ret":-1} at once and no screen
            // opens.
            val output = CameraConfig.getOutputMediaFile(1)
            if (output != null) {
                PickerActivity.openPicker(mRuntime.activity, 101, output, false, args.toString())
            } else {
                callJs(view, callback, getPictureJsResult(-1))
            }
        }
    }

    /**
     * The ID must be a path already returned by the picker or cropper. Decoding runs on a worker
     * thread and the reply is posted to the UI thread, shaped as
     * {"ret":0,"image":{imageID,data,match}}, with output limited to 1280x1280 by default.
     */
    private fun getLocalPicture(view: IHybridView,
                                args: JSONObject,
                                callback: String) {

        val imageId = args.optString("imageID")
        val maxWidth = args.optInt("outMaxWidth", 1280)
        val maxHeight = args.optInt("outMaxHeight", 1280)

        // Unknown IDs get {"ret":-1} without touching the file system.
        if (!grantedImageIds.contains(imageId)) {
            LogUtil.instance.debug(TAG, "getLocalPicture: imageID was not selected by the user")
            callJs(view, callback, getPictureJsResult(-1))
            return
        }

        ThreadManager.executeOnSubThread {
            val jsString = getPictureJsResult(0, getPictureJsListItem(imageId, maxWidth, maxHeight))
            ThreadManager.runOnUiThread(Runnable {
                callJs(view, callback, jsString)
            })
        }
    }

    /**
     * Never replies through callback. If imglist is missing, no picker opens and the existing
     * gallery subscription is kept.
     */
    private fun previewImage(view: IHybridView,
                             args: JSONObject,
                             callback: String) {
        val index = args.optInt("index", 0)
        val imgList = args.optJSONArray("imglist")
        // Stays "" unless reportParam supplies page_id, and the same value is used as the picker's
        // pageId.
        var pageId = ""

        val extra = Bundle()
        val reportParam = args.optJSONObject("reportParam")
        reportParam?.let {
            pageId = it.optString("page_id", "")
            extra.putString("key_of_report_page_id", pageId)
            extra.putString("key_of_report_obj_type", it.optString("obj_type", ""))
            extra.putString("key_of_report_ret_id", it.optString("ret_id", ""))
            extra.putString("key_of_report_to_uin", it.optString("to_uin", ""))
        }

        val picturesList = imgList?.toArrayList()
        picturesList?.let {
            extra.putStringArrayList("key_of_image_id_list", picturesList)
            extra.putBoolean("is_open_gallery_image", true)
            PickerActivity.openPicker(mRuntime.activity, pickerType = 0,
                    list = it,
                    currentIndex = index,
                    pageId = pageId,
                    pickerConfigBundle = extra)
            // onClose and onSwipe are JavaScript event names. They are passed, with the bundle,
            // index, args and view, to the consumer that handles GalleryEvent posts.
            val closeCallback = args.optString("onClose")
            val onSwipe = args.optString("onSwipe")

            // A new previewImage call replaces the earlier subscription.
            val disposable = RxBus.instance.toFlowable(GalleryEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GalleryEventConsumer(onSwipe, closeCallback, this, extra, index, pageId, args, view))
            // clear disposes the previous preview's consumer so only the newest one reacts to
            // gallery events. Unlike dispose, it leaves the composite able to take later
            // additions.
            compositeDisposable.clear()
            compositeDisposable.add(disposable)
        }
    }

    /**
     * The crop size defaults to 100x100. The reply arrives later through onActivityResult with
     * request code 103.
     */
    private fun clipPicture(view: IHybridView,
                            args: JSONObject,
                            callback: String) {
        val width = args.optInt("width", 100)
        val height = args.optInt("height", 100)
        val path = args.optString("path")
        val pageId = args.optString("pageId", "")

        // Must be stored before the cropper opens, because onCropperResult reads it and has no
        // other way to find the callback.
        clipPictureCallback = callback
        CropperActivity.openCropper(mRuntime.activity, width, height, path, 103, pageId = pageId)
    }

    /**
     * Replies {"result":0} immediately when this source is already playing or its player is
     * prepared. Otherwise the same reply is sent only when playback completes.
     */
    private fun playAudio(view: IHybridView,
                          args: JSONObject,
                          callback: String) {
        val source = args.optString("source")
        val id = args.optString("postId")
        val extraInfo = args.optJSONObject("extraInfo")?: JSONObject()
        LogUtil.instance.debug(TAG, "[ID64753587] playAudio action=start playing audio.;source=$source;postId=$id;extraInfo=$extraInfo")
        // An empty source or postId, or the app being in the background, gives {"result":-1}
        // without touching any player.
        if (source.isEmpty() || id.isEmpty() || GlobalEventManager.isInBackground) {
            val resultJson = JSONObject()
            resultJson.put("result", -1)
            callJs(view, callback, resultJson.toString())
            return
        }
        // A SoftReference is stored so the global manager can reach the page without keeping it
        // alive itself.
        GlobalEventManager.setHybridViewRef(SoftReference(view))
        val resultJson = JSONObject()
        resultJson.put("result", 0)
        val app = BaseApplicationLike.getBaseApplication().application
        // The player is obtained from the cache by source, and bindSource then ties it to this
        // postId.
        val player = AudioPlayerCache.acquire(source, AudioPlayerProvider(app), false)
        player.bindSource(id, source)
        // Already playing this source: the reply is sent at once.
        if(player.isPlaying()) {
            callJs(view, callback, resultJson.toString())
            return
        }
        // The source is set before the prepared check so start() or play() acts on this URL.
        player.setSource(source)
        if (player.isPrepared()) {
            player.start()
            callJs(view, callback, resultJson.toString())
            return
        }
        // This listener's reply on completion is the only one sent when playback has to go through
        // play().
        val listener = object : AudioStateChangedListener {

            // A WeakReference is used because the player keeps the listener, so a closed page can
            // still be collected. If the page is gone, the reply is dropped.
            private val viewRef = WeakReference<IHybridView>(view)

            override fun onComplete() {
                super.onComplete()
                this.viewRef.get()?.let {
                    // The completion reply is sent only when canGoBack2() returns false.
                    if (!it.canGoBack2()) {
                        it.callFunction(callback, resultJson.toString())
                    }
                }
            }
        }
        player.addOnAudioStateChangeListener(listener)
        player.play()
    }

    /**
     * Looks up an existing player without creating one. Only a SystemAudioPlayer that is currently
     * playing gets paused.
     */
    private fun pauseAudio(view: IHybridView,
                           args: JSONObject,
                           callback: String) {
        val source = args.optString("source")
        val id = args.optString("postId")
        val extraInfo = args.optJSONObject("extraInfo")?: JSONObject()
        LogUtil.instance.debug(TAG, "[ID64753587] pauseAudio action=pause playing audio. ;source=$source;postId=$id;extraInfo=$extraInfo")
        val current = AudioPlayerCache.getCached(source, isLocal = false)
        val player = (current as? SystemAudioPlayer)
        // With an empty source the page gets no reply, yet the status and registry updates below
        // still run.
        if (source.isNotEmpty()) {
            if (player?.isPlaying() == true) {
                player.pause(true)
            }
            val resultJson = JSONObject()
            resultJson.put("result", 0)
            callJs(view, callback, resultJson.toString())
        }
        // The shared status becomes 2 (paused) only when both feedId and url match this request,
        // so pausing another item leaves the current status alone.
        if(GlobalMediaStatusContext.result.playInfo.feedId == id && GlobalMediaStatusContext.result.playInfo.url == source) {
            GlobalMediaStatusContext.result.playInfo.status = 2
        }
        // This registry entry is marked not playing even when no player was found or it was
        // already paused.
        PlaybackInfoRegistry[source].isPlaying = false
        // Whenever a cached player exists, an avUserAction event reports its current position and
        // the shared traceId, whether or not it was playing.
        player?.let {
            val traceId = GlobalMediaStatusContext.result.playInfo.traceId
            val json = mapOf("duration" to it.getCurrentPosition(),
                    "traceID" to traceId,
                    "op" to "avDurationTrace").toJSONObject()
            view.sendJsonEvent("avUserAction", json, null)
        }
    }

    /**
     * jumpUrl is added to extraInfo as detailUrl. The ball is shown only with a non-empty source
     * and postId while the app is in the foreground, but the reply is always {"result":0}.
     */
    private fun showAudioFloatBall(view: IHybridView,
                                   args: JSONObject,
                                   callback: String) {
        val source = args.optString("source")
        val id = args.optString("postId")
        val url = args.optString("jumpUrl")
        val cover = args.optString("cover")

        val extraInfo = args.optJSONObject("extraInfo")?: JSONObject()
        extraInfo.put("detailUrl", url)
        LogUtil.instance.debug(TAG, "show audio float ball. source=${source}, postId=${id}, cover=$cover, extraInfo=$extraInfo")
        if (source.isNotEmpty() && id.isNotEmpty() && !GlobalEventManager.isInBackground) {
            AudioFloatBallManager.showFloatBall(source, id, cover, extraInfo)
        }
        val resultJson = JSONObject()
        resultJson.put("result", 0)
        callJs(view, callback, resultJson.toString())
    }

    private fun showAudioFloatBallAndPlay(view: IHybridView,
                                          args: JSONObject,
                                          callback: String) {
        val source = args.optString("source")
        val id = args.optString("postId")
        val url = args.optString("jumpUrl")
        val cover = args.optString("cover")
        val extraInfo = args.optJSONObject("extraInfo")?: JSONObject()
        extraInfo.put("detailUrl", url)
        LogUtil.instance.debug(TAG, "show audio float ball and play audio. source=${source}, postId=${id}, cover=$cover, extraInfo=$extraInfo")
        // In the background the ball is only initialized, not shown or played. In the foreground
        // it is shown and played only when canPlayAndShow allows it, and otherwise nothing
        // happens, yet the reply below is still 0.
        if (source.isNotEmpty() && id.isNotEmpty()) {
            if (GlobalEventManager.isInBackground) {
                AudioFloatBallManager.initFloatBall(source, id, cover, extraInfo)
            } else if (AudioFloatBallManager.canPlayAndShow) {
                AudioFloatBallManager.showFloatBallAndPlay(source, id, cover, extraInfo)
            }
        }
        val resultJson = JSONObject()
        resultJson.put("result", 0)
        callJs(view, callback, resultJson.toString())
    }

    /**
     * Logs and replies {"result":0} without calling AudioFloatBallManager.
     */
    private fun hideAudioFloatBall(view: IHybridView,
                                   args: JSONObject,
                                   callback: String) {
        LogUtil.instance.debug(TAG, "hide audio float ball.")
        val resultJson = JSONObject()
        resultJson.put("result", 0)
        callJs(view, callback, resultJson.toString())
    }

    private fun checkFloatBallPermission(view: IHybridView,
                                         args: JSONObject,
                                         callback: String) {
        LogUtil.instance.debug(TAG, "check audio float ball permission.")
        val resultJson = JSONObject()
        resultJson.put("result", 0)
        // With the overlay permission already granted, the reply is 0 at once. Otherwise the
        // helper asks for it, and onResult replies 0 if it was enabled or -1 if not.
        when (SetOverlaysPermissionHelper.checkOverlaysPermission()) {
            true -> callJs(view, callback, resultJson.toString())
            else -> {
                SetOverlaysPermissionHelper.setOverlaysPermission(object : SetOverlaysPermissionCallback {
                    override fun onResult(enabled: Boolean) {
                        resultJson.put("result", if (enabled) 0 else -1)
                        callJs(view, callback, resultJson.toString())
                    }
                })
            }
        }
    }

    private fun getHistoryMediaPlayInfo(view: IHybridView,
                                        args: JSONObject,
                                        callback: String) {
        val url = args.optString("url")
        // The entry is copied so the division below does not change the stored value.
        // setRealTimeMediaPlayInfo stores playTime times 1000, so a stored 95000 is reported as
        // 95, and integer division drops any remainder.
        val entry = PlaybackInfoRegistry[url].copy()
        entry.duration = entry.duration / 1000
        val result = entry.toJson()
        callJs(view, callback, result)
        LogUtil.instance.debug(TAG, "getHistoryMediaPlayInfo ${result}")
    }

    /**
     * Updates both the shared status and the per-URL registry entry, then replies with the entry's
     * JSON, which holds the stored duration rather than the seconds value returned by
     * getHistoryMediaPlayInfo.
     */
    private fun setRealTimeMediaPlayInfo(view: IHybridView,
                                         args: JSONObject,
                                         callback: String) {
        LogUtil.instance.debug(TAG, "setRealTimeMediaPlayInfo ${args}")
        val url = args.optString("url")
        val id = args.optString("id")
        val videoType = args.optString("type")
        val playing = args.optBoolean("isPlaying")
        val report = args.optInt("playTime")
        val feedID = args.optString("feedId")

        // feedId is overwritten only when it is non-empty, so an update without feedId keeps the
        // one set earlier.
        if (!TextUtils.isEmpty(feedID)) {
            GlobalMediaStatusContext.result.playInfo.feedId = feedID
        }
        // status: 1 playing, 2 paused; type: 3 video, 4 audio
        GlobalMediaStatusContext.result.playInfo.status = if(playing) 1 else 2
        // Any type string other than exactly "video" is recorded as 4.
        GlobalMediaStatusContext.result.playInfo.type = if(videoType == "video") 3 else 4
        GlobalMediaStatusContext.result.ret = 0
        GlobalMediaStatusContext.result.playInfo.url = url
        // The entry returned by the registry is changed directly, not copied.
        val entry = PlaybackInfoRegistry[url]
        entry.type = videoType
        // For example, a playTime of 95 is stored as 95000.
        entry.duration = report * 1000
        entry.isPlaying = playing
        entry.id = id
        if (!TextUtils.isEmpty(feedID)) {
            entry.feedId = feedID
        }
        callJs(view, callback, entry.toJson())
    }

    private fun getGlobleMediaStatus(view: IHybridView,
                                     args: JSONObject,
                                     callback: String) {
        val result = GlobalMediaStatusContext.result.toJsonString()
        callJs(view, callback, result)
        LogUtil.instance.debug(TAG, "getGlobleMediaStatus $result")
    }

    /**
     * All five status fields are overwritten, and a missing key becomes "" or 0, unlike
     * setRealTimeMediaPlayInfo, which keeps an earlier feedId.
     */
    private fun setGlobleMediaStatus(view: IHybridView,
                                     args: JSONObject,
                                     callback: String) {
        GlobalMediaStatusContext.result.playInfo.feedId = args.optString("id")
        GlobalMediaStatusContext.result.playInfo.status = args.optInt("status")
        GlobalMediaStatusContext.result.playInfo.type = args.optInt("type")
        GlobalMediaStatusContext.result.playInfo.from = args.optString("from")
        GlobalMediaStatusContext.result.playInfo.url = args.optString("url")
        GlobalMediaStatusContext.result.ret = 0
        val entry = PlaybackInfoRegistry[GlobalMediaStatusContext.result.playInfo.url]
        entry.feedId = GlobalMediaStatusContext.result.playInfo.feedId
        // Only type 3 or 4 and status 1 or 2 change the registry entry. Other codes leave its type
        // and isPlaying as they were.
        if(GlobalMediaStatusContext.result.playInfo.type == 3) {
            entry.type = "video"
        } else if(GlobalMediaStatusContext.result.playInfo.type == 4) {
            entry.type = "audio"
        }
        if(GlobalMediaStatusContext.result.playInfo.status == 1) {
            entry.isPlaying = true
        } else if(GlobalMediaStatusContext.result.playInfo.status == 2) {
            entry.isPlaying = false
        }
        val resultJson = JSONObject()
        resultJson.put("result", 0)
        callJs(view, callback, resultJson.toString())
        LogUtil.instance.debug(TAG, "setGlobleMediaStatus ${args}")
    }

    override fun onActivityResult(view: IHybridView?, intent: Intent?, requestCode: Int, resultCode: Int) {
        super.onActivityResult(view, intent, requestCode, resultCode)
        // A cancelled or failed picker or cropper gives the page no reply at all.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                101 -> onGetPictureResult(intent)
                103 -> onCropperResult(intent)
            }
        }
    }

    private fun onCropperResult(data: Intent?) {
        data?.let {
            val path = it.getStringExtra("keyPath")
            path?.let {
                // The cropped file's path is granted before replying, so the page can pass the
                // returned imageID to getLocalPicture.
                grantedImageIds.add(it)
                callJs(mRuntime.hybridView, clipPictureCallback, mapOf("imageID" to it).toJSONString())
            }
        }
    }

    /**
     * A null intent gives a null pickerType, which is not 0, so it returns like any other picker
     * type.
     */
    private fun onGetPictureResult(data: Intent?) {
        val pickerType = data?.getIntExtra("keyPickerType", -1)
        val selectedFiles = data?.getStringArrayListExtra("keySelectedFiles")

        if (pickerType != 0) {
            LogUtil.instance.debug(TAG, "selected from an invalid picker")
            return
        }
        if (selectedFiles.isNullOrEmpty()) {
            LogUtil.instance.debug(TAG, "selected nothing from picker")
            return
        }
        processPictures(selectedFiles, data?.getStringExtra("keyPickerParams"))

    }

    /**
     * Replies only to the callback stored inside the picker params. A missing params string or
     * unparsable JSON is logged and leaves the page with no reply.
     */
    private fun processPictures(list: List<String>, params: String?) {
        try {
            val json = JSONObject(params ?: run {
                LogUtil.instance.error(TAG, "processPictures: params is null")
                return
            })
            val urlOnly = json.optBoolean("urlOnly")
            val callback = json.optString("callback")
            // Selected files are granted before any reply, so the page may call getLocalPicture as
            // soon as it learns the IDs.
            grantedImageIds.addAll(list)
            // With urlOnly, the reply lists the image IDs only and is sent right away. Otherwise
            // each image is encoded on a worker thread, limited to 1280x1280 by default, and the
            // reply is posted to the UI thread.
            if (urlOnly) {
                callJs(mRuntime.hybridView, callback, getPictureJsResult(0, getPictureJsList(list)))
            } else {
                val imgMaxWidth = json.optInt("outMaxWidth", 1280)
                val imgMaxHeight = json.optInt("outMaxHeight", 1280)
                ThreadManager.executeOnSubThread {
                    val jsString = getPictureJsResult(0, getPictureJsListWithData(list, imgMaxWidth, imgMaxHeight))
                    ThreadManager.runOnUiThread(Runnable {
                        callJs(mRuntime.hybridView, callback, jsString)
                    })
                }
            }
        } catch (e: Exception) {
            LogUtil.instance.error(TAG, "getPicture failed, json parse error.")
        }
    }

    private fun getPictureJsList(list: List<String>): JSONArray {
        return list.map { mapOf("imageID" to it) }.toJSONArray()
    }

    private fun getPictureJsListWithData(list: List<String>, imgMaxWidth: Int, imgMaxHeight: Int): JSONArray {
        return list.map { getPictureJsListItem(it, imgMaxWidth, imgMaxHeight) }.toJSONArray()
    }

    /**
     * getImageSize returns a width and height pair. match ends up 0 on success or 2 when encoding
     * throws, in which case data is "".
     */
    private fun getPictureJsListItem(pictureId: String, imgMaxWidth: Int, imgMaxHeight: Int): Map<String, Any> {
        val maxSize = BitmapUtils.getImageSize(pictureId)
        val imgWidth = maxSize.first
        val imgHeight = maxSize.second
        var match = 0
        val base64 = try {
            // Exceeding either limit is enough to switch to the scaled encoder. For example,
            // 2000x1000 with 1280 limits goes through getBase64, while 800x600 uses the original
            // bytes.
            if (imgWidth > imgMaxWidth || imgHeight > imgMaxHeight) {
                BitmapUtils.getBase64(pictureId, imgMaxWidth, imgMaxHeight)
            } else {
                BitmapUtils.getOriginalBase64(pictureId)
            }
        } catch (e: Exception) {
            match = 2
            ""
        }

        return mapOf("imageID" to pictureId, "data" to base64, "match" to match)
    }

    /**
     * Gives {"ret":-1} without images, or {"ret":0,"images":[...]} with them.
     */
    private fun getPictureJsResult(error: Int, images: JSONArray? = null): String {
        val result = if (images == null) {
            mapOf("ret" to error)
        } else {
            mapOf("ret" to error, "images" to images)
        }

        return result.toJSONString()
    }

    /**
     * The single-image form used by getLocalPicture puts its one item under "image", not "images".
     */
    private fun getPictureJsResult(error: Int, image: Map<String, Any>): String {
        return mapOf("ret" to error, "image" to image).toJSONString()
    }

    override fun onDestroy(view: IHybridView?) {
        super.onDestroy(view)

        // Disposes the gallery subscription whose consumer holds this plugin and the view. The
        // handler names and granted image IDs are left as they are.
        compositeDisposable.clear()

    }

}

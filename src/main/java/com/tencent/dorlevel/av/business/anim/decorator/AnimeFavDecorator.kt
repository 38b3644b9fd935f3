/*
 * Keeps one anime's favourite (collect) status in step between the player UI, the server and the
 * rest of the app. A status can arrive in three ways: a JSON sync through the callback registered
 * in init, a server query started by getAnimeCollectStatusToSetting, or the reply to a change made
 * with setAnimeCollectStatus. Each path stores the value in collectStatus and passes it to
 * decorators.setAnimeCollectStatusUi. The query and change replies also record it through
 * MangaProgressHelper, and a change reply posts it on RxBus. animeType is sent with every change,
 * so setAnimeType must run first or -1 is sent.
 */
package com.tencent.dorlevel.av.business.anim.decorator

import android.text.TextUtils
import com.tencent.dorlevel.DataSyncManager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.data.MangaProgressHelper
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.rxbus.RxBusObservable
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRspElement
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class AnimeFavDecorator : BaseVideoDecorator(), VideoViewDecorator.AnimeFavorite, RxBusObservable {

    companion object {
        private const val TAG = "AnimeFavDecorator"
    }

    // 1 = collected, 2 = not collected, -1 = not known yet
    private var collectStatus = -1
    /**
     * Sent to collectComic and stored in BaseMangaInfo.status. It stays -1 until setAnimeType is
     * called.
     */
    private var animeType = -1

    init {
        // Both callbacks read the "id" and "status" fields. A null JSON falls back to status 0.
        DataSyncManager(this).bindViews(object : DataSyncManager.Callback {
            override fun bindViews(isSuccess: Boolean, json: JSONObject?) {
                val id = json?.optString("id")
                val status = json?.optInt("status")
                updateCollectStatus(status ?: 0, id ?: "")
            }

            override fun onMangaCancelFav(isAnim: Boolean, json: JSONObject?) {
                val id = json?.optString("id")
                val status = json?.optInt("status")
                updateCollectStatus(status ?: 0, id ?: "")
            }
        })
    }

    override fun <T> subscribe(eventClz: Class<T>, onNext: (T) -> Unit) {
        // Events are delivered on the main thread, and the subscription is kept in
        // compositeDisposable.
        compositeDisposable.add(RxBus.instance.toFlowable(eventClz).observeOn(AndroidSchedulers.mainThread()).subscribe(OnNextAction(onNext)))
    }

    override fun onDestroy() {
        super.onDestroy()
        ReadHelper.release(decorators.context)
    }

    private fun updateCollectStatus(status: Int, id: String) {
        // Only updates for the anime now shown are applied. For example, id "42" while animeId is
        // "7" leaves collectStatus unchanged.
        if (TextUtils.equals(decorators.animeId, id)) {
            collectStatus = status
            decorators.setAnimeCollectStatusUi(status)
        }
    }

    override fun setAnimeType(type: Int) {
        this.animeType = type
    }

    override fun setAnimeCollectStatus(isCollect: Boolean) {
        // The status is set before the request, and SafeReaderCallback2 later replaces it with the
        // server's opt. The timestamp is in seconds since the epoch.
        collectStatus = if (isCollect) 1 else 2
        ReadHelper.getInstance(decorators.context).collectComic(decorators.animeId ?: "", collectStatus.toLong(), System.currentTimeMillis() / 1000, animeType.toLong(), SafeReaderCallback2())
    }

    override fun getAnimeCollectStatusToSetting() {
        // The result is handled by SafeReaderCallback1. On error it is only logged, so the UI
        // keeps its earlier state.
        ReadHelper.getInstance(decorators.context).getComicCollectStatus(decorators.animeId ?: "", SafeReaderCallback1())
    }

    inner class SafeReaderCallback1 : ReaderCallback<GetComicCollectStatusRspElement> {

        override fun onSuccess(data: GetComicCollectStatusRspElement) {
            collectStatus = data.status
            MangaProgressHelper.updateCollectStatus(BaseMangaInfo(decorators.animeId
                    ?: "").apply {
                // The title comes from the anime info first, then the current section title, then
                // an empty string.
                adStrategy = decorators.animeInfo?.title ?: decorators.currentAnimeSection?.title
                                    ?: ""
                // The anime type goes into status and the collect status into type, the reverse of
                // what the field names suggest.
                status = animeType
                type = data.status
            }, data.status)
            decorators.setAnimeCollectStatusUi(data.status)
        }

        override fun onError(errCode: Int, errMsg: String) {
            LogUtil.instance.debug(TAG, errMsg)
        }
    }

    inner class SafeReaderCallback2 : ReaderCallback<SBatchCollectComicRspParam> {

        override fun onSuccess(data: SBatchCollectComicRspParam) {
            LogUtil.instance.debug(TAG, "update collect status success")
            // The server's opt decides the final status. A value of 1 shows the "collected" toast;
            // any other value shows the "cancelled" one.
            collectStatus = data.opt.toInt()
            // Broadcasts the id, the new status and isAnim=true as an APP_WORK_COLLECT_EVENT on
            // RxBus.
            RxBus.instance.post(StateSyncEvent("APP_WORK_COLLECT_EVENT", null, JSONObject().apply {
                put("id", data.comicId)
                put("status", collectStatus)
                put("isAnim", true)
            }))
            MangaProgressHelper.updateCollectStatus(BaseMangaInfo(decorators.animeId
                    ?: "").apply {
                adStrategy = decorators.animeInfo?.title ?: decorators.currentAnimeSection?.title
                                    ?: ""
                status = animeType
                type = collectStatus
            }, collectStatus)
            if (collectStatus == 1) {
                ToastUtil2.instance.showResource(decorators.context, R.string.collect_video_success)
            } else {
                ToastUtil2.instance.showResource(decorators.context, R.string.collect_video_cancel_success)
            }
            decorators.setAnimeCollectStatusUi(collectStatus)
            // Reports the comicId returned by the server, not decorators.animeId.
            decorators.animeListener.onAnimeCollectStatusChanged(data.comicId, collectStatus)
        }

        override fun onError(errCode: Int, errMsg: String) {
            // On failure the call is only logged. collectStatus keeps the value set in
            // setAnimeCollectStatus, while the UI is not updated here.
            LogUtil.instance.debug(TAG, errMsg)
        }
    }

}

package com.tencent.dorlevel.recording.soundandbgm

import com.tencent.dorlevel.recording.record.data.PanelItemInfo
import com.tencent.dorlevel.recording.record.data.MusicTabItemInfo
import com.tencent.dorlevel.recording.record.control.BaseItemBuilder
import com.tencent.dorlevel.recording.record.data.SoundAndBGMData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SGetSoundAndBGMClassifyReq
import com.tencent.dorlevel.wns.protocols.community.SGetSoundAndBGMClassifyRsp
import com.tencent.dorlevel.wns.protocols.community.SGetSoundAndBGMDetailReq
import com.tencent.dorlevel.wns.protocols.community.SGetSoundAndBGMDetailRsp
import com.tencent.dorlevel.wns.protocols.community.SUinSession
import com.tencent.dorlevel.wns.protocols.community.soundAndBGMItem
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * RecordingSoundAndBGMPresenter
 * 配乐面板的数据处理Presenter
 */
class RecordingSoundAndBGMPresenter(
    private var mRecordingSoundAndBGMView: IRecordingSoundAndBGMContract.IRecordingSoundAndBGMView) : IRecordingSoundAndBGMContract.IRecordingSoundAndBGMPresenter {

    private val TAG = "recordinLogUtil_RecordingSoundAndBGMPresenter"
    /**
     * Holds the keys of requests still in flight, so a repeated call for the same data is dropped
     * until the reply or error arrives. Classify requests use the plain type, such as "1". Detail
     * requests use the key from buildKey, such as "1_5". Because only detail keys contain an
     * underscore, the two kinds never collide.
     */
    private val loadingList = CopyOnWriteArrayList<String>()
    /**
     * Sent as bgmItemPageSize, so the classify reply can carry a first page of up to this many
     * items alongside the category list.
     */
    private val bgmPageSize = 32

    /**
     * Loads the category list for one tab type, plus a first page of items. The view gets exactly
     * one updateSoundAndBGMClassifyView call per request actually sent, from either the success or
     * the error consumer.
     */
    override fun getSoundAndBGMClassifyInfo(type: Int) {
        val key = "$type"
        // A duplicate call while the same type is loading returns without any view callback, so
        // the view must not wait for one.
        if (loadingList.contains(key)) {
            LogUtil.debug(TAG, "getSoundAndBGMClassifyInfo isLoading type = $type")
        } else {
            loadingList.add(key)
            val req = SGetSoundAndBGMClassifyReq().apply {
                this.type = type
                this.bgmItemPageSize = bgmPageSize
                this.session = SUinSession()
            }
            WnsClient.INSTANCE
                    .sendWnsRequest(ToServiceMsg.build<SGetSoundAndBGMClassifyReq> {
                        setCmd("community.BoodoDubMtServer.BoodoDubMtObj/getSoundAndBGMClassify")
                        setRequestPacket(req)
                    }, SGetSoundAndBGMClassifyRsp::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        val rsp = it.data
                        if (rsp.ret == 0) {
                            // Category entries become header show types (1 or 3), while the items
                            // become show types 2 or 4.
                            val classifyDatas = toShowData(rsp.list, type, getShowType(type, true))
                            // A missing item list becomes an empty list, so a reply with
                            // categories but no items still counts as a success.
                            val bgmDatas = toShowData(rsp.bgmItemList, type, getShowType(type, false)) ?: ArrayList()
                            // A reply with ret 0 but no categories is still reported to the view
                            // as a failure with an empty MusicTabItemInfo.
                            if (classifyDatas?.isNotEmpty() == true) {
                                LogUtil.debug(TAG, "getSoundAndBGMClassifyInfo success, type = $type")
                                mRecordingSoundAndBGMView.updateSoundAndBGMClassifyView(true, type, MusicTabItemInfo(classifyDatas, bgmDatas, rsp.lastId,
                                        rsp.isEnd == 1, rsp.totalSize))
                            } else {
                                LogUtil.error(TAG, "getSoundAndBGMClassifyInfo error, data is empty, type = $type, ret = ${rsp.ret}, errMsg = ${rsp.errMsg}")
                                mRecordingSoundAndBGMView.updateSoundAndBGMClassifyView(false, type, MusicTabItemInfo())
                            }
                        } else {
                            LogUtil.error(TAG, "getSoundAndBGMClassifyInfo error, type = $type, ret = ${rsp.ret}, errMsg = ${rsp.errMsg}")
                            mRecordingSoundAndBGMView.updateSoundAndBGMClassifyView(false, type, MusicTabItemInfo())
                        }
                        // The key is released only after the view has been updated, which allows a
                        // later retry for this type.
                        loadingList.remove(key)
                    },
                            Consumer {
                                LogUtil.error(TAG, "getSoundAndBGMClassifyInfo throwable, type = $type", it)
                                // On a thrown error the key is also released, so a failed load can
                                // be requested again.
                                loadingList.remove(key)
                                mRecordingSoundAndBGMView.updateSoundAndBGMClassifyView(false, type, MusicTabItemInfo())
                            })
        }
    }

    /**
     * Maps a tab type and a row kind to a show type. SOUND_TYPE gives 1 for a header and 2 for an
     * item. Every other type gives 3 for a header and 4 for an item.
     */
    private fun getShowType(type: Int, isHeader: Boolean): Int {
        return when (type) {
            IRecordingSoundAndBGMContract.Constants.SOUND_TYPE -> if (isHeader) 1 else 2
            else -> if (isHeader) 3 else 4
        }
    }

    /**
     * Wraps each server item in SoundAndBGMData with classify id -1, since these items come from
     * the classify reply rather than from one category. A null or empty input returns null, not an
     * empty list, which the caller relies on to detect "no categories".
     */
    private fun toShowData(data: ArrayList<soundAndBGMItem>?, type: Int, showType: Int): ArrayList<PanelItemInfo>? {
        if (data != null && data.isNotEmpty()) {
            return ArrayList<PanelItemInfo>().apply {
                data.forEach {
                    val item = SoundAndBGMData(type, -1, it)
                    add(PanelItemInfo(item, showType))
                }
            }
        }
        return null
    }

    /**
     * Fetches one page of items for a category, using lastId as the paging cursor. Since the guard
     * key covers only type and classify id, a second page request for the same category is dropped
     * while any page of it is loading.
     */
    override fun getSoundAndBGMDetailInfo(type: Int, classifyId: Long, lastId: Long) {
        val key = buildKey(type, classifyId)
        if (loadingList.contains(key)) {
            LogUtil.debug(TAG, "getSoundAndBGMDetailInfo isLoading key = $key")
        } else {
            loadingList.add(key)
            val req = SGetSoundAndBGMDetailReq().apply {
                this.type = type
                this.classsifyId = classifyId.toInt()
                // Detail pages use the contract's PAGE_SIZE, not bgmPageSize.
                this.pageSize = IRecordingSoundAndBGMContract.Constants.PAGE_SIZE
                this.lastId = lastId
                this.session = SUinSession()
            }
            WnsClient.INSTANCE
                    .sendWnsRequest(ToServiceMsg.build<SGetSoundAndBGMDetailReq> {
                        setCmd("community.BoodoDubMtServer.BoodoDubMtObj/getSoundAndBGMDetail")
                        setRequestPacket(req)
                    }, SGetSoundAndBGMDetailRsp::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        val rsp = it.data
                        if (rsp.ret == 0) {
                            val data = rsp.list
                            val bgmData = ArrayList<PanelItemInfo>()
                            if (data != null && data.isNotEmpty()) {
                                // Picks the same item show type as getShowType(type, false): 2 for
                                // sounds and 4 otherwise.
                                val showType = when (type) {
                                    IRecordingSoundAndBGMContract.Constants.SOUND_TYPE -> 2
                                    else -> 4
                                }
                                // Unlike toShowData, items keep the real classify id, so the view
                                // can tell which category they belong to.
                                data.forEach { soundAndBGMItem ->
                                    bgmData.add(PanelItemInfo(SoundAndBGMData(type, classifyId.toInt(), soundAndBGMItem), showType))
                                }
                                LogUtil.debug(TAG, "getSoundAndBGMDetailInfo success, type = $type, classifyId = $classifyId")
                                mRecordingSoundAndBGMView.updateSoundAndBGMDetailView(true, type, classifyId, bgmData, rsp.isEnd == 1, rsp.lastId, rsp.totalSize)
                            } else {
                                LogUtil.error(TAG, "getSoundAndBGMDetailInfo error data is empty, type = $type, classifyId = $classifyId, ret = ${rsp.ret}")
                                // On failure the caller's own lastId is echoed back with isEnd
                                // false and totalSize 0, so the view's paging cursor does not
                                // move.
                                mRecordingSoundAndBGMView.updateSoundAndBGMDetailView(false, type, classifyId, ArrayList(), false, lastId, 0)
                            }
                        } else {
                            LogUtil.error(TAG, "getSoundAndBGMDetailInfo error, type = $type, classifyId = $classifyId, ret = ${rsp.ret}, errMsg = ${rsp.errMsg}")
                            mRecordingSoundAndBGMView.updateSoundAndBGMDetailView(false, type, classifyId, ArrayList(), false, lastId, 0)
                        }
                        loadingList.remove(key)
                    },
                            Consumer {
                                LogUtil.error(TAG, "getSoundAndBGMDetailInfo throwable, type = $type, classifyId = $classifyId", it)
                                loadingList.remove(key)
                                mRecordingSoundAndBGMView.updateSoundAndBGMDetailView(false, type, classifyId, ArrayList(), false, lastId, 0)
                            })
        }
    }

    /**
     * Only clears the shared BaseItemBuilder cache. In-flight keys in loadingList are left alone,
     * so pending requests still finish and update the view.
     */
    override fun clearCacheData() {
        BaseItemBuilder.clearCache()
    }

    /**
     * For example, type 2 and classifyId 15 give "2_15".
     */
    private fun buildKey(type: Int, classifyId: Long) = "${type}_$classifyId"
}

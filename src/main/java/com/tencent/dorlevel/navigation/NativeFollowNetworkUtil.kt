/*
 * Sends follow and unfollow requests for a user uin over WNS, hands the result to a callback on
 * the main thread, and keeps the rest of the app in step with it. The uin-based follow posts a
 * StateSyncEvent as soon as the request is sent, without waiting for the reply. A failed request
 * or a nonzero ret then posts the opposite event, and only ret 0 updates the chat attention list.
 * The BaseData overload finds the uin from the item type and updates the item and its view through
 * that callback. The two cache helpers edit the kept first recommend page and save it again on a
 * background thread.
 */
package com.tencent.dorlevel.navigation

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.view.FollowWithAvatarView
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.thread.ThreadManager2.Schedulers
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComplexUserData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.wns.protocols.PostProtocols
import com.tencent.dorlevel.wns.protocols.community.SFollowReq
import com.tencent.dorlevel.wns.protocols.community.SFollowRsp
import com.tencent.dorlevel.wns.protocols.community.SUnFollowReq
import com.tencent.dorlevel.wns.protocols.community.SUnFollowRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.exception.WnsException
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

object NativeFollowNetworkUtil {

    /**
     * type 1 follows and type 0 unfollows. Any other type sends no request, but still posts a sync
     * event when eventSend is set. When the user is not logged in, only login is started: task is
     * never called and no event is posted.
     */
    fun follow(activity: Activity, source: Int = 0, type: Int = 1, uin: Long
               , retId: String = "", objType: String = "", eventSend: Boolean = true, task: (ret: Int, errMsg: String, code: Int) -> Unit) {
        if (AccountUtil.isLogin()) {
            when (type) {
                1 -> {
                    val builderMsg = ToServiceMsg.build<SFollowReq> {
                        setCmd("community.RelationchainMtServer.RelationchainMtObj/follow")
                        setRequestPacket(SFollowReq().apply {
                            touin = uin
                            srcId = retId
                            // objType is turned into an Int through toIntOrDefault, with -1 as the
                            // fallback.
                            srcIdType = objType.toIntOrDefault(-1)
                        })
                    }
                    // The request runs on Schedulers.wns and both callbacks run on the main
                    // thread, so task, toasts and view updates all happen on the UI thread.
                    WnsClient.INSTANCE.sendWnsRequest(builderMsg, SFollowRsp::class.java)
                            .map { it.response }
                            .subscribeOn(Schedulers.wns)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ rsp ->
                                onFollowSuccess(type, rsp.ret, rsp.errMsg, uin, source, task)
                            }, { error ->
                                onFollowFail(type, error, uin, source, task)
                            })
                }
                0 -> {
                    val builderMsg = ToServiceMsg.build<SUnFollowReq> {
                        setCmd("community.RelationchainMtServer.RelationchainMtObj/unFollow")
                        setRequestPacket(SUnFollowReq().apply {
                            touin = uin
                            srcId = retId
                            srcIdType = objType.toIntOrDefault(-1)
                        })
                    }
                    WnsClient.INSTANCE.sendWnsRequest(builderMsg, SUnFollowRsp::class.java)
                            .map { it.response }
                            .subscribeOn(Schedulers.wns)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ rsp ->
                                onFollowSuccess(type, rsp.ret, rsp.errMsg, uin, source, task)
                            }, { error ->
                                onFollowFail(type, error, uin, source, task)
                            })
                }
                else -> {
                }
            }
            // This runs right after the request starts, before any reply arrives. The revert
            // events sent from onFollowSuccess and onFollowFail are what undo it.
            if (eventSend) {
                sendSyncEvent(type, uin, source)
            }
        } else {
            AccountUtil.login(activity)
        }
    }

    fun follow(activity: Activity, action: Int = 1, data: BaseData, v: View
               , retId: String = "", objType: String = "", source: Int = 0, eventSend: Boolean = true) {
        // login is requested before the check, and the rest only runs if isLogin then returns
        // true.
        AccountUtil.login(activity)
        if (AccountUtil.isLogin()) {
            val id = getFollowUin(data)
            // -1 means getFollowUin found no uin for this item type, so nothing is sent.
            if (-1L != id) {
                follow(activity, source, action, id, retId, objType, eventSend) { ret, errMsg, code ->
                    val builder = StringOptimizer.obtainStringBuilder().append("follow ret:").append(ret)
                            .append(" errMsg:").append(errMsg).append(" code:").append(code)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug("NativeFollowNetworkUtil", builder.toString())
                    // code is 0 whenever a reply arrived; only a thrown error gives another code.
                    when (code) {
                        0 -> {
                            // Only the item types accepted by isFollowData are updated. Type 104,
                            // for example, gets a uin from getFollowUin, so the request is sent,
                            // but neither the item nor the button changes on code 0.
                            if (isFollowData(data)) {
                                (action == 1).let {
                                    data.updateFollowState(it)
                                    updateFollowBtn(v, it)
                                }
                            }
                        }
                        else -> {
                            // Briefly show the requested state, then revert it
                            when (action) {
                                1 -> {
                                    updateFollowBtn(v, true)
                                    v.postDelayed({
                                        updateFollowBtn(v, false)
                                    }, 500)
                                }
                                else -> {
                                    updateFollowBtn(v, false)
                                    v.postDelayed({
                                        updateFollowBtn(v, true)
                                    }, 500)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateCacheFollowState(postId: String, followStatus: Int, updateCache: Boolean) {
        if (updateCache) {
            // Returns quietly when no first page is kept. Only the first PostData with a
            // matching postId is changed.
            val cacheSource = RecommendCacheHelper.preloadSource.cachedData ?: return
            cacheSource.postInfo.dataList.firstOrNull { it is PostData && it.postId == postId }?.let {
                if (it is PostData) {
                    it.userInfo.setFollowStatus(followStatus)
                    // The follow status is changed in memory at once on the caller's thread.
                    // Serializing and writing are posted to ThreadManager2. The timestamp is
                    // written back from cacheSource.time, so the saved page keeps its original
                    // time rather than the time of this edit.
                    ThreadManager2.doPost {
                        val json = PostProtocols.toJson(cacheSource.postInfo)
                        json.put("timestamp", cacheSource.time)
                        SpConfigManager.setValue("boodo_feeds_history", "boodo_feeds_epoch_recommend_data", json.toString(), false)
                    }
                }
            }
        }
    }

    /**
     * This works like updateCacheFollowState but sets the praise status. It writes to the same
     * preference key with the same timestamp handling.
     */
    fun updateCacheLikeState(postId: String, hasPraise: Int, updateCache: Boolean) {
        if (updateCache) {
            val cacheSource = RecommendCacheHelper.preloadSource.cachedData ?: return
            cacheSource.postInfo.dataList.firstOrNull { it is PostData && it.postId == postId }?.let {
                if (it is PostData) {
                    it.setPriseStatus(hasPraise)
                    ThreadManager2.doPost {
                        val json = PostProtocols.toJson(cacheSource.postInfo)
                        json.put("timestamp", cacheSource.time)
                        SpConfigManager.setValue("boodo_feeds_history", "boodo_feeds_epoch_recommend_data", json.toString(), false)
                    }
                }
            }
        }
    }

    /**
     * This handles any reply that was parsed, whatever its ret. A toast and a revert event are
     * produced only for nonzero ret.
     */
    private fun onFollowSuccess(type: Int, ret: Int, errMsg: String, id: Long, source: Int, task: (ret: Int, errMsg: String, code: Int) -> Unit) {
        when (ret) {
            0 -> {
            }
            else -> {
                ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, errMsg)
                // A reply with nonzero ret still counts as a response: the task gets code 0, but
                // the attention list below is left as it is. The sync event is reverted here.
                sendRevertFollowEvent(type, id, source)
            }
        }
        // task runs before the attention list is touched, and it always gets code 0 here.
        task(ret, errMsg, 0)
        if (ret != 0) return
        if (type == 1) {
            // This only runs for ret 0. type is 1 or 0 here, because follow sends no request for
            // any other type, so the else branch means unfollow.
            ChatAttentionUtil.addAttention(id.toString())
        } else {
            ChatAttentionUtil.deleteAttention(id.toString())
        }
    }

    /**
     * This handles errors thrown by the request chain, such as transport or business failures.
     */
    private fun onFollowFail(type: Int, error: Throwable, id: Long, source: Int, task: (ret: Int, errMsg: String, code: Int) -> Unit) {
        // For example, an error that is not a WnsBusinessException gives code -1. The BaseData
        // overload then takes its non-zero branch and flashes the button.
        val errCode = (error as? WnsBusinessException)?.errorCode ?: -1
        // task always gets ret -1 and an empty errMsg on this path. Any message text reaches the
        // user only through the toast below.
        task(-1, "", errCode)
        (error as? WnsException)?.errorMsg?.takeIf { it.isNotBlank() }?.let {
            ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, it)
        }
        sendRevertFollowEvent(type, id, source)
    }

    /**
     * The event carries the requested type, the target uin as author, and the caller's source.
     * Both the forward and revert events go through here.
     */
    fun sendSyncEvent(type: Int, uin: Long, source: Int) {
        RxBus.post(StateSyncEvent("PGG_COMMUNITY_POST_CHANGE_EVENT", "follow",
                JSONObject().apply {
                    put("type", type)
                    put("author", uin)
                    put("source", source)
                }))
    }

    /**
     * This posts the opposite type to undo the earlier sync event. For example, a failed unfollow
     * (type 0) posts type 1. Any other type posts nothing.
     */
    private fun sendRevertFollowEvent(type: Int, id: Long, source: Int) {
        when (type) {
            0 -> sendSyncEvent(1, id, source)
            1 -> sendSyncEvent(0, id, source)
            else -> {
            }
        }
    }

    /**
     * These item types have follow state that can be set with updateFollowState. It is a subset of
     * the types getFollowUin resolves, and 104 is left out.
     */
    private fun isFollowData(data: BaseData): Boolean {
        return (data.itemType == 90
                || data.itemType == 6
                || data.itemType == 4
                || data.itemType == 15
                || data.itemType == 32)
    }

    /**
     * Views of any type not matched here are left as they are.
     */
    private fun updateFollowBtn(follow: View, isFollow: Boolean) {
        when (follow) {
            is TextView, is Button -> {
                follow.let {
                    // Button is itself a TextView, so the cast below sets the text for both.
                    // isSelected is then set, so a selector background can follow the state.
                    var text: String? = null
                    if (isFollow) {
                        text = it.resources.getString(R.string.btn_text_has_follow)
                    } else {
                        text = it.resources.getString(R.string.btn_text_follow)
                    }
                    (follow as? TextView)?.text = text
                }
                follow.let {
                    it.isSelected = isFollow
                }
            }
            is ImageView -> {
                // The icon changes between the followed and unfollowed drawables; no text or
                // selection state is set.
                follow.let {
                    var res: Int = -1
                    if (isFollow) {
                        res = R.drawable.immersive_author_followed
                    } else {
                        res = R.drawable.immersive_author_unfollow
                    }
                    it.setImageResource(res)
                }
            }
            is FollowWithAvatarView -> {
                follow.updateFollowStatus(isFollow)
            }
        }
    }

    /**
     * The uin comes from the field that matches each item type: userInfo for post types 4, 15 and
     * 104, and a converted uin for types 90, 6 and 32. A failed cast, a missing value or any other
     * type gives -1, and callers treat -1 as "no target".
     */
    fun getFollowUin(data: BaseData): Long {
        return when (data.itemType) {
            4,
            15,
            104 -> {
                (data as? PostData)?.userInfo?.uin ?: -1L
            }
            90 -> (data as? ComplexUserData)?.uin.toLongOrDefault(-1L)
            6 -> (data as? UserData)?.uin.toLongOrDefault(-1L)
            32 -> (data as? RecommendKOLData)?.uin.toLongOrDefault(-1L)
            else -> {
                -1L
            }
        }
    }
}

/*
 * Loads the message-center conversation list for a MessageTabFragment through a paging data-source
 * interface where only the first load does real work. loadInitial, and loadData which forwards to
 * it, checks the network first, logs in to IM if needed, and then waits for the attention list
 * before fetching conversations. getMessageList reads conversations on a background scheduler and
 * hands the ChatData list to the main thread. There it fetches profiles for uncached peers and
 * reports success and completion through the callback. An AtomicBoolean keeps two fetches from
 * overlapping, and each subscription is passed to the fragment through addDisposable.
 */
package com.tencent.dorlevel.msgCenter

import android.annotation.SuppressLint
import com.tencent.caster.lib.StringOptimizer
import com.tencent.imsdk.TIMConversation
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.im.IMManager
import com.tencent.dorlevel.im.UserProfileCache
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.im.attention.ChatItemBinder
import com.tencent.dorlevel.im.conversation.ChatData
import com.tencent.dorlevel.im.conversation.ConversationUtils
import com.tencent.dorlevel.list.source.FeedsPagingDataSource
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.list.source.LoadMoreCallback
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * desc   :消息中心 MessageDataSource
 */
@Suppress("MagicNumber")
class MessageDataSource(val fragment: MessageTabFragment) : FeedsPagingDataSource<MsgReq, List<ChatData>> {
    companion object {
        private const val TAG = "MessageDataSource"
        /**
         * The same value appears as a literal in the offline branch of loadInitial and in the
         * conversation-read error handler of getMessageList.
         */
        const val ERROR_CODE_IM_NETWORK_ERROR = -199437
    }

    /**
     * Set by compareAndSet when a fetch starts, and cleared once the callbacks have been
     * dispatched, on error, or by cancel. isLoadingAfter reports it.
     */
    private var isLoading = AtomicBoolean(false)

    /**
     * Only the flag is cleared, which lets the next getMessageList start a new fetch. A
     * subscription that is already running keeps going.
     */
    override fun cancel() {
        isLoading.set(false)
    }

    override fun loadInitial(param: MsgReq, callback: LoadDataCallback<MsgReq, List<ChatData>>?) {
        LogUtil.debug(TAG, "loadInitial start")
        // When offline, the callback gets a failure and then completion, and the method returns
        // before any login is tried.
        if (!NetworkUtil.isNetworkAvailable(BaseApplicationLike.gApplicationLike.application)) {
            callback?.onLoadDataFailed(param, -199437, "the network is invalid")
            callback?.onLoadDataComplete(param)
            return
        }
        if (IMManager.isLogin()) {
            LogUtil.debug(TAG, "im is login getMessageList")
            checkAttentionListForGetMessageList(param, callback)
        } else {
            LogUtil.debug(TAG, "im is not login do initAction")
            // Success continues into the same attention-list check as the logged-in branch.
            // Failure reports the login error code and then completion.
            IMManager.loginWithRetry(0, object : IMManager.IMLoginCallback {
                override fun onSuccess() {
                    LogUtil.debug(TAG, "doInitAction success")
                    checkAttentionListForGetMessageList(param, callback)
                }

                override fun onFail(errorCode: Int) {
                    LogUtil.debug(TAG, "doInitAction fail")
                    if (callback != null) {
                        val builder = StringOptimizer.obtainStringBuilder().append("im login fail errorCode :").append(errorCode)
                        StringOptimizer.recycleStringBuilder(builder)
                        callback.onLoadDataFailed(param, errorCode, builder.toString())
                    }
                    callback?.onLoadDataComplete(param)
                }
            })
        }
    }

    /**
     * Nothing is loaded beyond the first request, so the whole list comes from loadInitial.
     */
    override fun loadAfter(param: MsgReq, callback: LoadMoreCallback<MsgReq, List<ChatData>>?) {
    }

    override fun isLastPage(): Boolean {
        return false
    }

    override fun loadData(param: MsgReq, initialCallback: LoadDataCallback<MsgReq, List<ChatData>>?) {
        loadInitial(param, initialCallback)
    }

    /**
     * This always returns false, even during the initial fetch. Progress is exposed only through
     * isLoadingAfter.
     */
    override fun isLoadingInitial(): Boolean {
        return false
    }

    override fun isLoadingAfter(): Boolean {
        return isLoading.get()
    }

    private fun checkAttentionListForGetMessageList(param: MsgReq, callback: LoadDataCallback<MsgReq, List<ChatData>>?) {
        // If the attention-list flag is not set yet, the fetch waits for the listener's
        // onGainFinish. Otherwise it runs right away.
        if (!ChatAttentionUtil.getGainAttentionList().get()) {//未获取到关注列表
            ChatAttentionUtil.addAttentionListListener(object : ChatAttentionUtil.GainAttentionListListener {
                override fun onGainFinish() {
                    getMessageList(param, callback)
                }

            })
        } else {
            LogUtil.debug(TAG, "get message list after gain the attention list")
            getMessageList(param, callback)
        }
    }

    @SuppressLint("CheckResult")
    private fun getMessageList(param: MsgReq, callback: LoadDataCallback<MsgReq, List<ChatData>>?) {
        // A call made while a fetch is in flight fails compareAndSet and returns without touching
        // the callback.
        if (isLoading.compareAndSet(false, true)) {
            // This list is filled by the background lambda and read by the main-thread subscriber
            // after the single emission.
            val userIds: MutableList<String> = mutableListOf()
            val disposable = Observable.create<ArrayList<ChatData>> { emitter ->
                var conversationList: List<TIMConversation> = ConversationUtils.getOriginConversationList()
                val sizeBuilder = StringOptimizer.obtainStringBuilder().append("conversationList size: ").append(conversationList.size)
                StringOptimizer.recycleStringBuilder(sizeBuilder)
                LogUtil.debug(TAG, sizeBuilder.toString())
                // On a login refresh, the background thread sleeps 600 ms and then reads the raw
                // conversation list again. The first read is used only for the size log.
                if (param.loginRefresh) {
                    // 登录刷新时延迟后重新获取会话列表
                    Thread.sleep(600)
                    conversationList = ConversationUtils.getOriginConversationList()
                }

                // Peers are collected from the list actually used, so they are taken after the
                // possible re-read.
                for (conversation in conversationList) {
                    userIds.add(conversation.peer)
                }

                val allConversations = ConversationUtils.getAllConversations(param, conversationList)
                val allSizeBuilder = StringOptimizer.obtainStringBuilder().append("allConversations size: ").append(allConversations.size)
                StringOptimizer.recycleStringBuilder(allSizeBuilder)
                LogUtil.debug(TAG, allSizeBuilder.toString())
                // Exactly one value is emitted and onComplete is never called, so the success
                // consumer runs once per fetch.
                emitter.onNext(allConversations)
            }
                    .subscribeOn(ThreadManager2.Schedulers.background)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<ArrayList<ChatData>> { allConversations ->
                        // 更新用户信息
                        val uncachedIds = UserProfileCache.getUnCachedIds(userIds)
                        if (uncachedIds.isNotEmpty()) {
                            // Profiles are saved before updateChatInfo runs, so the conversations
                            // can use them. If the profile request fails, the unchanged list is
                            // still delivered as a success.
                            ChatItemBinder.fetchUserProfiles(uncachedIds)?.subscribe(Consumer { userProfiles ->
                                for (userProfile in userProfiles) {
                                    val userId = userProfile.identifier
                                    UserProfileCache.saveProfile(userId, userProfile)
                                }
                                ChatItemBinder.updateChatInfo(allConversations, null)

                                callback?.onLoadDataSuccess(param, allConversations)
                                callback?.onLoadDataComplete(param)
                            }, Consumer { error ->
                                LogUtil.error(TAG, error.message)
                                callback?.onLoadDataSuccess(param, allConversations)
                                callback?.onLoadDataComplete(param)
                            }
                            )
                        } else {
                            callback?.onLoadDataSuccess(param, allConversations)
                            callback?.onLoadDataComplete(param)
                        }
                        // The flag is cleared right after the profile request is subscribed, not
                        // when it finishes. A new load can therefore start while profiles are
                        // still arriving.
                        isLoading.set(false)
                    }, Consumer { error ->
                        if (callback != null) {
                            val builder = StringOptimizer.obtainStringBuilder().append("get conversation list fail ").append(error.message)
                            StringOptimizer.recycleStringBuilder(builder)
                            callback.onLoadDataFailed(param, -199437, builder.toString())
                        }
                        callback?.onLoadDataComplete(param)
                        isLoading.set(false)
                    })
            // Registering the subscription with the fragment ties its disposal to that fragment's
            // handling.
            with(fragment) { addDisposable(disposable) }
        }
    }
}

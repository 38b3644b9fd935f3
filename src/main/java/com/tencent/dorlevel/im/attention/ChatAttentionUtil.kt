/*
 * Keeps the current account's set of followed-user ids in memory and in a local database, filled
 * from a paged server request whose cursor (seq, uid, version) is saved in shared preferences.
 * initData sends one page request and, on the main thread, advances the cursor, queues the page's
 * database write on the sub handler and calls itself again until the server reports the last page
 * or the request limit is passed. Listeners are told once that loading finished, through an atomic
 * flag that only clear resets. addAttention and deleteAttention change the in-memory set at once
 * and the database later on the sub handler. InitLocalAttentionTask rebuilds the set from the
 * database.
 */
package com.tencent.dorlevel.im.attention

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.data.IdNamePair
import com.tencent.dorlevel.data.dao.DaoImpl
import com.tencent.dorlevel.data.db.AttentionUserDataDao
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.community.SGetFollowListV2Req
import com.tencent.dorlevel.wns.protocols.community.SGetFollowListV2Rsp
import com.tencent.dorlevel.wns.protocols.community.SSetUnFollowMsgFoldReq
import com.tencent.dorlevel.wns.protocols.community.SSetUnFollowMsgFoldRsp
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 聊天关注页数据工具
 */
object ChatAttentionUtil {
    val TAG = "ChatAttentionUtil"
    /**
     * Holds the subscriptions of both kinds of server request sent from here.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Together with uid, the paging cursor: the seq and uin of the last entry of the latest
     * non-empty page; 0 means initData should load it from preferences.
     */
    var seq: Long = 0
    var uid: Long = 0
    /**
     * version requestNum 控制关注列表请求控制
     */
    var version: Long = -1
    /**
     * Counts follow-up page requests in the current chain; it returns to 0 on the last page or
     * when initData finds it above maxRequestNum.
     */
    var requestNum = 0 //请求次数
    /**
     * Mirrors the server's fold flag and is saved to preferences on every change.
     */
    private var closeUnAttention: Boolean = false
    private val daoImpl: DaoImpl<IdNamePair>
    //是否翻页
    var pageFlag = NO
    //最大请求数
    private val maxRequestNum: Int = 10
    /**
     * isGainAttentionList 可以拿到关注用户列表
     * gainAttentionListListeners 拿到关注列表后通知
     */
    val isGainAttentionList = AtomicBoolean(false)
    private val gainAttentionListListeners = ArrayList<GainAttentionListListener>()
    /**
     * attentionList 关注列表缓存
     */
    private val attentionList = HashSet<String>()

    init {
        daoImpl = DaoImpl(IdNamePair().javaClass, "Laputa_DB", true)
    }

    /**
     * Resets the cursor in memory and in preferences, so the next initData starts from the
     * beginning, and re-enables a single dispatch after dropping all listeners. The in-memory set,
     * the database, requestNum and pageFlag are left unchanged.
     */
    fun clear() {
        seq = 0
        uid = 0
        version = -1
        SpConfigManager.setValue(SPCONFIG_NAME, ATTENTION_SEQ, seq, true)
        SpConfigManager.setValue(SPCONFIG_NAME, ATTENTION_UID, uid, true)
        SpConfigManager.setValue(SPCONFIG_NAME, ATTENTION_VERSION, version, true)
        isGainAttentionList.set(false)
        gainAttentionListListeners.clear()
    }

    fun isAttentionListEmpty(): Boolean {
        return synchronized(attentionList) { attentionList.isEmpty() }
    }

    fun initData() {
        // Past the limit, this call only resets the counter and sends no request, which ends the
        // current chain.
        if (requestNum > maxRequestNum) {
            requestNum = 0
        } else {
            if (AccountUtil.isLogin()) {
                // The in-memory cursor wins; preferences are read only while a field still holds
                // its default.
                if (seq == 0L) {
                    val any = SpConfigManager.getValue(SPCONFIG_NAME, ATTENTION_SEQ, 0L, true)
                    // getValue returns an untyped value, so it is cast to Number before
                    // conversion.
                    seq = (any as Number).toLong()
                }
                if (version == -1L) {
                    val any = SpConfigManager.getValue(SPCONFIG_NAME, ATTENTION_VERSION, -1L, true)
                    version = (any as Number).toLong()
                }
                if (uid == 0L) {
                    val any = SpConfigManager.getValue(SPCONFIG_NAME, ATTENTION_UID, 0L, true)
                    uid = (any as Number).toLong()
                }
                // The request carries the cursor as it stands now, so follow-up requests continue
                // after the last saved entry.
                val request = ToServiceMsg.build<SGetFollowListV2Req> {
                    setCmd("community.RelationchainMtServer.RelationchainMtObj/getFollowListV2")

                    val req = SGetFollowListV2Req()
                    req.version = ChatAttentionUtil.version
                    req.seq = ChatAttentionUtil.seq
                    req.uid = ChatAttentionUtil.uid
                    req.pageFlag = ChatAttentionUtil.pageFlag //0-不翻页 1-翻页

                    setRequestPacket(req)
                }
                val builder = StringOptimizer.obtainStringBuilder().append("version = ").append(version).append("   seq = ").append(seq).append("  uid = ").append(uid).append("  pageFlag = ").append(pageFlag)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.instance.debug(TAG, builder.toString())
                // The request runs on the wns scheduler, and results come back on the main thread,
                // so cursor fields and paging state change on that thread.
                val disposable = WnsClient.INSTANCE
                        .sendWnsRequest(request, SGetFollowListV2Rsp::class.java)
                        .subscribeOn(ThreadManager2.Schedulers.wns)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map({ return@map it.data })
                        .subscribe({
                            val rspBuilder = StringOptimizer.obtainStringBuilder().append("version = ").append(it.version).append("  totalFlag = ").append(it.totalFlag).append(" size = ").append(it.uidList.size)
                            StringOptimizer.recycleStringBuilder(rspBuilder)
                            LogUtil.instance.debug(TAG, rspBuilder.toString())
                            // Version is taken even from an empty page but reaches preferences
                            // only when a page has entries.
                            version = it.version
                            val flagBuilder = StringOptimizer.obtainStringBuilder().append("it.unFollowFoldFlag = ").append(it.unFollowFoldFlag)
                            StringOptimizer.recycleStringBuilder(flagBuilder)
                            LogUtil.instance.debug(TAG, flagBuilder.toString())
                            // A server value of YES folds messages from unfollowed users; the
                            // local flag follows it on every response.
                            setLocalUnAttentionFlag(it.unFollowFoldFlag == YES)

                            val uidList = it.uidList //关注成员
                            val officialUidList = it.officialUidList //官方
                            // An empty page leaves the cursor alone and sends no follow-up, so the
                            // chain stops here.
                            if (uidList != null && uidList.isNotEmpty()) {
                                // The last entry becomes the cursor for the next page.
                                uid = uidList[uidList.size - 1].uin
                                seq = uidList[uidList.size - 1].seq
                                SpConfigManager.setValue(SPCONFIG_NAME, ATTENTION_SEQ, seq, true)
                                SpConfigManager.setValue(SPCONFIG_NAME, ATTENTION_UID, uid, true)
                                SpConfigManager.setValue(SPCONFIG_NAME, ATTENTION_VERSION, version, true)

                                // reqNum is taken before requestNum is updated. It is 0 only for
                                // the page of a request sent without paging, the first of a chain.
                                val reqNum = if (pageFlag == NO) 0 else requestNum + 1
                                // Example: first response, pageFlag NO, gives reqNum 0, then
                                // pageFlag YES and requestNum 1; the second response gives reqNum
                                // 2.
                                if (it.isEnd == NO) {
                                    pageFlag = YES
                                    requestNum++
                                } else {
                                    pageFlag = NO
                                    requestNum = 0
                                }
                                // Each stored pair keeps only the uin, as a string in name.
                                var list = ArrayList<IdNamePair>()
                                for (info in uidList) {
                                    val data = IdNamePair()
                                    data.name = info.uin.toString()
                                    list.add(data)
                                }
                                //每拉取一页写入一次本地
                                saveListToLocal(list, it.totalFlag, reqNum)
                                if (it.isEnd == NO) {
                                    // Runs on the main thread right after this page's save was
                                    // queued, so the next request starts before that save may have
                                    // finished.
                                    initData()
                                }
                            }
                            // Official uids are saved even when the followed-user list is empty.
                            // On the last page, listeners are notified after the saves even if no
                            // official uids arrive.
                            if (officialUidList != null && officialUidList.isNotEmpty()) {
                                val officialBuilder = StringOptimizer.obtainStringBuilder().append("save officialUidList size ").append(officialUidList.size)
                                StringOptimizer.recycleStringBuilder(officialBuilder)
                                LogUtil.instance.debug(TAG, officialBuilder.toString())
                                var list = ArrayList<IdNamePair>()
                                for (uin in officialUidList) {
                                    val data = IdNamePair()
                                    data.name = uin.toString()
                                    list.add(data)
                                }
                                // Passing NO and -1 means this save never wipes stored data.
                                // On success, listeners are notified only after the last page.
                                // The notice is posted after this response's user-page save.
                                saveListToLocal(list, NO, -1, it.isEnd == YES)
                            } else if (it.isEnd == YES) {
                                // Queued on the same sub handler, so it runs after this response's
                                // user-page save.
                                ThreadManager2.subHandler.post { dispatchOnGainAction() }
                            }
                        }, {
                            // Non-business errors are logged with code -1.
                            val errorCode = if (it is WnsBusinessException) it.errorCode else -1
                            val errorMsg = (if (it is WnsBusinessException) it.errorMsg ?: it.message else it.message) ?: ""
                            val errorBuilder = StringOptimizer.obtainStringBuilder().append("errorCode=").append(errorCode).append("errorMsg=").append(errorMsg)
                            StringOptimizer.recycleStringBuilder(errorBuilder)
                            LogUtil.instance.debug(TAG, errorBuilder.toString())
                            // A failed page still ends loading for listeners, and the chain stops
                            // with no retry.
                            dispatchOnGainAction()
                        })

                compositeDisposable.add(disposable)
            }
        }
    }

    /**
     * Listeners are not replayed: one added after the single dispatch is not called until clear
     * resets the flag, and clear also removes it.
     */
    fun addAttentionListListener(gainAttentionListListener: GainAttentionListListener) {
        gainAttentionListListeners.add(gainAttentionListListener)
    }

    /**
     * Runs on the sub handler: an optional wipe, then the database insert, then the in-memory set,
     * then the optional dispatch. Example: totalFlag YES with reqNum 0 wipes; the same flag with
     * reqNum 2 only adds.
     */
    private fun saveListToLocal(list: ArrayList<IdNamePair>, totalFlag: Int, reqNum: Int, dispatchOnGain: Boolean = false) {
        ThreadManager2.subHandler.post {
            if (totalFlag == YES && reqNum == 0) {
                //全量情况下本地数据需清除
                daoImpl.deleteAll()
                synchronized(attentionList) { attentionList.clear() }
            }
            daoImpl.insertList(list)
            for (item in list) {
                // Each add takes the lock on its own, so readers can see a set that is only partly
                // filled.
                synchronized(attentionList) { attentionList.add(item.name) }
            }
            val builder = StringOptimizer.obtainStringBuilder().append("dispatchSuccessAction ").append(dispatchOnGain).append(" isGainAttentionList ").append(isGainAttentionList)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.debug(TAG, builder.toString())
            if (dispatchOnGain) {
                dispatchOnGainAction()
            }
        }
    }

    /**
     * compareAndSet lets only the first caller post; listeners then run on the UI handler in the
     * order they were added.
     */
    private fun dispatchOnGainAction() {
        if (isGainAttentionList.compareAndSet(false, true)) {
            ThreadManager2.uiHandler.post {
                for (gainAttentionListListener in gainAttentionListListeners) {
                    LogUtil.instance.debug(TAG, "dispatchOnSuccessAction onGainSuccess")
                    gainAttentionListListener.onGainFinish()
                }
            }
        }
    }

    /**
     * The set is updated first, so isAttention sees the change before the database insert runs.
     */
    fun addAttention(uid: String) {
        synchronized(attentionList) { attentionList.add(uid) }
        ThreadManager2.subHandler.post {
            var data = IdNamePair()
            data.name = uid
            daoImpl.insert(data)
        }
    }

    /**
     * The set is updated at once; the database rows whose Uid equals the given uid are queried and
     * deleted later on the sub handler.
     */
    fun deleteAttention(uid: String) {
        if (synchronized(attentionList) { attentionList.contains(uid) }) {
            synchronized(attentionList) { attentionList.remove(uid) }
        }
        ThreadManager2.subHandler.post {
            val data = daoImpl.queryBuilder()
            val list = data?.where(AttentionUserDataDao.Properties.Uid.eq(uid))?.list()
            if (list != null && list.isNotEmpty()) {
                daoImpl.deleteList(list)
            }
        }
    }

    fun isAttention(uid: String): Boolean {
        return synchronized(attentionList) { attentionList.contains(uid) }
    }

    /**
     * Sends the fold choice to the server only when logged in: true becomes YES (fold), false NO.
     * The reply is only logged; the local flag is changed elsewhere, by setLocalUnAttentionFlag.
     */
    fun setCloseUnAttentionFlag(open : Boolean){
        if(AccountUtil.isLogin()){
            val request = ToServiceMsg.build<SSetUnFollowMsgFoldReq> {
                setCmd("community.RelationchainMtServer.RelationchainMtObj/setUnFollowMsgFold")

                val req = SSetUnFollowMsgFoldReq()
                req.unFollowFoldFlag = if(open) YES else NO //1折叠 0展开

                setRequestPacket(req)
            }
            val disposable = WnsClient.INSTANCE
                    .sendWnsRequest(request, SSetUnFollowMsgFoldRsp::class.java)
                    .subscribeOn(ThreadManager2.Schedulers.wns)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map({ return@map it.data })
                    .subscribe ({ result ->
                        val builder = StringOptimizer.obtainStringBuilder().append("setCloseUnAttentionFlag : ").append(result.ret).append(" , msg : ").append(result.errMsg)
                        StringOptimizer.recycleStringBuilder(builder)
                        LogUtil.instance.debug(TAG, builder.toString())
                    }, {
                        val errorCode = if (it is WnsBusinessException) it.errorCode else -1
                        val errorMsg = (if (it is WnsBusinessException) it.errorMsg ?: it.message else it.message) ?: ""
                        val errorBuilder = StringOptimizer.obtainStringBuilder().append("errorCode=").append(errorCode).append("errorMsg=").append(errorMsg)
                        StringOptimizer.recycleStringBuilder(errorBuilder)
                        LogUtil.instance.debug(TAG, errorBuilder.toString())
                    })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Saves the flag to preferences as well, so it outlives the process.
     */
    fun setLocalUnAttentionFlag(open : Boolean){
        closeUnAttention = open
        SpConfigManager.setValue(SPCONFIG_NAME, ATTENTION_CLOSE_UN_ATTENTION, closeUnAttention, true)
    }

    /**
     * Preference file and keys for the cursor and the fold flag.
     */
    private const val SPCONFIG_NAME = "CHAT_SP"
    private const val ATTENTION_SEQ = "ATTENTION_SEQ"
    private const val ATTENTION_UID = "ATTENTION_UID"
    private const val ATTENTION_VERSION = "ATTENTION_VERSION"
    private const val ATTENTION_CLOSE_UN_ATTENTION = "CHAT_CLOSE_UN_ATTENTION"

    /**
     * Shared by pageFlag, isEnd, totalFlag and the fold flag.
     */
    const val YES = 1
    const val NO = 0

    /**
     * Called on the UI handler, once for each dispatch.
     */
    interface GainAttentionListListener {
        fun onGainFinish()
    }

    /**
     * The id defaults to 12. run only queues the reload on the sub handler and returns 1 at once,
     * before the set is filled; the reload empties the set, then refills it from every stored
     * row's name.
     */
    class InitLocalAttentionTask(id: Int = 12) : HybridIdleTaskHelper.IdleTask(id) {
        override fun run(): Int {
            ThreadManager2.subHandler.post {
                synchronized(attentionList) { attentionList.clear() }
                val data = daoImpl.queryBuilder()
                val queryResult = data?.list()
                if (queryResult != null && queryResult.isNotEmpty()) {
                    for (item in queryResult) {
                        synchronized(attentionList) { attentionList.add(item.name) }
                    }
                }
                val builder = StringOptimizer.obtainStringBuilder().append("attention list size: ").append(attentionList.size)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.instance.debug(TAG, builder.toString())
            }

            return 1
        }
    }
}

/*
 * Keeps an in-memory set of followed user ids mirrored in a local database table, filled by paging
 * through a follow-list service. getAttentionList resumes from a seq/uid/version cursor kept in
 * preferences and sends one page request. It saves the new cursor, hands the page to
 * saveListToLocal and calls itself again until the server reports the end or the request budget
 * runs out. Database work and set updates are posted to the sub-thread handler, and every access
 * to the set is synchronized on the set itself.
 */
package com.tencent.dorlevel.im.utils

import com.tencent.dorlevel.data.AttentionUserData
import com.tencent.dorlevel.data.db.AttentionUserDataDao
import com.tencent.dorlevel.data.interfaces.DaoImpl
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.wns.protocols.community.SGetFollowListV2Req
import com.tencent.dorlevel.wns.protocols.community.SGetFollowListV2Rsp
import com.tencent.dorlevel.wns.protocols.community.SSetUnFollowMsgFoldReq
import com.tencent.dorlevel.wns.protocols.community.SSetUnFollowMsgFoldRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

object ChatAttentionUtil {
    /**
     * Holds every outstanding request subscription so that clear() can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()
    val TAG = "ChatAttentionUtil"
    /**
     * seq, uid and version form the paging cursor; the values 0, 0 and -1 mean the cursor is not
     * loaded yet, and getAttentionList then reads it from preferences.
     */
    var seq = 0L
    var uid = 0L
    var version = -1L
    /**
     * NO marks the first request of a chain; it becomes YES while more pages remain and returns to
     * NO when a page reports isEnd.
     */
    var pageFlag = NO
    val YES = 1
    val NO = 0
    var closeUnAttention = false
    /**
     * Every query, insert and delete on this table runs inside a block posted to the sub-thread
     * handler.
     */
    private var daoImpl = DaoImpl(AttentionUserData().javaClass, "Laputa_DB", true)
    private var attentionList = HashSet<String>()
    /**
     * Counts follow-up page requests in a chain; after eleven not-last pages in a row it reaches
     * 11, and the next call resets it to 0 and sends nothing.
     */
    var requestNum = 0
    var maxRequestNum = 10

    /**
     * Resets the cursor to its unloaded values and persists them, so the next getAttentionList
     * starts from the beginning of the list.
     */
    fun initData() {
        seq = 0
        uid = 0
        version = -1
        PreferenceExt.setValue("CHAT_SP", "ATTENTION_SEQ", seq, true)
        PreferenceExt.setValue("CHAT_SP", "ATTENTION_UID", uid, true)
        PreferenceExt.setValue("CHAT_SP", "ATTENTION_VERSION", version, true)
    }

    /**
     * Rebuilds the set from the whole table on the sub-thread; run returns 1 right after posting,
     * before the query has finished.
     */
    class InitLocalAttentionTask(id: Int = 12) : HybridIdleTaskHelper.IdleTask(id) {
        override fun run(): Int {
            ThreadManager.getSubThreadHandler().post {
                val list = daoImpl.queryBuilder()?.list()
                // Clearing and refilling under one lock keeps isAttention from seeing a half-built
                // set.
                synchronized(attentionList) {
                    attentionList.clear()
                    if (!list.isNullOrEmpty()) {
                        list.forEach {
                            attentionList.add(it.uid)
                        }
                    }
                }
            }
            return 1
        }
    }

    fun getAttentionList() {
        if (requestNum > maxRequestNum) {
            requestNum = 0
            return
        }
        // When logged out, nothing is sent and the cursor is left untouched.
        if (AccountUtil.isLogin()) {
            //读取seq和version
            if (seq == 0L) {
                seq = PreferenceExt.value("CHAT_SP", "ATTENTION_SEQ", 0L, true)
            }
            if (version == -1L) {
                version = PreferenceExt.value("CHAT_SP", "ATTENTION_VERSION", -1L, true)
            }
            if (uid == 0L) {
                uid = PreferenceExt.value("CHAT_SP", "ATTENTION_UID", 0L, true)
            }
            // The request carries the stored cursor, so a resumed chain continues after the last
            // uid seen.
            val msg = ToServiceMsg.build<SGetFollowListV2Req> {
                cmd = "community.RelationchainMtServer.RelationchainMtObj/getFollowListV2"
                requestPacket = SGetFollowListV2Req().apply {
                    version = ChatAttentionUtil.version
                    seq = ChatAttentionUtil.seq
                    uid = ChatAttentionUtil.uid
                    pageFlag = ChatAttentionUtil.pageFlag
                }
            }
            LogUtil.d(TAG, "version = $version   seq = $seq  uid = $uid  pageFlag = $pageFlag")
            val disposable = WnsClient.INSTANCE.sendWnsRequest(msg, SGetFollowListV2Rsp::class.java)
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe({
                    LogUtil.d(TAG, "version = ${it.version}  totalFlag = ${it.totalFlag} size = ${it.uidList.size}")
                    // version is taken from every response but is written to preferences only when
                    // the page has entries.
                    version = it.version
                    LogUtil.d(TAG, "it.unFollowFoldFlag = ${it.unFollowFoldFlag}")
                    setLocalUnAttentionFlag(it.unFollowFoldFlag == YES)
                    val uidList = it.uidList
                    val officialUidList = it.officialUidList
                    if (!uidList.isNullOrEmpty()) {
                        // The cursor moves to the last entry of this page; for example, a page
                        // ending with uin 42 and seq 7 makes the next request start after uid 42
                        // and seq 7.
                        uid = uidList[uidList.size - 1].uin
                        seq = uidList[uidList.size - 1].seq
                        PreferenceExt.setValue("CHAT_SP", "ATTENTION_SEQ", seq, true)
                        PreferenceExt.setValue("CHAT_SP", "ATTENTION_UID", uid, true)
                        PreferenceExt.setValue("CHAT_SP", "ATTENTION_VERSION", version, true)
                        // Read before pageFlag changes, so it tells whether this response answers
                        // the first request of the chain.
                        val firstPage = pageFlag == NO
                        if (it.isEnd == NO) {
                            pageFlag = YES
                            requestNum++
                        } else {
                            pageFlag = NO
                            requestNum = 0
                        }
                        val list = arrayListOf<AttentionUserData>()
                        uidList.forEach { info ->
                            val attentionUserData = AttentionUserData()
                            attentionUserData.uid = info.uin.toString()
                            list.add(attentionUserData)
                        }
                        // firstPage maps to 0 and later pages to -1, which is the marker
                        // saveListToLocal checks before wiping the table.
                        saveListToLocal(list, it.totalFlag, if (firstPage) 0 else -1)
                        if (it.isEnd == NO) {
                            // The next page is requested from inside the main-thread callback, and
                            // each such call is checked against the budget.
                            getAttentionList()
                        }
                    }
                    // Official uids are handled even when the regular list is empty, and they are
                    // always passed with totalFlag NO, so they never cause a wipe.
                    if (!officialUidList.isNullOrEmpty()) {
                        val list = arrayListOf<AttentionUserData>()
                        officialUidList.forEach { u ->
                            val attentionUserData = AttentionUserData()
                            attentionUserData.uid = u.toString()
                            list.add(attentionUserData)
                        }
                        saveListToLocal(list, NO, -1)
                    }
                }, {
                    // Errors that are not WnsException report code -1; failures are only logged,
                    // leaving the cursor and pageFlag as they were.
                    val errorCode = (it as? WnsException)?.errorCode ?: -1
                    val errorMsg = (it as? WnsException)?.errorMsg ?: it.message ?: ""
                    LogUtil.d(TAG, "errorCode=$errorCode" + "errorMsg=$errorMsg")
                })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * The requestNum parameter hides the field of the same name and serves only as the first-page
     * marker.
     */
    private fun saveListToLocal(list: ArrayList<AttentionUserData>, totalFlag: Int, requestNum: Int) {
        ThreadManager.getSubThreadHandler().post {
            // The table is wiped only when the server marks the list as total and this page started
            // the chain, passed with a count of 0; later pages arrive with a count of -1.
            if (totalFlag == YES && requestNum == 0) {
                daoImpl.deleteAll()
                synchronized(attentionList) {
                    attentionList.clear()
                }
            }
            daoImpl.insert(list)
            synchronized(attentionList) {
                list.forEach {
                    attentionList.add(it.uid)
                }
            }
        }
    }

    /**
     * The set changes at once so isAttention reflects it immediately; the row insert is queued,
     * and no request goes to the server.
     */
    fun addAttention(uid: String) {
        synchronized(attentionList) {
            attentionList.add(uid)
        }
        ThreadManager.getSubThreadHandler().post {
            daoImpl.insert(AttentionUserData().apply {
                this.uid = uid
            })
        }
    }

    /**
     * Every row stored under this uid is removed, not only the first one.
     */
    fun deleteAttention(uid: String) {
        synchronized(attentionList) {
            if (attentionList.contains(uid)) {
                attentionList.remove(uid)
            }
        }
        ThreadManager.getSubThreadHandler().post {
            val list = daoImpl.queryBuilder()?.where(AttentionUserDataDao.Properties.Uid.eq(uid))?.list()
            if (!list.isNullOrEmpty()) {
                daoImpl.delete(list!!)
            }
        }
    }

    /**
     * Only the in-memory set is consulted, so this returns false until InitLocalAttentionTask or a
     * saved page has filled it.
     */
    fun isAttention(uid: String): Boolean {
        return synchronized(attentionList) { attentionList.contains(uid) }
    }

    //设置是否关闭非关注人信息
    fun setCloseUnAttentionFlag(close: Boolean) {
        if (AccountUtil.isLogin()) {
            val toServiceMsg = ToServiceMsg.build<SSetUnFollowMsgFoldReq> {
                cmd = "community.RelationchainMtServer.RelationchainMtObj/setUnFollowMsgFold"
                requestPacket = SSetUnFollowMsgFoldReq().apply {
                    this.unFollowFoldFlag = if (close) YES else NO
                }
            }
            val disposable = WnsClient.INSTANCE.sendWnsRequest(toServiceMsg, SSetUnFollowMsgFoldRsp::class.java)
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe({
                    // The result is only logged; closeUnAttention changes only when a later
                    // follow-list response brings back unFollowFoldFlag.
                    LogUtil.d(TAG, "setCloseUnAttentionFlag : ${it.ret} , msg : ${it.errMsg}")
                }, {
                    val errorCode = (it as? WnsException)?.errorCode ?: -1
                    val errorMsg = (it as? WnsException)?.errorMsg ?: it.message ?: ""
                    LogUtil.d(TAG, "errorCode=$errorCode" + "errorMsg=$errorMsg")
                })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Updates the in-memory flag and persists it under its own preference key.
     */
    fun setLocalUnAttentionFlag(close: Boolean) {
        closeUnAttention = close
        PreferenceExt.setValue("CHAT_SP", "CHAT_CLOSE_UN_ATTENTION", closeUnAttention, true)
    }

    /**
     * CompositeDisposable.clear disposes the current subscriptions but leaves the container usable
     * for later requests.
     */
    fun clear() {
        compositeDisposable.clear()
    }
}

/*
 * Keeps a pool of search hint strings fetched from a server and hands them out one at a time at
 * random, so none repeats until every tip in the round has been shown. getSearchTip refills the
 * unshown list from the shown list when it runs dry, then returns a tip and triggers a request. A
 * reply replaces both lists only when its sequence id differs from the stored one. Replies are
 * observed on the Android main thread, so the lists are changed there. The file also builds
 * cropped-image URLs and offers an idle task that fetches tips once an activity is on top.
 */
package com.tencent.dorlevel.search

import android.annotation.SuppressLint
import android.os.SystemClock
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.GetSearchTipsReq
import com.tencent.dorlevel.wns.protocols.community.GetSearchTipsRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicInteger

object SearchUtility {
    /**
     * Tips not yet shown in the current round; randomSearchTip moves each picked tip from here
     * into hasShowTipList.
     */
    var unShowTipsList = ArrayList<String>()

    var hasShowTipList: ArrayList<String> = ArrayList()

    /**
     * Sequence id of the last tip set accepted from the server; it is sent with each request and
     * compared against each reply.
     */
    var tipSequenceId = AtomicInteger(0)

    var lock = Any()

    @SuppressLint("CheckResult")
    fun getSearchTipsRequest(task: ((searchTip: String) -> Unit)?): ArrayList<String> {
        val startTimeStamp = SystemClock.elapsedRealtime()
        val searchTipsReq = GetSearchTipsReq().apply {
            seqId = tipSequenceId.get()
        }
        val toServiceMsg = ToServiceMsg.build<GetSearchTipsReq> {
            cmd = "community.CommSearchMtServer.CommSearchMtObj/GetSearchTips"
            requestPacket = searchTipsReq
        }
        WnsClient.INSTANCE.sendWnsRequest(toServiceMsg, GetSearchTipsRsp::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.data.ret == 0) {
                    it.data.apply {
                        //seqId服务器没有变化,继续显示上次的热搜词
                        if (seqId == tipSequenceId.get()) {
                            LogUtil.instance.debug("SearchUtility", "the search tips have not changed")
                        } else {
                            // Storing the new id makes a later reply carrying the same id count as
                            // unchanged.
                            tipSequenceId.set(seqId)
                            // This replaces the list reference rather than filling it, so a list
                            // returned by an earlier call does not see the new tips; a null tips
                            // field gives an empty list.
                            unShowTipsList = (tips ?: ArrayList())
                            LogUtil.instance.info("SearchUtility", "getSearchTipsRequest callback: tips=${unShowTipsList.joinToString(",")}")
                            hasShowTipList.clear()
                            LogUtil.instance.debug("SearchUtility", "the search tips have changed")
                            val builder = StringOptimizer.obtainStringBuilder().append("used time : ")
                                .append(SystemClock.elapsedRealtime() - startTimeStamp)
                            StringOptimizer.recycleStringBuilder(builder)
                            LogUtil.instance.debug("SearchUtility", builder.toString())
                        }
                    }
                    // This also runs when the id was unchanged, so each successful reply with a
                    // task consumes one tip.
                    if (unShowTipsList.isNotEmpty()) {
                        task?.invoke(randomSearchTip())
                    }
                } else {
                    LogUtil.instance.debug("SearchUtility", "get search tips fail errorMsg :${it.data.errmsg}")
                }
            }, {
                val builder = StringOptimizer.obtainStringBuilder().append("get search tips fail errorMsg :")
                    .append(it.message)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.instance.error("SearchUtility", builder.toString())
            })
        return unShowTipsList
    }

    /**
     * Returns an empty string when no tips exist, and the task then receives a tip after the
     * reply; otherwise it returns a tip now and refreshes with no task.
     */
    fun getSearchTip(task: ((searchTip: String) -> Unit)?): String {
        // 如果未展示的数据为空，而又有当前轮次已经展示数据
        // 则将这些数据放进待展示集合中
        if (unShowTipsList.size == 0 && hasShowTipList.size > 0) {
            unShowTipsList.addAll(hasShowTipList)
            hasShowTipList.clear()
        }
        // 热搜数据为空时，拿服务器数据
        return if (unShowTipsList.size == 0) {
            getSearchTipsRequest(task)
            ""
        } else {
            // 拿完放进已展示数据集合中
            val tip = randomSearchTip()
            getSearchTipsRequest(null)
            tip
        }
    }

    fun getAppropriateImg(oldUrl: String, id: String, width: Int, height: Int): String {
        // An id containing a slash is taken as-is, so the old URL is kept.
        return if (id.contains('/')) {
            oldUrl
        } else {
            var prefix = "https://p.qpic.cn/comic_crop/0/"
            CommonConfig.RemoteConfig.getConfig()?.let {
                val obj = it.optJSONObject("smart_crop_url_prefix")
                prefix = obj?.optString("prefix_url") ?: "https://p.qpic.cn/comic_crop/0/"
            }

            // For example, id abc with width 300 and height 200 gives prefix + abc_300x200/0.
            val builder = StringOptimizer.obtainStringBuilder().append(prefix).append(id).append('_').append(width)
                .append('x').append(height).append("/0")
            StringOptimizer.recycleStringBuilder(builder)
            builder.toString()
        }
    }

    /**
     * 随机获取符合规则的一个词
     */
    private fun randomSearchTip(): String {
        return if (unShowTipsList.isEmpty()) {
            ""
        } else {
            // Math.random is below 1, so the index stays within 0 to size minus 1; with size 5 and
            // 0.93 it is 4.
            val removeIndex = (Math.random() * unShowTipsList.size).toInt()
            val tips = unShowTipsList.removeAt(removeIndex)
            hasShowTipList.add(tips)
            tips
        }
    }

    class SearchTipsIdleTask(id: Int = 14) : HybridIdleTaskHelper.IdleTask(id) {
        override fun run(): Int {
            LogUtil.instance.debug("SearchUtility", "SearchTipsIdleTask")
            LogUtil.instance.debug("HybridIdleTaskHelper", GlobalEventManager.ActivityStack.topActivityRef?.get().toString())
            // 1 and 2 are the status codes the idle helper reads from run.
            return if (GlobalEventManager.ActivityStack.topActivityRef?.get() != null) {
                LogUtil.instance.debug("HybridIdleTaskHelper", "SearchTipsIdleTask.startInitTask")
                getSearchTipsRequest(null)
                // task started
                1
            } else {
                LogUtil.instance.debug("HybridIdleTaskHelper", "SearchTipsIdleTask.needReloadTask")
                // no activity yet, task has to be run again
                2
            }
        }
    }

}

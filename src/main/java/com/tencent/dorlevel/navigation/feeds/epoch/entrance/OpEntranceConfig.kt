/*
 * Fetches operation entrance entries over WNS, turns them into OpEntryInfo lists and keeps the
 * last successful list as a JSON string in a preference. Callers use queryConfig, where an
 * AtomicBoolean lets one query run at a time. A non-refresh query first hands back the stored
 * list, then the network result, or the stored list again on error, reaches the callback on the
 * main thread.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.entrance

import com.tencent.dorlevel.navigation.feeds.data.OpEntryInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.community.SGetOperateEntranceReq
import com.tencent.dorlevel.wns.protocols.community.SGetOperateEntranceRsp
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

class OpEntranceConfig : Usecase<SGetOperateEntranceRsp>() {

    interface LoadCallback {
        fun onSuccess(list: ArrayList<OpEntryInfo>)
    }

    /**
     * Sends an empty SGetOperateEntranceReq and maps the response to its data field, so
     * subscribers see only the SGetOperateEntranceRsp payload.
     */
    override fun execute(): Observable<SGetOperateEntranceRsp> {
        return WnsClient.INSTANCE.sendWnsRequest(
            ToServiceMsg.build {
                setCmd("community.MainPageMtServer.MainPageMtObj/getOperateEntrance")
                setRequestPacket(SGetOperateEntranceReq())
            }, SGetOperateEntranceRsp::class.java).map {
            it.data
        }
    }

    companion object {
        private const val TAG = "OpEntranceConfig"
        private const val OP_ENTRY_SP_NAME = "op_entry_config"
        private const val OP_ENTRY_DATA = "op_entry_data"

        fun queryConfig(isRefresh: Boolean, callback: LoadCallback) {
            // A call made while a query is running only logs at the else branch, and its callback
            // is never invoked.
            if (isQuerying.compareAndSet(false, true)) {
                // For a non-refresh query the callback fires twice: once now with the stored or
                // default list, and once more when the request finishes.
                if (!isRefresh) {
                    // 优先使用本地
                    callback.onSuccess(loadLocalData())
                }

                if (currentQueryJob?.isDisposed == false) {
                    // 有正在执行的查询任务，先停止该task，再重新发起新的
                    currentQueryJob?.dispose()
                }

                currentQueryJob = OpEntranceConfig().execute()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { rep ->
                        val list = ArrayList<OpEntryInfo>()
                        // Each response item becomes one OpEntryInfo. Null strings become "", and
                        // the subtitle is split on "|", so "a|b" gives ["a","b"]. Highlight is
                        // true only when the field equals 1.
                        rep.list.forEach {
                            list.add(OpEntryInfo(
                                bg = it.bgUrl.orEmpty(),
                                name = it.name.orEmpty(),
                                descArray = it.subTitle.orEmpty().split("|").toTypedArray(),
                                url = it.jumpUrl.orEmpty(),
                                tag = it.operateIcon.orEmpty(),
                                highlight = it.highlight == 1
                            ))
                        }
                        list
                    }
                    .subscribe({
                        // Saving before the callback means any loadLocalData call made from the
                        // callback already sees this list.
                        saveToLocalStorage(it)
                        callback.onSuccess(it)
                        // The flag is cleared only after the callback returns, so a queryConfig
                        // call made from inside onSuccess is rejected as still querying.
                        isQuerying.set(false)
                    }, { e ->
                        callback.onSuccess(loadLocalData())
                        isQuerying.set(false)
                        if (e is WnsBusinessException) {
                            LogUtil.error(TAG, "queryOpEntryConfig: failed. code=${e.errorCode}, msg=${e.errorMsg}")
                        } else {
                            LogUtil.error(TAG, "queryOpEntryConfig: failed.", e)
                        }
                    })
            } else {
                LogUtil.debug(TAG, "is querying op entry config.")
            }
        }

        /**
         * Returns the shared DEFAULT_ENTRY instance itself, not a copy.
         */
        fun defaultEntries(): ArrayList<OpEntryInfo> = DEFAULT_ENTRY

        fun loadLocalData(): ArrayList<OpEntryInfo> {
            // An empty string is the preference default, meaning nothing has been saved yet.
            return if (opEntryData.isNotEmpty()) {
                try {
                    OpEntryInfo.toOpEntryInfoArray(JSONArray(opEntryData))
                } catch (t: Throwable) {
                    LogUtil.error(TAG, "load local op entry failed.", t)
                    ArrayList()
                }
            } else {
                // 空
                LogUtil.debug(TAG, "local op entry is empty")
                DEFAULT_ENTRY
            }
        }

        private fun saveToLocalStorage(list: ArrayList<OpEntryInfo>) {
            // A saved empty list is stored as "[]". That string is non-empty, so later loads
            // return an empty list instead of DEFAULT_ENTRY.
            opEntryData = OpEntryInfo.toJsonArray(list).toString()
        }

        /**
         * 查询任务
         */
        private var currentQueryJob: Disposable? = null

        /**
         * 是否正在查询
         */
        private val isQuerying = AtomicBoolean(false)

        /**
         * 存储的运营入口配置
         */
        private var opEntryData: String by SpConfigManager.createPreference(
            OP_ENTRY_SP_NAME,
            OP_ENTRY_DATA,
            ""
        )

        // 默认数据
        private val DEFAULT_ENTRY = arrayListOf(
            OpEntryInfo(
                "https://p.qpic.cn/qq_comic/0/d0c53cfbf5bf56679b551684dfbef71e/0",
                "福利中心",
                arrayOf(""),
                "https://bodong.vip.qq.com/pages/app/user/welfare-v2.html?_cwv=1&_bdwv=275",
                "",
                highlight = false
            )
        )
    }
}

/*
 * Shows manga reading history and, with each history page request, also fetches the logged-in
 * user's chase list for the history adapter. The response seq is written to a preference-backed
 * value that feeds the next request. A non-empty chase list is cached as JSON, and when the list
 * is absent or empty the cached copy is read back instead. The adapter is refreshed only with
 * non-null data, and failures are only logged.
 */
package com.tencent.dorlevel.navigation.profile

import android.annotation.SuppressLint
import android.os.Bundle
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.BaseHistoryFragment
import com.tencent.dorlevel.navigation.ChasingDataHandler
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.toGuessYouChasingItems
import com.tencent.dorlevel.wns.protocols.toJson
import com.tencent.dorlevel.wns.protocols.community.SGetGuessChaseListRsp
import com.tencent.dorlevel.wns.protocols.community.SGetRsp
import com.tencent.dorlevel.wns.protocols.toGuessYouChasingData
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.Observable
import org.json.JSONObject

class MangaHistoryFragment : BaseHistoryFragment() {
    companion object {
        const val TAG = "MangaHistoryFragment"
        const val KEY_HISTORY_CHASING_DATA = "boodo_history_chasing_data"
        const val KEY_HISTORY_CHASING_DATA_REQ = "boodo_history_chasing_data_req"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHistoryType(2)
    }

    /**
     * 请求历史扩列表展示 + 追番数据
     */
    override fun pullHistoryListData(historyType: Int, historyStart: Int, historySize: Int): Observable<FromServiceMsg<SGetRsp>> {
        pullGuessYouChasingData()
        return super.pullHistoryListData(historyType, historyStart, historySize)
    }

    @SuppressLint("CheckResult")
    private fun pullGuessYouChasingData() {
        if (AccountUtil.LoginState.isLogin()) {
            // Delegated var backed by SpConfigManager.createPreference with default 0L; the
            // assignment inside map goes through the delegate's setter.
            var seq: Long by SpConfigManager.createPreference("boodo_feeds_history", KEY_HISTORY_CHASING_DATA_REQ, 0L)
            ChasingDataHandler().getChasingDataFromNet(seq).map {
                // The seq is stored before mapping, so it changes even when the mapped result
                // turns out null.
                seq = it.data.seq
                mapGuessChasingData(it)
            }.subscribe({ guessData ->
                if (guessData != null) {
                    historyAdapter?.refreshGuessYouLike(guessData)
                }
            }, { e ->
                val errorCode = (e as? WnsBusinessException)?.errorCode ?: ReadHelper.getNullDataErrorCode()
                val errorMsg = (e as? WnsBusinessException)?.errorMsg ?: e.message ?: ""
                LogUtil.instance.debug(TAG, "errorCode = $errorCode,errorMsg = $errorMsg")
            })
        }
    }

    /**
     * Gives the fresh list when it is non-empty, otherwise the cached copy for a logged-in user,
     * and null if neither is available or the cache cannot be parsed.
     */
    private fun mapGuessChasingData(t: FromServiceMsg<SGetGuessChaseListRsp>): GuessYouChasingData? {
        var guessData: GuessYouChasingData? = null
        //Process storage data
        t.data.chaseList?.let { chaseList ->
            if (chaseList.vecItems.size > 0) {
                val chasingData = GuessYouChasingData()
                chasingData.dataFrom = 13 // Tag Data Source
                chasingData.items = chaseList.vecItems.toGuessYouChasingItems(chasingData.dataFrom)
                // The cache is overwritten only for a non-empty list, so an empty response keeps
                // the previous cache for the fallback below.
                SpConfigManager.setValue("boodo_feeds_history", KEY_HISTORY_CHASING_DATA, toJson(chasingData).toString())
                guessData = chasingData
            }
        }

        //read last local data for a guess
        if (guessData == null && AccountUtil.LoginState.isLogin()) {
            try {
                guessData = JSONObject(SpConfigManager.getValue("boodo_feeds_history", KEY_HISTORY_CHASING_DATA, "") as String)
                        .toGuessYouChasingData().apply {
                            this.dataFrom = 13
                            // Copies the data source onto every item; the list produced by map is
                            // discarded.
                            this.items.map { it.dataFrom = this.dataFrom }
                        }
                LogUtil.instance.error(TAG, "load history chasing data success")
            } catch (e: Throwable) {
                LogUtil.instance.error(TAG, "load history chasing data failed: ${e.message}")
            }
        }
        return guessData
    }
}

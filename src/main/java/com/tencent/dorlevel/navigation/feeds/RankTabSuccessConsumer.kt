/*
 * Hands a non-empty tab list to successTask, then stores it through
 * FeedsRankingData.setRankTabData; null or empty lists trigger neither call.
 */
package com.tencent.dorlevel.navigation.feeds

import io.reactivex.functions.Consumer

class RankTabSuccessConsumer(private val successTask: (ArrayList<FeedsRankingData.RankingTabInfo>) -> Unit) :
    Consumer<ArrayList<FeedsRankingData.RankingTabInfo>?> {
    override fun accept(t: ArrayList<FeedsRankingData.RankingTabInfo>?) {
        if (t != null && t.size > 0) {
            successTask(t)
            FeedsRankingData.setRankTabData(t)
        }
    }
}

/*
 * Handles account changes for a RecommendFragment, called as a function with the fragment and new
 * state: login drops the tip item and updates the voucher count, while logout resets chasing data
 * and empties the feed list before refreshing it.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.navigation.ChasingDataManager
import com.tencent.dorlevel.view.data.RecommendTipData

/**
 * des:RecommendFragment 对账户状态变化的处理
 */
object RecommendFragmentAccountStateHandler : (RecommendFragment, GlobalEventManager.AccountState) -> Unit {

    override fun invoke(fragment: RecommendFragment, state: GlobalEventManager.AccountState) {
        // Any other change type does nothing; the new tip object is removed only if the list holds
        // an equal item.
        if (state.type == GlobalEventManager.AccountChangeType.LOGIN) {

            // 移除推荐提示数据
            fragment.feedListAdapter.removeListData(RecommendTipData(2))

            // 更新兑换券数量
            fragment.updateVoucherCount()

        } else if (state.type == GlobalEventManager.AccountChangeType.LOGOUT) {

            // 重置追番数据
            ChasingDataManager.resetChasingData()

            // 清除推荐页列表数据
            fragment.feedListAdapter.removeAllAdapterData()

            // 刷新推荐列表
            fragment.refreshAction()
        }

    }
}

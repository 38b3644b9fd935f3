/*
 * Keeps the Mine tab's business data current and reacts to returns from an app-market jump. On
 * construction it registers a sync callback that merges extra card JSON into the shared
 * profileInfoData and redraws the header row, subscribes to foreground/background changes, and
 * forwards red-point updates to the adapter. Going to background while the market-jump flag is set
 * records a timestamp. Returning to foreground clears the flag and, after a long enough absence,
 * reports a score whose success callback refreshes the fragment.
 */
package com.tencent.dorlevel.navigation.mine

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.DataSyncManager
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.mark.MarketMarkUtil
import com.tencent.dorlevel.launch.ScoreReportHandler
import com.tencent.dorlevel.navigation.mine.adapter.MineTabAdapter
import com.tencent.dorlevel.navigation.mine.common.MineDataConvert
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.redpoint.BoodoRedPoint
import com.tencent.dorlevel.redpoint.RedPointManager
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONObject
import java.util.Observer

/**
 * Mine Tab biz模块，负责biz相关数据的获取及初始化
 */
internal class MineTabBizManager(val fragment: MineTabFragment, val adapter: MineTabAdapter) {
    private var frontOrBackgroundObserver: Observer? = null
    // 跳转应用市场后切到后台的时间，返回前台时超过3秒则进行上报。
    private var exitStartTime: Long = 0

    /**
     * Shared profile object that sync results are merged into in place, so the header row always
     * receives the same instance.
     */
    var profileInfoData = ProfileInfoData()

    // 红点处理
    private val itemRedPointListener = { list: List<BoodoRedPoint> ->
        adapter.refreshRedDot(list)
    }

    init {
        val dataSyncManager = DataSyncManager(fragment)
        dataSyncManager.setCallback(object : DataSyncManager.Callback {
            override fun onSyncResult(extraCardInfo: JSONObject?) {
                // Sync results are dropped unless userStatus is exactly 1.
                if (profileInfoData.userStatus != 1) {
                    return
                }
                if (extraCardInfo != null) {
                    LogUtil.debug(TAG, extraCardInfo.toString())
                    profileInfoData.run {
                        MineDataConvert.convertJsonToInfoData(extraCardInfo, this)
                    }
                    // Pushes the merged data to the header row at HEADER_POS, which is position 0.
                    adapter.replaceAdapterData(HEADER_POS, profileInfoData)
                }
            }
        })
        // 处理应用市场跳转后返回
        addFrontOrBackgroundObserver()
        // 注册红点监听及事件处理
        RedPointManager.addRedpointUpdateListener(itemRedPointListener)
    }

    private fun addFrontOrBackgroundObserver() {
        frontOrBackgroundObserver = GlobalEventManager.observeFrontOrBackground {
            onFrontOrBackgroundChanged(it)
        }
    }

    private fun onFrontOrBackgroundChanged(isFront: Boolean) {
        if (isFront) {
            if (MarketMarkUtil.isJumpToMarket) {
                // The flag is cleared before the time check, so each market jump is handled once
                // even when the return is too quick to report.
                MarketMarkUtil.isJumpToMarket = false
                // Example: backgrounded at 10000 ms and back at 13500 ms gives 3500 > 3000, so a
                // report is sent; back at 12000 ms gives 2000, so nothing is sent.
                if (System.currentTimeMillis() - exitStartTime > TIME_REWARD_GAP) {
                    ScoreReportHandler.reportScoreApp({ this.gradedInMarket() }, { code: Int, error: String? ->
                        val builder = StringOptimizer.obtainStringBuilder().append("code:").append(code)
                                .append(" error:").append(error)
                        StringOptimizer.recycleStringBuilder(builder)
                        LogUtil.info(TAG, builder.toString())
                    })
                }
            }
        } else {
            if (MarketMarkUtil.isJumpToMarket) {
                // The time is recorded only while a market jump is pending.
                exitStartTime = System.currentTimeMillis()
            }
        }
    }

    private fun gradedInMarket() {
        // Runs as the report's success callback and reloads the fragment's data.
        fragment.onRefresh()
    }

    companion object {
        const val HEADER_POS = 0
        private const val TAG = "NewMineTabFragment.MineTabBizManager"
        const val TIME_REWARD_GAP = 3000
    }
}

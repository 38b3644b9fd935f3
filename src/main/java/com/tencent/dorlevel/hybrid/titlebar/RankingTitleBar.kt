package com.tencent.dorlevel.hybrid.titlebar

/**
 * A title bar with ranking tabs that the page can select (the ui plug-in's setTitleBarTab):
 * BoodoHybridRankingTitleBar.
 */
interface RankingTitleBar {
    fun setSelectTab(rankingId: Long, direction: String): Boolean
}

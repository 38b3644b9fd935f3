/*
 * Reads a user buy info response and keeps only the entries whose comic id equals the requested
 * one. For those entries it writes the auto-buy flag, the section pay statuses and the section
 * permissions into the shared MangaBuyInfo. Because apply returns Unit, callers see the result
 * only through that changed object.
 */
package com.tencent.dorlevel.reader

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.reader.data.MangaBuyInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoRsp
import io.reactivex.functions.Function

/**
 * Copies the buy status and permissions of the requested comic into [chapterBuyInfo].
 */
class UserBuyInfoFilter(private val comicId: String, private val chapterBuyInfo: MangaBuyInfo) : Function<SQueryUserBuyInfoRsp, Unit> {

    override fun apply(it: SQueryUserBuyInfoRsp) {
        filterBuyInfo(it)
    }

    private fun filterBuyInfo(it: SQueryUserBuyInfoRsp) {
        val buyList = mutableListOf<SComicBuyInfo>()
        // Each entry is logged with both the response id and the requested id before the match
        // check.
        it.userBuyList.forEach { it ->
            val builder = StringOptimizer.obtainStringBuilder()
                .append("[filtering] query user buy info. resp comic id: ").append(it.comicId)
                .append(" req comic id: ").append(comicId)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(ReadHelper.TAG, builder.toString())
            if (it.comicId == comicId) {
                buyList += it
            }
        }

        // Each matching entry clears both maps before filling them again. With two matches, the
        // second entry's data fully replaces the first's. With no match, chapterBuyInfo keeps its
        // earlier values.
        buyList.forEach {
            chapterBuyInfo.setAutoBuy(it.isAutoBuy)
            chapterBuyInfo.chapterPayStatusMap.clear()
            it.sectionBuyStatusList.forEach { status -> chapterBuyInfo.chapterPayStatusMap[status.sectionId] = status.payStatus }
            chapterBuyInfo.chapterPermissionMap.clear()
            it.sectionPermission.forEach { chapterPermission -> chapterBuyInfo.chapterPermissionMap[chapterPermission.sId] = chapterPermission.permission }
        }
    }
}

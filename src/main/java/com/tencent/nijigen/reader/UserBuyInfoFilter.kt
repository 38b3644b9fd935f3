/*
 * Copies a user-buy-info reply into a shared MangaBuyInfo. Entries whose comicId differs from
 * mangaId are dropped, and each match sets the auto-buy flag and rebuilds both per-chapter maps.
 */
package com.tencent.nijigen.reader

import com.tencent.dorlevel.reader.data.MangaBuyInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoRsp
import io.reactivex.functions.Function

class UserBuyInfoFilter(private val mangaId: String, private val result: MangaBuyInfo) : Function<SQueryUserBuyInfoRsp, Unit> {

    override fun apply(it: SQueryUserBuyInfoRsp) {
        it.userBuyList.filter {
            LogUtil.d(ReadHelper.TAG, "[filtering] query user buy info. resp comic id: ${it.comicId} req comic id: $mangaId")
            it.comicId == mangaId
        }.forEach {
            with(result){
                isAutoBuy = it.isAutoBuy
                // Each matching entry clears the maps before refilling them, so if several entries
                // match, the last one wins.
                chapterPayStatusMap.clear()
                it.sectionBuyStatusList.forEach {
                    chapterPayStatusMap[it.sectionId] = it.payStatus
                }
                chapterPermissionMap.clear()
                it.sectionPermission.forEach {
                    chapterPermissionMap[it.sId] = it.permission
                }
            }
        }
    }
}

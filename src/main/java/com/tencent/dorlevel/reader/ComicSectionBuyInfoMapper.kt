/*
 * Maps a section buy-info response into a BaseMangaInfo for the comic and section given at
 * construction. The apply method fills the basic comic fields and builds the buy info from the
 * user's matching entry. It then adds the requested chapter with its pictures and permission
 * flags. Next it derives the chapter order and the neighbouring chapters from the permission map's
 * keys. Last, it sets reading progress, ad strategy and coupon state. Later steps read the
 * mangaBuyInfo set first, so the order of these steps matters.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.data.MangaProgressInfo
import com.tencent.dorlevel.manga.data.ComicChapterInfo
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.reader.data.MangaBuyInfo
import com.tencent.dorlevel.reader.decoder.MangaImage
import com.tencent.dorlevel.reader.ui.readingView.ReadingContent
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicSectionBuyInfoRsp
import io.reactivex.functions.Function

class ComicSectionBuyInfoMapper(private val comicId: String, private val sectionId: String) : Function<SQueryComicSectionBuyInfoRsp, BaseMangaInfo> {
    override fun apply(rsp: SQueryComicSectionBuyInfoRsp): BaseMangaInfo {
        val comicInfo = rsp.comicInfo
        // Cover is left empty, and hasBuyChapterIds takes the comic's full sectionIds list.
        val baseMangaInfo = BaseMangaInfo(rsp.comicInfo.comicId).apply {
            name = comicInfo.comicName
            cover = ""
            status = comicInfo.comicStatus
            type = comicInfo.type
            region = comicInfo.nationState
            hasBuyChapterIds = comicInfo.sectionIds
        }
        // 查找当前漫画的购买信息
        rsp.userBuyList.find { it.comicId == comicId }?.let { comicBuyInfo ->
            val buyInfo = MangaBuyInfo()
            // Runs only when userBuyList has an entry for comicId. Otherwise the branch at the end
            // installs an empty MangaBuyInfo, so later lookups into its maps return null.
            buyInfo.setAutoBuy(comicBuyInfo.isAutoBuy)

            // 整合支付状态和权限
            buyInfo.chapterPayStatusMap.clear()
            // If a sectionId repeats, the later entry overwrites the earlier one. The same holds
            // for the permission loop below.
            comicBuyInfo.sectionBuyStatusList.forEach {
                buyInfo.chapterPayStatusMap[it.sectionId] = it.payStatus
            }
            buyInfo.chapterPermissionMap.clear()
            comicBuyInfo.sectionPermission.forEach {
                buyInfo.chapterPermissionMap[it.sId] = it.permission
            }
            baseMangaInfo.mangaBuyInfo = buyInfo
        } ?: kotlin.run {
            // Keeps mangaBuyInfo non-null, so the chapter and chapter-list steps below can read
            // its maps.
            baseMangaInfo.mangaBuyInfo = MangaBuyInfo()
        }
        // 查找本章节图片信息
        val sectionBuyInfo = comicInfo.comicSection.find { it.sectionId == sectionId }
        // If the requested section is not in comicSection, no chapter is added to sectionList, but
        // the remaining steps still run.
        sectionBuyInfo
                ?.let { chapter ->
                    val chapterInfo = ComicChapterInfo(sectionId).apply {
                        // The title number is the section's position in sectionIds plus one. For
                        // example, index 2 gives "第3话", and an id that is not in the list gives
                        // indexOf -1, which makes "第0话".
                        name = "第${comicInfo.sectionIds.indexOf(sectionId) + 1}话"
                        cover = ""
                        // The permission is a bit mask where 1 means readable, 2 downloadable and
                        // 4 purchasable. For example, 5 sets readable and purchasable but not
                        // downloadable. With no entry, the three flags keep their defaults.
                        baseMangaInfo.mangaBuyInfo.chapterPermissionMap[sectionId]?.let {
                            readable = (it and 1) == 1
                            downloadable = (it and 2) == 2
                            purchasable = (it and 4) == 4
                        }
                        // A section with no pay-status entry gets 0.
                        payStatus = baseMangaInfo.mangaBuyInfo.chapterPayStatusMap[sectionId]
                                ?: 0
                        // Each picture becomes a MangaImage that points back to this chapter.
                        pictures = chapter.picInfo.map {
                            MangaImage(comicId, sectionId, it.picId, it.picUrl, it.width,
                                    it.height, this, true, comicInfo.type)
                        } as ArrayList<ReadingContent>
                        size = 0
                        pageCount = chapter.pageCount
                        index = chapter.index
                        shareStatus = chapter.shareStatus
                        // comicDubUrl is overwritten only when the response carries a value.
                        if (chapter.comic_dub_url != null) {
                            comicDubUrl = chapter.comic_dub_url
                        }
                        // 代金券
                        voucherBuyed = chapter.voucherBuyed
                    }

                    baseMangaInfo.sectionList.add(chapterInfo)
                }
        // 章节列表
        baseMangaInfo.apply {
            // The chapter order follows the key iteration order of chapterPermissionMap, not
            // sectionIds. An empty map leaves chapterIds empty.
            for (key in mangaBuyInfo.chapterPermissionMap.keys) {
                chapterIds.add(key)
            }
            noExtendChapterIds.addAll(chapterIds)
            // For example, with chapterIds [a, b, c] and sectionId b, pre is a and next is c. With
            // sectionId a, pre is null. With an id that is absent (-1), both are null.
            val currentIndex = chapterIds.indexOf(sectionId)
            preSectionId = if (currentIndex > 0) chapterIds[currentIndex - 1] else null
            nextSectionId = if (currentIndex >= 0 && chapterIds.size > currentIndex + 1) chapterIds[currentIndex + 1] else null
        }
        // 阅读进度
        baseMangaInfo.progressInfo = rsp.readProgress?.let { progress ->
            MangaProgressInfo().apply {
                mangaId = comicId
                // The server's section and picture ids are used only when they are non-empty.
                // Otherwise it falls back to the requested section and an empty page id.
                this.sectionId = if (progress.sectionId.isNotEmpty()) progress.sectionId else this@ComicSectionBuyInfoMapper.sectionId
                pageId = if (progress.picId.isNotEmpty()) progress.picId else ""
                // The name is built from the section id resolved just above, using the same
                // position-plus-one rule.
                sectionName = "第${comicInfo.sectionIds.indexOf(this.sectionId) + 1}话"
                seek = 0
                showJumpTip = progress.showJumpTip
            }
        } ?: kotlin.run {
            // With no progress in the response, reading starts at the requested section with no
            // jump tip.
            MangaProgressInfo().apply {
                mangaId = comicId
                this.sectionId = this@ComicSectionBuyInfoMapper.sectionId
                pageId = ""
                sectionName = "第${comicInfo.sectionIds.indexOf(sectionId) + 1}话"
                seek = 0
                showJumpTip = false
            }
        }
        // 广告策略与阅读券
        baseMangaInfo.adStrategy = rsp.adStrategy
        // A read coupon counts as available if the server flag is set or the comicvoucher count is
        // positive.
        baseMangaInfo.hasReadCoupon = rsp.bHasReadCoupon || rsp.comicvoucher > 0
        baseMangaInfo.nextTicketTime = rsp.nextTicketTime

        // voucherBuyed is logged as null when the requested section was not found.
        LogUtil.d(ReadHelper.TAG, "queryComicSectionBuyInfo readCoupon: ${baseMangaInfo.hasReadCoupon}" +
                ", nextTicktTime: ${baseMangaInfo.nextTicketTime}" +
                ",  comicvoucher: ${rsp.comicvoucher}" +
                ", voucherBuyed: ${sectionBuyInfo?.voucherBuyed}.")
        return baseMangaInfo
    }
}

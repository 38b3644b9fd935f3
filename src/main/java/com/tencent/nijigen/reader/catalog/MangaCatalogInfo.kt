/*
 * Models one section entry of a comic catalog. Three companion converters build it from a
 * downloaded SectionData, from a server SSectionInfo, or from an SOuterSectInfo, and each fills a
 * different subset of fields. The remaining fields keep their declared defaults. Sorting compares
 * section ids as integers. shouldPay and isFreeForLimitedTime both read bit flags packed into
 * permission.
 */
package com.tencent.nijigen.reader.catalog

import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.download.comics.db.SectionData
import com.tencent.nijigen.utils.view.toIntOrDefault
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionInfo
import com.tencent.dorlevel.wns.protocols.comic_center.SOuterSectInfo

class MangaCatalogInfo : BaseData(68), Comparable<MangaCatalogInfo> {
    var sectionID: String = ""
    var sectionName: String = ""
    var sectionTitle: String = ""
    var sectionCover: String = ""
    var totalPage: Int = 0

    var permission: Int = 0
    var isPay: Int = 2
    var isRead: Int = 0
    var isVoucher: Int = 0
    var waitTaskTime: Int = 0
    var sectionIndex: Int = 0

    var canRead: Boolean = true
    var readUrl: String = ""
    var permissionTips: String = ""

    override fun compareTo(other: MangaCatalogInfo): Int {
        // Ids are parsed as integers with 0 as the default, so "12" sorts after "9", unlike a
        // string comparison, and ids that fall back to 0 compare equal.
        val sId = sectionID.toIntOrDefault(0)
        val dId = other.sectionID.toIntOrDefault(0)
        return when {
            sId > dId -> 1
            sId == dId -> 0
            else -> -1
        }
    }

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    override fun getReportToUin(): String = ""

    /**
     * True when any of bits 0x4, 0x8, 0x10 or 0x20 is set, isPay and isVoucher are not 1, and
     * waitTaskTime is not later than the current epoch seconds. For example, permission 0x6, isPay
     * 2, isVoucher 0 and waitTaskTime 0 gives true.
     */
    fun shouldPay() = (permission and 0x4 == 0x4 || permission and 0x8 == 0x8 || permission and 0x10 == 0x10 || permission and 0x20 == 0x20) &&
            isPay != 1 && isVoucher != 1 && waitTaskTime <= System.currentTimeMillis() / 1000


    /**限时免费*/
    fun isFreeForLimitedTime(): Boolean {
        // Only bit 0x2 is tested, so permission 0x6 counts as limited-time free here while
        // shouldPay can still return true for it.
        return permission and 0x2 == 0x02
    }

    companion object {
        /**
         * 漫画章节封面
         */
        fun generateCoverUrl(comicId: String, sectionId: String) = StringOptimizer.obtainStringBuilder()
                .append("https://cdn.comics.example/club/mobile/profile/comic_center/$comicId/section/$sectionId.jpg")
                .also { StringOptimizer.recycleStringBuilder(it) }
                .toString()

        /**
         * Downloaded sections get permission 0x01 and isPay 0, so shouldPay returns false for
         * them. The cover prefers a non-blank local coverPath over coverUrl.
         */
        fun convertFrom(src: SectionData): MangaCatalogInfo {
            return MangaCatalogInfo().apply {
                sectionID = src.sectionId
                sectionName = src.name
                sectionTitle = ""
                sectionCover = if (src.coverPath.isNullOrBlank()) src.coverUrl else src.coverPath
                totalPage = src.progress
                permission = 0x01
                isPay = 0
                isRead = src.speed
                canRead = true
            }
        }

        fun convertFrom(src: SSectionInfo, comicId: String): MangaCatalogInfo {
            return MangaCatalogInfo().apply {
                sectionID = src.sectionID
                sectionTitle = src.sectionTitle
                sectionName = src.sectionName
                sectionCover = generateCoverUrl(comicId, src.sectionID)
                isRead = src.isRead
                permission = src.permission
                isPay = src.isPay
                isVoucher = src.isVoucher
                totalPage = src.totalPage
                waitTaskTime = src.waitTaskTime
                // Any server value other than 1 makes the section unreadable.
                canRead = src.canRead == 1
                permissionTips = src.permissionTips ?: ""
            }
        }

        /**
         * Fields not assigned here keep their defaults, such as isPay 2, canRead true and an empty
         * cover.
         */
        fun convertFromOuterComic(src: SOuterSectInfo): MangaCatalogInfo {
            return MangaCatalogInfo().apply {
                sectionID = src.sectionID
                sectionName = src.sectionName
                sectionTitle = src.sectionTitle
                permission = src.sectionPermission
                sectionIndex = src.sectionIndex
                readUrl = src.readUrl
            }

        }
    }

}

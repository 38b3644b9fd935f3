/*
 * Models one chapter entry of a comic catalog. Entries are built either from a downloaded section
 * record or from a section of the catalog response. The permission bit flags feed shouldPay and
 * isFreeForLimitedTime, which combine them with the purchase, voucher and wait-time fields, and
 * entries sort by numeric section id.
 */
package com.tencent.dorlevel.reader.catalog

import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionInfo

class MangaCatalogInfo : BaseData(68), Comparable<MangaCatalogInfo> {

    // Access
    // 1-免费 2-限免 4-会员 8-黄钻会员 16-付费 32-漫画会员
    companion object {
        /**
         * Each flag is a distinct power of two, so several can be combined in permission and
         * tested one at a time with a bitwise and.
         */
        const val PERMISSION_OF_FREE: Int = 1
        const val PERMISSION_OF_LIMIT_FREE: Int = 2
        const val PERMISSION_OF_VIP: Int = 4
        const val PERMISSION_OF_SUPER_VIP: Int = 8
        const val PERMISSION_OF_PURCHASE: Int = 16
        const val PERMISSION_OF_COMIC_VIP: Int = 32

        const val SECTION_VOUCHER_STATUS_OF_UNUSE: Int = 0
        const val SECTION_VOUCHER_STATUS_OF_USE: Int = 1

        const val SECTION_BUG_STATUS_OF_BUG: Int = 1
        const val SECTION_BUG_STATUS_OF_UNBUG: Int = 2

        /**
         * The URL is built by plain interpolation, with neither id escaped.
         */
        fun generateCoverUrl(comicId: String, sectionId: String): String {
            return "http://cdn.media.example/club/mobile/profile/comic_center/$comicId/section/$sectionId.jpg"
        }

        /** A catalog entry from a downloaded section (download table SECTION_DATA). */
        fun fromSectionData(data: SectionData): MangaCatalogInfo {
            // Fields not copied keep their defaults: permission 0, isPay 2, isVoucher 0, canRead
            // true and waitTaskTime 0. Because permission 0 sets no paid bit, shouldPay is false
            // for these entries.
            return MangaCatalogInfo().apply {
                sectionID = data.sectionId
                sectionName = data.name
                sectionIndex = data.seqNo
                sectionCover = data.coverUrl
                totalPage = data.totalCount
                isRead = data.isRead
            }
        }

        /** A catalog entry from a section of the catalog response (getAllContentList), for comicId. */
        fun convertFromSectionInfo(info: SSectionInfo, comicId: String): MangaCatalogInfo {
            return MangaCatalogInfo().apply {
                sectionID = info.sectionID
                sectionName = info.sectionName
                sectionTitle = info.sectionTitle
                sectionIndex = info.sectionSeq
                // The cover is derived from comicId and the section id rather than read from the
                // response.
                sectionCover = generateCoverUrl(comicId, info.sectionID)
                isRead = info.isRead
                totalPage = info.totalPage
                isVoucher = info.isVoucher
                permission = info.permission
                permissionTips = info.permissionTips
                isPay = info.isPay
                // Only 1 maps to true, so 0 or any other value makes the entry unreadable.
                canRead = info.canRead == 1
                waitTaskTime = info.waitTaskTime
            }
        }
    }

    // 章节ID
    var sectionID: String = ""
    // 章节名字
    var sectionName: String = ""
    // 章节标题
    var sectionTitle: String = ""
    // 章节序号（纯净模式目录格子上显示的数字）
    var sectionIndex: Int = 0
    // 权限提示
    var permissionTips: String = ""
    // 封面
    var sectionCover: String = ""
    // 是否已阅读
    var isRead: Int = 0
    // 章节内容总图片数
    var totalPage: Int = 0
    // 是否代金券购买
    var isVoucher: Int = SECTION_VOUCHER_STATUS_OF_UNUSE
    /*
     * 1-免费  2-限免 4-会员 8-黄钻会员 16-付费
     * 可以按位取 例如:如果 permission & 3 > 0 说明可以免费
     */
    var permission: Int = 0
    /*
     *  0 未购买
     *  1 已购买
     *  2 无需购买,不区分章节为会员文件还是免费文件，
     *    如果是后者，isPay的值不参与业务逻辑。
     */
    var isPay: Int = 2
    /*
     * 可读 默认 true
     */
    var canRead: Boolean = true
    // 等待任务上传结果时间
    var waitTaskTime: Int = 0

    /**
     * All three report getters return empty strings for catalog entries.
     */
    override fun getReportObjType(): String {
        return ""
    }

    override fun getReportRetId(): String {
        return ""
    }

    override fun getReportToUin(): String {
        return ""
    }

    /**
     * This is true only when at least one of the VIP, super VIP, purchase or comic VIP bits is
     * set, the section is not bought, no voucher was used, and waitTaskTime in epoch seconds has
     * passed. For example, permission 20 (4|16) with isPay 0, isVoucher 0 and waitTaskTime 0 gives
     * true, while permission 3 gives false.
     */
    fun shouldPay(): Boolean {
        return ((permission and PERMISSION_OF_VIP) == PERMISSION_OF_VIP
                || (permission and PERMISSION_OF_SUPER_VIP) == PERMISSION_OF_SUPER_VIP
                || (permission and PERMISSION_OF_PURCHASE) == PERMISSION_OF_PURCHASE
                || (permission and PERMISSION_OF_COMIC_VIP) == PERMISSION_OF_COMIC_VIP)
                && isPay != 1
                && isVoucher != 1
                && waitTaskTime <= System.currentTimeMillis() / 1000
    }

    /** Limited-time free: the PERMISSION_OF_LIMIT_FREE bit of permission is set. */
    fun isFreeForLimitedTime(): Boolean = (permission and PERMISSION_OF_LIMIT_FREE) == PERMISSION_OF_LIMIT_FREE

    /**
     * Ids compare as numbers, so "9" sorts before "12". Ids that toIntOrDefault cannot parse fall
     * back to 0 and compare equal to each other.
     */
    override fun compareTo(other: MangaCatalogInfo): Int {
        val id1 = this.sectionID.toIntOrDefault(0)
        val id2 = other.sectionID.toIntOrDefault(0)
        return if (id1 > id2) 1 else if (id1 == id2) 0 else -1
    }
}

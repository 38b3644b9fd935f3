/*
 * Holds one comic chapter's reader state, covering purchase, voucher, mode, page count, sharing
 * and download fields, and folds the payment fields into one answer through shouldPay.
 */
package com.tencent.dorlevel.manga.data

import com.tencent.dorlevel.reader.ui.readingView.BaseChapterInfo

/**
 * Comic Chapter
 *
 */
class ComicChapterInfo(id: String) : BaseChapterInfo(id) {
    var index: Long = 0
    /**
     * 付费状态，1为用户已经购买
     */
    var payStatus: Int = 0
    var iegVipFreeState: Int = 0
    /**
     * 漫画类型
     */
    var mode: Int = 0
    /**
     * 漫画浏览权，true用户可浏览，false不可浏览
     */
    var readable: Boolean = false
    /**
     * 页数
     */
    var pageCount: Long = 0
    var comicDubUrl: String = ""
    var shareStatus = SHARE_STATUS_ENABLE
    var cover: String = ""//章节封面图
    var sectionTitle:String = ""//章节的标题
    var purchasable: Boolean = false

    //代金券已经使用
    var hasUsedVoucher:Boolean = false

    /**
     * Mode 1 or a used voucher means no payment. Otherwise payment is needed when the chapter is
     * purchasable and payStatus is not 1, or when iegVipFreeState is 140208 even if it is not
     * purchasable. Example: mode 0, purchasable, payStatus 0 gives true.
     */
    override fun shouldPay(): Boolean {
        // iegVipFreeState 140208 also requires payment
        return mode != 1 && !hasUsedVoucher && ((purchasable && payStatus != 1) || iegVipFreeState == 140208)
    }
    var downloadable = false
    var size = 0L
    var voucherBuyed = 0

    companion object {
        const val SHARE_STATUS_ENABLE = 1
        const val SHARE_STATUS_DISABLE = 2
    }
}

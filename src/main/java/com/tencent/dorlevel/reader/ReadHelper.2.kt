package com.tencent.dorlevel.reader

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.manga.info.BaseMangaInfo
import com.tencent.dorlevel.reader.pay.PayCareItem
import com.tencent.dorlevel.reader.pay.SectionPayInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.view.convertComicDiscount
import com.tencent.dorlevel.view.convertSectionPriceInfo
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetSectionPayInfoReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetSectionPayInfoRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicSectionBuyInfoRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

/**
 * Suppresses the shadowing warning where the builder lambda's `it` hides the outer `it` inside the
 * payCareItem block.
 */
@Suppress("NAME_SHADOWING")
class ReadHelper {

    /**
     * Copies the first entry of each list-valued field, and missing strings become "". Null or
     * empty sectionName gives an empty name, and an empty sectionList gives an empty sectionId.
     */
    object SectionPayInfoMapper : Function<SGetSectionPayInfoRsp, SectionPayInfo> {
        override fun apply(p1: SGetSectionPayInfoRsp): SectionPayInfo {
            return SectionPayInfo().apply {
                this.popImg = p1.popImg ?: ""
                this.popText = p1.popText ?: ""
                this.jumpButtonText = p1.jumpButtonText ?: ""
                this.jumpUrl = p1.jumpUrl ?: ""
                this.remainBb = p1.remainCoupon
                this.payBb = p1.payCoupon
                this.name = p1.sectionName?.firstOrNull()?.name ?: ""
                // the title falls back to the section name
                this.title = p1.sectionName?.firstOrNull()?.title ?: this@apply.name
                this.sectionId = p1.sectionList?.firstOrNull() ?: ""
                this.orgPrice = p1.orgPrice
                this.disPrice = p1.disPrice
                this.payWording = p1.payWording
                this.payActType = p1.payActType
                this.firstChargeUrl = p1.firstChargeUrl
                // Appends converted entries in server order to lists the new SectionPayInfo
                // already holds.
                p1.afterSection.forEach { res -> afterSectionList.add(res.convertSectionPriceInfo()) }
                p1.comicDiscouts.forEach { res -> comicDiscountList.add(res.convertComicDiscount()) }
                // Only the first care item is used. It must be built after remainBb is assigned
                // above, because it copies that balance. The prices are narrowed with toInt.
                p1.payCareItem.firstOrNull()?.let {
                    payCareItem = PayCareItem(
                            it.id,
                            it.giftPackage.bowan,
                            it.giftPackage.voucher,
                            it.giftPackage.voucherValidDay,
                            it.giftPackage.currentPrice.toInt(),
                            it.giftPackage.originalPrice.toInt(),
                            it.giftPackage.type,
                            it.title,
                            remainBb
                    )
                    LogUtil.info(TAG, StringOptimizer.obtainStringBuilder().append("payCareItem: ")
                            .append(payCareItem)
                            .also { StringOptimizer.recycleStringBuilder(it) }.toString())
                }

                this.advTime = p1.advTime
                this.advRemain = p1.advRemain
                this.advTotal = p1.advTotal

                // These three fields are overwritten only when the response value is non-null.
                // Otherwise the SectionPayInfo default stays.
                p1.guideText?.run {
                    this@apply.guideText = p1.guideText
                }
                p1.guideUrl?.run {
                    this@apply.guideUrl = p1.guideUrl
                }
                p1.buttonText?.run {
                    this@apply.buttonText = p1.buttonText
                }
                this.photoLink = p1.photoLink.toStringExt()
                this.jumpLink = p1.jumpLink.toStringExt()
            }
        }
    }

    /**
     * Logs the main price fields, then hands the same object to the callback.
     */
    class SectionPayInfoLogger(private val callback: ReaderCallback) : Consumer<SectionPayInfo> {
        override fun accept(t: SectionPayInfo) {
            LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                    .append("remainBb is ").append(t.remainBb).append(",payBb is ").append(t.payBb)
                    .append(",name is ").append(t.name).append(',')
                    .append("title is ").append(t.title).append(",orgPrice is ").append(t.orgPrice)
                    .append(",disPrice is ").append(t.disPrice).append(',')
                    .append(" afterSectionList is ").append(t.afterSectionList).append('.')
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            callback.onSuccess(t)
        }
    }

    /**
     * Forwards the mapped manga info to the callback after a debug log.
     */
    class ComicSectionBuyInfoConsumer(private val callback: ReaderCallback) : Consumer<BaseMangaInfo> {
        override fun accept(t: BaseMangaInfo) {
            LogUtil.debug(TAG, "queryComicSectionBuyInfo success")
            callback.onSuccess(t)
        }
    }

    /**
     * Passes the list to the callback unchanged, including when it is empty.
     */
    class ListAcceptor(private val callback: ReaderCallback) : Consumer<ArrayList<BaseData>> {
        override fun accept(t: ArrayList<BaseData>) {
            callback.onSuccess(t)
        }
    }
}

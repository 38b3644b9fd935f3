/*
 * Converts a section pay-info response into the SectionPayInfo model for an RxJava map step. It
 * copies balances and prices, converts the after-section and discount lists entry by entry, and
 * adds a pay-care item when one is present.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.reader.data.PayCareItem
import com.tencent.dorlevel.reader.data.SectionPayInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.toAfterSectionPriceInfo
import com.tencent.dorlevel.view.toDiscountInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetSectionPayInfoRsp

import io.reactivex.functions.Function

object SectionPayInfoConverter : Function<SGetSectionPayInfoRsp, SectionPayInfo> {

	override fun apply(info: SGetSectionPayInfoRsp): SectionPayInfo {
		val item = SectionPayInfo().apply {
			remainBb = info.remainCoupon
			payBb = info.payCoupon
			name = info.sectionName?.firstOrNull()?.name ?: ""
			// Only the first section entry is used; when there is no title, it reuses name, which
			// is already empty text if absent.
			title = info.sectionName?.firstOrNull()?.title ?: name
			sectionId = info.sectionList?.firstOrNull() ?: ""
			orgPrice = info.orgPrice
			disPrice = info.disPrice
			payWording = info.payWording
			payActType = info.payActType
			info.afterSection.forEach {
				afterSectionList.add(toAfterSectionPriceInfo(it))
			}
			info.comicDiscouts.forEach {
				defaultDiscountInfo.add(toDiscountInfo(it))
			}
		}
		info.payCareItem.firstOrNull()?.let {
			// The remaining balance is read from item, so the apply block must run first; prices
			// are narrowed with toInt.
			item.payCareItem = PayCareItem(it.id, it.giftPackage.bowan, it.giftPackage.voucher,
					it.giftPackage.voucherValidDay, it.giftPackage.currentPrice.toInt(), it.giftPackage.originalPrice.toInt(),
					it.giftPackage.type, it.title, item.remainBb)
			LogUtil.i(ReadHelper.TAG, "payCareItem: ${item.payCareItem}")
		}
		return item
	}

}

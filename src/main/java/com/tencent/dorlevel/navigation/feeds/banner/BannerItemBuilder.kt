/*
 * Builds a feed row that holds a banner: it inflates the row layout, and when binding it hands the
 * banner data and click listener to the BannerView inside that row.
 */
package com.tencent.dorlevel.navigation.feeds.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.widget.LaputaViewHolder

class BannerItemBuilder : BaseItemBuilder<ComicBannerData>() {
	override fun boundDataToItem(context: Context, holder: LaputaViewHolder,
			data: ComicBannerData, mOnViewClickListener: OnViewClickListener?,
			mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int,
			tabName: String, third_id: String, itemStyle: ItemStyle?) {
		val bannerView = holder.findView<BannerView>(R.id.bannerView)
		bannerView.setBannerData(data, mOnViewClickListener)
		// This row-level report carries the banner's title as well as its extra, unlike the
		// per-item reports the adapter sends. The listener is then told that the row was shown at
		// its current layout position.
		ReportHelper.ReportSender.send(
				ReportManager2.DEFAULT_TYPE,
				data.page_Id, null, null, null, "", "", "",
				title = data.title, resvered = data.extra)
		mOnViewClickListener?.onViewShown("", holder.layoutPosition, 0, data)
	}

	override fun getItemView(context: Context, parent: ViewGroup): View {
		return LayoutInflater.from(context).inflate(R.layout.tab_banner_item_layout, parent, false)
	}
}

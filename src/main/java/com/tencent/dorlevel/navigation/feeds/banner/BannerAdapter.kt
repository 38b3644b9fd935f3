/*
 * Drives a horizontal banner list that reports a nearly endless item count and maps each adapter
 * position back onto the real item list by remainder. setData replaces the items and listener.
 * onCreateViewHolder caches the margin dimensions that adjustMargin applies while binding.
 * onBindViewHolder loads each image, wires its click and reports exposure.
 */
package com.tencent.dorlevel.navigation.feeds.banner

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BannerItemData

class BannerAdapter(val context: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<BannerHolder>() {
	private var outterListener: OnViewClickListener? = null
	private var activityMargin: Int = 0
	private var gap: Int = 0
	private var bannerData = ArrayList<BannerItemData>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
		// These dimensions are kept in fields because adjustMargin reads them during every bind.
		gap = parent.resources.getDimensionPixelSize(R.dimen.banner_item_gap)
		activityMargin = parent.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
		val view = LayoutInflater.from(context).inflate(R.layout.banner_item_layout, parent, false)
		return BannerHolder(view)
	}

	// Effectively endless so the banner keeps looping through its items.
	override fun getItemCount(): Int {
		return Int.MAX_VALUE
	}

	override fun onBindViewHolder(holder: BannerHolder, position: Int) {
		val itemView = holder.itemView
		adjustMargin(position, itemView)
		if (bannerData.isNotEmpty()) {
			// Wraps the large position onto the real list: with 3 items, position 7 gives index 1,
			// so the items repeat in order.
			val bannerItemData = bannerData.getOrNull(position % bannerData.size)
			bannerItemData?.let { item ->
				ImageLoader.loadImage(holder.getImageView(), Uri.parse(item.imageUrl))
				// A click opens the jump URL, reports the item, then passes the view, item and raw
				// adapter position to the outer listener.
				holder.getImageView().setOnClickListener {
					HybridHelper.openHybridActivity(context, item.jumpUrl)
					ReportHelper.ReportSender.send(
							ReportManager2.DEFAULT_TYPE,
							item.page_Id, null, null, null, "", "",
							resvered = item.extra)
					outterListener?.onViewClick(it, item, position)
				}
				// Exposure is sent on every bind, so an item that scrolls back into view is
				// reported again.
				ReportHelper.ReportSender.send(
						ReportManager2.DEFAULT_TYPE,
						item.page_Id, null, null, null, "", "",
						resvered = item.extra)
				outterListener?.onViewShown("", position, 0, item)
			}
		}
	}

	private fun adjustMargin(position: Int, view: View) {
		// By default an item gets the gap at its start and no end margin. Position 0 takes the
		// horizontal margin at its start, and the position equal to the last data index takes it
		// at its end.
		var start = gap
		var end = 0
		if (position == 0) {
			start = activityMargin
			end = 0
		} else if (position == bannerData.size - 1) {
			end = activityMargin
		}
		val layoutParams = (view.layoutParams as? RecyclerView.LayoutParams)
		layoutParams?.let { params ->
			if (params.marginStart != start || params.marginEnd != end) {
				params.marginStart = start
				params.marginEnd = end
				view.layoutParams = params
			}
		}
	}

	fun setData(data: ArrayList<BannerItemData>?, listener: OnViewClickListener?) {
		// A null list keeps the current items, but the listener is replaced either way.
		data?.let { d ->
			bannerData.clear()
			bannerData.addAll(d)
			notifyDataSetChanged()
		}
		outterListener = listener
	}
}

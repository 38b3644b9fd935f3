/*
 * Shows a titled, horizontally scrolling banner. The FrameLayout inflates its own layout, then
 * equips the RecyclerView with a BannerAdapter, a horizontal LinearLayoutManager and a
 * start-aligned snap helper. setBannerData sets the title, passes the items to the adapter and
 * stores the data that is reported whenever scrolling stops.
 */
package com.tencent.dorlevel.navigation.feeds.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StartSnapHelper
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.OnViewClickListener

class BannerView(context: Context, attributes: AttributeSet) : FrameLayout(context, attributes) {

	private var bannerName: TextView? = null
	private var banner: RecyclerView? = null
	private var bannerLayoutManager: LinearLayoutManager? = null
	private var bannerAdapter: BannerAdapter? = null
	private var pagerSnapHelper: StartSnapHelper? = null
	private var currentData: ComicBannerData? = null

	/**
	 * initBannerView must run first, because initBanner uses the banner field that it fills. If
	 * banner were still null, the adapter, layout manager and listener would never be attached.
	 */
	init {
		initBannerView()
		initBanner()
	}

	private fun initBannerView() {
		LayoutInflater.from(context).inflate(R.layout.banner_layout, this, true)
		bannerName = findViewById(R.id.banner_name)
		banner = findViewById(R.id.banner)
	}

	private fun initBanner() {
		bannerAdapter = BannerAdapter(context)
		bannerLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
		pagerSnapHelper = StartSnapHelper()
		banner?.let { banner ->
			banner.adapter = bannerAdapter
			banner.layoutManager = bannerLayoutManager
			pagerSnapHelper?.attachToRecyclerView(banner)
			banner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					// Each drag or fling that settles sends one report. Nothing is sent until
					// setBannerData supplies currentData.
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						currentData?.let {
							ReportHelper.ReportSender.send(
									ReportManager2.DEFAULT_TYPE,
									it.page_Id, null, null, null, "", "", "",
									title = it.title,
									resvered = it.extra)
						}
					}
				}
			})
		}
	}

	fun setBannerData(comicBannerData: ComicBannerData, listener: OnViewClickListener?) {
		currentData = comicBannerData
		bannerName?.text = comicBannerData.title
		bannerAdapter?.setData(comicBannerData.bannerData, listener)
	}

}

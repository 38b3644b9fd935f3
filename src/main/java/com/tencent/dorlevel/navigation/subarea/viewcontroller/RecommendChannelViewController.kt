/*
 * Runs a recommended-channel section in which a TabLayoutEx is linked to a ViewPager2 of per-tab
 * fragments. load finds the views, installs the pager adapter and listeners, then reports
 * exposure; bindData later supplies tabs and channels. The tab list stored in tabTexts drives the
 * adapter's page count, each page's fragment and the id tracked on tab selection. Each page
 * fragment receives this controller as dataRes. load must run before bindData, because
 * initVpAndTabLayout ignores the tabs while tabLayout is null.
 */
package com.tencent.dorlevel.navigation.subarea.viewcontroller

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.feeds.drawable.TabIndicatorDrawable
import com.tencent.dorlevel.navigation.subarea.SubAreaRecommChannelFragment
import com.tencent.dorlevel.navigation.subarea.SubareaFragment
import com.tencent.dorlevel.navigation.subarea.channel.RecommendChannelCollectionData
import com.tencent.dorlevel.navigation.subarea.channel.RecommendChannelData
import com.tencent.dorlevel.navigation.subarea.channel.RecommendChannelTabData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils

class RecommendChannelViewController {

    private var rootView: View? = null
    private var tabLayout: TabLayoutEx? = null
    private var viewPager: ViewPager2? = null
    private var tabTexts: List<RecommendChannelTabData>? = null
    private var leftShadowView: View? = null
    private var rightShadowView: View? = null
    /**
     * Keyed by tab name; bindData writes only one entry, under the first tab's name, so other tabs
     * have no channel list here.
     */
    val tabDatas: HashMap<String, List<RecommendChannelData>> = HashMap()
    /**
     * Set on tab selection and sent as the categoryId parameter of the more-channels URL; stays
     * empty until a tab is selected.
     */
    private var currentTabId = ""

    fun load(fragment: Fragment, view: View) {
        this.rootView = view
        initView(fragment)

        reportExpose()
    }

    private fun initView(fragment: Fragment) {
        leftShadowView = rootView?.findViewById(R.id.left_shadow_view)
        rightShadowView = rootView?.findViewById(R.id.right_shadow_view)
        viewPager = rootView?.findViewById(R.id.view_pager)
        viewPager?.adapter = VpAdapter(fragment)

        tabLayout = rootView?.findViewById(R.id.tab_layout)
        tabLayout?.setTabMode(0)

        rootView?.findViewById<View>(R.id.recom_channel_more)?.setOnClickListener {
            HybridHelper.openHybridActivity(it.context, SubareaFragment.moreChannelUrl + "&categoryId=${currentTabId}")
            reportClickMore()
        }

        tabLayout?.setHandleBusinessCallback(object : TabLayoutEx.HandleBusinessCallback {
            override fun handleBusiness(position: Int) {
            }

            override fun onTabUnselected(position: Int) {

            }

            override fun onTabSelected(position: Int) {
                tabLayout?.getTabItem(position)?.select()
                // getOrNull turns a position outside tabTexts, or a missing list, into an empty id
                // instead of throwing.
                currentTabId = tabTexts?.getOrNull(position)?.id?.toString() ?: ""
                reportClickTab()
            }

            override fun onTabReselected(position: Int) {

            }

            override fun onTabPrepared(position: Int) {

            }
        })

        tabLayout?.setOnScrollStateListener(object : TabLayoutEx.OnScrollStateListener {

            // State 1 shows only the right shadow, 2 only the left, 3 both; any other state leaves
            // both visibilities as they were.
            override fun onScrollStateChanged(state: Int) {
                when (state) {
                    1 -> {
                        leftShadowView?.visibility = View.GONE
                        rightShadowView?.visibility = View.VISIBLE
                    }
                    2 -> {
                        leftShadowView?.visibility = View.VISIBLE
                        rightShadowView?.visibility = View.GONE
                    }
                    3 -> {
                        leftShadowView?.visibility = View.VISIBLE
                        rightShadowView?.visibility = View.VISIBLE
                    }
                    else -> {

                    }
                }
            }
        })
    }

    fun bindData(data: RecommendChannelCollectionData) {
        // Clearing first drops entries from an earlier bind, since a new first tab name would
        // otherwise add a second key.
        tabDatas.clear()
        tabDatas[data.tabs?.getOrNull(0)?.name?.toString() ?: ""] = data.channels
        initVpAndTabLayout(data.tabs)
    }

    private fun initVpAndTabLayout(tabs: List<RecommendChannelTabData>?) {
        // Without a prior load the tabs are not stored, so tabTexts and the pager keep their
        // previous contents.
        if (tabLayout != null && tabs != null) {
            tabTexts = tabs
            tabLayout?.setTabMode(0)
            tabLayout?.setIndicatorScalable(true)
            viewPager?.let {
                // Tab names are passed in list order, so tab index, pager position and tabTexts
                // index all refer to the same tab.
                TabLayoutExUtils.setChangeFontSizeTabLayout(tabLayout!!, it, tabs.map { item -> item.name }, 0, true, 15.0f, 13.0f)
            }
            tabLayout?.setSelectedTabIndicatorDrawable(
                TabIndicatorDrawable().apply {
                    setColor(ResourceUtil.getColor(R.color.base_red))
                }
            )
            // Makes the adapter read getItemCount again from the newly assigned tabTexts.
            viewPager?.adapter?.notifyDataSetChanged()
        }
    }

    private fun reportClickTab() {
        ReportManager2.report("", objId = "", operObjId = "")
    }

    private fun reportExpose() {
        ReportManager2.report("", objId = "", operObjId = "")
    }

    private fun reportClickMore() {
        ReportManager2.report("", objId = "", operObjId = "")
    }

    /**
     * Inner so that it reads the controller's current tabTexts on every call rather than a copy
     * taken at construction.
     */
    inner class VpAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return tabTexts?.size ?: 0
        }

        override fun getItemViewType(position: Int): Int {
            // Every position gets the same type, the hash of the whole tab list; a list with
            // different contents yields a different type. Only when no list is set does it fall
            // back to the position.
            return tabTexts?.hashCode() ?: position
        }

        override fun createFragment(position: Int): Fragment {
            val recommendChannelFragment = SubAreaRecommChannelFragment()
            // Id and name come from the tab at the same position; a missing tab gives empty
            // strings.
            recommendChannelFragment.tabId = tabTexts?.getOrNull(position)?.id?.toString() ?: ""
            recommendChannelFragment.tabName = tabTexts?.getOrNull(position)?.name?.toString() ?: ""
            recommendChannelFragment.dataRes = this@RecommendChannelViewController
            return recommendChannelFragment
        }
    }

    companion object {

    }
}

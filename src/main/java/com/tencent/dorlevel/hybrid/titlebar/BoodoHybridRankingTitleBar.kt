/*
 * Drives the title bar of a hybrid page as a row of ranking tabs, delegating all view work to a
 * lazily built BoodoMultiTabTitleBar. init asks FeedsRankingData for tabs asynchronously, puts
 * three fixed tabs (ids 0, -1, -2) in front of them, and installs a callback that records
 * selectTabId and posts a StateSyncEvent on each selection. setSelectTab moves the selection by
 * swipe direction or by id, using the same tabInfo list. The left-button setters store a callback
 * name that onClick later sends to the hybrid view.
 */
package com.tencent.dorlevel.hybrid.titlebar

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.tencent.caster.lib.StringOptimizer
import com.tencent.hybrid.fragment.HybridUIStyle
import com.tencent.hybrid.fragment.decorators.titlebar.HybridBaseTitleBar
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.navigation.feeds.FeedsRankingData
import com.tencent.dorlevel.navigation.feeds.FeedsRankingData.RankingTabInfo
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoMultiTabTitleBar
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.toJSONObject2
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx

class BoodoHybridRankingTitleBar(type: Int, activity: Activity, uiStyle: HybridUIStyle) : HybridBaseTitleBar(type, activity, uiStyle), View.OnClickListener, RankingTitleBar {
    private var mLeftViewCallback: String? = null

    /**
     * Starts at 0, the id of the fixed "all" tab, so a page that never calls setSelectTab opens on
     * that tab once tabs load.
     */
    private var selectTabId: Long = 0

    /**
     * Stays empty until the loadRankingTabs callback fills it, so setSelectTab returns false
     * before then.
     */
    private var tabInfo = arrayListOf<RankingTabInfo>()

    override fun isTitleBarTransparent(): Boolean {
        return false
    }

    override fun getTitleBarHeight(): Int {
        return BoodoBaseTitleBar.getTitleHeight(activity)
    }

    private val multiTabTitleBar: BoodoMultiTabTitleBar by lazy {
        BoodoMultiTabTitleBar()
    }

    override fun init(data: Intent, clickListener: View.OnClickListener?) {
        super.init(data, clickListener)
        multiTabTitleBar.init(activity)
        // Must run after super.init so the multi-tab view replaces whatever titleView the base
        // class set.
        titleView = multiTabTitleBar.getTitleBarView()
        FeedsRankingData.loadRankingTabs { tabs ->
            if(tabs.size > 0) {
                // Clearing happens only when the loader returned tabs, so an empty reply keeps the
                // previous list.
                tabInfo.clear()
                tabInfo.add(RankingTabInfo(0L, activity.resources.getString(R.string.subarea_rank_all) ?: ""))
                tabInfo.add(RankingTabInfo(-1L, "漫画"))
                tabInfo.add(RankingTabInfo(-2L, "动画"))
                tabInfo.addAll(tabs)
            }
            // Ids above -3 cover the three fixed tabs and non-negative ids; any lower id falls
            // back to index 0. The lookup probe has an empty name, so it can only match if
            // RankingTabInfo equality ignores the name. An id stored by setSelectTab before
            // loading, such as -2, resolves here to index 2. An id absent from the list yields -1.
            val initIndex = if (selectTabId > -3 ) tabInfo.indexOf(RankingTabInfo(selectTabId, "")) else 0
            StringOptimizer.obtainStringBuilder().append("init: receive data, pos=").append(initIndex).apply {
                StringOptimizer.recycleStringBuilder(this)
                LogUtil.instance.info("BoodoHybridRankingTitleBar", this.toString())
            }
            multiTabTitleBar.setTabs(tabInfo.map { it.tagName }, initIndex, object : TabLayoutEx.HandleBusinessCallback {
                override fun onTabSelected(position: Int) {
                    // getOrNull ignores positions outside tabInfo rather than throwing.
                    tabInfo.getOrNull(position)?.let {
                        selectTabId = it.id
                        // Other listeners learn the new tab through the bus as a JSON payload
                        // holding id and tagname.
                        RxBus.instance.post(StateSyncEvent("titleBarTabChange", "", toJSONObject2(mapOf("id" to it.id, "tagname" to it.tagName))))
                    }
                }

                override fun onTabUnselected(position: Int) {
                }

                override fun onTitleClick(position: Int) {
                    // Taps on the title go to the hybrid page as a "titleClick" event with empty
                    // parameters.
                    decorators?.hybridView?.sendEventWithParams("titleClick", "", "")
                }

                override fun onTabReselected(position: Int) {
                }
            })
        }
    }

    override fun initTitleBar(intent: Intent, url: String) {
        multiTabTitleBar.setData(intent, url)
    }

    override fun setSelectTab(rankingId: Long, direction: String): Boolean {
        var result = false
        val idx = tabInfo.indexOf(RankingTabInfo(selectTabId, ""))
        // "left" advances to the next index and "right" goes back. For example, from index 3,
        // "left" gives 4; if there is no index 4, getOrNull yields null and the method returns
        // false with selectTabId unchanged.
        val newIdx = when (direction) {
            "left" -> {
                idx + 1
            }
            "right" -> {
                idx - 1
            }
            else -> {
                -1
            }
        }
        // From index 0, "right" gives -1, and an unknown direction also gives -1. Both fall to the
        // id branch, which stores rankingId even when no tab matches yet, so init can select it
        // later.
        if (newIdx > -1) {
            tabInfo.getOrNull(newIdx)?.let {
                selectTabId = it.id
                multiTabTitleBar.getTabLayout()?.getTabItem(newIdx)?.select()
                result = true
            }
        } else {
            selectTabId = rankingId
            if(tabInfo.isNotEmpty()) {
                val idx = tabInfo.indexOf(RankingTabInfo(selectTabId, ""))
                if (idx > -1) {
                    multiTabTitleBar.getTabLayout()?.getTabItem(idx)?.select()
                    result = true
                }
            }
        }
        return result
    }
    /**
     * The text variant shows the text view and hides the icon view. A null hidden leaves the left
     * view's visibility as it was.
     */
    override fun setLeftButton(callback: String, text: String?, hidden: Boolean?) {
        mLeftViewCallback = callback
        multiTabTitleBar.setRightText(text ?: "", this)
        hidden?.let {
            multiTabTitleBar.getLeftView()?.setVisibility(!it)
        }
        multiTabTitleBar.getTitleView()?.setVisibility(true)
        multiTabTitleBar.getIconView()?.setVisibility(false)
    }

    override fun setLeftButton(callback: String?, iconID: Int) {
        mLeftViewCallback = callback
        // An iconID of 0 skips setting the icon, but the views are still switched to icon mode.
        if (iconID != 0) {
            multiTabTitleBar.setRightIcon(iconID, this)
        }
        multiTabTitleBar.getTitleView()?.setVisibility(false)
        multiTabTitleBar.getIconView()?.setVisibility(true)
    }

    override fun setRightButton(callback: String?, text: String?, color: String?, isHidden: Boolean?, iconID: Int, cornerID: Int, onClickListener: View.OnClickListener?) {
    }

    override fun setLeftButton(callback: String?, text: String?, color: String?, isHidden: Boolean?, iconID: Int, cornerID: Int, onClickListener: View.OnClickListener?) {
        mLeftViewCallback = callback
        multiTabTitleBar.setIcon(iconID)
        isHidden?.let {
            multiTabTitleBar.getLeftView()?.setVisibility(!it)
        }
        // Both -1 and 0 mean no icon here.
        if (iconID != -1 && iconID != 0) {
            multiTabTitleBar.setRightIcon(iconID, this)
            multiTabTitleBar.getIconView()?.setVisibility(true)
        }
        if (!text.isNullOrEmpty()) {
            multiTabTitleBar.getTitleView()?.text = text
            // Non-empty text routes left-view clicks to onClick; a non-null onClickListener set
            // below replaces that listener.
            multiTabTitleBar.getLeftView()?.setOnClickListener(this)
            multiTabTitleBar.getTitleView()?.setVisibility(true)
            color?.let {
                // An unparsable color yields null and leaves the text color unchanged.
                ColorUtil.parseColor(it)?.let {
                    multiTabTitleBar.getTitleView()?.setTextColor(it)
                }
            }
        }
        if (onClickListener != null) {
            multiTabTitleBar.getLeftView()?.setOnClickListener(onClickListener)
        }
    }

    override fun setButtonColor(color: Int) {
        multiTabTitleBar.setTitleIcon(color)
    }

    override fun setTitleBarBgAlpha(alpha: Int) {
    }

    override fun setBackgroundColor(color: Int) {
        multiTabTitleBar.setBackground(color)
    }

    override fun setTitleText(title: String?) {
        multiTabTitleBar.setLeftText(title)
    }

    override fun doTransparent() {
    }

    override fun setTitleColor(color: Int) {
        multiTabTitleBar.setTitleTextColor(color)
    }

    override fun onHybridViewScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int, v: View?) {
    }

    override fun onClick(v: View) {
        // Only the left_view id is handled; clicks from other views do nothing.
        when (v.id) {
            R.id.left_view -> {
                onLeftViewClick()
            }
            else -> {

            }
        }
    }

    open fun onLeftViewClick() {
        // A null or empty callback sends nothing, which makes the !! below safe from null.
        if (!TextUtils.isEmpty(mLeftViewCallback)) {
            decorators?.hybridView?.sendEvent(mLeftViewCallback!!)
        }
    }

    companion object
}

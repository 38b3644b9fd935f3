/*
 * Runs a tabbed filter picker: each effect group becomes a ViewPager page titled by its group
 * name, and each page is a FilterSelectFragment given that group's effects and its starting
 * offset. The shared state is selectedEffect plus the fragments the adapter has created. A
 * selection reported by a fragment through onItemSelected, or pushed in through
 * updateSelectedItem, replaces selectedEffect and is sent to every created fragment; only
 * onItemSelected also notifies panelStateChangeListenr. initView must run before locate, which
 * needs the pager, and initSelectedItem should run before pages are built, because getItem hands
 * selectedEffect to each new fragment.
 */
package com.tencent.dorlevel.videotool.preview.filter.view

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getIfExist
import com.tencent.dorlevel.videotool.fragment.IPanelStateChangeListener
import com.tencent.dorlevel.videotool.preview.filter.group.Effect
import com.tencent.dorlevel.videotool.preview.filter.group.EffectGroup
import com.tencent.dorlevel.videotool.preview.listener.EffectItemSelectedListener
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils

class FilterPanelCommon(
        val activity: FragmentActivity,
        val effectGroupList: List<EffectGroup>?
): EffectItemSelectedListener {
    private var filterPanelContent: View? = null
    var filterViewPager: ViewPager? = null

    /**
     * Holds only fragments built by getItem here; fragments the fragment manager already holds are
     * not rebuilt through getItem, so they are not in this list and get no dispatched updates.
     */
    private val fragmentList = mutableListOf<FilterSelectFragment>()

    var panelStateChangeListenr: IPanelStateChangeListener? = null

    companion object {
        private const val TAG = "FilterPanelCommon"
    }

    // index of each group's first effect within all effects of all groups
    private val startIndexList = arrayListOf<Int>()
    var selectedEffect: Effect? = null

    init {
        // Running total of effect counts, so groups sized 3, 5 and 2 give start indexes [0, 3, 8].
        var startIndex = 0
        effectGroupList?.forEach {
            startIndexList.add(startIndex)
            startIndex += it.effects.size
        }
    }

    fun locate() {
        selectedEffect?.let {
            val location = getLocation(it)
            val tabIndex = location.first
            LogUtil.d(TAG, "initView, init current tab is $tabIndex")
            // Shows the tab of the selected effect's group, then lets every created fragment
            // locate the effect itself.
            filterViewPager?.currentItem = tabIndex
            dispatchToSubFragments {
                it.locate()
            }
        }
    }

    // returns the group index and the effect's index counted over all groups
    fun getLocation(selectedEffect: Effect): Pair<Int, Int> {
        var index = 0
        // Example: with groups sized 3 and 5, the second effect of group 1 returns 1 to 4.
        effectGroupList?.forEachIndexed { groupIndex, effectGroup ->
            effectGroup.effects.forEach { effect ->
                if (selectedEffect == effect) {
                    return groupIndex to index
                }
                index++
            }
        }
        // An effect that is in no group, or a null group list, falls back to the first tab and
        // index 0.
        return 0 to 0
    }

    fun initView(contentView: View) {
        LogUtil.d(TAG, "initView called, effectGroupList size is ${effectGroupList?.size}")
        filterPanelContent = contentView.findViewById(R.id.filter_panel_content)
        val tabLayout: TabLayoutEx = contentView.findViewById(R.id.filter_tab_layout)
        tabLayout.tabMode = 0

        val indicator = BaseApplicationLike.gApplicationLike.application.resources.getDrawable(R.drawable.label_tab_selected_bg)
        // The indicator drawable is sized to 9dp by 2dp before being set.
        indicator.setBounds(0, 0, ConvertUtil.dp2px(9.0f), ConvertUtil.dp2px(2.0f))
        tabLayout.setSelectedTabIndicatorDrawable(indicator)


        filterViewPager = contentView?.findViewById(R.id.filter_panel_viewpager)
        // Keeps two pages on each side of the current one alive.
        filterViewPager?.offscreenPageLimit = 2
        // FragmentPagerAdapter tags its fragments with the pager's view id, so an id taken from
        // this instance keeps two panels in one activity from sharing fragments.
        filterViewPager?.id = hashCode()

        val nameList = mutableListOf<String>()
        effectGroupList?.forEach {
            nameList.add(it.groupName)
        }

        // Selected tabs use white text, all others the second color.
        val colors = ColorUtil.getColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(Color.WHITE, Color.parseColor("#CCFFFFFF")))
        TabLayoutExUtils.setChangeFontSizeTabLayout(tabLayout, filterViewPager, nameList, 0, true, 16.0f, 16.0f, colors)

        filterViewPager?.adapter = object : FragmentPagerAdapter(activity.supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                val view = FilterSelectFragment().apply {
                    initSelectedEffect(selectedEffect)
                    listener = this@FilterPanelCommon
                    // Each page gets its group's offset into the overall effect index together
                    // with that group's effects.
                    setEffectList(startIndexList.getIfExist(position), effectGroupList?.getIfExist(position)?.effects)
                }
                fragmentList.add(view)
                return view
            }

            override fun getCount(): Int {
                return effectGroupList?.size ?: 0
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return effectGroupList?.getIfExist(position)?.groupName ?: "null"
            }
        }
        filterViewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {

                panelStateChangeListenr?.onEffectTabSelected(position, effectGroupList?.getIfExist(position)?.groupName ?: "null")
            }
        })

    }

    fun initSelectedItem(selectedEffect: Effect?) {
        this.selectedEffect = selectedEffect
    }

    fun updateSelectedItem(effect: Effect?) {
        // A null effect leaves the selection and the fragments unchanged.
        effect?.also { selected ->
            itemSelected(selected)
        }
    }

    override fun onItemSelected(index: Int, effect: Effect) {
        Log.d(TAG, "onItemSelected, index is $index")
        // Fragments are updated before the listener hears of the selection.
        itemSelected(effect)
        panelStateChangeListenr?.onEffectSelected(index, effect)
    }

    private fun dispatchToSubFragments(action: (FilterSelectFragment) -> Unit) {
        fragmentList.forEach {
            action.invoke(it)
        }
    }

    private fun itemSelected(selectedEffect: Effect) {
        // Stored so pages created later start with this selection.
        this.selectedEffect = selectedEffect
        dispatchToSubFragments {
            it.updateSelectedItem(selectedEffect)
        }
    }
}

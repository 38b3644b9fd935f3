/*
 * Shows a two-page tabbed pager for one interaction category, picked from the fragment arguments.
 * onViewCreated first reads "bundleTab" into tab. initView then builds an "all" child fragment and
 * an "attention" child fragment for that category. It registers them, with titles from a string
 * array, in a FragmentPagerAdapter and binds the pager to a custom tab layout. The same tab value
 * also selects the exposure parameters that getPvParam returns.
 */
package com.tencent.dorlevel.msgCenter.interact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tencent.dorlevel.BaseFragmentWithErrorView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.download.ui.CustomViewPager
import com.tencent.dorlevel.msgCenter.interact.agree.InteractAgreeAllFragment
import com.tencent.dorlevel.msgCenter.interact.agree.InteractAgreeAttentionFragment
import com.tencent.dorlevel.msgCenter.interact.collect.InteractCollectAllFragment
import com.tencent.dorlevel.msgCenter.interact.collect.InteractCollectAttentionFragment
import com.tencent.dorlevel.msgCenter.interact.comment.InteractCommentAllFragment
import com.tencent.dorlevel.msgCenter.interact.comment.InteractCommentAttentionFragment
import com.tencent.dorlevel.navigation.feeds.drawable.TabIndicatorDrawable
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils
import kotlin.properties.Delegates

open class BaseInteractFragment: BaseFragmentWithErrorView() {

    /**
     * Delegates.notNull makes any read of viewPager or tabLayout before initView assigns them
     * throw IllegalStateException.
     */
    private var viewPager: CustomViewPager by Delegates.notNull()
    private var tabLayout: TabLayoutEx by Delegates.notNull()
    private var allFragment: BaseFragmentWithErrorView? = null
    private var attentionFragment: BaseFragmentWithErrorView? = null

    private var adapter: ViewPagerAdapter? = null

    private var dataType = 1
    /**
     * AGREE is the default when there are no arguments; any value other than AGREE or COLLECT
     * falls to the comment variants in every when below.
     */
    private var tab = Tab.AGREE

    override fun doOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_interact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initConfig must run before initView, because initView picks its fragments from tab.
        initConfig()
        initView(view)
        isShowWangKaIcon(false)
    }

    companion object {
        private const val TAG = "BaseInteractFragment"

        object Tab {
            const val AGREE = 3
            const val COLLECT = 5
        }
    }

    private fun initConfig() {
        val args = arguments
        if (args != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without "bundleTab" sets tab
            // to 0; that selects the comment fragments, not the AGREE default.
            dataType = args.getInt("bundleType")
            tab = args.getInt("bundleTab")
        }
    }

    private fun initView(view: View) {
        allFragment = when(tab) {
            Tab.AGREE -> InteractAgreeAllFragment.newInstance()
            Tab.COLLECT -> InteractCollectAllFragment.newInstance()
            else -> InteractCommentAllFragment.newInstance()
        }
        attentionFragment = when(tab) {
            Tab.AGREE -> InteractAgreeAttentionFragment.newInstance()
            Tab.COLLECT -> InteractCollectAttentionFragment.newInstance()
            else -> InteractCommentAttentionFragment.newInstance()
        }
        // The array needs at least two entries: index 0 titles the all page and index 1 the
        // attention page, and a shorter array throws ArrayIndexOutOfBoundsException.
        val tabNames = resources.getStringArray(R.array.interactTabs)
        adapter = ViewPagerAdapter(childFragmentManager)
        allFragment?.let { adapter?.addFragment(it, tabNames[0]) }
        attentionFragment?.let { adapter?.addFragment(it, tabNames[1]) }
        viewPager = view.findViewById(R.id.view_pager)
        // With only two pages, a limit of 2 keeps both page fragments alive, so swiping never
        // tears down the off-screen one.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter
        tabLayout = view.findViewById(R.id.tablayout)
        // setupWithViewPager reads tab titles through the adapter's getPageTitle, so the adapter
        // must already be set on the pager.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setIndicatorDrawableBottomPadding(Dimen.dip10)
        val tabIndicator = TabIndicatorDrawable()
        tabIndicator.setCenterIndicator(ResourceUtil.getDrawable(R.drawable.interact_fragment_tab_indicator_center))
        tabLayout.setSelectedTabIndicatorDrawable(tabIndicator)
        tabLayout.tabMode = 0
        // 设置字体大小
        TabLayoutExUtils.setChangeFontSizeTabLayout(tabLayout, viewPager, tabNames.asList(),
            boldOnSelected = true, selectedTabFontSize = 15f, txtFontSize = 15f)
        tabLayout.setHandleBusinessCallback(object: TabLayoutEx.SimpleHandleBusinessCallback() {
            override fun onBusinessTabClick(position: Int) {
                // A tab click only writes a debug log here; nothing else is added on click.
                LogUtil.instance.debug(TAG, "click position $position")
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The report is sent only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            val currPosition = when(tab) {
                Tab.AGREE -> ""
                Tab.COLLECT -> ""
                else -> ""
            }
            val moduleName = when(tab) {
                Tab.AGREE -> ""
                Tab.COLLECT -> ""
                else -> ""
            }
            ReportManager2.report(pageId = "", operObjId = "", resLocation = currPosition, ext1 = moduleName)
        }
    }

    fun getPvParam(): PvExposureParam {
        // AGREE and the fallback comment case share one page identifier and differ only by
        // controlType "1" versus "2"; COLLECT uses its own identifier with no controlType.
        return when(tab) {
            Tab.AGREE -> PvExposureParam("10070", controlType = "1")
            Tab.COLLECT -> PvExposureParam("10229")
            else -> PvExposureParam("10070", controlType = "2")
        }
    }

    fun getPageId(): String? {
        return "171"
    }

    /**
     * Pages live in two parallel lists, so position n maps to the nth fragment and the nth title;
     * getItem returns the stored instance rather than creating one.
     */
    private class ViewPagerAdapter internal constructor(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList: ArrayList<BaseFragmentWithErrorView> = ArrayList()
        private val mFragmentTitleList: ArrayList<String> = ArrayList()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        /**
         * Appends the fragment and its title together so both lists stay the same length and their
         * indices stay aligned.
         */
        internal fun addFragment(fragment: BaseFragmentWithErrorView, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
    }
}

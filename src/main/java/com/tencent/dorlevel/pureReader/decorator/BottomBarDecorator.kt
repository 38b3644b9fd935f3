/*
 * Adds a tabbed bar to the bottom of the reader toolbar root and turns tab taps into reader
 * actions: previous or next section, a catalog dialog, a brightness toggle and the settings panel.
 * onToolBarRootCreated inflates and attaches the bar, fills the tabs, then sets the bar's
 * visibility from the current pure mode and the brightness tab's label from the screen brightness.
 * Tab selection and reselection both go through one debounced click handler, which calls into the
 * shared decorators object and reports each action. Show, hide and toggle calls from elsewhere,
 * plus pure-mode changes, slide the bar in or out, and they touch the view only after the bar has
 * been created.
 */
package com.tencent.dorlevel.pureReader.decorator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.reader.catalog.MangaCatalog
import com.tencent.dorlevel.reader.catalog.MangaCatalogCallback
import com.tencent.dorlevel.reader.catalog.MangaCatalogInfo
import com.tencent.dorlevel.reader.viewmodel.MangaReaderBottomTab
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.NetworkState
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.PermissionHelper
import com.tencent.dorlevel.utils.PermissionUtil2
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.ToastUtil2

class BottomBarDecorator : BaseReaderDecorator(), TabLayout.OnTabSelectedListener, ReaderDecorator.InstigateBottomBar {

    companion object {

    }

    /**
     * Root of the inflated bar; null until onToolBarRootCreated runs, so every access uses a safe
     * call.
     */
    private var bottomBar: View? = null

    private var bottomTabs: TabLayout? = null

    /**
     * Time of the last accepted tab tap in epoch milliseconds; starting at 0 lets the first tap
     * always pass the 200 ms check.
     */
    private var lastTabClickTime: Long = 0

    /** 是否正在请求系统设置权限 */
    private var isRequestSettingPermission = false

    /**
     * Loaded on first use with the application context, so the animation is built only when the
     * bar is first shown.
     */
    private val slideBottomIn: Animation by lazy {
        AnimationUtils.loadAnimation(BaseApplicationLike.gApplicationLike.application, R.anim.slide_bottom_in)
    }

    private val slideBottomOut: Animation by lazy {
        AnimationUtils.loadAnimation(BaseApplicationLike.gApplicationLike.application, R.anim.slide_bottom_out)
    }

    override fun onToolBarRootCreated(rootView: RelativeLayout) {
        val inflater = LayoutInflater.from(rootView.context)
        // Inflating with the root but without attaching lets the RelativeLayout create matching
        // layout params, which the cast below depends on; the fallback covers a null result with
        // full width and the dimension height.
        val tempView = inflater.inflate(R.layout.reader_decorator_bottom_bar, rootView, false)
        bottomTabs = tempView.findViewById(R.id.bottom_bar_tabs)
        val lp = tempView.layoutParams ?: RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceUtil.getDimenInt(R.dimen.reader_decorator_bottom_bar_height))
        (lp as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        tempView.layoutParams = lp
        // bottomBar must be set before updateBottomVisibility, and the tabs filled before
        // updateBrightnessMode, since both read these fields.
        bottomBar = tempView
        initTabs()
        rootView.addView(bottomBar)
        // A missing view model counts as mode 0, which hides the bar.
        updateBottomVisibility(viewModel?.pureMode ?: 0)
        updateBrightnessMode()
    }

    /**
     * Builds one custom-view tab per entry of MangaReaderBottomTab.TABS in order, so the positions
     * used by onTabClick and getTabAt(3) follow that list's order.
     */
    private fun initTabs() {
        val tempBottomTabs = bottomTabs
        if (tempBottomTabs != null) {
            for (item in MangaReaderBottomTab.TABS) {
                val tab = tempBottomTabs.newTab()
                tab.setCustomView(R.layout.reader_bottom_item_layout)
                val tabView = tab.customView
                tabView?.run {
                    findViewById<ImageView>(R.id.icon)?.setImageResource(item.iconRes)
                    findViewById<TextView>(R.id.name)?.setText(item.name)
                }
                tempBottomTabs.addTab(tab)
            }
            // The listener is added after all tabs because TabLayout auto-selects the first tab
            // added; registering earlier would run the position 0 action during setup.
            tempBottomTabs.addOnTabSelectedListener(this)
        }
    }

    /**
     * Shared by selection and reselection; taps less than 200 ms after the previous accepted one
     * are dropped, e.g. taps at 1000 and 1150 run only the first, while one at 1200 runs. A null
     * tab matches no branch but still updates the timestamp.
     */
    private fun onTabClick(tab: TabLayout.Tab?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTabClickTime >= 200L) {
            lastTabClickTime = currentTime
            when (tab?.position) {
                0 -> {
                    decorators.triggerSectionChange(false)
                    // 上一话
                    decorators.report("2", "200639")
                }
                1 -> {
                    // 下一话
                    decorators.triggerSectionChange(true)
                    decorators.report("2", "200640")
                }
                2 -> {
                    // 目录
                    val viewModel = readerActivity.viewModel
                    viewModel?.let {
                        // Opens the catalog for the current comic and section; choosing an entry
                        // jumps there only when online and permission equals 1, otherwise shows a
                        // load-failure toast or the pay toast, and reports the click in every
                        // case.
                        MangaCatalog(
                                readerActivity, it.comicId, decorators.currentSectionId, false, 1, it.savedPureMode,
                                object : MangaCatalogCallback {
                                    override fun onItemClick(catalogInfo: MangaCatalogInfo) {
                                        if (!NetworkUtil.isNetworkAvailable(readerActivity)) {
                                            ToastUtil2.show2(readerActivity, ResourceUtil.getString(R.string.read_state_load_failed))
                                        } else if (catalogInfo.permission == 1) {
                                            decorators.jumpToSectionId(catalogInfo.sectionID, 0, true, true)
                                        } else {
                                            decorators.showPayToast()
                                        }
                                        decorators.report("2", "200642")
                                    }
                                }).run() {
                            // Restores the activity's system UI once the dialog closes.
                            this.setOnDismissListener { readerActivity.setSystemUi() }
                            this.show()
                            decorators.report("3", "39751")
                        }
                    }
                    // Reported even when the view model is null and no dialog opens.
                    decorators.report("2", "200641")
                }
                3 -> {
                    onClickBrightness()
                }
                4 -> {
                    decorators.setSettingsVisibility(true)
                    // 漫画阅读页设置
                    decorators.report("2", "200645")
                }
            }
        }
    }

    /**
     * Adjusts brightness right away when write permission is present; otherwise requests it one
     * request at a time, adjusting only if granted and clearing the flag in the callback either
     * way. A tap while a request is pending does nothing.
     */
    private fun onClickBrightness() {
        val isPhonePermissionOK = PermissionUtil2.checkWritePermission(readerActivity)
        if (isPhonePermissionOK) {
            adjustBrightness()
        } else if (!isRequestSettingPermission) {
            // 请求期间不重复请求，授权后再调节亮度
            isRequestSettingPermission = true
            PermissionHelper.requestPermission(readerActivity) { isGranted ->
                if (isGranted) {
                    adjustBrightness()
                }
                isRequestSettingPermission = false
            }
        }
    }

    /**
     * Reads the screen brightness and labels tab 3 with the mode a tap would switch to: a value of
     * 128 or more shows night, lower values show day.
     */
    private fun updateBrightnessMode() {
        val brightness = DeviceUtil.getScreenBrightnessValue(readerActivity)
        val tempBottomTab = bottomTabs
        if (tempBottomTab != null) {
            val tab = tempBottomTab.getTabAt(3)
            tab?.run {
                if (brightness >= 128) {
                    setToNight(this@run)
                } else {
                    setToDay(this@run)
                }
            }
        }
    }

    private fun setToDay(tab: TabLayout.Tab) {
        tab.customView?.run {
            findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.brightness_max_bg)
            findViewById<TextView>(R.id.name)?.setText(R.string.brightness_day_mode)
        }
    }

    private fun setToNight(tab: TabLayout.Tab) {
        tab.customView?.run {
            findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.brightness_night_bg)
            findViewById<TextView>(R.id.name)?.setText(R.string.brightness_night_mode)
        }
    }

    /**
     * Flips between two fixed brightness levels: a reading of 200 is at least 128, so it saves 38
     * and relabels the tab as day; a reading of 50 saves 180 and relabels it as night. The report
     * code follows the direction.
     */
    private fun adjustBrightness() {
        val brightness = DeviceUtil.getScreenBrightnessValue(readerActivity)
        val tempBottomTab = bottomTabs
        if (tempBottomTab != null) {
            val tab = tempBottomTab.getTabAt(3)
            if (tab != null) {
                // 当前较亮则调暗，否则调亮
                val isDayBefore = brightness >= 128
                val reportStr: String = if (isDayBefore) {
                    DeviceUtil.saveBrightness(readerActivity, 38)
                    setToDay(tab)
                    "200644"
                } else {
                    DeviceUtil.saveBrightness(readerActivity, 180)
                    setToNight(tab)
                    "200643"
                }
                decorators.report("2", reportStr)
            }
        }
    }

    /**
     * TabLayout calls onTabSelected only when the selection changes, so routing reselection here
     * lets repeated taps on the same tab act again.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabClick(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        onTabClick(tab)
    }

    override fun showBottomBar() {
        // Only pure mode 1 shows the bar; any other mode leaves it unchanged here.
        if (viewModel?.pureMode == 1) {
            bottomBar?.visibility = View.VISIBLE
            bottomBar?.startAnimation(slideBottomIn)
            decorators.showCollect(true)
        }
    }

    override fun hideBottomBar() {
        // The collect hide call runs even if the bar does not exist yet.
        bottomBar?.visibility = View.GONE
        bottomBar?.startAnimation(slideBottomOut)
        decorators.hideCollect()
    }

    /**
     * False when the bar has not been created.
     */
    override fun isBottomBarShown(): Boolean = bottomBar?.visibility == View.VISIBLE

    override fun toggleBottomBar() {
        // 状态为阅读设置页，则点击屏幕隐藏
        decorators.setSettingsVisibility(false)
        if (isBottomBarShown()) {
            hideBottomBar()
        } else {
            showBottomBar()
        }
    }

    override fun onPureModeChange(mode: Int) {
        updateBottomVisibility(mode)
    }

    /**
     * Mode 0 hides; any other value calls showBottomBar, which acts only for mode 1, so e.g. mode
     * 2 neither shows nor hides the bar.
     */
    private fun updateBottomVisibility(mode: Int) {
        if (mode == 0) {
            hideBottomBar()
        } else {
            showBottomBar()
        }
    }
}

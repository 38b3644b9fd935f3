/*
 * Hosts two switchable pages, a hybrid favorites page and a native history page, under a title bar
 * holding a tab layout. onCreate reads the starting segment from the intent, and initTitleBar
 * wires the back button, the clear button and the tab callbacks before calling onTabClick.
 * onTabClick is where both fragments are added, shown and hidden, all in one transaction. Both
 * fragments are built lazily and reused from the FragmentManager by tag. isFragmentAdded records
 * which page has already been attached in this activity instance, so later switches only toggle
 * visibility.
 */
package com.tencent.dorlevel.navigation.profile

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.gift.GiftUtils
import com.tencent.dorlevel.hybrid.BoodoHybridFragment
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.feeds.drawable.TabIndicatorDrawable
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.send
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.view.ui
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils

class FootPrintActivity : BaseActivity() {
    companion object {
        private const val TAG = "FootPrintActivity"

        private const val FAV_URL = "https://app.example/gc/pages/app/pgc/collectList.html?_bdwv=257&_bdwvx=3"

        const val HISTORY_POST_TAB_INDEX = 0
        const val HISTORY_WORK_TAB_INDEX = 1

        const val FAV_POST_TAB_INDEX = 0
        const val FAV_MANGA_TAB_INDEX = 1
        const val FAV_ANIME_TAB_INDEX = 2

        const val INTENT_KEY_SEG: String = "segment"
        const val INTENT_KEY_URL = "url"

        /**
         * Segment values match the title-bar tab positions, so the segment from the intent is
         * passed straight to initTitleBar as the selected tab.
         */
        const val SEG_FAVORITE = 0
        const val SEG_HISTORY = 1

        const val KEY_HISTORY_DEFAULT_TAB = "history_default_tab"
        const val KEY_FAV_DEFAULT_TAB = "fav_default_tab"

        const val TAB_TEXT_SIZE_NORMAL = 15f
        const val TAB_TEXT_SIZE_SELECTED = 21f
        private val TAB_NAMES = arrayListOf("", "")
        private const val FRAGMENT_TAG_FAV = "foot_print_fav"
        private const val FRAGMENT_TAG_HISTORY = "foot_print_history"
    }

    private var titleRightTextView: TextView? = null
    private var tablayout: TabLayoutEx? = null

    /**
     * Looking the fragment up by tag first reuses an instance the FragmentManager restored after
     * recreation, instead of stacking a second copy in the container.
     */
    private val favFragmentDelegate = lazy { supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_FAV) ?: buildFavFragment() }
    /**
     * The history fragment's inner default tab comes from the intent and falls back to
     * HISTORY_WORK_TAB_INDEX when the extra is absent.
     */
    private val historyFragmentDelegate = lazy {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_HISTORY) as? ProfileHistoryFragment)
            ?: ProfileHistoryFragment.newInstance(intent.getIntExtra(KEY_HISTORY_DEFAULT_TAB, HISTORY_WORK_TAB_INDEX))
    }

    /**
     * Key 0 stands for the favorites page and key 1 for the history page. An entry is set the
     * first time that page is shown, so its add and the first history update run once per activity
     * instance.
     */
    private val isFragmentAdded = SparseBooleanArray()

    private fun getFavFragment() = favFragmentDelegate.value

    private fun getHistoryFragment() = historyFragmentDelegate.value

    private fun buildFavFragment(): Fragment {
        // A URL from the intent that passes validation takes priority; otherwise the URL is
        // assembled from the remotely configured base.
        var url = getIntentFavUrl()
        if (url.isNullOrBlank()) {
            // Maps the requested favorites default tab to the filter parameter. For example,
            // FAV_MANGA_TAB_INDEX (1) gives filter 13, and an unknown index gives 0.
            val filter = when (intent.getIntExtra(KEY_FAV_DEFAULT_TAB, FAV_POST_TAB_INDEX)) {
                FAV_POST_TAB_INDEX -> "14"
                FAV_MANGA_TAB_INDEX -> "13"
                FAV_ANIME_TAB_INDEX -> "2"
                else -> "0"
            }
            // Any filter=0 already in the configured URL is stripped, so only the filter appended
            // below is present.
            val baseUrl = getConfigFavUrl().replace("&filter=0", "")
            val params = StringOptimizer.obtainStringBuilder().append("asyncMode=3&sonic_remain_params=uin%3Bfilter&filter=").append(filter).append(
                "").append(AccountUtil.getUid()).also {
                StringOptimizer.recycleStringBuilder(it)
            }
            url = ImageUrlUtils.buildUrl(baseUrl, params.toString())
        } else {
            url = url.replace("", AccountUtil.getUid().toString())
        }
        return HybridHelper.getHybridFragment(url, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_foot_print)
        // Reading the extra is guarded against exceptions. A null intent, a missing extra or a
        // thrown error all end in segment 1, the history tab.
        val segment = try {
            intent?.getIntExtra(INTENT_KEY_SEG, 1)
        } catch (th: Throwable) {
            LogUtil.warn(TAG, "unknown parameter", th)
            null
        }
        initTitleBar(segment ?: 1)
    }

    private fun initTitleBar(selectedTab: Int) {
        val titleRoot = findViewById<RelativeLayout>(R.id.foot_print_title_container)
        // On notched screens the title bar is pushed below the notch; if the reported notch height
        // is 0, a 44dp margin is used instead.
        if (NotchUtils.hasNotch(this)) {
            val notchHeight = NotchUtils.getNotchHeight(titleRoot.context)
            (titleRoot.layoutParams as? RelativeLayout.LayoutParams)?.topMargin = if (notchHeight == 0) ConvertUtil.dp2px(44f) else notchHeight
        }
        titleRoot.findViewById<ImageView>(R.id.left_image)?.setOnClickListener {
            finish()
        }
        titleRightTextView = titleRoot.findViewById(R.id.right_text)
        titleRightTextView?.let {
            it.text = getString(R.string.foot_print_clear)
            // The clear action always targets the history fragment and creates it lazily if it
            // does not exist yet.
            it.setOnClickListener {
                getHistoryFragment().showClearHistoryList()
            }
        }
        tablayout = titleRoot.findViewById(R.id.title_bar_tab)
        tablayout?.let {
            it.tabMode = 0
            it.setSelectedTabIndicatorDrawable(TabIndicatorDrawable())
            it.setHandleBusinessCallback(object : TabLayoutEx.HandleBusinessCallback {
                override fun handleBusiness(position: Int) {
                }

                override fun onTabReselected(position: Int) {
                }

                override fun onTabSelected(position: Int) {
                    onTabClick(position)
                }

                override fun onTabUnselected(position: Int) {
                }

                override fun onBusinessTabClick(position: Int) {
                    // Position 0 asks the favorites page to scroll to top or refresh, but only
                    // when it is a BoodoHybridFragment. Any other position posts a StateSyncEvent
                    // on RxBus instead.
                    if (position == FAV_POST_TAB_INDEX) {
                        val bcf = getFavFragment() as? BoodoHybridFragment
                        bcf?.doPageToTopOrRefresh()
                    } else {
                        RxBus.post(StateSyncEvent("event_tab_click"))
                    }
                }
            })
            // Tab text is 21 when selected and 15 otherwise, with selectedTab marked as the
            // starting tab.
            TabLayoutExUtils.setChangeFontSizeTabLayout(it, null, TAB_NAMES, selectedTab, true, TAB_TEXT_SIZE_SELECTED, TAB_TEXT_SIZE_NORMAL)
        }
        // The first page is shown by calling onTabClick directly rather than waiting for a tab
        // callback.
        onTabClick(selectedTab)
    }

    private fun onTabClick(position: Int) {
        val showFavorite = position == FAV_POST_TAB_INDEX
        // Position 0 shows favorites and any other position shows history; the other fragment is
        // hidden in the same transaction. A fragment is added only on its first show and only if
        // it is not already attached.
        val transaction = supportFragmentManager.beginTransaction()
        if (showFavorite) {
            transaction.hide(getHistoryFragment())
            if (!isFragmentAdded.get(HISTORY_POST_TAB_INDEX)) {
                isFragmentAdded.put(HISTORY_POST_TAB_INDEX, true)
                if (!getFavFragment().isAdded) transaction.add(R.id.content_container, getFavFragment(), FRAGMENT_TAG_FAV)
            }
            transaction.show(getFavFragment())
        } else {
            transaction.hide(getFavFragment())
            if (!isFragmentAdded.get(HISTORY_WORK_TAB_INDEX)) {
                isFragmentAdded.put(HISTORY_WORK_TAB_INDEX, true)
                if (!getHistoryFragment().isAdded) transaction.add(R.id.content_container, getHistoryFragment(), FRAGMENT_TAG_HISTORY)
                // The first time history is shown, it is updated with the current account uid.
                ui {
                    getHistoryFragment().update(AccountUtil.getUid())
                }
            }
            transaction.show(getHistoryFragment())
        }
        // Allowing state loss lets the switch commit even after onSaveInstanceState, at the risk
        // of the change not surviving a restore.
        transaction.commitAllowingStateLoss()
        // The clear button is visible and clickable only while history is shown.
        titleRightTextView?.let {
            it.visibility = if (showFavorite) {
                View.GONE
            } else {
                View.VISIBLE
            }
            it.isClickable = !showFavorite
        }
        ReportManager2.send("", operId = "", operObjType = "", operObjId = if (showFavorite) {
            ""
        } else {
            ""
        })
    }

    /**
     * Acts only when position 1 (history) is selected. Selecting the tab and calling onTabClick
     * together keeps the indicator and the visible fragment in step.
     */
    fun selectFavTab() {
        tablayout?.let {
            if (it.selectedTabPosition == FAV_MANGA_TAB_INDEX) {
                it.selectTab(it.getTabAt(FAV_POST_TAB_INDEX))
                onTabClick(FAV_POST_TAB_INDEX)
            }
        }
    }

    /**
     * Mirror of selectFavTab: switches from favorites (position 0) to history (position 1) and
     * does nothing otherwise.
     */
    fun selectFootPrintTab() {
        tablayout?.let {
            if (it.selectedTabPosition == FAV_POST_TAB_INDEX) {
                it.selectTab(it.getTabAt(HISTORY_WORK_TAB_INDEX))
                onTabClick(HISTORY_WORK_TAB_INDEX)
            }
        }
    }

    private fun getIntentFavUrl(): String? {
        // Returns null when the intent or extra is missing or when UrlUtil rejects the URL.
        return intent?.getStringExtra(INTENT_KEY_URL).takeIf { it != null && UrlUtil.isValidUrl(it) }
    }

    private fun getConfigFavUrl(): String {
        // Falls back to FAV_URL when the remote config, its footprint object or the requested
        // value is absent.
        return CommonConfig.RemoteConfig.getConfig()
                ?.optJSONObject("footprint")
                ?.optString("", null)
                ?: FAV_URL
    }

    override fun onDestroy() {
        super.onDestroy()
        // The GiftUtils reset runs after the activity's own teardown in super.onDestroy.
        GiftUtils.reset()
    }
}

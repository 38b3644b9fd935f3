/*
 * Shows a title bar with a search box, a history button and a download button, and recolors it
 * from a tab's style. Construction inflates the layout, looks up the child views and wires their
 * clicks to the listener. bindTitleBarStyle then applies the background, search box, text and icon
 * colors. It remembers the last colors it used, so a repeated bind with the same colors skips
 * re-tinting. setSearchTextTips can swap the search hint at any time.
 */
package com.tencent.dorlevel.navigation.framework.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.theme.ThemeManager
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.instance

class ACTitleBarViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), StyleableTitleBarView {
    /**
     * Read only when a click happens, so it may be set after construction; while null, clicks do
     * nothing.
     */
    var titleBarClickListener: AvTitleBarListener? = null

    /**
     * Declared before the init block, so it already exists when initView attaches it. Its explicit
     * bounds are needed because setCompoundDrawables draws with the bounds as given.
     * bindTitleBarStyle later re-tints this same drawable.
     */
    private val graySearchDrawable = BitmapUtils.tintDrawable(ResourceUtil.instance.getDrawable(R.drawable.search_icon_white), Color.parseColor("#999999"))?.apply {
        setBounds(0, 0, Dimen.dip15, Dimen.dip15)
    }

    /**
     * Lazy, so these drawables load only on the first style bind that needs them.
     */
    private val searchLayoutDrawable by lazy { context.resources.getDrawable(R.drawable.search_layout_white) }
    private val historyDrawable by lazy { context.resources.getDrawable(R.drawable.icon_history_white) }
    private val downloadDrawable by lazy { context.resources.getDrawable(R.drawable.icon_ac_title_download_white) }

    private var searchLayoutBackground: View? = null
    private var searchViewLayout: View? = null
    private var searchView: AppCompatTextView? = null
    private var historyView: ImageView? = null
    private var downloadView: ImageView? = null

    // Last applied colors, so the drawables are only re-tinted when the style changes
    private var lastSearchLayoutColor = -1
    private var lastUnSelectedTextColor = -1
    private var lastTextColor = -1
    /**
     * Forces the first bind to apply every color. Without it, a white textColor (0xFFFFFFFF, which
     * is -1 as an Int) would equal the -1 starting values and never be applied.
     */
    private var hasBoundStyle = false

    interface AvTitleBarListener {
        fun onSearchClick()
        fun onHistoryClick()
        fun onDownloadClick()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_ac_tab_title_bar, this, true)
        initView()
    }

    private fun initView() {
        searchLayoutBackground = findViewById(R.id.search_layout_background)
        searchViewLayout = findViewById(R.id.search_layout)
        searchView = findViewById<AppCompatTextView>(R.id.search_txt_view)?.apply {
            setCompoundDrawables(graySearchDrawable, null, null, null)
        }

        // With no argument, the view is centered and shows the default hint resource.
        setSearchTextTips()
        searchViewLayout?.setOnClickListener { titleBarClickListener?.onSearchClick() }

        historyView = findViewById<ImageView>(R.id.btn_history)
        downloadView = findViewById<ImageView>(R.id.btn_download)

        historyView?.setOnClickListener { titleBarClickListener?.onHistoryClick() }
        downloadView?.setOnClickListener { titleBarClickListener?.onDownloadClick() }
    }

    /**
     * Both null and "" count as no tip. Gravity is set on this RelativeLayout itself, not on the
     * text view.
     */
    fun setSearchTextTips(tip: String? = null) {
        if (tip.isNullOrEmpty()) {
            gravity = Gravity.CENTER
            searchView?.setText(R.string.ac_tab_search_edt_hint_trim)
        } else {
            gravity = Gravity.CENTER_VERTICAL
            searchView?.text = tip
        }
    }

    override fun bindTitleBarStyle(tabData: TabData) {
        // Without a style nothing changes, and hasBoundStyle stays false.
        val style = tabData.tabStyle ?: return

        // The icons are re-tinted on every bind, with no cached comparison.
        setMaskColor(tabData)
        searchLayoutBackground?.setBackgroundColor(style.backgroundColor)

        if (!hasBoundStyle || style.unSelectedTextColor != lastUnSelectedTextColor) {
            // With no current theme, the fixed label_bg resource is used instead of a tint.
            if (ThemeManager.currentTheme() == null) {
                searchViewLayout?.setBackgroundResource(R.drawable.label_bg)
            } else {
                searchViewLayout?.background = BitmapUtils.tintDrawable(searchLayoutDrawable, style.unSelectedTextColor)
            }
            lastUnSelectedTextColor = style.unSelectedTextColor
        }

        // A change of searchLayoutColor or textColor triggers this; the tint applied is
        // textColor.
        if (!hasBoundStyle || style.searchLayoutColor != lastSearchLayoutColor || style.textColor != lastTextColor) {
            // The bounds are set again on the tinted result so the icon keeps its 15dp size.
            val drawable = BitmapUtils.tintDrawable(graySearchDrawable, style.textColor)?.apply {
                setBounds(0, 0, Dimen.dip15, Dimen.dip15)
            }
            searchView?.setCompoundDrawables(drawable, null, null, null)
            searchView?.setTextColor(style.textColor)

            lastSearchLayoutColor = style.searchLayoutColor
            lastTextColor = style.textColor
        }
        hasBoundStyle = true
    }

    private fun setMaskColor(tabData: TabData) {
        val style = tabData.tabStyle ?: return
        // A null iconColor leaves both icons as they were.
        val iconColor = style.iconColor ?: return

        BitmapUtils.tintDrawable(historyDrawable, iconColor)?.let {
            historyView?.setImageDrawable(it)
        }

        BitmapUtils.tintDrawable(downloadDrawable, iconColor)?.let {
            downloadView?.setImageDrawable(it)
        }
    }
}

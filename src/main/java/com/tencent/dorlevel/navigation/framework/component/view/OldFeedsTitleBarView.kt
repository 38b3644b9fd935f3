/*
 * Provides a feeds title bar built as a RelativeLayout: it inflates its child views on
 * construction, then recolors them from a tab's style each time bindTitleBarStyle is called. A
 * bind first picks a mask color and tints the left logo, right history icon and welfare center
 * icon with it, then applies the background, search box and search text colors. It caches the last
 * colors so the search box drawables are re-tinted only when they change. Click listeners, search
 * text and the welfare red-point badge are supplied from outside through public setters and the
 * listener property.
 */
package com.tencent.dorlevel.navigation.framework.component.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.tencent.image.MultifunctionImageView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.data.OpeTabData
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.redpoint.BoodoRedPoint
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.BadgeView

import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent

class OldFeedsTitleBarView(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet), StyleableTitleBarView {

    private var leftImage: MultifunctionImageView? = null
    private var rightImage: ImageView? = null
    private var searchTextView: AppCompatTextView? = null
    private var searchLayoutBackground: View? = null
    /**
     * Each drawable is loaded from resources on first use; the white ones serve as tint sources,
     * the default ones as fallbacks when tinting yields null or there is no mask color.
     */
    private val whiteLogoDrawable by lazy { context.resources.getDrawable(R.drawable.app_white_logo) }
    private val defaultLogoDrawable by lazy { context.resources.getDrawable(R.drawable.app_color_logo) }
    private val defaultHistoryIconDrawable by lazy { context.resources.getDrawable(R.drawable.icon_history_dark) }
    private val whiteHistoryIconDrawable by lazy { context.resources.getDrawable(R.drawable.icon_history_white) }
    private val searchLayoutDrawable by lazy { context.resources.getDrawable(R.drawable.search_layout_white) }
    private val whiteSearchDrawable by lazy { context.resources.getDrawable(R.drawable.search_icon_white) }
    private val whiteSignInDrawable by lazy { context.resources.getDrawable(R.drawable.navigation_sign_in_guide_white) }
    private val defaultSignInDrawable by lazy { context.resources.getDrawable(R.drawable.navigation_sign_in_guide) }
    private val whiteWelfareCenterDrawable by lazy { context.resources.getDrawable(R.drawable.white_icon_welf_center) }
    private val defaultWelfareCenterDrawable by lazy { context.resources.getDrawable(R.drawable.icon_welf_center) }

    private var welfareCenterView: MultifunctionImageView? = null
    /**
     * Readable by callers but assigned only in initView.
     */
    var welfareCenterLayout: View? = null
        private set
    /**
     * Supplied from outside; while it is null, the red point listener binds nothing.
     */
    var welfareBadgeView: BadgeView? = null
    var avoidRepeatClickListener: View.OnClickListener? = null

    /**
     * Checked before the left logo is replaced; while true, setMaskColor leaves the left image
     * alone.
     */
    private var hasInitOperIcon = false
    /**
     * Used as the left image URL when there is no mask color and the string is not empty.
     */
    private var operIconUrl: String = ""

    /**
     * Mask color picked by the latest setMaskColor; null means the icons use their untinted
     * defaults.
     */
    private var currentMaskColor: Int? = null

    /**
     * Read only when the welfare icon is refreshed, so a change shows at the next bind whose tab
     * has a style.
     */
    var needShowSignInGuide = false

    private var needShowAnimation = false

    private var isShowingSignInGuide = false

    init {
        id = R.id.search_layout
        val width = matchParent
        val height = context.dimen(R.dimen.feeds_search_layout_height)
        val layout = ViewGroup.LayoutParams(width, height)
        layoutParams = layout

        // Inflated with attachToRoot true, so the layout's views become children of this view;
        // initView must run after this, since its lookups would find nothing before.
        LayoutInflater.from(context).inflate(R.layout.old_feeds_titlebar_content, this, true)
        initView()
    }

    private fun initView() {
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)
        searchTextView = findViewById(R.id.search_txt_view)
        LogUtil.i(TAG, "initView: searchView=$searchTextView")
        searchLayoutBackground = findViewById(R.id.search_layout_background)
        welfareCenterLayout = findViewById(R.id.layout_icon_welfare_center)
        welfareCenterView = findViewById(R.id.icon_welfare_center)
    }

    /**
     * Like the other listener setters, this has no effect if initView did not find the view.
     */
    fun setUpLeftLongClickListener(listener: View.OnLongClickListener) {
        leftImage?.setOnLongClickListener(listener)
    }

    override fun bindTitleBarStyle(tabData: TabData) {
        // When the tab has no style, the whole call does nothing, including the icon tint done by
        // setMaskColor.
        tabData.getTabStyle()?.also { style ->
            setMaskColor(tabData)
            searchLayoutBackground?.apply {
                setBackgroundColor(style.backgroundColor)
            }
            // The search box background is re-tinted only on the first bind or when
            // searchLayoutColor differs from the cached one.
            if (!hasBoundStyle || lastSearchLayoutColor != style.searchLayoutColor) {
                searchTextView?.apply {
                    background = BitmapUtils.tintDrawable(searchLayoutDrawable, style.searchLayoutColor)
                }
                lastSearchLayoutColor = style.searchLayoutColor
            }
            // This block is keyed on unselectedTextColor and searchTextColor, so a change in either
            // refreshes the icon and text color.
            if (!hasBoundStyle || lastUnSelectedTextColor != style.unselectedTextColor ||
                    lastSearchTextColor != style.searchTextColor) {
                searchTextView?.apply {
                    val drawable = BitmapUtils.tintDrawable(whiteSearchDrawable, style.searchTextColor)
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to a dip15 square first; if tinting returned null, no left icon is shown.
                    drawable?.setBounds(0, 0, Dimen.dip15, Dimen.dip15)
                    setCompoundDrawables(drawable, null, null, null)
                }
                searchTextView?.apply {
                    setTextColor(style.searchTextColor)
                }
                lastUnSelectedTextColor = style.unselectedTextColor
                lastSearchTextColor = style.searchTextColor
            }
            hasBoundStyle = true
        }
    }

    /**
     * hasBoundStyle is false until a style has been applied, so the first bind passes the comparisons above.
     */
    private var hasBoundStyle = false

    /**
     * -1 is also a valid ARGB color (opaque white), so these starting values alone cannot mark the
     * unbound state; hasBoundStyle does that.
     */
    private var lastUnSelectedTextColor: Int = -1

    private var lastSearchTextColor: Int = -1

    private var lastSearchLayoutColor: Int = -1

    private fun setMaskColor(tabData: TabData) {
        val style = tabData.getTabStyle()
        // Example: an OpeTabData with isDefaultStyle false uses unselectedTextColor even when
        // maskColor is set; every other tab uses maskColor, which may be null.
        currentMaskColor = if (tabData is OpeTabData) {
            if (tabData.isDefaultStyle) {
                style?.maskColor
            } else {
                // 运营tab非默认样式左图时使用字体颜色作为图标的颜色
                style?.unselectedTextColor
            }
        } else {
            style?.maskColor
        }
        currentMaskColor?.let { maskColor ->
            if (!hasInitOperIcon) {
                leftImage?.apply {
                    // Tints the white logo with the mask color; if tintDrawable returns null, the
                    // colored default logo is shown instead.
                    val drawable = BitmapUtils.tintDrawable(whiteLogoDrawable, maskColor)
                    setImageDrawable(drawable ?: defaultLogoDrawable)
                }
            }
            rightImage?.apply {
                val drawable = BitmapUtils.tintDrawable(whiteHistoryIconDrawable, maskColor)
                setImageDrawable(drawable ?: defaultHistoryIconDrawable)
            }
        } ?: run {
            // With no mask color the untinted icons are restored, and the left image loads
            // operIconUrl when it is set.
            if (!hasInitOperIcon) {
                if (operIconUrl.isNotEmpty()) {
                    leftImage?.setImageUrl(operIconUrl)
                } else {
                    leftImage?.setImageDrawable(defaultLogoDrawable)
                }
            }
            rightImage?.let { it.setImageDrawable(defaultHistoryIconDrawable) }
        }
        // Runs on every call, with null when there is no mask color, so the welfare icon follows
        // the same color as the other icons.
        updateWelfareCenterIconDrawable(currentMaskColor)
    }

    fun setRightClickListener(clickListener: View.OnClickListener) {
        rightImage?.apply {
            setOnClickListener(clickListener)
        }
    }

    fun setSearchTextClickListener(clickListener: View.OnClickListener) {
        searchTextView?.apply {
            setOnClickListener(clickListener)
        }
    }

    /**
     * Only points whose key matches the welfare center entry are used; each match binds the badge
     * to the welfare icon again, so duplicates bind more than once, and nothing happens while
     * either view is null.
     */
    val welfareRedPointUpdateListener: (List<BoodoRedPoint>) -> Unit = { pointList ->
        pointList.filter { it.getKey() == "tabRecommend.welfareCenter" }
                .forEach {
                    LogUtil.d(TAG, "update the new red point for entrance of welfare center ")
                    welfareCenterView?.let { iconWelfareCenterView ->
                        welfareBadgeView?.bind(
                                iconWelfareCenterView, "tabRecommend.welfareCenter")
                    }
                }
    }

    fun setSearchText(searchText: String) {
        LogUtil.i(TAG, "setSearchText: searchText=$searchText, searchView=$searchTextView")
        searchTextView?.apply {
            setText(searchText)
        }
    }

    /**
     * 修改福利中心图标的Drawable
     */
    private fun updateWelfareCenterIconDrawable(maskColor: Int?) {
        // Example: with needShowSignInGuide true and a mask color, the sign-in guide drawable
        // tinted with that color is used instead of the welfare icon.
        val drawable: Drawable? = if (needShowSignInGuide) {
            getShowSignInGuideDrawable(maskColor)
        } else {
            getWelfareDrawable(maskColor)
        }
        // A null drawable leaves the icon's current image in place.
        drawable?.let {
            welfareCenterView?.hierarchy?.let { hierarchy ->
                hierarchy.O00000Oo()
                hierarchy.O00000oO(drawable)
            }
        }
    }

    private fun getWelfareDrawable(maskColor: Int?): Drawable? {
        // Returns null while needShowAnimation is true, so the welfare image is not replaced.
        return if (!needShowAnimation) {
            if (maskColor != null) {
                BitmapUtils.tintDrawable(whiteWelfareCenterDrawable, maskColor)
                        ?: defaultWelfareCenterDrawable
            } else {
                defaultWelfareCenterDrawable
            }
        } else null
    }

    private fun getShowSignInGuideDrawable(maskColor: Int?): Drawable? {
        // Returns null while isShowingSignInGuide is true, so the guide image already shown is
        // kept.
        return if (!isShowingSignInGuide) {
            if (maskColor != null) {
                BitmapUtils.tintDrawable(whiteSignInDrawable, maskColor) ?: defaultSignInDrawable
            } else {
                defaultSignInDrawable
            }
        } else null
    }

    companion object {
        private const val TAG = "OldFeedsTitleBarView"
    }
}

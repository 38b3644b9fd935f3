/*
 * Builds a feeds title bar with an operation icon, a container for a caller-supplied center view,
 * and history and search buttons, all inflated from a layout in init. bindOperationIcon loads the
 * operation icon from a server response and wires its tap to navigation. A null response shows the
 * colour logo instead. bindTitleBarStyle recolours the icons for each tab, tinting white drawables
 * with the tab's mask colour or restoring the dark defaults when there is none. hasInitOperIcon
 * and operIconUrl, written by bindOperationIcon, decide whether later restyling may replace the
 * operation icon.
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
import com.tencent.image.MultifunctionImageView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.data.OpeTabData
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.dorlevel.navigation.feeds.epoch.CommunityIconNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityIconOperateInfoRsp
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent

class TitleBarViewV3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener, StyleableTitleBarView {

    /**
     * Receives the history and search taps that onClick forwards.
     */
    interface TitleBarViewV3ClickListener {
        fun onSearchClick()
        fun onHistoryClick()
    }

    /**
     * Nullable because initView fills these from the inflated layout with findViewById.
     */
    private var operateView: MultifunctionImageView? = null
    private var centerViewContainer: RelativeLayout? = null
    private var historyView: ImageView? = null
    private var searchView: ImageView? = null

    /**
     * Each drawable is loaded on first use. The white variants are the base for tinting, and the
     * default variants are used when tinting returns null or no mask colour applies.
     */
    private val whiteLogoDrawable: Drawable by lazy { context.resources.getDrawable(R.drawable.app_white_logo) }
    private val defaultLogoDrawable by lazy { context.resources.getDrawable(R.drawable.app_color_logo) }
    private val whiteHistoryIconDrawable: Drawable by lazy { context.resources.getDrawable(R.drawable.icon_history_white) }
    private val defaultHistoryIconDrawable by lazy { context.resources.getDrawable(R.drawable.icon_history_dark)}
    private val defaultSearchDrawable by lazy { ResourceUtil.getDrawable(R.drawable.search_icon_dark)}
    private val whiteSearchDrawable by lazy { ResourceUtil.getDrawable(R.drawable.search_icon_white) }

    init {
        layoutParams = ViewGroup.MarginLayoutParams(matchParent, dimen(R.dimen.feeds_titlebar_layout_height))
        // With attachToRoot true, the layout's children join this RelativeLayout directly, so
        // initView must run afterwards to find them.
        LayoutInflater.from(context).inflate(R.layout.feeds_titlebar_content_v3, this, true)
        initView()
    }

    private fun initView() {
        operateView = findViewById(R.id.operate_view)
        centerViewContainer = findViewById(R.id.center_view_container)
        historyView = findViewById(R.id.history_view)
        searchView = findViewById(R.id.search_view)
        searchView?.setOnClickListener(this)
        historyView?.setOnClickListener(this)
        // Returning true consumes long presses on the operation icon.
        operateView?.setOnLongClickListener { true }
    }

    /**
     * Only hides the icon. Nothing in this class shows it again.
     */
    fun hideOperationEntrance() {
        operateView?.let {
            it.setVisibility(false)
        }
    }

    /**
     * Set only for a status 2 response. Once it is true, setMaskColor never replaces the operation
     * icon.
     */
    private var hasInitOperIcon = false
    /**
     * The last non-empty icon URL. It is reloaded when a tab has no mask colour.
     */
    private var operIconUrl = ""
    fun bindOperationIcon(data: SGetCommunityIconOperateInfoRsp?) {
        if(data != null) {
            operateView?.setPlayCount(data.playCount)
            operateView?.placeHolderDrawable = defaultLogoDrawable
            operateView?.failedDrawable = defaultLogoDrawable
            operateView?.setImageUrl(data.iconUrl)

            val jumpUrl = data.jumpUrl
            val status = data.status
            val actName = data.actName

            // Status 2 sends a report carrying actName and protects the bound icon from restyling.
            if(status == 2) {
                ReportManager2.report(pageId = "", operModule = "", operId = "", ext4 = actName)
                hasInitOperIcon = true
            }

            // A null or empty URL keeps the previous value, so an unstyled tab still restores the
            // earlier icon.
            if(!data.iconUrl.isNullOrEmpty()) {
                operIconUrl = data.iconUrl
            }

            // The listener captures this response's jumpUrl, status and actName. A later bind
            // replaces it.
            operateView?.let {
                it.setOnClickListener {
                    CommunityIconNavigator.navigate(context, jumpUrl, status, actName)
                }
            }
        } else {
            // Only the image changes. Any click listener or hasInitOperIcon value from an earlier
            // bind stays in place.
            setUpLeftDefaultIcon()
        }
    }

    /**
     * Views are appended and never removed, so repeated calls stack them inside the container.
     */
    fun addCenterView(view: View) {
        centerViewContainer?.addView(view)
    }

    /**
     * While this is null, taps on history and search do nothing.
     */
    var titleBarClickListener: TitleBarViewV3ClickListener? = null

    private fun setUpLeftDefaultIcon() {
        operateView?.setImageDrawable(defaultLogoDrawable)
    }

    /**
     * A tab without tabStyle leaves all icons as they were.
     */
    override fun bindTitleBarStyle(tabData: TabData) {
        tabData.tabStyle?.let {
            setMaskColor(tabData)
        }
    }

    private fun setMaskColor(tabData: TabData) {
        // Only an OpeTabData with a non-default style uses maskColor. Every other tab uses
        // altMaskColor, so a plain TabData whose altMaskColor is null takes the fallback branch.
        val maskColor = if (tabData is OpeTabData && !tabData.isDefaultStyle) {
            tabData.tabStyle?.maskColor
        } else {
            tabData.tabStyle?.altMaskColor
        }
        // Falls back to the default icons when there is no mask color or no search view
        maskColor?.let {
            if(!hasInitOperIcon) {
                operateView?.let {
                    // If tinting returns null, the untinted colour logo is used.
                    it.setImageDrawable(BitmapUtils.tint(whiteLogoDrawable, maskColor) ?: defaultLogoDrawable)
                }
            }
            historyView?.let {
                it.setImageDrawable(BitmapUtils.tint(whiteHistoryIconDrawable, maskColor) ?: defaultHistoryIconDrawable)
            }
            searchView?.let {
                it.setImageDrawable(BitmapUtils.tint(whiteSearchDrawable, maskColor) ?: defaultSearchDrawable)
            }
        } ?: run {
            // This branch runs only when the chosen mask colour is null.
            if(!hasInitOperIcon) {
                operateView?.let {
                    // A remembered URL is reloaded. Otherwise the colour logo is shown.
                    if(operIconUrl.isNotEmpty()) {
                        it.setImageUrl(operIconUrl)
                    } else {
                        it.setImageDrawable(defaultLogoDrawable)
                    }
                }
            }

            historyView?.setImageDrawable(defaultHistoryIconDrawable)
            searchView?.setImageDrawable(defaultSearchDrawable)
        }
    }

    fun pause() {
        operateView?.startAnimation()
    }

    fun resume() {
        operateView?.replayAnimation()
    }

    fun replay() {
        operateView?.stopAnimation()
    }

    override fun onClick(v: View?) {
        // A null view or any other id is ignored.
        when (v?.id) {
            R.id.history_view -> {
                titleBarClickListener?.onHistoryClick()
            }
            R.id.search_view -> {
                titleBarClickListener?.onSearchClick()
            }
        }
    }
}

/*
 * A title bar for a feeds screen that inflates its own layout, moves it below a display notch, and
 * handles taps on the search text, the footprint entry and the back-to-top button. Search taps
 * open the "search" route and then notify the host through the callback. Back-to-top taps only
 * notify the callback. The footprint entry opens the "Footprint" route. setSearchTip keeps the
 * searchTip field in step with the shown text, and onClick relies on that field to hold back the
 * default hint. setAppOperateIcon fills the operation icon from a server response and binds its
 * click to navigation.
 */
package com.tencent.dorlevel.navigation.framework.component.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.image.MultifunctionImageView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.data.FunEntranceItem
import com.tencent.dorlevel.navigation.feeds.epoch.CommunityIconNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.router.param
import com.tencent.dorlevel.router.start
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityIconOperateInfoRsp

/**
 * The view is its own click listener, so onClick tells the three clickable views apart by id.
 */
class EpochTitleBarView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0) : FrameLayout(context, attributeSet, style), View.OnClickListener {

    companion object {
        private const val TAG = "EpochTitleBarView"
        /**
         * These dimensions are resolved once, when the companion is first initialised, and every
         * instance shares them.
         */
        private val funIconSize = ResourceUtil.getDimenInt(R.dimen.title_bar_fun_icon_size)
        private val funIconMarginEnd = ResourceUtil.getDimenInt(R.dimen.title_bar_fun_icon_margin_end)
        private val searchLayoutCornerRadius = ResourceUtil.getDimenFloat(R.dimen.search_layout_corner_radius)
        private val searchLayoutHeight = ConvertUtil.dp2px(57f)
        private val searchLayoutMarginStart = ResourceUtil.getDimenInt(R.dimen.search_layout_margin_start)
        private val searchIconSize = ResourceUtil.getDimenInt(R.dimen.search_icon_size)
    }

    /**
     * Host hooks. onSearchTextClick runs after the search route has been started. onBackToTopClick
     * is the only thing a back-to-top tap does.
     */
    interface TitleBarCallback {
        fun onSearchTextClick()
        fun onBackToTopClick()
    }

    private val titleBarAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f)
    }

    /**
     * Four slots, filled in init from fun_entry_1st to fun_entry_4th in that order. A slot stays
     * null if its id is missing from the layout.
     */
    private val topFunEntries: Array<SimpleDraweeView?> = Array(4) { null }

    private val defaultLogoDrawable: Drawable? by lazy {
        ResourceUtil.getDrawable(R.mipmap.ic_epoch_logo)
    }

    private val defaultHistoryIconDrawable: Drawable? by lazy {
        ResourceUtil.getDrawable(R.mipmap.ic_footprint)
    }

    private val defaultBackToTopDrawable: Drawable? by lazy {
        ResourceUtil.getDrawable(R.drawable.navi_to_top_normal)
    }

    private val whiteLogoDrawable: Drawable? by lazy {
        ResourceUtil.getDrawable(R.mipmap.bg_epoch_logo)
    }

    private val whiteSearchDrawable: Drawable? by lazy {
        ResourceUtil.getDrawable(R.mipmap.ic_search)
    }

    private val whiteHistoryIconDrawable: Drawable? by lazy {
        ResourceUtil.getDrawable(R.mipmap.ic_footprint)
    }

    private val searchLayoutDrawable: Drawable? by lazy {
        ResourceUtil.getDrawable(R.mipmap.ic_search_little)
    }

    /**
     * Built on first access as a left-to-right gradient between the two search layout colors, with
     * rounded corners.
     */
    private val searchLayoutBackground: GradientDrawable by lazy {
        GradientDrawable().apply {
            colors = intArrayOf(ResourceUtil.getColor(R.color.search_layout_start_color),
                    ResourceUtil.getColor(R.color.search_layout_end_color))
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = searchLayoutCornerRadius
        }
    }

    private var feedsTitleBar: View? = null

    private var operIcon: MultifunctionImageView? = null

    private var footPrintContainer: View? = null

    private var footPrintView: ImageView? = null

    private var searchTxtView: AppCompatTextView? = null

    private var titleBarEntryContainer: LinearLayout? = null

    private var backToTopView: ImageView? = null

    var callback: TitleBarCallback? = null

    /**
     * Becomes true only when a response with status 2 arrives.
     */
    private var hasInitOperIcon = false

    private var topFunEntryList: List<FunEntranceItem> = ArrayList()

    /**
     * After setSearchTip this holds either a non-blank tip or the default hint string. Before the
     * first call it is empty.
     */
    private var searchTip: String = ""

    private var operIconUrl: String = ""

    var titleBarMarginTop: Int = 0
        private set

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.fragment_epoch_feeds_title_bar, this, true)

        // Push the title bar below the notch area
        if (NotchUtils.hasNotch(context)) {
            // A device can report a notch with a height of 0. In that case the top margin falls
            // back to 44dp. The safe casts mean a missing layout, or params of another type, leave
            // the margin unchanged.
            val notchHeight = NotchUtils.getNotchHeight(context)
            (rootView.findViewById<RelativeLayout>(R.id.epoch_feeds_titlt_bar_layout)?.
                    layoutParams as? RelativeLayout.LayoutParams)?.
                    apply {
                        topMargin = if (notchHeight == 0) ConvertUtil.dp2px(44f) else notchHeight
                    }
        }

        feedsTitleBar = rootView.findViewById(R.id.title_bar)
        operIcon = rootView.findViewById(R.id.oper_icon)
        footPrintContainer = rootView.findViewById(R.id.foot_print_container)
        footPrintView = rootView.findViewById(R.id.foot_print_icon)
        searchTxtView = rootView.findViewById(R.id.search_txt_view)
        titleBarEntryContainer = rootView.findViewById(R.id.title_bar_entry_container)
        topFunEntries[0] = rootView.findViewById(R.id.fun_entry_1st)
        topFunEntries[1] = rootView.findViewById(R.id.fun_entry_2nd)
        topFunEntries[2] = rootView.findViewById(R.id.fun_entry_3rd)
        topFunEntries[3] = rootView.findViewById(R.id.fun_entry_4th)
        backToTopView = rootView.findViewById(R.id.back_to_top)
        // Returning true consumes the long press, so letting go after a long press does not also
        // fire the icon's click listener.
        operIcon?.setOnLongClickListener { true }
        searchTxtView?.setOnClickListener(this)
        footPrintContainer?.setOnClickListener(this)
        backToTopView?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // searchTip holds the hint when no real tip is set. Comparing against the hint sends
            // an empty searchTip in that case. requestCode 202 marks the launch so its result can
            // be matched later.
            R.id.search_txt_view -> {
                // The default hint is not passed on as a search tip
                Router.build("search")
                        .param("searchTip", if (searchTip != context.getString(
                                        R.string.search_input_layout_edt_hint_trim)) searchTip else "")
                        .requestCode(202)
                        .start(context)
                // Runs after start, so the host hears about the tap once navigation has begun.
                callback?.onSearchTextClick()
            }
            R.id.foot_print_container -> {
                Router.build("Footprint").start(context)
            }
            R.id.back_to_top -> {
                callback?.onBackToTopClick()
            }
        }
    }

    /**
     * A blank tip, empty or whitespace only such as "  ", is replaced by the default hint. Both
     * the field and the text view get the same value, which onClick depends on.
     */
    fun setSearchTip(tip: String) {
        val builder = StringOptimizer.obtainStringBuilder().append("setSearchTip: tip=").append(tip)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.info(TAG, builder.toString())
        searchTip = tip
        if (tip.isNotBlank()) {
            searchTip = tip
            searchTxtView?.text = searchTip
        } else {
            searchTip = context.getString(R.string.search_input_layout_edt_hint_trim)
            searchTxtView?.text = searchTip
        }
    }

    /**
     * The play count is always applied. The image only changes when iconUrl is non-null and not
     * blank, so a null or blank URL keeps the previous image.
     */
    fun setAppOperateIcon(rsp: SGetCommunityIconOperateInfoRsp) {
        operIcon?.let {
            it.setPlayCount(rsp.playCount)
            if (rsp.iconUrl?.isBlank() == false) {
                it.setImageUrl(rsp.iconUrl)
            }
        }
        val jumpUrl = rsp.jumpUrl
        val status = rsp.status
        val actName = rsp.actName

        // Status 2 sends a report carrying actName and marks the icon as initialised. Other
        // statuses do neither.
        if (status == 2) {
            ReportManager2.report(pageId = "", operObjType = "", operObjId = "", ext1 = actName)
            hasInitOperIcon = true
        }

        // Uses isNotEmpty rather than isBlank, so a whitespace-only URL is stored here even though
        // it was not loaded as the image above.
        if (rsp.iconUrl?.isNotEmpty() == true) {
            operIconUrl = rsp.iconUrl
        }
        // Each call replaces the listener. The listener captures jumpUrl, status and actName from
        // this response, so a tap always navigates with the latest values.
        operIcon?.setOnClickListener(object: OnClickListener {
            override fun onClick(v: View?) {
                CommunityIconNavigator.navigate(context, jumpUrl, status, actName)
            }
        })
    }
}

/*
 * Shows a popup of up to six tappable dislike reasons for a feed item, collects the user's picks
 * and reports them through a listener. setupConfig builds the reason list from per-type defaults
 * plus tag items, lays it into two rows of three views and resets the selection, so it should run
 * before show binds the item and opens the popup under an anchor. A tap toggles a reason view, and
 * the type of that view's tag decides whether it flips a bit in the Long flag set or fills the
 * single tag id or tag name slot. The send button hands that state and position to the listener;
 * the report entry opens a complaint dialog for posts.
 */
package com.tencent.nijigen.navigation.recommend

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.R
import com.tencent.nijigen.complainReport.ComplainReportUtil
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.extensions.isVisible
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.nijigen.view.data.PostData
import kotlin.math.min

/**
 * Owns the popup and its selection state; ctx is captured by the click listener for building the
 * complaint dialog, while width and height size the popup window.
 */
class NegativeFeedbackMenu(
    ctx: Context,
    width: Int,
    height: Int
) {

    /**
     * Built in init from a local of the same name, because the click listener must capture the
     * window before this property is assigned.
     */
    private val menu: PopupWindow
    var onNegativeFeedbackSendListener: OnNegativeFeedbackSendListener? = null
    /**
     * Bit set of the chosen Long reasons; it starts at REASON_DISLIKE (0x1) and setupConfigView
     * resets it to that value.
     */
    private var currentFlags: Long = REASON_DISLIKE
    /**
     * Holds the tag of the most recently activated Int-tagged view, and becomes null when an
     * Int-tagged view is toggled off.
     */
    private var currentTagId: Int? = null
    private var currentTagName: String? = null
    /**
     * Item bound by show(); it is forwarded on send and read for the post id and author in the
     * complaint dialog.
     */
    private var currentDataSource: BaseData? = null
    /**
     * The six reason views in layout order: indices 0 to 2 form row 1 and 3 to 5 form row 2.
     */
    private var reasons: Array<TextView?>
    private var tvComplainReport: TextView? = null
    private var reasonRow1Container: ViewGroup? = null
    private var reasonRow2Container: ViewGroup? = null
    private var sender: Button? = null

    /**
     * Set by the caller and passed unchanged to onNegativeFeedbackSend.
     */
    var position = 0

    init {
        reasons = arrayOfNulls(MAX_FEEDBACK_REASON_COUNT)
        val inflater = LayoutInflater.from(ctx)
        val anchor = inflater.inflate(R.layout.negative_feedback_layout, null)
        val menu = PopupWindow(anchor, width, height)
        val contentView: View = menu.contentView
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        menu.isFocusable = true
        menu.isTouchable = true
        menu.isOutsideTouchable = true
        // A transparent background lets outside touches dismiss the focusable popup without
        // drawing any backdrop, since PopupWindow relies on a background for that on older
        // platform versions.
        menu.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // One listener serves the send button, the report entry and all six reason views,
        // branching on the view id.
        val click = View.OnClickListener { v ->
            if (v.id == R.id.send_negative_feedback) {
                // The listener receives the state built by the toggles below; nothing is sent if
                // no listener is set, but the popup still closes.
                onNegativeFeedbackSendListener?.onNegativeFeedbackSend(
                    currentFlags, currentTagId, currentTagName, currentDataSource, position
                )
                menu.dismiss()
            } else if (v.id == R.id.complain_report_negative_feedback) {
                // The popup is dismissed before the dialog is built, so the complaint flow
                // replaces the menu rather than stacking on it.
                menu.dismiss()

                val context: Context = ctx
                val textSize = context.resources.getDimension(R.dimen.textSize13sp)
                // Post id and author uin come from the bound item when it is PostData and
                // otherwise fall back to fixed defaults; show() only reveals this entry for
                // PostData.
                DialogUtils.createCustomContentDialog(context, R.layout.dialog_post_complain_report,

                    // title
                    R.string.complain_report_title,
                    textSize, context.resources.getColor(R.color.dialogBase_custom_title_color),
                    // cancel button
                    R.string.cancel,
                    // submit button
                    R.string.submit,
                    R.color.common_text_color, R.color.common_text_color,
                    ComplainReportUtil.getOnCancleClickListener(),
                    ComplainReportUtil.getOnSubmitClickListener(
                        context,
                        (currentDataSource as? PostData)?.postId ?: "",
                        "origin",
                        R.id.edt_post_report_reason,
                        R.id.radio_group_post_report,
                        TAG,
                        uin = (currentDataSource as? PostData)?.postAuthor?.uin ?: 0L
                    ),
                    false
                    , false).show()
            } else {
                // Any other clicked view is a reason view: its activated state is toggled and then
                // mapped into the selection by its tag type.
                v.isActivated = !v.isActivated
                val tag = v.tag
                if (tag is Long) {
                    currentFlags = if (v.isActivated) {
                        // Example: with flags 0x1, activating the title reason (0x4) gives 0x5;
                        // deactivating it masks with the inverse of 0x4 and returns 0x1.
                        currentFlags or tag
                    } else {
                        currentFlags and tag.inv()
                    }
                } else if (tag is Int) {
                    // Only one tag id slot exists, so the latest activation overwrites it and any
                    // deactivation clears it.
                    currentTagId = if (v.isActivated) {
                        tag
                    } else {
                        null
                    }
                } else if (tag is String) {
                    currentTagName = if (v.isActivated) {
                        tag
                    } else {
                        null
                    }
                }
                // The button label switches to the with-reason text while any reason view is
                // activated, and back to the plain text when none is.
                sender?.let {
                    it.setText(
                        if (reasons.any { textView -> textView?.isActivated == true }) {
                            R.string.negative_feedback_send_with_reason
                        } else {
                            R.string.negative_feedback_send
                        }
                    )
                }
                LogUtil.d(TAG, "flags: " + currentFlags + " tagId: " + currentTagId + " tagName: " + currentTagName)
            }
        }
        // Ids map onto the two three-view rows; setupConfigView depends on this order when hiding
        // slots.
        reasons[0] = contentView.findViewById(R.id.feedback_reason_1_1)
        reasons[1] = contentView.findViewById(R.id.feedback_reason_1_2)
        reasons[2] = contentView.findViewById(R.id.feedback_reason_1_3)

        reasons[3] = contentView.findViewById(R.id.feedback_reason_2_1)
        reasons[4] = contentView.findViewById(R.id.feedback_reason_2_2)
        reasons[5] = contentView.findViewById(R.id.feedback_reason_2_3)

        // Safe-call because the array slots are nullable, as they are filled from findViewById.
        for (textView in reasons) {
            textView?.setOnClickListener(click)
        }
        reasonRow1Container = contentView.findViewById(R.id.feedback_row1)
        reasonRow2Container = contentView.findViewById(R.id.feedback_row2)

        sender = contentView.findViewById<Button>(R.id.send_negative_feedback).apply { setOnClickListener(click) }

        tvComplainReport = contentView.findViewById<TextView>(R.id.complain_report_negative_feedback).apply { setOnClickListener(click) }

        this.menu = menu
    }

    /**
     * Wraps the Kotlin lambda so callers can react when the popup closes by any path: send, report
     * or outside touch.
     */
    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.menu.setOnDismissListener { onDismissListener() }
    }

    /**
     * Builds reason labels for a feed type and resets the menu. Example: FEEDBACK_COMIC with one
     * valid tag item gives three Long reasons plus that item, four entries, which lay out two per
     * row.
     */
    fun setupConfig(feedbackType: FeedbackType, tagItemList: ArrayList<TagItem> = ArrayList()) {
        // 初始化一些默认值
        val reasons = when (feedbackType) {
            FeedbackType.FEEDBACK_COMIC -> DEFAULT_COMIC_DISLIKE_REASONS
            FeedbackType.FEEDBACK_VIDEO -> DEFAULT_VIDEO_DISLIKE_REASONS
            FeedbackType.FEEDBACK_TOPIC -> DEFAULT_TOPIC_DISLIKE_REASONS
            FeedbackType.FEEDBACK_BANNER -> DEFAULT_BANNER_DISLIKE_REASONS
            // Conduct items reuse the banner reasons, but getConfigMessage gives their first
            // reason the generic label rather than the banner one.
            FeedbackType.FEEDBACK_CONDUCT -> DEFAULT_BANNER_DISLIKE_REASONS
        }

        val sortedReasons = reasons.toMutableList()
        // 添加有效的tag项
        tagItemList.filter {
            // A tag item is kept only if the field it will use as a tag is non-null: tagId when
            // useId is true, tagName otherwise.
            if (it.useId) it.tagId != null
            else it.tagName != null
        }.forEach {
            sortedReasons.add(it)
        }

        val configMessage = sortedReasons.map {
            getConfigMessage(feedbackType, it)
        }

        setupConfigView(sortedReasons, configMessage)
    }

    /**
     * Clears every view's tag and activation and restores the default flags, then shows a layout
     * sized to the number of entries and binds a tag and label to each shown view.
     */
    private fun setupConfigView(configValues: List<Any>, configMessage: List<String>) {
        // init view
        currentFlags = REASON_DISLIKE
        currentTagId = null
        currentTagName = null
        for (i in reasons) {
            i?.tag = null
            i?.isActivated = false
        }
        val size = configValues.size
        // With no entries both rows hide, which getApproximateHeight maps to its smallest height.
        if (size <= 0) {
            reasonRow1Container?.visibility = View.GONE
            reasonRow2Container?.visibility = View.GONE
        } else {
            when (size) {
                1 -> {
                    reasonRow1Container?.visibility = View.VISIBLE
                    reasonRow2Container?.visibility = View.GONE
                    reasons.forEach { it?.visibility = View.GONE }
                    reasons[0]?.visibility = View.VISIBLE
                }
                2 -> {
                    reasonRow1Container?.visibility = View.VISIBLE
                    reasonRow2Container?.visibility = View.GONE
                    reasons.forEach { it?.visibility = View.GONE }
                    reasons[0]?.visibility = View.VISIBLE
                    reasons[1]?.visibility = View.VISIBLE
                }
                3 -> {
                    reasonRow1Container?.visibility = View.VISIBLE
                    reasonRow2Container?.visibility = View.GONE
                    // For three entries all views are marked visible, but row 2's container is
                    // gone, so only row 1 appears.
                    reasons.forEach { it?.visibility = View.VISIBLE }
                }
                4 -> {
                    reasonRow1Container?.visibility = View.VISIBLE
                    reasonRow2Container?.visibility = View.VISIBLE
                    reasons.forEach { it?.visibility = View.VISIBLE }
                    // Four entries drop the third slot of each row, giving two per row; the
                    // binding loop below skips slot 2 to match.
                    reasons[2]?.visibility = View.GONE
                    reasons[5]?.visibility = View.GONE
                }
                5 -> {
                    reasonRow1Container?.visibility = View.VISIBLE
                    reasonRow2Container?.visibility = View.VISIBLE
                    reasons.forEach { it?.visibility = View.VISIBLE }
                    // INVISIBLE keeps the sixth slot's space, so the two visible views in row 2
                    // stay aligned with row 1.
                    reasons[5]?.visibility = View.INVISIBLE
                }
                else -> {
                    // Six or more entries show every slot; entries beyond six are not bound.
                    reasonRow1Container?.visibility = View.VISIBLE
                    reasonRow2Container?.visibility = View.VISIBLE
                    reasons.forEach { it?.visibility = View.VISIBLE }
                }
            }
            // Example: size 8 gives a last index of 5, binding entries 0 to 5 only.
            val configLastIndex = min(size, MAX_FEEDBACK_REASON_COUNT) - 1
            for (i in 0..configLastIndex) {
                // Shift past the hidden slot when there are four entries: i = 0, 1, 2, 3 maps to
                // views 0, 1, 3, 4.
                val realIndex = i + if (size == 4 && i >= 2) {
                    1
                } else {
                    0
                }
                val tv = reasons[realIndex]
                if (tv != null) {
                    // Long reasons keep their bit; tag items become an Int id or a String name,
                    // which the click listener tells apart by type.
                    tv.tag = configValues[i].run {
                        if (this is Long) this
                        else if (this is TagItem) {
                            if (useId) tagId else tagName
                        } else null
                    }
                    tv.text = configMessage[i]
                }
            }
        }
        // Selections were just cleared, so the button shows its plain label.
        sender?.setText(R.string.negative_feedback_send)
    }

    /**
     * Returns the label for one entry: fixed labels for known Long reasons, a per-type label for
     * the first one, and a dislike-prefixed tag name for tag items.
     */
    private fun getConfigMessage(type: FeedbackType, value: Any): String {
        return when (value) {
            is Long -> when (value) {
                // Only this reason depends on the feed type; FEEDBACK_CONDUCT takes the generic
                // branch.
                REASON_DISLIKE_AUTHOR -> {
                    when (type) {
                        FeedbackType.FEEDBACK_COMIC -> "不喜欢此漫画"
                        FeedbackType.FEEDBACK_VIDEO -> "不喜欢此动画"
                        FeedbackType.FEEDBACK_TOPIC -> "不喜欢此作者"
                        FeedbackType.FEEDBACK_BANNER -> "不喜欢此推广"
                        else -> "不喜欢此类型"
                    }
                }
                REASON_DISLIKE_TITLE -> "标题党"
                REASON_DISLIKE_CONTENT -> "内容质量低"
                REASON_REPORT -> "举报"
                else -> "不喜欢此类型"
            }
            is TagItem -> {
                // The label uses tagName even for id-based items, so an id-based item whose name
                // is null or blank gets the generic label.
                value.tagName.let {
                    if (it.isNullOrBlank()) {
                        "不喜欢此类型"
                    } else {
                        "不喜欢$it"
                    }
                }
            }
            else -> "不喜欢此类型"
        }
    }

    /**
     * Binds the item and opens the popup below the anchor, shifted by xoff and yoff; the report
     * entry shows only for PostData.
     */
    fun show(anchor: View, xoff: Int, yoff: Int, showAsPopUp: Boolean, dataSource: BaseData) {
        currentDataSource = dataSource
        tvComplainReport?.visibility = if (currentDataSource is PostData) {
            View.VISIBLE
        } else {
            View.GONE
        }
        menu.showAsDropDown(anchor, xoff, yoff)
    }

    /**
     * Picks a height dimension from which reason rows are visible, so callers can position the
     * popup before it is laid out.
     */
    fun getApproximateHeight(): Int {
        val context = BaseApplicationLike.gApplicationLike.application
        return if (reasonRow1Container?.isVisible() == true &&
                reasonRow2Container?.isVisible() == true) {
            context.resources.getDimensionPixelSize(R.dimen.feeds_negative_feedback_menu_height_default)
        } else if (reasonRow1Container?.isVisible() == true &&
                reasonRow2Container?.isVisible() == false) {
            context.resources.getDimensionPixelSize(R.dimen.feeds_negative_feedback_menu_height_half)
        } else if (reasonRow1Container?.isVisible() == false &&
                reasonRow2Container?.isVisible() == false) {
            context.resources.getDimensionPixelSize(R.dimen.feeds_negative_feedback_menu_height_tiny)
        } else {
            // Any other combination, such as only row 2 visible, uses the full height;
            // setupConfigView never produces that state.
            context.resources.getDimensionPixelSize(R.dimen.feeds_negative_feedback_menu_height_default)
        }
    }

    /**
     * A reason backed by a content tag; useId chooses whether tagId or tagName becomes the view's
     * tag and the value reported on send.
     */
    class TagItem constructor(val useId: Boolean, val tagId: Int? = 0, val tagName: String? = "")

    enum class FeedbackType {
        FEEDBACK_COMIC, FEEDBACK_VIDEO, FEEDBACK_TOPIC, FEEDBACK_BANNER, FEEDBACK_CONDUCT
    }

    companion object {
        private const val TAG = "NegativeFeedbackMenu"

        /**
         * Distinct single-bit values so several reasons can be OR-ed into one Long and removed
         * again with a mask.
         */
        private const val REASON_DISLIKE: Long = 0x1
        private const val REASON_DISLIKE_AUTHOR: Long = 0x2
        private const val REASON_DISLIKE_TITLE: Long = 0x4
        private const val REASON_DISLIKE_CONTENT: Long = 0x8
        private const val REASON_REPORT: Long = 0x10

        private const val TXT_REASON_DISLIKE_PREFIX = "不喜欢"
        private const val TXT_REASON_DISLIKE_TITLE = "标题党"
        private const val TXT_REASON_DISLIKE_CONTENT = "内容质量低"
        private const val TXT_REASON_REPORT = "举报"

        private const val TXT_REASON_DISLIKE_FOR_VIDEO = "不喜欢此动画"
        private const val TXT_REASON_DISLIKE_FOR_COMIC = "不喜欢此漫画"
        private const val TXT_REASON_DISLIKE_FOR_TOPIC = "不喜欢此作者"
        private const val TXT_REASON_DISLIKE_FOR_BANNER = "不喜欢此推广"
        private const val TXT_REASON_DISLIKE_STYLE = "不喜欢此类型"

        /**
         * Matches the six reason views, and caps how many entries setupConfigView binds.
         */
        private const val MAX_FEEDBACK_REASON_COUNT = 6

        /**
         * Default Long reasons per type; their count plus the kept tag items decides which row
         * layout setupConfigView picks.
         */
        private val DEFAULT_COMIC_DISLIKE_REASONS = arrayOf<Any>(REASON_DISLIKE_AUTHOR, REASON_DISLIKE_TITLE, REASON_DISLIKE_CONTENT)
        private val DEFAULT_VIDEO_DISLIKE_REASONS = arrayOf<Any>(REASON_DISLIKE_AUTHOR, REASON_DISLIKE_TITLE)
        private val DEFAULT_TOPIC_DISLIKE_REASONS = arrayOf<Any>(REASON_DISLIKE_AUTHOR, REASON_DISLIKE_TITLE, REASON_DISLIKE_CONTENT)
        private val DEFAULT_BANNER_DISLIKE_REASONS = arrayOf<Any>(REASON_DISLIKE_AUTHOR, REASON_DISLIKE_CONTENT)
    }
}

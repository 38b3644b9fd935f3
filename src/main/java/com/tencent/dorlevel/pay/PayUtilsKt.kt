/*
 * Builds the pay dialog's discount labels and popups, and tells the server which sections no
 * longer auto-buy. A label with a non-empty description opens showDiscountTip when tapped. That
 * tip measures an inflated tooltip, places it just above its anchor, and moves it left when it
 * would pass the right screen edge. showGainVoucher shows a full-screen voucher popup whose
 * buttons run the caller's listener and then close it. reportUserCancelBuy sends its request on
 * the WNS scheduler and hands the reply to the two logging consumers on the main thread.
 */
package com.tencent.dorlevel.pay

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.BaseDialog
import com.tencent.dorlevel.wns.protocols.comic_center.SCancelBuyComicSectionReq
import com.tencent.dorlevel.wns.protocols.comic_center.SCancelBuyComicSectionRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

/**
 * 创建折扣标签
 */
fun BaseDialog.createDiscountTextView(str: String, status: Int, desc: String): TextView {
    val horizontalPadding = ConvertUtil.dp2px(4F)
    val verticalPadding = ConvertUtil.dp2px(1F)
    val textView = TextView(context)
    textView.apply {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        textSize = 11f
        text = str
        // Status 1 gets the disabled drawable, the tip text colour and strike-through. Any other
        // value gets the corner-mark drawable with white text.
        if(status == 1){
            this.backgroundResource = R.drawable.shape_discount_pay_label_disable
            this.textColorResource = R.color.common_tip_text_color
            val flags = paint
            // setFlags replaces every paint flag, so only strike-through and anti-aliasing stay
            // set.
            flags.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        } else {
            this.backgroundResource = R.drawable.shape_bulk_purchase_corner_mark
            this.textColorResource = R.color.white
        }

        // Only labels with a description become clickable, and the tip is anchored to the label
        // itself.
        if (desc.isNotEmpty()) {
            isClickable = true
            isFocusable = true
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@createDiscountTextView.showDiscountTip(this@apply, desc)
                }
            })
        }
    }
    return textView
}
/**
 * 显示折扣说明
 */
fun BaseDialog.showDiscountTip(parent: View, str: String, init: ((View) -> Unit)? = null, leftOffset:Int = 0) {
    // Posting queues this on the anchor's message queue, so the location and measured width read
    // below come after pending layout.
    parent.post {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_popup_window_black, null).also {
            // init runs before the text is set, so it can change the view but its text is always
            // overwritten by str.
            init?.invoke(it)
            it.findViewById<TextView>(R.id.showText).text = str
        }
        // Unspecified specs give the content's natural size, used to lift the popup by its height
        // and for the right-edge test.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = contentView.measuredWidth
        val height = contentView.measuredHeight

        val screenWidth = context.resources.displayMetrics.widthPixels
        var location = IntArray(2)
        parent.getLocationInWindow(location)

        // The popup's top is set so that its bottom meets the anchor's top edge.
        var y = location[1] - height

        // 超出屏幕右侧时, 弹框与锚点右边缘对齐
        val x = if (location[0] + width + ConvertUtil.dp2px(18F) > screenWidth) {
            val img = contentView.findViewById<ImageView>(R.id.img_anchor)
            (img.layoutParams as? LinearLayout.LayoutParams)?.apply {
                // The anchor image is pushed 160dp from the start only when the popup is
                // right-aligned.
                marginStart = ConvertUtil.dp2px(160F)
            }
            // Example: screen 1080, anchor at 900 with width 100, popup width 300: 900+300+18dp
            // exceeds 1080, so x = 900+100-300 = 700.
            location[0] + parent.measuredWidth - width
        } else {
            location[0]
        }

        PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.isFocusable = true
            it.isOutsideTouchable = true
            it.setBackgroundDrawable(ColorDrawable())
            // leftOffset is applied only here, after the edge test, so it shifts the final spot
            // without changing which branch was chosen.
            it.showAtLocation(parent, Gravity.START or Gravity.TOP, x - leftOffset, y)
        }
    }
}
/**
 * 显示券获得的弹框
 */
fun BaseDialog.showGainVoucher(
    parent: View,
    rewardData: RewardData,
    onClickListener: View.OnClickListener
) {
    val contentView = LayoutInflater.from(context).inflate(R.layout.layout_coupon_gain, null).also {
        it.findViewById<TextView>(R.id.tv_comic_name).text = rewardData.comicName
    }
    val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    popupWindow.also {
        it.isFocusable = true
        it.isOutsideTouchable = true
        it.setBackgroundDrawable(ColorDrawable())
    }
    val dismissListener: View.OnClickListener = View.OnClickListener {
        popupWindow.dismiss()
    }
    // Tapping the cover layout only dismisses the popup and never calls the caller's listener.
    contentView.findViewById<LinearLayout>(R.id.cover_layout).setOnClickListener(dismissListener)
    contentView.findViewById<TextView>(R.id.dialog_left_btn).setOnClickListener {
        onClickListener.onClick(it)
        popupWindow.dismiss()
    }
    val textView = contentView.findViewById<TextView>(R.id.tv_gain_new_ticket)
    // The new-ticket text is shown and given the listener only when ticketCount is positive.
    if (rewardData.ticketCount > 0) {
        textView.setOnClickListener {
            onClickListener.onClick(it)
            popupWindow.dismiss()
        }
        textView.setVisibility(true)
    } else {
        textView.setVisibility(false)
    }
    // This is shown at once, not posted, so parent must already be attached to a window.
    popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0)
}
/**
 * 通知服务器区间已经取消自动购买
 */
fun reportUserCancelBuy(comicId: String, sectionIdList: ArrayList<String>, showPrice: Int) {
    val serviceMsg = ToServiceMsg.build {
        cmd = "comic_buy_mt_svr/CancelBuyComicSection"
        requestPacket = SCancelBuyComicSectionReq().apply {
            this.comicId = comicId
            this.sectionIdList = sectionIdList
            this.show_price = showPrice
        }
    }
    // Nothing keeps the subscription, so the result is only logged by the consumers on the main
    // thread.
    WnsClient.INSTANCE
        .sendWnsRequest(serviceMsg, SCancelBuyComicSectionRsp::class.java)
        .subscribeOn(ThreadManager2.Schedulers.wns)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(CancelBuyResultConsumer, CancelBuyErrorConsumer)
}

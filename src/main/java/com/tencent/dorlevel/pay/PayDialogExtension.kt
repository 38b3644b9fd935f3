/*
 * Builds discount price labels for a payment dialog, shows a tooltip popup above a label when it
 * is tapped, and reports a cancelled section purchase to the server. A label gets a click handler
 * that opens the tooltip only when it has a description. The tooltip is measured first, so its
 * size can decide where it is placed. The cancel report is sent off the main thread, and its
 * result is only logged.
 */
package com.tencent.dorlevel.pay

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.BaseDialog
import com.tencent.dorlevel.wns.protocols.comic_center.SCancelBuyComicSectionReq
import com.tencent.dorlevel.wns.protocols.comic_center.SCancelBuyComicSectionRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException

import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

/**
 * Sizes in dp, turned into pixels with ConvertUtil.dp2px when used; the text size is in sp.
 */
const val DISCOUNT_POPUP_MARGIN_END = 18f

const val DISCOUNT_POPUP_ANCHOR_TO_RIGHT_MARGIN = 160f

const val DISCOUNT_LABEL_TEXT_SIZE = 11f

const val DISCOUNT_LABEL_PADDING_H = 5f

const val DISCOUNT_LABEL_PADDING_V = 1f

fun BaseDialog.createDiscountTextView(str: String, status: Int, desc: String): TextView {
  val paddingH = ConvertUtil.dp2px(DISCOUNT_LABEL_PADDING_H)
  val paddingV = ConvertUtil.dp2px(DISCOUNT_LABEL_PADDING_V)

  return TextView(context).apply {
    ellipsize = TextUtils.TruncateAt.END
    maxLines = 1
    setPadding(paddingH, paddingV, paddingH, paddingV)
    textSize = DISCOUNT_LABEL_TEXT_SIZE
    setText(str)
    // Status 1 gets the disabled, struck-through look; any other value gets the normal recommended
    // look.
    if (status == 1) {
      backgroundResource = R.drawable.shape_discount_pay_label_disable
      textColorResource = R.color.common_tip_text_color
      // Struck-through label
      paint.flags = Paint.HINTING_ON or Paint.STRIKE_THRU_TEXT_FLAG

    } else {
      backgroundResource = R.drawable.shape_discount_pay_label
      textColorResource = R.color.pay_recommend_label_color
    }

    // An empty description leaves the label not clickable, so it has no tooltip.
    if (desc.isNotEmpty()) {
      isClickable = true
      isFocusable = true
      setOnClickListener {
        this@createDiscountTextView.showDiscountTip(this, desc)
      }
    }
  }
}

fun BaseDialog.showDiscountTip(parent: View, str: String) {
  // Posting runs the work later from the anchor's message queue, so its window position and
  // measured width are read after pending layout.
  parent.post {
    val contentView = LayoutInflater.from(context).inflate(R.layout.layout_popup_window_black, null)
    val showTextView = contentView.findViewById<TextView>(R.id.showText)
    showTextView.text = str
    // UNSPECIFIED gives the popup's natural size, and y places it just above the anchor's top
    // edge.
    contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val width = contentView.measuredWidth
    val height = contentView.measuredHeight
    val screenWidth = context.resources.displayMetrics.widthPixels
    val location = IntArray(2)
    parent.getLocationInWindow(location)
    val y = location[1] - height

    val x: Int

    // Popup would overflow the right edge: align it to the anchor's right side instead
    if (location[0] + width + ConvertUtil.dp2px(DISCOUNT_POPUP_MARGIN_END) > screenWidth) {
      val imgAnchor = contentView.findViewById<ImageView>(R.id.img_anchor)
      val layoutParams = imgAnchor.layoutParams as? LinearLayout.LayoutParams
      layoutParams?.apply {
        // Moves the arrow image 160 dp from the start, so it still points toward the anchor after
        // the popup shifts left.
        setMarginStart(ConvertUtil.dp2px(DISCOUNT_POPUP_ANCHOR_TO_RIGHT_MARGIN))
      }
      x = location[0] + parent.measuredWidth - width
    } else {
      x = location[0]
    }

    val popupWindow = PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    popupWindow.run {
      // A focusable popup that accepts outside touches and has a background drawable is dismissed
      // by a tap outside it.
      isFocusable = true
      isOutsideTouchable = true
      setBackgroundDrawable(ColorDrawable())
      showAtLocation(parent, Gravity.TOP or Gravity.START, x, y)
    }
  }
}

/**
 * Fire-and-forget: nothing is returned, the subscription is not kept, and success or failure is
 * only logged.
 */
fun reportUserCancelBuy(comicId: String, sectionIdList: ArrayList<String>, showPrice: Int) {
  val request = ToServiceMsg.build<SCancelBuyComicSectionReq> {
    setCmd("comic_buy_mt_svr/CancelBuyComicSection")
    setRequestPacket(SCancelBuyComicSectionReq().apply {
      this.comicId = comicId
      this.sectionIdList = sectionIdList
      this.show_price = showPrice
    })
  }

  WnsClient.INSTANCE.sendWnsRequest(request, SCancelBuyComicSectionRsp::class.java)
      .subscribeOn(ThreadManager.Schedulers.wns)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        LogUtil.i("PayDialog", "ret=${it.data.ret}, msg=${it.data.errmsg}")
      }, { e ->
        LogUtil.e("PayDialog", "error code:${(e as? WnsException)?.errorCode} errorMsg:${e.message}")
      })
}

package com.tencent.dorlevel.pay

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.tencent.dorlevel.R
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.reader.pay.SectionPayInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.BaseDialog

/**
 * The buy panel of sections for sale (the reader's locked section, a download's paid sections): the
 * section's name and price with its discounts, the user's balance, and buying it (PayAction); with too
 * small a balance, the charge tip shows; a reward video may unlock it.
 * Leaving without buying tells the backend the user cancelled the buy.
 */
open class PayDialog(val activity: Activity, val payRequest: PayAction.PayRequest) : BaseDialog(activity) {

    /** Reports of what the dialog shows and what is pressed. */
    interface ViewCallback {
        fun onChargeTipShown(payActType: Int)
        fun onChargeTipClick(payActType: Int)
        fun onDialogShowSuccess(isVip: Boolean, bulkSelectType: String)
    }

    var payCallback: PayAction.PayActionCallback? = null
    var viewCallback: ViewCallback? = null

    private var payInfo: SectionPayInfo? = null
    private var bought = false
    private val rewardManager by lazy {
        RewardADManager(activity).also {
            it.comicId = payRequest.comicId
            it.sectionId = payRequest.sectionIds.firstOrNull() ?: ""
        }
    }

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_pay, null))
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setWindowAnimations(R.style.PayDialogAnimation)
        setCanceledOnTouchOutside(true)
        findViewById<View>(R.id.pay_dialog_buy).setOnClickListener { buy() }
        findViewById<View>(R.id.pay_dialog_recharge).setOnClickListener {
            viewCallback?.onChargeTipClick(payInfo?.payActType ?: 0)
            CouponListDialog(activity).apply { comicId = payRequest.comicId }.build().show()
        }
        findViewById<View>(R.id.pay_dialog_reward).setOnClickListener { rewardManager.startRewardVideo() }
        setOnDismissListener {
            if (!bought) {
                reportUserCancelBuy(payRequest.comicId, payRequest.sectionIds, payInfo?.payBb ?: -1)
            }
            ReadHelper.release(this)
        }
    }

    /** Fetches the price of the sections, then shows it. */
    fun build(): PayDialog {
        ReadHelper.getInstance(this).getSectionPayInfo(payRequest.comicId, 0, payRequest.sectionIds,
                object : ReaderCallback<SectionPayInfo> {
                    override fun onSuccess(data: SectionPayInfo) {
                        showPayInfo(data)
                    }

                    override fun onError(errCode: Int, errMsg: String) {
                        LogUtil.warn(TAG, "pay info of ${payRequest.comicId} failed: $errCode $errMsg")
                    }
                })
        return this
    }

    private fun showPayInfo(info: SectionPayInfo) {
        payInfo = info
        findViewById<TextView>(R.id.pay_dialog_title).text = if (info.title.isNotEmpty() && info.title != info.name) "${info.name} ${info.title}" else info.name
        findViewById<TextView>(R.id.pay_dialog_price).text = context.getString(R.string.pay_dialog_price, info.disPrice)
        findViewById<TextView>(R.id.pay_dialog_balance).text = context.getString(R.string.pay_dialog_balance, info.remainBb)
        val discounts = findViewById<LinearLayout>(R.id.pay_dialog_discounts)
        discounts.removeAllViews()
        info.defaultDiscountInfo.forEach { discounts.addView(createDiscountTextView(it.name ?: "", it.status, it.desc ?: "")) }
        // Too small a balance: the charge tip (recharge) is the way on.
        val recharge = findViewById<View>(R.id.pay_dialog_recharge)
        if (info.remainBb < info.payBb) {
            recharge.visibility = View.VISIBLE
            viewCallback?.onChargeTipShown(info.payActType)
        } else {
            recharge.visibility = View.GONE
        }
        viewCallback?.onDialogShowSuccess(false, "")
    }

    private fun buy() {
        val action = PayAction(payRequest)
        action.showPrice = payInfo?.payBb ?: -1
        action.payCallback = object : PayAction.PayActionCallback {
            override fun onSuccess(req: PayAction.PayRequest, tipString: String, isGift: Boolean) {
                bought = true
                dismiss()
                payCallback?.onSuccess(req, tipString, isGift)
            }

            override fun onFailure(req: PayAction.PayRequest, errorCode: Int, errorMsg: String) {
                Toast.makeText(context, if (errorMsg.isNotEmpty()) errorMsg else context.getString(R.string.reader_pay_failed),
                        Toast.LENGTH_SHORT).show()
                payCallback?.onFailure(req, errorCode, errorMsg)
            }

            override fun onGiftPaySuccess(req: PayAction.PayRequest, giftId: Long) {
                bought = true
                dismiss()
                payCallback?.onGiftPaySuccess(req, giftId)
            }
        }
        action.executePayAction()
    }

    companion object {
        private const val TAG = "PayDialog"
    }
}

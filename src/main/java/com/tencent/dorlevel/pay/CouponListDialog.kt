/*
 * Shows a bottom-sheet dialog that lists recharge options, fetches them with GetCouponList, and
 * starts a recharge when the user taps an option. The fetch runs when build() is called, and again
 * when the loading view asks for a reload. A tap reports and logs the choice, then asks
 * ReChargeManager to charge the item's count from the activity on top of ActivityStack. On
 * success, the dialog posts a balance-change event on RxBus, passes the response to
 * rechargeCallback and dismisses itself; on failure it shows a toast and stays open. The click
 * handler sets startTimeMillis, and both result branches read it to log how long the recharge
 * took.
 */
package com.tencent.dorlevel.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager.ActivityStack
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.BaseDialog
import com.tencent.dorlevel.widget.ListLoadingProgress
import com.tencent.dorlevel.wns.protocols.comic_center.CouponList
import kotlinx.android.synthetic.main.dialog_couponlist.*
import org.json.JSONObject

class CouponListDialog(context: Context, themeResId: Int = 0) : BaseDialog(context, themeResId) {

    /**
     * Sent as ext1 in both business reports, the one on item tap and the one on recharge success.
     */
    var comicId: String? = null
    /**
     * Invoked only from the success branch, with the recharge response, just before the dialog
     * dismisses.
     */
    var rechargeCallback: ReChargeCallback? = null
    /**
     * Overwritten on every tap, so the logged cost covers only the latest attempt: a tap at 1000
     * ms and a result at 3500 ms logs 2500.
     */
    private var startTimeMillis: Long = 0
    /**
     * Assigned in init before the reload listener or build() can call loadList, which writes data
     * into it.
     */
    private lateinit var listAdapter: CouponListAdapter

    init {
        setMode(2)

        var contentView = LayoutInflater.from(context).inflate(R.layout.dialog_couponlist, null)
        setContentView(contentView)

        // Anchors the dialog to the bottom edge at full width, with height sized to its content,
        // and keeps the soft keyboard hidden.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window.setGravity(Gravity.BOTTOM)
        window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setWindowAnimations(R.style.PayDialogAnimation)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // After a failed load, the loading view calls back here to retry the same request.
        listLoadingView.reloadlistener = object : ListLoadingProgress.OnReloadingListener {
            override fun onLoading() {
                loadList()
            }
        }

        // The adapter starts empty; rows appear only after a successful, non-empty response
        // replaces the data.
        var list = ArrayList<CouponList>()

        listAdapter = CouponListAdapter(context, list)

        listAdapter.setOnItemClickListener(object : CouponListAdapter.OnItemClickListener {
            override fun onClick(item: CouponList) {
                startTimeMillis = System.currentTimeMillis()
                // The top activity comes from a reference that may be gone; if it is null, the tap
                // still reports and logs but no recharge starts.
                var activity: Activity? = ActivityStack.topActivityRef?.get()
                // The reported value is the item price divided by HUNDRED.
                val exOper = (item.price / HUNDRED).toString()
                ReportManager.reportBizData(page_id = "", oper_obj_type = "", oper_obj_id = "", ex_oper = exOper, ext1 = comicId ?: "")
                val reportLog = StringOptimizer.obtainStringBuilder()
                        .append("[recharge_report] page_id = 138 oper_obj_type = 2 oper_obj_id = 20338 ex_oper = ")
                        .append(item.price / HUNDRED)
                StringOptimizer.recycleStringBuilder(reportLog)
                LogUtil.debug(RP_TAG, reportLog.toString())
                val selectLog = StringOptimizer
                        .obtainStringBuilder()
                        .append("user select ").append(item.count).append(" booCoin for recharging")
                StringOptimizer.recycleStringBuilder(selectLog)
                LogUtil.debug(TAG, selectLog.toString())
                if (activity != null) {
                    // The quantity bought is the item's count, not its price.
                    var params = MidasBusinessRequestParams(buyQuantity = item.count.toString())
                    ReChargeManager.charge(activity, params) {
                        onSuccess { rsp ->

                            val successLog = StringOptimizer
                                    .obtainStringBuilder()
                                    .append("recharge success! item price is ").append(item.price)
                            StringOptimizer.recycleStringBuilder(successLog)
                            LogUtil.info(TAG, successLog.toString())
                            // The balance-change event goes to the UI thread before the callback
                            // runs, so listeners can refresh alongside it.
                            RxBus.post2UiThread(StateSyncEvent("EVENT_BOOCOIN_CHANGE_EVENT", "reCharge", JSONObject()))
                            rechargeCallback?.onRecharge(rsp)

                            val costLog = StringOptimizer
                                    .obtainStringBuilder()
                                    .append("recharge process cost time : ").append(System.currentTimeMillis() - startTimeMillis)
                            StringOptimizer.recycleStringBuilder(costLog)
                            LogUtil.debug(TAG, costLog.toString())

                            ReportManager.reportBizData(page_id = "", oper_obj_type = "", oper_obj_id = "", ext1 = comicId ?: "")
                            // Only success closes the dialog; after a failure the list stays up so
                            // the user can try again.
                            this@CouponListDialog.dismiss()
                        }

                        onFailure { rsp ->
                            val failLog = StringOptimizer
                                    .obtainStringBuilder()
                                    .append("recharge fail! ").append(rsp.resultMsg)
                            StringOptimizer.recycleStringBuilder(failLog)
                            LogUtil.error(TAG, failLog.toString())
                            // 4: recharge requested too frequently
                            if (rsp.resultCode == 4) {
                                ToastUtil2.show2(context, context.getString(R.string.recharge_action_too_frequently))
                            } else {
                                ToastUtil2.show2(context, context.getString(R.string.recharge_fail_toast))
                            }
                            val costLog = StringOptimizer
                                    .obtainStringBuilder()
                                    .append("recharge process cost time : ").append(System.currentTimeMillis() - startTimeMillis)
                            StringOptimizer.recycleStringBuilder(costLog)
                            LogUtil.debug(TAG, costLog.toString())
                        }
                    }
                }
            }
        })
        booCoinList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        booCoinList.adapter = listAdapter

        // The back image closes the dialog in the same way as a tap outside or the back key.
        backImg.setOnClickListener {
            dismiss()
        }
    }

    /**
     * init does not load anything, so build() must be called for items to appear; it returns the
     * same instance for chaining.
     */
    fun build(): CouponListDialog {
        loadList()
        return this
    }

    @SuppressLint("CheckResult")
    private fun loadList() {
        // Either loadingFinish or loadFail ends this loading state, depending on which subscriber
        // branch runs.
        listLoadingView.loadingStart()
        GetCouponList()
                .execute()
                .subscribe({ rsp ->
                    if (rsp.list != null && !rsp.list!!.isEmpty()) {
                        listAdapter.setData(rsp.list as List<CouponList>)
                        listAdapter.notifyDataSetChanged()
                    }
                    updateChargeTip(rsp)
                    listLoadingView.loadingFinish()
                }, { throwable ->
                    listLoadingView.loadFail(throwable.message)
                    // On error, updateChargeTip receives null, which hides the tip.
                    updateChargeTip(null)
                })
    }

    /**
     * The tip shows only when a response exists and reports success, and its text is taken from
     * rsp.tip; otherwise the tip is hidden.
     */
    private fun updateChargeTip(rsp: CouponListData?) {
        if (rsp == null || !rsp.isSuccess()) {
            findViewById<TextView>(R.id.charge_tip).setVisibility(false)
        } else {
            findViewById<TextView>(R.id.charge_tip).setVisibility(true)
            findViewById<TextView>(R.id.charge_tip).text = rsp.tip
        }
    }

    companion object {

        const val TAG = "CouponListDialog"

        /**
         * Log tag for report messages, which keeps them apart from the general TAG output.
         */
        const val RP_TAG = TAG + "_report"

        /**
         * Divisor applied to item.price for the ex_oper value and the report log.
         */
        const val HUNDRED = 100

        /**
         * 支付结果定义
         */
        /**
         * 支付结果，吊起支付失败
         */
        const val PAYRESULT_ERROR = -1

        /**
         * 支付结果，支付成功
         */
        const val PAYRESULT_SUCC = 0

        /**
         * 支付结果，取消支付
         */
        const val PAYRESULT_CANCEL = 2

        /**
         * 支付结果，参数错误
         */
        const val PAYRESULT_PARAMERROR = 3

        /**
         * 支付状态，成功
         */
        const val PAYSTATE_PAYSUCC = 0

        /**
         * 支付状态失败，取消支付
         */
        const val PAYSTATE_PAYCANCEL = 1

        /**
         * 支付状态，失败，系统错误
         */
        const val AYSTATE_PAYERROR = 2

        /**
         * 支付状态，失败，未知原因
         */
        const val PAYSTATE_PAYUNKOWN = -1
    }
}

/*
 * Shows a non-cancellable gift dialog built from one gift-info response, and does all of its setup
 * in the constructor. When ret is 0 it fills a RecyclerView with the gift items, may reveal a
 * medal, and then reveals the action buttons on timed delays. Any other ret shows a failure panel
 * instead. The get-gift button either sends a receive request through GiftUtils or opens the
 * welfare-centre page. Every exit goes through dismiss, which removes the scroll listener and
 * cancels the running animations.
 */
package com.tencent.dorlevel.gift

import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.reportOnRostGame
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.widget.BaseDialog
import com.tencent.dorlevel.wns.protocols.community.GiftDetail
import com.tencent.dorlevel.wns.protocols.community.MedalDetailInfo
import com.tencent.dorlevel.wns.protocols.community.SGetGiftInfoRsp
import com.tencent.wns.exception.WnsBusinessException

/**
 * giftInfoRsp is read by almost every method; its ret chooses between the success and failure
 * layouts, and its user_type chooses the variant within the success layout.
 */
class GiftDialog(val activity: Activity, val giftInfoRsp: SGetGiftInfoRsp)
    : BaseDialog(activity, R.style.switchAccountDialog) {

    private var gift_list: RecyclerView? = null
    private var btnGetGift: Button? = null
    private var btnDismissDialog: Button? = null
    private var btnGotoWelfareCenter: Button? = null
    private var medal_container: FrameLayout? = null
    private var new_user_gifts_layout: LinearLayout? = null
    private var old_user_gifts_layout: RelativeLayout? = null
    private var receiveGiftFailureContainer: LinearLayout? = null
    private var receiveFailureReason: TextView? = null
    private var receiveFailureRuleTips: TextView? = null
    private var title: View? = null
    private var giftAdapter: BaseAdapter<GiftData>? = null
    private var giftLayoutManager: LinearLayoutManager? = null
    private var close_btn: ImageView? = null
    private var list_container: RelativeLayout? = null
    /**
     * Filled only by setGifts, which runs once per dialog from the constructor, so items are never
     * appended twice.
     */
    private val giftDatas =  ArrayList<GiftData>()
    /**
     * Only set when there are more than three gifts; dismiss removes it from the list if it is
     * present.
     */
    private var onScrollListener: RecyclerView.OnScrollListener? = null
    private var look_more: LinearLayout? = null
    private var gift_list_container: LinearLayout? = null

    /**
     * Order matters: findViewById in initView needs the content view set first, and initData needs
     * the views and the adapter that initView creates.
     */
    init {
        setPriority(2)
        setCanceledOnTouchOutside(false)
        // Neither the back key nor a touch outside closes the dialog, so the user must leave
        // through one of its buttons.
        setCancelable(false)
        setContentView(R.layout.activity_gift)
        initView()
        initData()
    }

    override fun getTag(): String {
        return TAG
    }

    private fun initData() {
        setGiftInfoBg(giftInfoRsp)
    }

    private fun initView() {
        list_container =  findViewById<RelativeLayout>(R.id.list_container)
        medal_container =  findViewById<FrameLayout>(R.id.medal_container)
        gift_list = findViewById<RecyclerView>(R.id.gift_list)
        btnGetGift =  findViewById<Button>(R.id.get_gift_btn)
        btnDismissDialog =  findViewById<Button>(R.id.dismiss_dialog_btn)
        btnGotoWelfareCenter =  findViewById<Button>(R.id.goto_welfare_center_btn)
        look_more = findViewById<LinearLayout>(R.id.look_more)
        new_user_gifts_layout =  findViewById<LinearLayout>(R.id.new_user_gifts_layout)
        old_user_gifts_layout =  findViewById<RelativeLayout>(R.id.old_user_gifts_layout)
        receiveGiftFailureContainer =  findViewById<LinearLayout>(R.id.receive_gift_failure_container)
        receiveFailureReason =  findViewById<TextView>(R.id.tv_receive_failure_reason)
        receiveFailureRuleTips =  findViewById<TextView>(R.id.tv_receive_failure_rule_tips)
        title =  findViewById<View>(R.id.title)
        close_btn =  findViewById<ImageView>(R.id.close_btn)
        gift_list_container = findViewById<LinearLayout>(R.id.gift_list_container)

        //防止点击击穿
        findViewById<RelativeLayout>(R.id.container)?.let {
            it.setOnTouchListener(TouchBlocker)
        }
        findViewById<Button>(R.id.get_gift_btn)?.let {
            it.setOnClickListener {
                // Any user_type other than NEW_USER or USERBY_QQ is reported as OLD_USER; for
                // example user_type 5 is reported as "3".
                val userType: String
                if (giftInfoRsp.user_type == NEW_USER) {
                    userType = NEW_USER.toString()
                } else if (giftInfoRsp.user_type == USERBY_QQ) {
                    userType = USERBY_QQ.toString()
                } else if (giftInfoRsp.user_type == OLD_USER) {
                    userType = OLD_USER.toString()
                } else {
                    userType = OLD_USER.toString()
                }
                ReportManager2.reportOnRostGame(column = "", attachInfo = "", mur = "", subType = userType, actionType = getReportGiftType())

                // Only an exact OLD_USER skips the receive request; an unknown user_type is shown
                // the old-user layout but still sends the request below.
                if (giftInfoRsp.user_type == OLD_USER) {
                    //如果是老用户则直接跳转到福利中心
                    gotoWelfareCenter(true)
                } else {
                    // A missing gift_detail sends gift id 0 and a missing medal_detail sends level
                    // 0; the medal level is narrowed to Int.
                    GiftUtils.receiveGift(giftInfoRsp.gift_detail?.gift_id ?: 0, (giftInfoRsp.medal_detail?.medal_lvl_id ?: 0).toInt())
                            .subscribe(
                                    { rsp ->
                                        LogUtil.debug(TAG, "on get new user gift success. retId = ${rsp.ret}  errMsg = ${rsp.errmsg}")
                                        // The success handling runs only when ret is 0, but
                                        // onReceiveGiftComplete gets the ret code either way, so
                                        // server-side refusals still reach it.
                                        if (rsp.ret == 0) {
                                            GiftUtils.handleReceiveGiftSuccess()
                                        }
                                        GiftUtils.onReceiveGiftComplete(rsp.ret, true)
                                        // Both the success and error paths dismiss and post the
                                        // same GiftEvent, so subscribers learn the request ended
                                        // whatever the outcome.
                                        dismiss()
                                        RxBus.post(GiftEvent("get_new_user_gift"))
                                    },
                                    { e ->
                                        val errorCode = (e as? WnsBusinessException)?.errorCode ?: ReadHelper.getNullDataErrorCode()
                                        // A WnsBusinessException supplies its own code and
                                        // message; any other error uses ReadHelper's null-data
                                        // code and falls back to the exception message, then to an
                                        // empty string.
                                        val errorMsg = (e as? WnsBusinessException)?.errorMsg ?: e.message ?: ""
                                        LogUtil.debug(TAG, "on get new user gift failed. errorCode=$errorCode, errorMsg=$errorMsg")
                                        GiftUtils.onReceiveGiftComplete(errorCode, true)
                                        dismiss()
                                        RxBus.post(GiftEvent("get_new_user_gift"))
                                    }
                            )
                }
            }
        }

        initClickListener()
        // The list gets its adapter and layout manager here, before initData runs setGifts to feed
        // it data.
        giftAdapter = BaseAdapter(activity)
        giftLayoutManager = LinearLayoutManager(activity)
        findViewById<RecyclerView>(R.id.gift_list)?.let {
            it.adapter = giftAdapter
            it.layoutManager = giftLayoutManager
        }
    }

    private fun initClickListener() {
        // The dismiss button and the close icon do the same thing; the welfare-centre button
        // leaves without marking the gift received.
        btnDismissDialog?.apply { setOnClickListener { dismiss() } }
        btnGotoWelfareCenter?.apply { setOnClickListener {
                gotoWelfareCenter(false)
                reportClick()
            }
        }
        close_btn?.apply { setOnClickListener { dismiss() } }
    }

    /**
     * Runs after gotoWelfareCenter(false), when the welfare-centre button is tapped.
     */
    private fun reportClick() {
        var column = when (giftInfoRsp.ret) {
            140001 -> ""
            140005 -> ""
            else -> ""
        }
        ReportManager2.reportOnRostGame(column = "", attachInfo = "", mur = "", subType = column)
    }

    private fun gotoWelfareCenter(hasGiftInfo: Boolean) {
        // True only on the old-user get-gift path, which marks the gift received before leaving.
        if (hasGiftInfo) {
            GiftUtils.handleReceiveGiftSuccess()
        }
        // The dialog closes before the hybrid page opens; a null task_jump_url is passed on as an
        // empty string.
        dismiss()
        HybridHelper.openHybridActivity(activity, giftInfoRsp.task_jump_url ?: "")
        LogUtil.debug(TAG, "goto welfare center url is ${giftInfoRsp.task_jump_url}")
    }

    /**
     * Timing with DURATION 200 ms and n gifts: for QQ users the medal appears at 200*(n+1) and the
     * buttons at 200*(n+2)+150. With n = 3 that is 800 ms and 1150 ms. Other users get the buttons
     * at 200*(n+1), which is 800 ms for n = 3.
     */
    private fun setGiftInfoBg(giftInfoRsp: SGetGiftInfoRsp) {
        if (giftInfoRsp.ret == 0) {
            setGiftTitleInfo(giftInfoRsp)
            setGifts(giftInfoRsp.gift_detail)
            // The delays assume the gift items enter one DURATION apart, so the medal follows the
            // last item and the buttons follow the medal.
            if (giftInfoRsp.user_type == USERBY_QQ) {//QQ用户
                ThreadManager2.uiHandler.postDelayed(Runnable {
                    setMedal(giftInfoRsp.user_type, giftInfoRsp.medal_detail)
                }, DURATION * (giftInfoRsp.gift_detail.gift_content_list.size + 1))
                
                ThreadManager2.uiHandler.postDelayed(Runnable {
                    showButton()
                }, DURATION * (giftInfoRsp.gift_detail.gift_content_list.size + 2) + EXTRA_DURATION)
            } else {
                // For non-QQ users this call only hides the medal container, so it needs no delay.
                setMedal(giftInfoRsp.user_type, giftInfoRsp.medal_detail)
                
                ThreadManager2.uiHandler.postDelayed(Runnable {
                    showButton()
                }, DURATION * (giftInfoRsp.gift_detail.gift_content_list.size + 1))
            }
        } else {
            setFailureTitleInfo(giftInfoRsp)
            // On failure, the get-gift button is hidden and the dismiss and welfare-centre buttons
            // are shown instead.
            showButton(false)
        }
    }

    private fun setGiftTitleInfo(giftInfoRsp: SGetGiftInfoRsp) {
        receiveGiftFailureContainer?.visibility = View.GONE
        // NEW_USER and USERBY_QQ get the same layout; OLD_USER and any unknown type get the
        // old-user layout, with the close icon shown and the medal hidden.
        if (giftInfoRsp.user_type == NEW_USER) {
            new_user_gifts_layout?.visibility = View.VISIBLE
            old_user_gifts_layout?.visibility = View.GONE
            title?.apply { setBackgroundResource(R.drawable.gift_title_bg) }
        } else if (giftInfoRsp.user_type == USERBY_QQ) {//QQ用户
            new_user_gifts_layout?.visibility = View.VISIBLE
            old_user_gifts_layout?.visibility = View.GONE
            title?.apply { setBackgroundResource(R.drawable.gift_title_bg) }
        } else if (giftInfoRsp.user_type == OLD_USER) {
            new_user_gifts_layout?.visibility = View.GONE
            medal_container?.visibility = View.GONE
            old_user_gifts_layout?.visibility = View.VISIBLE
            close_btn?.visibility = View.VISIBLE
            title?.apply { setBackgroundResource(R.drawable.gift_title_bg_old_user) }
        } else {
            new_user_gifts_layout?.visibility = View.GONE
            medal_container?.visibility = View.GONE
            old_user_gifts_layout?.visibility = View.VISIBLE
            close_btn?.visibility = View.VISIBLE
            title?.apply { setBackgroundResource(R.drawable.gift_title_bg_old_user) }
        }

        val userType: String
        if (giftInfoRsp.user_type == NEW_USER) {
            userType = NEW_USER.toString()
        } else if (giftInfoRsp.user_type == USERBY_QQ) {
            userType = USERBY_QQ.toString()
        } else if (giftInfoRsp.user_type == OLD_USER) {
            userType = OLD_USER.toString()
        } else {
            userType = OLD_USER.toString()
        }
        //曝光
        ReportManager2.reportOnRostGame(column = "", attachInfo = "", mur = "", subType = userType, actionType = getReportGiftType())
    }

    /**
     * The reason and ruleTips strings come straight from the response. The four listed ret codes
     * select the mismatch title background, and any other nonzero code selects the unknown-error
     * one.
     */
    private fun setFailureTitleInfo(giftInfoRsp: SGetGiftInfoRsp) {
        new_user_gifts_layout?.visibility = View.GONE
        old_user_gifts_layout?.visibility = View.GONE
        receiveGiftFailureContainer?.visibility = View.VISIBLE
        medal_container?.visibility = View.GONE
        receiveFailureReason?.text = giftInfoRsp.reason
        receiveFailureRuleTips?.text = giftInfoRsp.ruleTips
        when (giftInfoRsp.ret) {
            140001, 140003, 140004, 140005 -> {
                title?.apply { setBackgroundResource(R.drawable.gift_title_error_mismatch_bg) }
            }
            else -> {
                title?.apply { setBackgroundResource(R.drawable.gift_title_error_unknown_bg) }
            }
        }
    }

    /**
     * Joins each gift's award_type with single spaces and no trailing separator; for example types
     * 4, 1, 2 give "4 1 2", and an empty list gives "".
     */
    private fun getReportGiftType(): String {
        val giftTypeBuilder = StringBuilder()
        val giftCount = giftInfoRsp.gift_detail.gift_content_list.size
        giftInfoRsp.gift_detail.gift_content_list.forEachIndexed { index, gift ->
            giftTypeBuilder.append(gift.award_type)
            if (index != giftCount - 1) {
                giftTypeBuilder.append(" ")
            }
        }
        return giftTypeBuilder.toString()
    }

    /**
     * Plays the enter animation on the list container, sizes the list area, and turns each gift
     * content entry into a GiftData row.
     */
    private fun setGifts(giftDetail: GiftDetail?) {

        list_container?.apply {
            animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_enter)
            animation.start()
        }

        gift_list_container?.let { container ->
            //如果是多个礼品则礼品展示区域高度固定,并且显示底部提示文字
            val count = giftDetail?.gift_content_list?.size ?: 0
            // Up to three gifts keep the layout's own height. From four on, the height is fixed at
            // 222 dp in portrait or 150 dp in landscape, with an 11 dp top margin, and the
            // look-more hint is shown. An undefined orientation leaves the layout params
            // unchanged.
            if (count > 3) {

                val config = container.resources.configuration
                when (config.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        container.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtil.dp2px(222f)).apply {
                            topMargin = ConvertUtil.dp2px(11f)
                        }
                    }
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        container.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtil.dp2px(150f)).apply {
                            topMargin = ConvertUtil.dp2px(11f)
                        }
                    }
                    else -> {
                    }
                }
                look_more?.visibility = View.VISIBLE
                onScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // canScrollVertically(1) is false once the list is at its bottom, which
                        // hides the hint; scrolling back up shows it again.
                        if (gift_list?.canScrollVertically(1) == false) {
                            look_more?.visibility = View.INVISIBLE
                        } else {
                            look_more?.visibility = View.VISIBLE
                        }
                    }
                }
                onScrollListener?.let {
                    gift_list?.addOnScrollListener(it)
                }
            }
        }
        val config = activity.resources.configuration
        // The orientation picks the item type given to each GiftData: 61 in landscape, and 60 in
        // portrait or when the orientation is undefined.
        val type = when (config.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> 60//竖屏
            Configuration.ORIENTATION_LANDSCAPE -> 61//横屏
            else -> 60
        }
        giftDetail?.gift_content_list?.forEach { gift ->
            val giftData = GiftData(type)
            giftData.setContent(gift)
            giftDatas.add(giftData)
        }

        // With no gifts the adapter is never given data and keeps its initial state.
        if (giftDatas.isNotEmpty()) {
            giftAdapter?.setData(giftDatas)
        }
    }
    
    /**
     * A non-QQ user has the medal container hidden. For a QQ user it is shown only when medal_id
     * is non-null; a missing medal detail or id leaves its visibility as the layout set it.
     */
    private fun setMedal(userType: Int, medalDetail: MedalDetailInfo?) {
        if (userType != USERBY_QQ) {
            findViewById<FrameLayout>(R.id.medal_container)?.let {
                it.visibility = View.GONE
            }
        } else {
            val medalId = medalDetail?.medal_id
            medalId?.let { medalId ->
                LogUtil.debug(TAG, "medalId is $medalId")
                
                findViewById<FrameLayout>(R.id.medal_container)?.let {
                    it.visibility = View.VISIBLE
                    // The exposure report carries the medal id, and the click listener on the
                    // medal image is given the container, the id and this dialog.
                    ReportManager2.reportOnRostGame(column = "", attachInfo = "", mur = "", medalId = medalId.toString())
                    it.findViewById<ImageView>(R.id.medal_level)?.apply {
                        setOnClickListener(MedalClickListener(it, medalId, this@GiftDialog))
                    }
                    it.animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_enter)
                    it.animation.start()
                }
                
                // The medal image is loaded from medal_style_img2 at the width and height given by
                // the dialog's dimension resources.
                findViewById<SimpleDraweeView>(R.id.medal_level)?.apply {
                    ImageLoader.loadImage(this, Uri.parse(medalDetail?.medal_style_img2),
                            context.resources.getDimensionPixelSize(R.dimen.gift_dialog_medal_view_width),
                            context.resources.getDimensionPixelSize(R.dimen.gift_dialog_medal_view_height))
                }
            }
        }
    }

    /**
     * hasGift true shows the get-gift button and hides the other two; false reverses this. The
     * scale-in animation is started on the get-gift button in both cases.
     */
    private fun showButton(hasGift: Boolean = true) {
        btnGetGift?.apply { this.visibility = if (hasGift) View.VISIBLE else View.GONE
            this.animation = AnimationUtils.loadAnimation(activity, R.anim.gift_scare_in)
            this.animation.start()
            text = if (giftInfoRsp.user_type == OLD_USER) "" else ""
        }
        btnDismissDialog?.apply { this.visibility = if (hasGift) View.GONE else View.VISIBLE }
        btnGotoWelfareCenter?.apply { this.visibility = if (hasGift) View.GONE else View.VISIBLE }
    }

    /**
     * The parent dismiss runs first, then the recommend-guide flag is cleared. After that the
     * scroll listener is removed, if one was added, and the animations on the list container,
     * list, medal container and get-gift button are cancelled.
     */
    override fun dismiss() {
        super.dismiss()
        GiftUtils.setFromRecommendGuide(false, TAG)
        onScrollListener?.let {
            gift_list?.removeOnScrollListener(it)
        }
        list_container?.apply { animation?.cancel() }
        gift_list?.apply { animation?.cancel() }
        medal_container?.apply { animation?.cancel() }
        btnGetGift?.apply { animation?.cancel() }
    }

    companion object {

        const val AWARD_TYPE_OF_FREE_LIMIT = 4

        val TAG = "BaseDialog::GiftDialog"
        
        /**
         * These user_type codes are compared with giftInfoRsp.user_type; any other value takes the
         * old-user branch for display and reporting.
         */
        val NEW_USER = 1
        
        val USERBY_QQ = 2
        
        val OLD_USER = 3
        
        /**
         * The per-gift step in the delays computed by setGiftInfoBg.
         */
        val DURATION = 200L
        
        /**
         * Added only to the QQ-user button delay, after the medal step.
         */
        val EXTRA_DURATION = 150L
        
        /** The duration of one gift item's enter animation; items start one duration apart. */
        fun getAnimDuration(): Long = DURATION

        /**
         * All layout and data binding happen in the constructor, so the dialog is fully built
         * before show is called.
         */
        fun openGiftDialog(activity: Activity, giftInfoRsp: SGetGiftInfoRsp) {
            GiftDialog(activity, giftInfoRsp).show()
        }
    }
}

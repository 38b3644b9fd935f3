/*
 * Runs a two-step overlay inside a RelativeLayout: a gender picker, then a tag list where each tag
 * can be marked liked or disliked, and the choices are then handed to the label data handler.
 * showLabelsView inflates both pages, publishes a static operateListener that tag items call with
 * status changes, and subscribes to mask visibility events. onClick then moves between the pages
 * by view id. On confirm, the tags are submitted while a fade-out runs at the same time, and a
 * LabelChangeEvent is posted by whichever of the two finishes second. close removes both pages,
 * clears the companion statics and disposes the subscription.
 */
package com.tencent.dorlevel.navigation.label

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.navigation.feeds.epoch.BaseRecommendFragment
import com.tencent.dorlevel.navigation.feeds.epoch.FeedsConfigHelper
import com.tencent.dorlevel.navigation.feeds.epoch.FeedsUtils
import com.tencent.dorlevel.page.PagePvReportPlugin
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.dismissSafely
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.wns.protocols.community.SColdStartTags
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.matchParent

/**
 * Handles clicks for the buttons on both pages, telling them apart by view id in onClick.
 */
class LabelViewController : View.OnClickListener {

    private var sexChooseView: View? = null
    private var tagsChooseView: View? = null
    private var container: ViewGroup? = null
    private var enterView: ImageView? = null
    private var recycleView: RecyclerView? = null
    private var maskView: View? = null
    private var mHideMaskDisposable: Disposable? = null
    private var completeListener: (() -> Unit)? = null
    /**
     * Set by the submission callback; checked at animation end so the change event is posted once
     * both have happened.
     */
    private var isSetTagsSuccess = false
    /**
     * Set only after the fade-out ends; checked by the submission callback for the same pairing.
     */
    private var isAnimationOutEnd = false

    /**
     * Stays null until a gender is picked, then holds 1 (icon_man) or 2 (icon_girl); dealData
     * compares it with the next pick to decide whether selections must be reset.
     */
    private var lastGender: Int? = null
    /**
     * Stored through SpConfigManager and set to false in showLabelsView, so canEnterBoodo returns
     * false from then on.
     */
    private var needShowLabelView: Boolean by SpConfigManager.instance.createPreference("GUIDE", "needShowLabelView", true, false)
    private val mAdapter = BaseLifecycleAdapter<LabelCategoryData>()
    private val mDataHandler = FeedsUtils.getLabelDataHandler()

    /**
     * Liked tags, split into interest and works lists; the lists are created non-null so the ?.
     * calls below always act on them.
     */
    private val currentLikeData =
        SColdStartTags().apply {
            interest_tag_list = arrayListOf()
            works_tag_list = arrayListOf()
        }
    /**
     * Disliked tags, kept in the same two-list shape as the liked set.
     */
    private val currentUnLikeData =
        SColdStartTags().apply {
            interest_tag_list = arrayListOf()
            works_tag_list = arrayListOf()
        }

    companion object {
        /**
         * Shared popup that any touch on the tag page dismisses through TouchDispatchListener;
         * close sets it to null.
         */
        var popWindow: PopupWindow? = null
        /**
         * Only this class can assign it; tag items call it with (content, type, status), where
         * type 0 means an interest tag and any other value a works tag.
         */
        var operateListener: ((String, Int, Int) -> Unit)? = null
            private set
        var needShowTips: Boolean = true
    }

    /**
     * Both the stored flag and the feeds config must be true.
     */
    fun canEnterBoodo(): Boolean {
        return needShowLabelView && FeedsConfigHelper.needShowLabel
    }

    fun showLabelsView(layout: RelativeLayout?, completeListener: () -> Unit) {
        // A null layout returns before the flag is cleared, so the overlay can still be shown
        // later.
        layout ?: return
        mDataHandler.clear()
        // Cleared before the views are built, so closing early still counts as shown.
        needShowLabelView = false
        LogUtil.instance.debug("LabelViewController", "showLabelsView")
        container = layout
        this.completeListener = completeListener
        // 选择性别UI
        LayoutInflater.from(layout.context).inflate(R.layout.layout_choose_sex, null).let { view ->
            initSexView(view)
            layout.addView(view)
            view.layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            sexChooseView = view
        }

        // 选择标签UI
        LayoutInflater.from(layout.context).inflate(R.layout.layout_choose_label, null).let { view ->
            initChooseLabelView(view)
            // The tag page is added after the sex page but starts invisible, so the gender choice
            // is what the user sees first.
            view.visibility = View.INVISIBLE
            layout.addView(view)
            view.layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            (view as? LabelRelativeLayout)?.let {
                // Any touch on the tag page first closes an open popup.
                it.setOnDispatchTouchEventListener(TouchDispatchListener)
            }
            tagsChooseView = view
        }

        initOperateListener()
        // Mask visibility follows events from RxBus, delivered on the main thread; close disposes
        // this subscription.
        mHideMaskDisposable = RxBus.instance.toFlowable(MaskVisibilityEvent::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(io.reactivex.functions.Consumer {
                    maskView?.setVisibility(it.visible, false)
                })

        PagePvReportPlugin.reportPV("313", PvExposureParam("10255"))
    }

    private fun initOperateListener() {
        operateListener = { content, type, status -> addTagIfNeed(content, type, status) }
    }

    private fun initSexView(view: View) {
        view.findViewById<View>(R.id.close_sex).setOnClickListener(this)
        view.findViewById<View>(R.id.icon_man).setOnClickListener(this)
        view.findViewById<View>(R.id.icon_girl).setOnClickListener(this)
    }

    private fun initChooseLabelView(view: View) {
        view.findViewById<View>(R.id.close_tag).setOnClickListener(this)
        view.findViewById<View>(R.id.back).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.enter).also {
            it.setOnClickListener(this)
            // Stays disabled until operateEnterView enables it after a tag selection.
            it.isEnabled = false
        }.let { enterView = it }
        view.findViewById<RecyclerView>(R.id.labels).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
            recycleView = it
        }
        maskView = view.findViewById<View>(R.id.mask)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_sex -> {
                // Either close button removes the overlay without submitting any tags.
                close()
                ReportHelper.ReportSender.report(ReportManager2, "", pageId = "", moduleId = "")
            }
            R.id.close_tag -> {
                close()
                ReportHelper.ReportSender.report(ReportManager2, "", pageId = "", moduleId = "")
            }
            R.id.icon_man -> {
                toChooseTagPage(1)
            }
            R.id.icon_girl -> {
                toChooseTagPage(2)
            }
            R.id.back -> {
                toSexPage()
            }
            R.id.enter -> {
                LogUtil.instance.debug("LabelViewController", "tags info is " +
                        "lastGender is $lastGender " +
                        "likeInterest count is ${currentLikeData.interest_tag_list?.size} " +
                        "likeWorks count is ${currentLikeData.works_tag_list?.size} " +
                        "unLikeInterest count is ${currentUnLikeData.interest_tag_list?.size} " +
                        "unLikeWorks count is ${currentUnLikeData.works_tag_list?.size}")
                // Falls back to gender 0 if none was picked. If the fade-out has already ended
                // when the callback reports success, the event is posted here.
                mDataHandler.setLabelData(lastGender ?: 0, currentLikeData, currentUnLikeData) {
                    isSetTagsSuccess = it
                    if (it && isAnimationOutEnd) {
                        RxBus.instance.post(BaseRecommendFragment.LabelChangeEvent(true, 1))
                    }
                }
                // The fade-out starts right away and does not wait for the submission callback.
                animationOut()
                val likeInfo = getReportInfo(currentLikeData)
                val dislikeInfo = getReportInfo(currentUnLikeData)
                ReportHelper.ReportSender.report(ReportManager2, "", pageId = "", moduleId = "",
                        sex = if (lastGender == 1) ""
                        else "", tag = likeInfo, dislike = dislikeInfo)
            }
        }
    }

    /**
     * Joins interest tags, then works tags, with ";" between them: interest ["a","b"] and works
     * ["c"] give "a;b;c". Empty lists give an empty string.
     */
    private fun getReportInfo(tags: SColdStartTags): String {
        val info = StringBuilder()
        val allTags = arrayListOf<String>()
        tags.interest_tag_list?.let {
            allTags.addAll(it)
        }
        tags.works_tag_list?.let {
            allTags.addAll(it)
        }
        allTags.forEachIndexed { index, s ->
            info.append(s)
            if (index < allTags.size - 1) {
                info.append(";")
            }
        }
        return info.toString()
    }

    private fun animationOut() {
        val animation = AnimationUtils.loadAnimation(tagsChooseView?.context ?: return, R.anim.alpha_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            // Removes the overlay first, then posts the event only if the submission has already
            // succeeded. If it never succeeds, no event is posted.
            override fun onAnimationEnd(animation: Animation?) {
                LogUtil.instance.debug("LabelViewController", "close animation end, isSetTag is $isSetTagsSuccess")
                close()
                isAnimationOutEnd = true
                if (isSetTagsSuccess) {
                    RxBus.instance.post(BaseRecommendFragment.LabelChangeEvent(true, 1))
                }
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
        tagsChooseView?.startAnimation(animation)
    }

    /**
     * Goes back to the gender page without clearing the selections; dealData decides later whether
     * to keep them.
     */
    private fun toSexPage() {
        sexChooseView?.let {
            it.visibility = View.VISIBLE
            it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.slide_left_in))
        }

        tagsChooseView?.let {
            it.visibility = View.INVISIBLE
            it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.slide_right_out))
        }
        PagePvReportPlugin.reportPV("313", PvExposureParam("10255"))
        LogUtil.instance.debug("LabelViewController", "")
    }

    private fun toChooseTagPage(gender: Int) {
        mDataHandler.canResetData = false
        sexChooseView?.let {
            it.visibility = View.INVISIBLE
            it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.slide_left_out))
        }

        tagsChooseView?.let {
            it.visibility = View.VISIBLE
            it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.slide_right_in))
        }
        dealData(gender)
        LogUtil.instance.debug("LabelViewController", "toChooseTagPage: $gender")
        // Parameter chosen by gender for the report call below.
        val param = if(gender == 1) "" else ""
        ReportHelper.ReportSender.report(ReportManager2, "", pageId = "", moduleId = "", tag = param)
        PagePvReportPlugin.reportPV("314", PvExposureParam("10256"))
    }

    private fun dealData(gender: Int) {
        // Picking a different gender than before resets every tag of the old gender to status 0,
        // empties both selection sets and disables enter. For example: pick 1, select tags, go
        // back, pick 2, and everything resets. Picking 1 again instead keeps the selections.
        if (lastGender != null && lastGender != gender) {
            mDataHandler.getLabelDataByGender(lastGender!!).forEach {
                it.tags.forEach {
                    it.status = 0
                }
            }
            clearCurrentTagsInfo()
            operateEnterView(false)
            LogUtil.instance.debug("LabelViewController", "switch gender last is $lastGender")
        }
        // Recorded only after the comparison above, so the check always sees the previous pick.
        mAdapter.setData(mDataHandler.getLabelDataByGender(gender))
        lastGender = gender
    }

    /**
     * Status 0 removes the tag from both the liked and disliked sets, 1 adds it to liked, and 2
     * moves it from liked to disliked.
     */
    private fun addTagIfNeed(content: String, type: Int, status: Int) {
        when (status) {
            0 -> {
                if(type == 0) {
                    currentLikeData.interest_tag_list?.let { it.remove(content) }
                    currentUnLikeData.interest_tag_list?.let { it.remove(content) }
                } else {
                    currentLikeData.works_tag_list?.let { it.remove(content) }
                    currentUnLikeData.works_tag_list?.let { it.remove(content) }
                }
                // After a removal, enter stays enabled only if any of the four lists still has an
                // entry.
                operateEnterView(hasSelectedTags())
                ReportHelper.ReportSender.report(ReportManager2, "", pageId = "", moduleId = "", tag = content)
            }
            1 -> {
                // Adding a tag always enables enter, without checking the lists.
                if (type == 0) currentLikeData.interest_tag_list?.add(content)
                else currentLikeData.works_tag_list?.add(content)
                operateEnterView(true)
                ReportHelper.ReportSender.report(ReportManager2, "", pageId = "", moduleId = "", tag = content)
            }
            2 -> {
                if (type == 0) {
                    currentUnLikeData.interest_tag_list?.add(content)
                    currentLikeData.interest_tag_list?.remove(content)
                } else {
                    currentUnLikeData.works_tag_list?.add(content)
                    currentLikeData.works_tag_list?.remove(content)
                }
                operateEnterView(true)
                ReportHelper.ReportSender.report(ReportManager2, "", pageId = "", moduleId = "", tag = content)
            }
        }
    }

    private fun operateEnterView(canEnter: Boolean) {
        // Updates only when the enabled state changes. With a null enterView the condition passes,
        // but the ?. calls do nothing.
        if (enterView == null || enterView?.isEnabled != canEnter) {
            enterView?.isEnabled = canEnter
            if (canEnter) {
                enterView?.setImageResource(R.drawable.enter_boodo)
            } else {
                enterView?.setImageResource(R.drawable.enter_gray)
            }
        }
    }

    /**
     * Called from the close buttons and at the end of the fade-out. Clearing operateListener stops
     * tag items from reaching this instance afterwards.
     */
    private fun close() {
        sexChooseView?.let { container?.removeView(it) }
        tagsChooseView?.let { container?.removeView(it) }
        completeListener?.invoke()
        popWindow = null
        operateListener = null
        mHideMaskDisposable?.dispose()
        LogUtil.instance.debug("LabelViewController", "closed")
    }

    /**
     * True when any of the four lists is non-empty; used after a removal to decide whether enter
     * stays enabled.
     */
    private fun hasSelectedTags(): Boolean {
        return  (currentLikeData.works_tag_list?.isNotEmpty() == true) ||
                (currentLikeData.interest_tag_list?.isNotEmpty() == true) ||
                (currentUnLikeData.works_tag_list?.isNotEmpty() == true) ||
                (currentUnLikeData.interest_tag_list?.isNotEmpty() == true)
    }

    private fun clearCurrentTagsInfo() {
        currentLikeData.works_tag_list?.clear()
        currentLikeData.interest_tag_list?.clear()
        currentUnLikeData.works_tag_list?.clear()
        currentUnLikeData.interest_tag_list?.clear()
    }

    /**
     * A single shared object, so it reads the companion popWindow rather than any one controller's
     * state.
     */
    private object TouchDispatchListener : (MotionEvent) -> Unit {
        override fun invoke(it: MotionEvent) {
            onDispatchTouch(it)
        }

        private fun onDispatchTouch(event: MotionEvent) {
            // Dismisses only a popup that is currently showing, then drops the reference.
            if (popWindow != null && popWindow?.isShowing == true) {
                popWindow?.dismissSafely()
                popWindow = null
            }
        }
    }
}

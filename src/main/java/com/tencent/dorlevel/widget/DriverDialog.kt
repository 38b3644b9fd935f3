/*
 * Shows a full-screen dialog with four publishing entrances (image, text post, recording, video)
 * that fly out from the close button when opened and back into it when closed. One ValueAnimator
 * drives everything: each tick's integer value goes to per-element methods that subtract a
 * staggered delay, turn it into progress and apply a spring or linear curve. Icon translations use
 * distances to the close button, measured after layout. Entrance clicks first pass a
 * danmaku-switch check; if it fails, an exam tip shakes instead of navigating. dismiss plays the
 * reverse animation, and its end calls realDismiss, which cancels the animator, clears the shared
 * CompositeDisposable of picker and state-sync subscriptions, and calls the base dismiss.
 */
package com.tencent.dorlevel.widget

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ViewIds
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBaseEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.picker.PickRichMediaActivity
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.publisher.PublishActivityOpenHelper
import com.tencent.dorlevel.publisher.PublisherConfig
import com.tencent.dorlevel.recording.RecordingRedPointManager
import com.tencent.dorlevel.recording.sourcepage.RecordingMainActivity
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.send
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.PermissionUtil2
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.MyCircularFrameLayout
import com.tencent.dorlevel.widget.anim.SpringInterpolator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

/**
 * The activity is kept only through activityRef, so every screen launch below first checks that it
 * still exists.
 */
class DriverDialog(activity: Activity, currentTabIndex: Int, val pageInfo: Bundle? = null) : BaseDialog(activity, R.style.FullScreenDialogStyle), View.OnClickListener {
    private var redPointView: View? = null
    private var examTip: View? = null
    /**
     * Cleared the first time the opening spring overshoots past 1, so the background stops
     * following the curve; hideAnimation sets it again so closing can shrink it.
     */
    private var isBgNeedScale = true
    private val compositeDisposable = CompositeDisposable()
    /**
     * If the activity has been collected, get() returns null and the navigation calls that depend
     * on it are skipped.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Set when closing starts; while true, dismiss will not start a second close animation.
     */
    private var isHiding: Boolean = false
    /**
     * Kept so cancelAnimation can stop whichever open or close animator is running.
     */
    private var startAnimation: ValueAnimator? = null
    private var imageRealScale: Float = 0.toFloat()
    /**
     * The tab index maps to the subType sent with every report; getFrom also checks it.
     */
    private val currentTab = when (currentTabIndex) {
        0 -> ""
        1 -> ""
        3 -> ""
        4 -> ""
        else -> ""
    }

    /**
     * Both the process-wide IS_NEW flag and the stored preference (default true) must be set for
     * the recording entrance to count as new.
     */
    private val isNew = IS_NEW && SpConfigManager.getValue(SP_NAME, SP_KEY_IS_NEW, true)
        override fun getTag(): String {
            return TAG
        }

    /**
     * The page source is read from pageInfo only when currentTab is not blank; a missing bundle or
     * key yields an empty string.
     */
    private fun getFrom(): String {
        return when {
            currentTab.isBlank() -> ""
            else -> {
                pageInfo?.getString("key_page_source") ?: ""
            }
        }
    }

    private fun getTopicName(): String {
        return pageInfo?.getString("key_page_name") ?: ""
    }

    /**
     * show calls this once for each entrance title, with the page source as location and the topic
     * name as item.
     */
    private fun reportExposure(title: String) {
        val from = getFrom()
        val topicName = getTopicName()
        ReportManager2.send("", operModule = "", operId = "", operObjType = "", eventName = title,
                location = from, item = topicName, subType = currentTab)
    }

    /**
     * Called after every entrance click, including clicks blocked by checkExamStatus.
     */
    private fun reportEntranceClick(entranceName: String) {
        val from = getFrom()
        val topicName = getTopicName()
        ReportManager2.send("", operModule = "", operId = "", operObjType = "", eventName = entranceName,
                location = from, item = topicName, subType = currentTab)
    }

    /**
     * Returns true when the danmaku switch is enabled. Otherwise it reveals the exam tip, shakes
     * it through translationX 0, 10, -10, 5, -5, 0 px over 200 ms, and returns false so the caller
     * skips navigation.
     */
    private fun checkExamStatus(): Boolean {
        if (!BoodoDanmakuConfig.danmakuSwitch.isEnabled()) {
            examTip?.let {
                it.setVisibility(true)
                ObjectAnimator.ofFloat(it, "translationX", 0f, 10f, -10f, 5f, -5f, 0f).apply {
                    duration = GUIDE_SHAKE_DURATION
                }.start()
            }
            return false
        }
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image -> {
                // realDismiss(false) keeps the PickImageResultEvent subscription that
                // onPhotoGraphClick just made, so the picker's result can still open the publisher
                // after the dialog is gone.
                if (checkExamStatus()) {
                    onPhotoGraphClick()
                    realDismiss(false)
                }
                reportEntranceClick(context.resources.getString(R.string.dialog_driver_image_title))
            }
            R.id.post -> {
                if (checkExamStatus()) {
                    // Navigation and dismissal happen only while the activity is still alive.
                    activityRef.get()?.let {
                        gotoTextPublisher(it)
                        realDismiss()
                    }
                }
                reportEntranceClick(context.resources.getString(R.string.dialog_driver_post_title))
            }
            // These go through the animated dismiss instead of closing at once.
            R.id.mask, R.id.close -> {
                this.dismiss()
            }
            // The recording path dismisses even when the activity is gone. It then clears the
            // stored "new" flag so later dialogs drop the badge; the report is sent only if this
            // instance still showed the badge.
            R.id.recording -> {
                if (checkExamStatus()) {
                    activityRef.get()?.let {
                        gotoDubbingPublisher(it, 1)
                    }
                    realDismiss()
                    SpConfigManager.setValue(SP_NAME, SP_KEY_IS_NEW, false)
                    if (isNew) {
                        ReportManager2.send(operModule = "", operId = "")
                    }
                    IS_NEW = false
                }
                reportEntranceClick(context.resources.getString(R.string.dialog_driver_recording_title))
            }
            R.id.rich_media -> {
                if (checkExamStatus()) {
                    activityRef.get()?.let {
                        gotoVideoPublisher(it)
                        ReportManager2.send(operModule = "")
                    }
                    realDismiss()
                }
                reportEntranceClick(context.resources.getString(R.string.dialog_driver_video_title))
            }
            // The exam URL is read from the exam_config JSON; a missing config or key gives an
            // empty string, which is still passed to the hybrid page.
            R.id.exam_tip -> {
                val json = CommonConfig.getJson()
                val examConfig = json?.optJSONObject("exam_config")
                val examUrl = examConfig?.optString("exam_url") ?: ""

                HybridHelper.openHybridActivity(context, examUrl, params = "fromType=2")
            }
        }
    }

    /**
     * Multiplier for the background circle's scale: the hypotenuse of half the screen width and
     * 170 dp. Example: with a width of 1080 px and a density of 3, this is sqrt(540² + 510²) ≈
     * 742.8.
     */
    val diff: Double = Math.sqrt(Math.pow(ViewUtil.screenWidth.toDouble() / 2, 2.0) + Math.pow(ViewUtil.dip2px(210f).toDouble() - ViewUtil.dip2px(40f).toDouble(), 2.0))

    /**
     * Shows or hides the recording red dot; registered in init and removed by the dismiss
     * listener.
     */
    private val redPointLis = object : RecordingRedPointManager.OnReceiveRecordingRedPointDataListener {
        override fun onReceiveRecordingSourceRedPointData() {
            redPointView?.visibility = View.VISIBLE
        }

        override fun onClearRecordingSourceRedPoint() {
            redPointView?.visibility = View.GONE
        }
    }

    init {
        setContentView(R.layout.dialog_driver)
        // The corner radius is 8 dp converted to px.
        findViewById<MyCircularFrameLayout>(ViewIds.Id.cornerView).setCorner(ViewUtil.dip2px(8f).toFloat(), 1)
        redPointView = findViewById(R.id.img_redIcon)
        examTip = findViewById(R.id.exam_tip)
        examTip?.apply {
            setOnClickListener(this@DriverDialog)
        }
        // Registering covers later changes, and the needShowRedPoint check covers state that
        // already exists when the dialog is built.
        RecordingRedPointManager.addOnReceiveRecordingRedPointDataListener(redPointLis)
        if (RecordingRedPointManager.needShowRedPoint()) {
            redPointView?.visibility = View.VISIBLE
        }
        findViewById<ImageView>(ViewIds.Id.mask).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.Id.close).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.Id.post).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.Id.image).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.Id.recording).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.Id.rich_media).setOnClickListener(this)

        // Reports the exposure of the new recording feature and adds the ic_new_func badge to the
        // right of the recording title.
        if (isNew) {
            ReportManager2.send(operModule = "", operId = "")
            findViewById<TextView>(ViewIds.Id.recording_title).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_new_func, 0)
        }

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // realDismiss calls the base dismiss, which fires this listener, so the red-dot listener
        // is removed only when the dialog has really closed.
        setOnDismissListener {
            RecordingRedPointManager.removeOnReceiveRecordingRedPointDataListener(redPointLis)
        }
    }

    /**
     * Passes from as the recordingPageFrom extra; onClick passes 1.
     */
    fun gotoDubbingPublisher(activity: Activity?, from: Int) {
        activity?.let {
            it.startActivity(Intent(it, RecordingMainActivity::class.java).apply {  // 录制主页
                putExtra("recordingPageFrom", from)
            })
        }
    }

    /**
     * Opens the text publisher with pageInfo and request code 100.
     */
    fun gotoTextPublisher(activity: Activity?) {
        activity?.let {
            PublishActivityOpenHelper.openCommonPublisher(it, pageInfo, PublisherConfig.create().also {
                it.requestCode = 100
            })
        }
    }

    /**
     * Opens the rich-media picker limited to video, forwarding pageInfo.
     */
    fun gotoVideoPublisher(activity: Activity?) {
        activity?.let {
            PickRichMediaActivity.open(it, pageInfo, "", 5, contentHint = "", onlyVideo = true)
        }
    }

    /**
     * With skipImageSelection, opens the image publisher directly with no images. Otherwise it
     * subscribes to PickImageResultEvent on the main thread before opening the picker. clear()
     * runs first so repeated clicks don't stack subscriptions; it also drops the exam-tip
     * subscription.
     */
    fun onPhotoGraphClick(skipImageSelection: Boolean = false, contentHint: String = "") {
        if (skipImageSelection) {
            // 无需选择直接进入后续流程
            handleOpenPublish(false, contentHint)
        } else {
            compositeDisposable.clear()
            compositeDisposable.add(RxBus.toFlowable(PickImageResultEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        handlePickImageResultEvent(it)
                    })
            activityRef.get()?.let {
                PickerActivity.open(it, 101, 0, 20, from = "")
            }
        }
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE against the application context.
     */
    private fun hasPermission(): Boolean {
        return PermissionUtil2.checkPermission(BaseApplicationLike.getBaseApplication().application.applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Animation and the exam tip start only on the first show, but exposure is reported on every
     * call, even when the dialog is already showing.
     */
    override fun show() {
        if (!isShowing) {
            super.show()
            showAnimation()
            if (!BoodoDanmakuConfig.danmakuSwitch.isEnabled()) {
                showExamTip()
            }
        }
        reportExposure(context.resources.getString(R.string.dialog_driver_image_title))
        reportExposure(context.resources.getString(R.string.dialog_driver_post_title))
        reportExposure(context.resources.getString(R.string.dialog_driver_video_title))
        reportExposure(context.resources.getString(R.string.dialog_driver_recording_title))
    }

    /**
     * Hides the tip once a profile-edit event reports examType 1, or a danmaku info event arrives
     * while the switch is now enabled.
     */
    private fun showExamTip() {
        examTip?.setVisibility(true)
        ReportManager2.send(operModule = "", operId = "")
        compositeDisposable.add(RxBus.toFlowable(StateSyncEvent::class.java).subscribe { event ->
            val extra = event.extra
            if ((event.eventName == "PGG_USER_PROFILE_EDIT_CHANGE_EVENT" && extra != null && extra.optInt("examType") == 1)
                    || (event.eventName == "event_danmaku_info" && BoodoDanmakuConfig.danmakuSwitch.isEnabled())) {
                examTip?.setVisibility(false)
            }
        })
    }

    /**
     * A null path list opens no publisher, but the dialog is still dismissed, and realDismiss
     * clears this subscription.
     */
    private fun handlePickImageResultEvent(event: PickImageResultEvent) {
        LogUtil.debug(TAG, "on receive pick image result. fileSize = ${event.filePaths?.size}")
        event.filePaths?.let { filePaths ->
            activityRef.get()?.let {
                PublishActivityOpenHelper.openImagePublisher(it, filePaths, pageInfo)
            }
        }
        realDismiss()
    }

    /**
     * Request code 100 is set only when isShowCheckDialog is true; onPhotoGraphClick passes false.
     */
    private fun handleOpenPublish(isShowCheckDialog: Boolean, contentHint: String) {
        LogUtil.debug(TAG, "open publisher layout directly")
        activityRef.get()?.let {
            PublishActivityOpenHelper.apply {
                openImagePublisher(it, emptyList(), pageInfo,
                        PublisherConfig.createDefault().also { config ->
                            if (isShowCheckDialog) {
                                config.requestCode = 100
                            }
                            config.contentHint = contentHint
                        })
            }
        }
    }

    class PickImageResultEvent(val filePaths: List<String>?) : RxBaseEvent()

    /**
     * Starts the close animation only if the dialog is showing and not already closing; the real
     * dismissal happens when that animation ends. The tip is hidden and subscriptions are cleared
     * right away in every case.
     */
    override fun dismiss() {
        if (!(!isShowing || isHiding)) {
            isHiding = true
            hideAnimation()
        }
        examTip?.setVisibility(false)
        compositeDisposable.clear()
    }

    private fun showAnimation() {
        startAnimation(true)
    }

    /**
     * Cancels a running open animation so two animators don't drive the same views.
     */
    private fun hideAnimation() {
        cancelAnimation()
        isBgNeedScale = true
        startAnimation(false)
    }

    private fun cancelAnimation() {
        startAnimation?.cancel()
    }

    /**
     * Close-button centre minus icon centre, in px; an icon sits at the close button when progress
     * is 0 and at its layout position when progress is 1.
     */
    private var imageDistanceX: Int = 0
    private var imageDistanceY: Int = 0
    private var mediaDistanceX: Int = 0
    private var mediaDistanceY: Int = 0
    private var postDistanceX: Int = 0
    private var postDistanceY: Int = 0
    private var recordDistanceX: Int = 0
    private var recordDistanceY: Int = 0

    private fun startAnimation(open: Boolean) {
        // Measurement is posted so it runs after layout; ticks before it runs use the previously
        // stored distances.
        findViewById<View>(ViewIds.Id.image_icon).post {
            calculateDistance(findViewById(ViewIds.Id.image_icon))
            calculateDistance(findViewById(ViewIds.Id.post_icon))
            calculateDistance(findViewById(ViewIds.Id.media_icon))
            calculateDistance(findViewById(ViewIds.Id.recording_icon))
        }
        val duration = TOTAL_TIME
        // Opening counts 0→1220 over 1220 ms; closing counts 400→0 over 400 ms, so progress values
        // fall during close.
        val durationFix = if (!open) END_ANIMATION_DURATION else duration
        val startInt = if (open) 0 else END_ANIMATION_DURATION.toInt()
        val endInt = if (open) duration.toInt() else 0
        startAnimation = ValueAnimator.ofInt(startInt, endInt)
        startAnimation?.duration = durationFix
        // Each tick fans out to every element, and each element decides from the value whether it
        // is inside its own window.
        startAnimation?.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as? Int ?: 0
            startBackgroundAnimation(open, value)
            startImageIconAnimation(open, value)
            startPostIconAnimation(open, value)
            startMediaIconAnimation(open, value)
            startRecordIconAnimation(open, value)
            startCloseIconAnimation(open, value)
            startOtherAnimation(open, value)
        }
        startAnimation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                // Closing ends in realDismiss. Opening forces every icon to progress 1, because
                // the last tick inside an icon's window may stop short of its final position and
                // scale.
                if (!open) {
                    realDismiss()
                } else {
                    doIconAnimation(findViewById(ViewIds.Id.image_icon), 1f, true)
                    doIconAnimation(findViewById(ViewIds.Id.post_icon), 1f, true)
                    doIconAnimation(findViewById(ViewIds.Id.media_icon), 1f, true)
                    doIconAnimation(findViewById(ViewIds.Id.recording_icon), 1f, true)
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        startAnimation?.start()
    }

    /**
     * 启动背景图的动画。阻尼效果时长1000ms
     */
    private fun startBackgroundAnimation(open: Boolean, value: Int) {
        // The background uses values 0–1000 when opening and 0–400 when closing.
        if (value <= if (open) ANIMATION_DURATION else END_ANIMATION_DURATION) {
            val progress = value.toFloat() / if (open) ANIMATION_DURATION else END_ANIMATION_DURATION
            val scale =
                    if (open) {
                        // When the spring first passes 1, the background is pinned at full size
                        // and scaling stops, so it never overshoots.
                        SPRING_INTERPOLATOR.getInterpolation(progress).let {
                            if (it > 1) {
                                doBackgroundAnimation(1f)
                                isBgNeedScale = false
                            }
                            it
                        }
                    } else
                        progress


            if (isBgNeedScale) {
                doBackgroundAnimation(scale)
            }

        }

    }

    /**
     * 下面四个方法计算配图icon的动画。时长1000ms
     */
    private fun startImageIconAnimation(open: Boolean, value: Int) {
        // Opening starts 20 ms in and runs 1000 ms; for example, value 520 gives offset 500 and
        // progress 0.5 before the spring. Closing uses value/400 directly.
        val duration = if (open) ANIMATION_DURATION else END_ANIMATION_DURATION
        val offset = if (open) value - POST_DELAY.toInt() else value
        if (offset >= 1 && duration >= offset) {
            findViewById<View>(ViewIds.Id.image_icon).visibility = View.VISIBLE
            val progress = offset.toFloat() / duration
            val scale = if (open) SPRING_INTERPOLATOR.getInterpolation(progress) else progress
            doIconAnimation(findViewById(ViewIds.Id.image_icon), scale)
        }
    }

    private fun startPostIconAnimation(open: Boolean, value: Int) {
        // Opening is delayed 70 ms. On close the window is 350, so values 351–400 leave this icon
        // untouched until the value drops to 350.
        val duration = if (open) ANIMATION_DURATION else OFFSET_DURATION
        val offset = if (open) value - TWO_DELAY.toInt() else value
        if (offset >= 1 && duration >= offset) {
            findViewById<View>(ViewIds.Id.post_icon).visibility = View.VISIBLE
            val progress = offset.toFloat() / duration
            val scale = if (open) SPRING_INTERPOLATOR.getInterpolation(progress) else progress
            doIconAnimation(findViewById(ViewIds.Id.post_icon), scale)
        }
    }

    private fun startMediaIconAnimation(open: Boolean, value: Int) {
        val duration = if (open) ANIMATION_DURATION else OFFSET_DURATION
        // Opening is delayed 120 ms, so at value 620 the progress is 0.5; closing follows the same
        // 350 window as the post icon.
        val offset = if (open) value - THREE_DELAY.toInt() else value
        if (offset >= 1 && duration >= offset) {
            findViewById<View>(ViewIds.Id.media_icon).visibility = View.VISIBLE
            val progress = offset.toFloat() / duration
            val scale = if (open) SPRING_INTERPOLATOR.getInterpolation(progress) else progress
            doIconAnimation(findViewById(ViewIds.Id.media_icon), scale)
        }
    }

    private fun startRecordIconAnimation(open: Boolean, value: Int) {
        val duration = if (open) ANIMATION_DURATION else END_ANIMATION_DURATION
        // Opening is delayed 170 ms; closing uses the full 400 window like the image icon.
        val offset = if (open) value - FOUR_DELAY.toInt() else value

        if (offset >= 1 && duration >= offset) {
            findViewById<View>(ViewIds.Id.recording_icon).visibility = View.VISIBLE
            val progress = offset.toFloat() / duration
            val scale = if (open) SPRING_INTERPOLATOR.getInterpolation(progress) else progress
            doIconAnimation(findViewById(ViewIds.Id.recording_icon), scale)
        }
    }


    /**
     * 关闭icon的动画
     */
    private fun startCloseIconAnimation(open: Boolean, value: Int) {
        // Opening takes 250 ms, closing 400; after the window the icon stays rotated 90°.
        val duration = if (open) 250L else END_ANIMATION_DURATION
        if (value <= duration) {
            findViewById<View>(ViewIds.Id.close).visibility = View.VISIBLE
            doCloseIconAnimation(value.toFloat() / duration)
        } else if (value > duration) {
            findViewById<View>(ViewIds.Id.close).rotation = 90f
        }
    }

    /**
     * 其他元素的动画，这里比较简单
     */
    private fun startOtherAnimation(open: Boolean, value: Int) {
        // Opening shows titles for values 220–1220, which ends exactly at TOTAL_TIME. Closing
        // matches only values 350–400, so the titles are hidden at the very start of the close.
        val duration = if (open) ANIMATION_DURATION else END_OTHER_ANIMATION_DURATION
        val offset = if (open) value - FIVE_DELAY else value - OFFSET_DURATION
        if (offset >= 0 && duration >= offset)
            doOtherAnimation(open, offset.toFloat() / duration)
    }

    private fun doOtherAnimation(open: Boolean, percentProgress: Float) {
        if (open) {
            findViewById<View>(ViewIds.Id.image_title).visibility = View.VISIBLE
            findViewById<View>(ViewIds.Id.post_title).visibility = View.VISIBLE
            findViewById<View>(ViewIds.Id.recording_title).visibility = View.VISIBLE
            findViewById<View>(ViewIds.Id.media_title).visibility = View.VISIBLE
        } else {
            findViewById<View>(ViewIds.Id.image_title).visibility = View.INVISIBLE
            findViewById<View>(ViewIds.Id.post_title).visibility = View.INVISIBLE
            findViewById<View>(ViewIds.Id.recording_title).visibility = View.INVISIBLE
            findViewById<View>(ViewIds.Id.media_title).visibility = View.INVISIBLE
        }
    }

    /**
     * 背后圆的比例动画
     */
    private fun doBackgroundAnimation(progress: Float) {
        // Mask alpha follows progress, and the circle scales to diff × progress; with diff 742.8
        // and progress 0.5, the scale is about 371.
        findViewById<View>(ViewIds.Id.mask).setAlpha(progress)
        findViewById<View>(ViewIds.Id.real_bg).scaleX = diff.toFloat() * progress
        findViewById<View>(ViewIds.Id.real_bg).scaleY = diff.toFloat() * progress
    }

    /**
     * icon部分的动画，由两部分组成，一部分是移动，一部分是放大和alpha变化
     */
    private fun doIconAnimation(view: View, progress: Float, force: Boolean = false) {
        val deltaY = getDistanceY(view)
        val deltaX = getDistanceX(view)

        // translation = delta × (1 − progress): 0 at progress 1, and past the layout position when
        // the spring exceeds 1.
        view.translationX = deltaX - deltaX * progress
        view.translationY = deltaY - deltaY * progress
        doIconScale(view, progress, force)

    }

    private fun doIconScale(view: View, progress: Float, force: Boolean = false) {
        when (view.id) {
            R.id.image_icon, R.id.post_icon, R.id.media_icon, R.id.recording_icon -> {
                // Progress is clamped to 0–1 unless forced. The scale maps to 0.1–1.0, and alpha
                // is 5 × progress, reaching 1 at progress 0.2.
                imageRealScale = if (!force) rangeLimit(progress, 0f, 1f) else progress
                view.setScale(imageRealScale)
                val delta = 5
                view.setAlpha(imageRealScale * delta) //单独设置
            }
        }
    }

    private fun rangeLimit(target: Float, start: Float, end: Float): Float {
        return when {
            target < start -> start
            target > end -> end
            else -> target
        }
    }

    /**
     * Views other than the four icons get 0, so they are not moved.
     */
    private fun getDistanceX(view: View): Int {
        return when (view.id) {
            R.id.image_icon -> imageDistanceX
            R.id.media_icon -> mediaDistanceX
            R.id.post_icon -> postDistanceX
            R.id.recording_icon -> recordDistanceX
            else -> 0
        }
    }

    private fun getDistanceY(view: View): Int {
        return when (view.id) {
            R.id.image_icon -> imageDistanceY
            R.id.media_icon -> mediaDistanceY
            R.id.post_icon -> postDistanceY
            R.id.recording_icon -> recordDistanceY
            else -> 0
        }
    }

    private fun calculateDistance(view: View) {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        // Centres use integer division of the global visible rect edges.
        val targetCenterX = (rect.left + rect.right) / 2
        val targetCenterY = (rect.top + rect.bottom) / 2

        val closeRect = Rect()
        findViewById<View>(ViewIds.Id.close).getGlobalVisibleRect(closeRect)
        val closeCenterX = (closeRect.left + closeRect.right) / 2
        val closeCenterY = (closeRect.top + closeRect.bottom) / 2

        val deltaX = closeCenterX - targetCenterX
        val deltaY = closeCenterY - targetCenterY

        when (view.id) {
            R.id.image_icon -> {
                imageDistanceX = deltaX
                imageDistanceY = deltaY
            }
            R.id.media_icon -> {
                mediaDistanceX = deltaX
                mediaDistanceY = deltaY
            }
            R.id.post_icon -> {
                postDistanceX = deltaX
                postDistanceY = deltaY
            }
            R.id.recording_icon -> {
                recordDistanceX = deltaX
                recordDistanceY = deltaY
            }
        }
    }

    private fun doCloseIconAnimation(progress: Float) {
        // The first half scales and fades the close icon in; the second half rotates it. Example:
        // progress 0.25 gives scale 0.55 and alpha 0.5; progress 0.75 gives 45°.
        if (progress < 0.5f) {
            findViewById<View>(ViewIds.Id.close).setScale(progress / 0.5f)
            findViewById<View>(ViewIds.Id.close).setAlpha(progress / 0.5f)
        } else {
            findViewById<View>(ViewIds.Id.close).setScale(1f)
            findViewById<View>(ViewIds.Id.close).setAlpha(1f)
            findViewById<View>(ViewIds.Id.close).rotation = ((progress - 0.5f) / 0.5f) * 90
        }
    }

    private fun View.setScale(progress: Float) {
        // Maps 0–1 to 0.1–1.0; for example, 0.5 becomes 0.55.
        val scale = START_SCALE + SCALE_DIFF * progress
        this.scaleX = scale
        this.scaleY = scale
    }

    private fun View.setAlpha(progress: Float) {
        this.alpha = progress
    }

    /**
     * Passing false keeps the picker subscription alive. Any exception from the base dismiss is
     * logged instead of thrown.
     */
    private fun realDismiss(clearCompositeDisposable: Boolean = true) {
        if (clearCompositeDisposable) {
            compositeDisposable.clear()
        }
        try {
            isHiding = true
            cancelAnimation()
            super.dismiss()
        } catch (t: Throwable) {
            LogUtil.warn(TAG, "dismiss driver dialog error.", t)
        }

    }


    /**
     * Durations are in milliseconds. The icon delays step by 50 ms, and TOTAL_TIME 1220 is
     * FIVE_DELAY 220 plus ANIMATION_DURATION 1000.
     */
    companion object {
        private const val TAG = "BaseDialog::DriverDialog"
        private const val ANIMATION_DURATION = 1000L
        private const val START_SCALE = 0.10f
        private const val SCALE_DIFF = 0.9f
        private const val END_ANIMATION_DURATION = 400L
        private const val OFFSET_DURATION = 350L
        private const val END_OTHER_ANIMATION_DURATION = 50L
        private const val TOTAL_TIME = 1220L
        private const val POST_DELAY = 20L
        private const val TWO_DELAY = 70L
        private const val THREE_DELAY = 120L
        private const val FOUR_DELAY = 170L
        private const val FIVE_DELAY = 220L
        private const val SHORT_DELAY = 50L
        private val SPRING_INTERPOLATOR = SpringInterpolator(0.6f)
        private const val SP_NAME = "recording_func_sp"
        private const val SP_KEY_IS_NEW = "is_new_func"
        /**
         * Shared by all instances and set false after a recording click, so later dialogs in the
         * same process skip the "new" badge.
         */
        private var IS_NEW = false
        private const val GUIDE_SHAKE_DURATION = 200L
    }
}

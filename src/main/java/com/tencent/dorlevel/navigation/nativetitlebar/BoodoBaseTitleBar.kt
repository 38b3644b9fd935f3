/*
 * Builds and drives a native title bar with left, center and right slots, inflated from a layout
 * or supplied by the caller. One of the init overloads must run first, because every other method
 * works through the views it looks up and quietly does nothing while they are null. The state of
 * the bar changes in three ways: explicit setters for text, icons and colors; a scroll-driven mode
 * that fades the background between two alphas and swaps the title, text colors and status bar
 * font colors; and a user-info mode that switches the center ViewAnimator to an avatar and
 * nickname panel past a dp threshold. The user-info mode also tracks follow state through RxBus
 * events. onResume, onStop and onDestroy register and release the red-point listener and the event
 * subscription.
 */
package com.tencent.dorlevel.navigation.nativetitlebar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import com.zenvero.StatusBarUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar
import com.tencent.hybrid.util.ValueAnimation
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.HybridActivity
import com.tencent.dorlevel.redpoint.BoodoRedPoint
import com.tencent.dorlevel.redpoint.RedPointManager
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.RegexUtil
import com.tencent.dorlevel.utils.view.setStatusBarFontColor
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.BadgeView
import com.tencent.dorlevel.widget.BoodoImageView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * Shared title bar controller. Clicks reach it through AvoidRepeatClickListener and long clicks
 * through View.OnLongClickListener. When disableDebug is true, init attaches no click or
 * long-click listener to the center view.
 */
class BoodoBaseTitleBar(private val disableDebug: Boolean = false) : AvoidRepeatClickListener(), View.OnLongClickListener, BaseNativeTitleBarInterface {

    private var activity: Activity? = null

    private var titleBar: View? = null

    /**
     * ViewAnimator that holds the title. Child index 0 is shown normally and index 1 once the
     * user-info threshold is passed.
     */
    var mCenterView: ViewAnimator? = null

    var mCenterText: TextView? = null

    var mRightImage: ImageView? = null

    /**
     * Tracks which center child is displayed, so updateUserInfoTitleBarWhenScrollChanged switches
     * only when the divide position is crossed.
     */
    var mIsUserInfoDisplayed: Boolean = false

    private var mRightImage2: ImageView? = null

    private var mIsNewUserInfoLayout: Boolean = false

    /**
     * Shared flag. doTransparent, setTitleBarBgAlpha, the scroll handlers and
     * setTitleTextColorWhenScrollChange all write it, and the scroll logic reads it to detect a
     * crossing. setTitleBarBgAlpha only ever sets it to true.
     */
    var mIsTitleBarTransparent: Boolean = false

    private var mHasBindBadgeView = false

    private var redpoint: BadgeView? = null

    private var disposable: Disposable? = null

    /**
     * Scroll-mode state filled by setTitleBarScrollChange: fade animations, the alphas before and
     * after the divide, the titles and text colors, and the status bar font colors applied on each
     * side.
     */
    var mAutoHandleScroll: Boolean = false
    private var mFadeIn: Animation? = null
    private var mFadeOut: Animation? = null
    internal var mIsSetOnScrollListener: Boolean = false
    private var mBeforeDivideAlpha: Int = 0
    private var mAfterDivideAlpha: Int = 255
    var mIsShade: Boolean = true
    private var mBeforeTitle: String? = null
    private var mAfterTitle: String? = null
    private var mBeforeTextColor: Int? = null
    private var mAfterTextColor: Int? = null
    private var mAfterStatusBarColor: Int? = null
    private var mBeforeStatusBarColor: Int? = null
    /**
     * Scroll offset in pixels at which the background switches. It starts at 240 and is replaced
     * by a density-scaled value in setTitleBarScrollChange.
     */
    private var mAvatarDividePosition = 240

    /**
     * Receives each animated alpha from the fade animations and forwards it, so animation frames
     * and direct jumps share one path.
     */
    private val mAnimUpdateListener = ValueAnimation.TransformListener<Int> { _, _, value, _ ->
        setTitleBarAlphaWhenScrollChange(value)
    }

    /**
     * Follow state passed to setUserInfoTitleBarScrollChange. Null means the follow button is
     * hidden.
     */
    internal var mIsFollow: Boolean? = null

    /**
     * 滑动后，存在标题栏的divide位置，滑动多少距离后作统一处理，避免多次重复设置
     */
    private var mDividePosition: Int = 0

    private var mUserInfoView: View? = null

    var mLeftView: View? = null

    private var mAvatarView: BoodoImageView? = null

    private var mFollowBtn: Button? = null

    private var mNicknameView: TextView? = null
    private var mDescView: TextView? = null
    private var mPublishDateView: TextView? = null

    var mLeftText: TextView? = null
    var mLeftImage: ImageView? = null
    var mRightText: TextView? = null
    var mRightView: View? = null
    private var mRightView2: View? = null
    /**
     * Latest scroll offset. It is replayed when scroll mode or user-info mode is configured, so
     * the bar matches the current position straight away.
     */
    var mScrollPos = 0

    /**
     * Last alpha applied by setTitleBarAlphaWhenScrollChange. It is set to -1 so that the next
     * value always differs from it and gets applied.
     */
    private var mTitleAlpha = -1

    private val mHitTimes = LongArray(3)

    /**
     * 顶栏右侧icon
     */
    var mRightImageIconId = -1

    /**
     * 顶栏左侧icon
     */
    var mLeftImageIconId = 4

    /**
     * Returns 0 until init has supplied an activity.
     */
    override fun getTitleBarHeight(): Int {
        return if (activity != null) titleBarHeightImpl(activity!!) else 0
    }

    override fun init(activity: Activity) {
        val titleBarView = LayoutInflater.from(activity).inflate(R.layout.browser_title_bar_default, null)
        this.init(activity, titleBarView)
    }

    /**
     * Inflates against the fragment's view as parent without attaching it, so the layout params
     * are resolved for that parent.
     */
    fun init(fragment: Fragment) {
        val titleBarView = LayoutInflater.from(fragment.activity).inflate(R.layout.browser_title_bar_default, fragment.view as? ViewGroup, false)
        this.init(fragment.activity, titleBarView)
    }

    fun init(titleBar: View) {
        this.init(titleBar.context.toActivity(), titleBar)
    }

    /**
     * Caches every slot view, wires the clickable ones to this listener and sets the top padding.
     * All of these references may be null if the view does not contain the ids.
     */
    fun init(activity: Activity?, titleBarView: View) {
        this.activity = activity
        this.titleBar = titleBarView
        this.mLeftView = this.titleBar?.findViewById(R.id.left_view)
        this.mLeftText = this.titleBar?.findViewById(R.id.left_text)
        this.mLeftImage = this.titleBar?.findViewById(R.id.left_image)
        this.mCenterView = this.titleBar?.findViewById<ViewAnimator>(R.id.center_view)
        this.mCenterText = this.titleBar?.findViewById(R.id.center_text)
        this.mRightText = this.titleBar?.findViewById(R.id.right_text)
        this.mRightImage = this.titleBar?.findViewById(R.id.right_image)
        this.mRightView = this.titleBar?.findViewById(R.id.right_view)
        this.mRightView2 = this.titleBar?.findViewById(R.id.right_view_2)
        this.mRightImage2 = this.titleBar?.findViewById(R.id.right_image_2)

        this.mLeftView?.setOnClickListener(this)
        this.mCenterText?.setOnClickListener(this)
        this.mRightView?.setOnClickListener(this)
        this.mRightView2?.setOnClickListener(this)
        if (!disableDebug) {
            this.mCenterView?.setOnClickListener(this)
            this.mCenterView?.setOnLongClickListener(this)
        }
        // Top padding clears the notch. Without a notch height it falls back to 27 dp, for example
        // 81 px at density 3.
        this.titleBar?.let {
            val notchHeight = NotchUtils.getNotchHeight(it.context)
            it.setPadding(it.paddingLeft, if (notchHeight == 0) ConvertUtil.dp2px(27f) else notchHeight, it.paddingRight, it.paddingBottom)
        }
    }

    /**
     * Reads the back-button flag and the color and alpha extras, with defaults of opaque 255, a
     * white background, a black title and black buttons, and applies them through
     * setTitleBarByCfg.
     */
    override fun initTitleBar(intent: Intent, url: String) {
        mLeftView?.setVisibility(!intent.getBooleanExtra("no_title_back_button", false), false)
        adjustCenterViewWidth()

        val titleBarAlpha = intent.getIntExtra("title_bar_bg_alpha", 255)
        val titleBarBgColor = intent.getIntExtra("title_bar_bg_color", Color.WHITE)
        val titleBarTxtColor = intent.getIntExtra("title_bar_title_txt_color", Color.BLACK)
        val titleBarLRTxtColor = intent.getIntExtra("title_bar_right_left_view_txt_color", Color.BLACK)

        val titleCfg = mapOf(
                "title_bar_bg_color" to titleBarBgColor,
                "title_bar_bg_alpha" to titleBarAlpha,
                "title_bar_right_left_view_txt_color" to titleBarLRTxtColor,
                "title_bar_title_txt_color" to titleBarTxtColor
        )
        setTitleBarByCfg(titleCfg)
    }

    /**
     * Only the keys present in the map are applied, so a partial map leaves the other properties
     * unchanged. The background alpha is set after the background color.
     */
    internal fun setTitleBarByCfg(titleCfg: Map<String, Int>) {
        titleCfg["title_bar_bg_color"]?.let {
            setBackgroundColor(it)
        }

        titleCfg["title_bar_bg_alpha"]?.let {
            setTitleBarBgAlpha(it)
        }

        titleCfg["title_bar_right_left_view_txt_color"]?.let {
            setButtonColor(it)
        }

        titleCfg["title_bar_title_txt_color"]?.let {
            setTitleColor(it)
        }
    }

    /**
     * Shows text instead of the left icon and replaces the click listener set by init. The center
     * width is then recomputed, because the width of the left slot changes.
     */
    override fun setLeftButton(text: String, listener: View.OnClickListener) {
        mLeftText?.text = text
        mLeftView?.setOnClickListener(listener)
        mLeftText?.setVisibility(true)
        mLeftImage?.setVisibility(false)
        adjustCenterViewWidth()
    }

    override fun setBackgroundColor(color: Int) {
        titleBar?.setBackgroundColor(color)
    }

    override fun setTitleColor(color: Int) {
        mCenterText?.setTextColor(color)
    }

    override fun setButtonColor(color: Int) {
        setButtonTextColor(color)
        setButtonImgColor(color)
    }

    override fun setButtonTextColor(color: Int) {
        mLeftText?.setTextColor(color)
        mRightText?.setTextColor(color)
    }

    /**
     * Tinting is posted to each ImageView's queue, so it acts on the drawable the view holds when
     * the task runs.
     */
    override fun setButtonImgColor(color: Int) {
        mRightImage?.post(tintImageTask(mRightImage!!, color))
        mLeftImage?.post(RightImageTintTask(mLeftImage!!, color))
    }

    /**
     * Applies the drawable at its intrinsic minimum size, because setCompoundDrawables needs
     * bounds set first. Nothing happens before init.
     */
    fun setTitleTextLeftDrawable(resId: Int, drawablePadding: Int) {
        if (activity != null) {
            val drawable = activity!!.resources.getDrawable(resId)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mCenterText?.setCompoundDrawables(drawable, null, null, null)
            mCenterText?.compoundDrawablePadding = drawablePadding
        }
    }

    fun setTitleTextVisible(isShow: Boolean) {
        mCenterText?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Also forces the right text visible, then picks the enabled or disabled color resource.
     */
    fun setRightTextButtonColor(isEnable: Boolean) {
        mRightText?.visibility = View.VISIBLE
        activity?.let {
            mRightText?.setTextColor(if (isEnable) it.resources.getColor(R.color.title_bar_text_color) else it.resources.getColor(R.color.title_bar_disable_color))
        }
    }

    /**
     * Tints whatever drawable right_image_2 currently shows.
     */
    fun setWangKaButtonColor(color: Int) {
        mRightImage2?.setImageDrawable(BitmapUtils.tintDrawable(mRightImage2?.drawable, color))
    }

    override fun setRightButton(text: String, listener: View.OnClickListener) {
        mRightText?.text = text
        mRightView?.setOnClickListener(listener)
        mRightText?.setVisibility(true)
        mRightImage?.setVisibility(false)
        adjustCenterViewWidth()
    }

    /**
     * Any title for which RegexUtil.isUrlExceptHttp returns true is ignored, and the previous text
     * stays.
     */
    override fun setTitleText(title: String?) {
        if (!RegexUtil.isUrlExceptHttp(title)) {
            mCenterText?.text = title
        }
    }

    override fun doTransparent() {
        setTitleBarBgAlpha(0)
        mIsTitleBarTransparent = true
    }

    /**
     * Mutates the background so the alpha change does not reach other views that share the same
     * drawable state. Any value below 255 marks the bar transparent, but 255 does not clear the
     * flag.
     */
    override fun setTitleBarBgAlpha(alpha: Int) {
        titleBar?.background?.mutate()?.alpha = alpha

        if (alpha < 255) {
            mIsTitleBarTransparent = true
        }
    }

    /**
     * The red-point listener is added on resume and removed on stop, so it is active only while
     * visible.
     */
    override fun onResume() {
        RedPointManager.instance.addRedpointUpdateListener(redpointUpdateListener)
    }

    override fun onStop() {
        RedPointManager.instance.removeRedpointUpdateListener(redpointUpdateListener)
    }

    /**
     * Ends the StateSyncEvent subscription created by the user-info mode, if one exists.
     */
    override fun onDestroy() {
        disposable?.dispose()
    }

    /**
     * Records iconId in mRightImageIconId, the same field setRightButton uses. An id that
     * parseIcon does not map leaves right_view_2 unchanged.
     */
    fun setRightButton2(iconId: Int, listener: View.OnClickListener) {
        val id: Int? = parseIcon(iconId)
        mRightImageIconId = iconId

        id?.let { iconId ->
            mRightView2?.let {
                it.setVisibility(true)
                it.setOnClickListener(listener)
            }
            mRightImage2?.setImageResource(iconId)

        }

        adjustCenterViewWidth()
    }

    /**
     * @param [visibility] View.VISIBLE, View.GONE
     */
    internal fun setLeftButtonVisibility(visibility: Int) {
        mLeftView?.visibility = visibility
        adjustCenterViewWidth()
    }

    /**
     * Enters scroll mode. The divide position comes from params.textColor scaled by density and
     * rounded: 80 at density 3 gives 240.5 and becomes 240. The before and after alphas come from
     * params.backgroundColor and params.height, and the titles and colors come from the other
     * fields as assigned below. The bar is marked transparent, so the first sync at or past the
     * divide runs the opaque branch.
     */
    override fun setTitleBarScrollChange(params: TitleBar.TitleBarParams) {
        mAutoHandleScroll = true
        mIsTitleBarTransparent = true
        mIsSetOnScrollListener = params.visible

        if (activity != null) {
            mAvatarDividePosition = (params.textColor * activity!!.resources.displayMetrics.density + 0.5f).toInt()
        }

        mBeforeDivideAlpha = params.backgroundColor
        mAfterDivideAlpha = params.height
        // Fade in runs from the before alpha to the after alpha, and fade out runs in reverse.
        // Both last 300 ms with acceleration.
        mFadeIn = ValueAnimation(params.backgroundColor, params.height, mAnimUpdateListener)
        mFadeIn?.run {
            duration = 300L
            setInterpolator(activity, android.R.anim.accelerate_interpolator)
        }
        mFadeOut = ValueAnimation(params.height, params.backgroundColor, mAnimUpdateListener)
        mFadeOut?.run {
            duration = 300L
            setInterpolator(activity, android.R.anim.accelerate_interpolator)
        }
        mIsShade = params.showBackButton
        mBeforeTitle = params.title
        mAfterTitle = params.rightText
        mBeforeTextColor = params.leftIconRes
        mAfterTextColor = params.rightIconRes
        mAfterStatusBarColor = params.titleRes
        mBeforeStatusBarColor = params.backIconRes
        // Resets the alpha cache so the sync below is not skipped as a repeat.
        mTitleAlpha = -1

        val sb = StringOptimizer.obtainStringBuilder()
        sb.append("setTitleBarScrollChange:")
                .append(params.visible).append(", @").append(params.textColor)
                .append(", from ").append(mBeforeDivideAlpha)
                .append(" to ").append(mAfterDivideAlpha)
                .append(", ").append(mIsShade)
                .append(", ").append("Before: ").append(mBeforeTitle)
                .append(", After: ").append(mAfterTitle)
                .append(", beforeTextColor:").append(mBeforeTextColor)
                .append(", afterTextColor:").append(mAfterTextColor)
        StringOptimizer.recycleStringBuilder(sb)
        LogUtil.instance.debug(TAG, sb.toString())

        // 按当前滚动位置同步一次状态
        updateTitleBarWhenScrollChange(mScrollPos, false)
    }

    /**
     * 根据列表滑动位置 进行淡入， 淡出
     *
     * @param topOffset 当前位置距离顶部的距离
     * @param isShade 是否以动画（淡入，淡出）切换底色
     */
    fun updateTitleBarWhenScrollChange(topOffset: Int, isShade: Boolean) {
        // Acts only when params.visible enabled the listener. With the divide at 240, an offset of
        // 300 while transparent goes opaque, and an offset of 100 while opaque goes transparent.
        // Offsets on the same side as the current state do nothing, so each crossing fires once.
        var willStartAnimation: Animation? = null
        if (mIsSetOnScrollListener) {
            if (topOffset >= mAvatarDividePosition && mIsTitleBarTransparent) {
                mIsTitleBarTransparent = false

                // With isShade the change is animated. Otherwise the end alpha is applied
                // directly, which also swaps the title and colors.
                if (isShade)
                    willStartAnimation = mFadeIn
                else
                    setTitleBarAlphaWhenScrollChange(mAfterDivideAlpha)
            } else if (topOffset < mAvatarDividePosition && !mIsTitleBarTransparent) {
                mIsTitleBarTransparent = true

                if (isShade)
                    willStartAnimation = mFadeOut
                else
                    setTitleBarAlphaWhenScrollChange(mBeforeDivideAlpha)
            }

            // Starts the animation unless that same animation is already attached to the bar.
            // Reset rewinds it before it replays.
            titleBar?.let { titleBarView ->
                if (willStartAnimation != null && willStartAnimation != titleBarView.animation) {
                    willStartAnimation.reset()
                    titleBarView.startAnimation(willStartAnimation)
                }
            }
        }
    }

    /**
     * Skips values equal to the last one applied. The value is clamped to 0..255, so 300 becomes
     * 255. The title, text colors and status bar colors swap only when the clamped alpha exactly
     * equals the before or after alpha, so intermediate animation frames change only the
     * background.
     */
    private fun setTitleBarAlphaWhenScrollChange(alpha: Int) {
        titleBar?.let { titleBarView ->
            if (alpha != mTitleAlpha) {
                mTitleAlpha = alpha

                val newMTitleAlpha = Math.max(0, Math.min(alpha, 255))
                titleBarView.background.mutate().alpha = newMTitleAlpha

                if (newMTitleAlpha == mBeforeDivideAlpha) {
                    setTitleTextColorWhenScrollChange(true)
                } else if (newMTitleAlpha == mAfterDivideAlpha) {
                    setTitleTextColorWhenScrollChange(false)
                }
            }
        }
    }

    /**
     * When true, applies the before title, the before text color and mAfterStatusBarColor. When
     * false, applies the after title, the after text color and mBeforeStatusBarColor. A null title
     * or color keeps the current one.
     */
    private fun setTitleTextColorWhenScrollChange(isTransparent: Boolean) {
        mIsTitleBarTransparent = isTransparent
        val before = mBeforeTitle
        val after = mAfterTitle
        if (isTransparent && before != null) {
            setTitleText(before)
        } else if (!isTransparent && after != null) {
            setTitleText(after)
        }

        setTitleBarTextColor(if (isTransparent) mBeforeTextColor else mAfterTextColor)
        setStatusBarFontColor(if (isTransparent) mAfterStatusBarColor else mBeforeStatusBarColor)
    }

    /**
     * Null is ignored. -0x1 is opaque white as an ARGB int, and it is also used for the
     * right_image_2 tint. Any other color gives that icon a fixed tint instead.
     */
    fun setTitleBarTextColor(color: Int?) {
        color?.let {
            setTitleColor(it)
            setButtonColor(it)
            if (color == -0x1) {
                setWangKaButtonColor(color)
            } else {
                setWangKaButtonColor(0xFFF6CA5D.toInt())
            }
        }
    }

    private fun setStatusBarFontColor(color: Int?) {
        color?.let {
            activity?.setStatusBarFontColor(it)
        }
    }

    /**
     * Records the icon id even when parseIcon returns null. onLeftViewClick then treats id 4 as
     * the back action, whichever listener is installed here.
     */
    override fun setLeftButton(iconId: Int, listener: View.OnClickListener) {
        val id: Int? = parseIcon(iconId)
        mLeftImageIconId = iconId

        id?.let { iconId ->
            mLeftImage?.setImageResource(iconId)
            mLeftImage?.setVisibility(true)
            mLeftText?.setVisibility(false)

            mLeftView?.visibility = View.VISIBLE
            mLeftView?.setOnClickListener(listener)
            mLeftImage?.let {_ ->
                bindBadgeViewIfNeeded()
            }
        }
        adjustCenterViewWidth()
    }

    /**
     * 设置右侧按钮视图
     *
     * @param iconId 图标类型
     */
    override fun setRightButton(iconId: Int, listener: View.OnClickListener) {
        // Stores the requested id before resolving it. An unmapped id leaves the current image and
        // text visibility unchanged, but the listener is also left unchanged, since it is set
        // inside the block.
        val id: Int? = parseIcon(iconId)

        mRightImageIconId = iconId
        id?.let { iconId ->
            mRightImage?.setImageResource(iconId)

            mRightImage?.setVisibility(true)
            mRightText?.setVisibility(false)

            mRightView?.setOnClickListener(listener)
            mRightImage?.let { _ ->
                bindBadgeViewIfNeeded()
            }
        }
        adjustCenterViewWidth()
    }

    /** The left button showing [drawable] (a page's own tinted icon). */
    fun setLeftButton(drawable: Drawable, listener: View.OnClickListener) {
        mLeftImage?.setImageDrawable(drawable)
        mLeftImage?.setVisibility(true)
        mLeftText?.setVisibility(false)
        mLeftView?.visibility = View.VISIBLE
        mLeftView?.setOnClickListener(listener)
        adjustCenterViewWidth()
    }

    /** The right button showing [drawable]. */
    fun setRightButton(drawable: Drawable, listener: View.OnClickListener) {
        mRightImage?.setImageDrawable(drawable)
        mRightImage?.setVisibility(true)
        mRightText?.setVisibility(false)
        mRightView?.setOnClickListener(listener)
        adjustCenterViewWidth()
    }

    /**
     * 设置标题栏中间TextView
     *
     * @param text
     */
    override fun setCenterTextView(text: String, listener: View.OnClickListener) {
        mCenterText?.setVisibility(true)
        mCenterText?.text = text
        mCenterText?.setOnClickListener(listener)
        adjustCenterViewWidth()
    }

    /**
     * Only logs the requested visibility. It makes no change to the badge.
     */
    fun bindBadgeViewIfNeeded(viewVisible: Boolean = true) {
        val sb = StringOptimizer.obtainStringBuilder()
        sb.append("bindBadgeViewIfNeeded: viewVisible=").append(viewVisible)
        StringOptimizer.recycleStringBuilder(sb)
        LogUtil.instance.info(TAG, sb.toString())
    }

    /**
     * 交给外部去bind view
     * @param build
     */
    fun bindRightBadgeView(build: ((view: BadgeView) -> Unit)?) {
        // Creates the BadgeView once per title bar. The build callback runs only at creation, and
        // later calls just rebind it to the current right image.
        activity?.let { activity ->
            if (redpoint == null) {
                redpoint = BadgeView(activity)
                build?.invoke(redpoint!!)
            }

            getRightImage()?.let {
                redpoint?.bind(it)
                mHasBindBadgeView = true
            }
        }
    }

    /**
     * Called from a click on the right view, so tapping it removes the badge.
     */
    internal fun unbindBadgeView() {
        redpoint?.unbind()
        mHasBindBadgeView = false
    }

    private val redpointUpdateListener: (List<BoodoRedPoint>) -> Unit = {
        bindBadgeViewIfNeeded()
    }

    private class tintImageTask(private val view: ImageView, private val color: Int) : Runnable {

        override fun run() {
            view.setImageDrawable(BitmapUtils.tintDrawable(view.drawable, color))
        }
    }

    private class RightImageTintTask(private val view: ImageView, private val color: Int) : Runnable {

        override fun run() {
            view.setImageDrawable(BitmapUtils.tintDrawable(view.drawable, color))
        }
    }

    /**
     * Posted so the widths are measured after layout. Both margins are set to the wider side so
     * the title stays centered: left 120 px and right 48 px give 120 on each side. A missing slot
     * view counts as 20.
     */
    fun adjustCenterViewWidth() {
        mCenterView?.post {
            val leftMargin = if (mLeftView != null) mLeftView!!.measuredWidth else 20
            val rightMargin = if (mRightView != null) mRightView!!.measuredWidth else 20
            val margin = Math.max(leftMargin, rightMargin)
            val layoutParams: RelativeLayout.LayoutParams? = mCenterView?.layoutParams as? RelativeLayout.LayoutParams
            layoutParams?.marginStart = margin
            layoutParams?.marginEnd = margin
            mCenterView?.layoutParams = layoutParams
        }
    }

    /**
     * 获取标题栏所在的View
     *
     * @return titleBarView
     */
    override fun getTitleBarView(): View {
        // Before init this returns a new empty View, so callers always receive a non-null view.
        return titleBar ?: View(activity)
    }

    /**
     * 获取右侧视图
     *
     * @return 右侧视图
     */
    override fun getRightImage(): ImageView? {
        return mRightImage
    }

    /**
     * 设置头像的点击事件
     */
    fun setAvatarView(listener: View.OnClickListener) {
        mAvatarView?.setOnClickListener(listener)
    }

    /**
     * 该接口只能设置用户数据中的关注按钮
     */
    fun setFollowBtnListener(listener: View.OnClickListener) {
        mFollowBtn?.setOnClickListener(listener)
    }

    /**
     * 该接口只能设置整个View的点击事件
     */
    fun setCenterViewClickListener(listener: View.OnClickListener) {
        mCenterView?.setOnClickListener(listener)
    }

    /**
     * Comparisons are strict, so an offset exactly at mDividePosition keeps the current child.
     * Child 1 is shown past the threshold and child 0 below it.
     */
    internal fun updateUserInfoTitleBarWhenScrollChanged(offset: Int) {
        if (offset > mDividePosition && !mIsUserInfoDisplayed) {
            mIsUserInfoDisplayed = true
            mCenterView?.displayedChild = 1
        } else if (offset < mDividePosition && mIsUserInfoDisplayed) {
            mIsUserInfoDisplayed = false
            mCenterView?.displayedChild = 0
        }
    }

    /**
     * 顶栏中需要显示的用户数据（头像，昵称，描述），及是否同步跟踪关注状态
     * @param headData
     * @param dividePosition 滑动到此处后，中间视图切换为用户信息
     * @param isFollow  true/false为关注/未关注，带关注按钮，null为不带关注按钮
     * @param isTalent 是否是达人
     * @param newLayout 新样式布局，默认为旧样式布局
     */

    internal fun setUserInfoTitleBarScrollChange(headData: HeadData, dividePosition: Int, isFollow: Boolean?,
                                        isTalent: Boolean, newLayout: Int? = R.layout.include_title_bar_center_user_info) {
        // Does nothing before init. The dp threshold is converted to px with rounding: 100 dp at
        // density 2.75 gives 275.5 and becomes 275.
        activity?.let { activity ->
            mAutoHandleScroll = true
            mIsFollow = isFollow

            // Any layout other than the default counts as new, including null. A null layout still
            // inflates the default below.
            mIsNewUserInfoLayout = newLayout != R.layout.include_title_bar_center_user_info

            mDividePosition = (dividePosition * activity.resources.displayMetrics.density + 0.5f).toInt()
            // The panel is inflated and added to the center ViewAnimator only once. Later calls
            // only refresh its contents, and the layout choice of the first call stays.
            if (mUserInfoView == null) {
                mUserInfoView = if (mIsNewUserInfoLayout && newLayout != null) {
                    LayoutInflater.from(activity).inflate(newLayout, null)
                } else {
                    LayoutInflater.from(activity).inflate(R.layout.include_title_bar_center_user_info, null)
                }
                mAvatarView = mUserInfoView?.findViewById(R.id.avatar)
                mFollowBtn = mUserInfoView?.findViewById(R.id.follow)
                mNicknameView = mUserInfoView?.findViewById(R.id.nickname)
                mDescView = mUserInfoView?.findViewById(R.id.describe)
                mPublishDateView = mUserInfoView?.findViewById(R.id.publish_date)

                mAvatarView?.setCornerRadius(activity.resources.getDimensionPixelSize(R.dimen.title_bar_avatar_size) / 2f)
                mAvatarView?.setBorderWidth(activity.resources.getDimensionPixelSize(R.dimen.title_bar_avatar_border_width).toFloat())
                mAvatarView?.setBorderColor(activity.resources.getColor(R.color.white))
                mCenterView?.addView(mUserInfoView)
            }

            mUserInfoView?.let { _ ->
                mAvatarView?.setSource(headData.avatar)
                mAvatarView?.setTalent(isTalent)
                mNicknameView?.text = headData.nickname

                // Blank descriptions and publish dates are hidden rather than shown empty.
                if (headData.describe.isNotBlank()) {
                    mDescView?.visibility = View.VISIBLE
                    mDescView?.text = headData.describe
                } else {
                    mDescView?.visibility = View.GONE
                }

                if (headData.publishDate.isNotBlank()) {
                    mPublishDateView?.visibility = View.VISIBLE
                    mPublishDateView?.text = headData.publishDate
                } else {
                    mPublishDateView?.visibility = View.GONE
                }

                mFollowBtn?.setVisibility(isFollow != null)
                isFollow?.let {
                    mFollowBtn?.apply {
                        this.isSelected = it
                        setText(if (it) R.string.title_bar_followed_text else R.string.title_bar_follow_text)
                    }

                    // listen state notification
                    if (disposable == null) {
                        val flowable = RxBus.instance.toFlowable(StateSyncEvent::class.java)
                        val consumer = StateSyncEventConsumer(this)
                        consumer.authorUin = headData.uin
                        disposable = flowable.subscribe(consumer)
                    }
                }
                // Shows the correct center child for the current scroll position at once.
                updateUserInfoTitleBarWhenScrollChanged(mScrollPos)
            }
        }
    }

    /**
     * Dispatches on view id. Avatar and follow ids are listed here, though no code in this class
     * wires those views to this listener.
     */
    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.left_view -> onLeftViewClick()
            R.id.center_text -> onCenterTextClick()
            R.id.right_view -> onRightViewClick()
            R.id.avatar -> onAvatarClick()
            R.id.follow -> onFollowClick()
            R.id.center_view -> onCenterViewClick()
        }
    }

    /**
     * After the parent's handling, center-view clicks are routed to onThreeClick as well.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.center_view -> onThreeClick()
        }
    }

    private fun onRightViewClick() {
        unbindBadgeView()
    }

    /**
     * Acts only when the left slot was last set to icon id 4, the default, and is visible. A
     * HybridActivity may consume the press through doOnBackPressed; otherwise the activity is
     * finished.
     */
    private fun onLeftViewClick() {
        if (mLeftImageIconId == 4) {
            // 左侧为返回图标时，点击执行返回逻辑
            mLeftView?.let {
                if (it.visibility == View.VISIBLE) {
                    if (activity is HybridActivity) {
                        val hybridActivity = activity as? HybridActivity
                        if (hybridActivity == null || hybridActivity.doOnBackPressed()) {
                            LogUtil.instance.debug(TAG, "go back in webView")
                            return
                        }
                    }
                    LogUtil.instance.debug(TAG, "finish current webView")
                    activity?.finish()
                }
            }
        }
    }

    private fun onCenterTextClick() {

    }

    internal fun onAvatarClick() {
    }

    internal fun onFollowClick() {
    }

    private fun onCenterViewClick() {

    }

    private fun onThreeClick() {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Holds the title bar weakly, so the RxBus subscription does not keep it reachable. It reacts
     * only to follow operations of the post-change event whose uin or author field matches
     * authorUin.
     */
    class StateSyncEventConsumer(titleBar: BoodoBaseTitleBar) : Consumer<StateSyncEvent> {
        private val titleBarRef: WeakReference<BoodoBaseTitleBar> = WeakReference(titleBar)
        var authorUin: String = ""
        override fun accept(event: StateSyncEvent) {
            val titleBar = titleBarRef.get()
            if (titleBar != null && event.eventName == "PGG_COMMUNITY_POST_CHANGE_EVENT" && event.op == "follow") {
                // Missing extras give type -1, which falls to the error log. Type 0 sets the
                // unfollowed text and type 1 the followed text, each with the matching selected
                // state.
                val type = event.extra?.optInt("type") ?: -1
                val uin = event.extra?.optString("uin") ?: ""
                val author = event.extra?.optString("author") ?: ""
                if (authorUin == uin || authorUin == author) {
                    when(type) {
                        0 -> {
                            titleBar.mFollowBtn?.setText(R.string.title_bar_follow_text)
                            titleBar.mFollowBtn?.setSelected(false)
                        }
                        1 -> {
                            titleBar.mFollowBtn?.setText(R.string.title_bar_followed_text)
                            titleBar.mFollowBtn?.setSelected(true)
                        }
                        else -> {
                            val sb = StringOptimizer.obtainStringBuilder()
                            sb.append("the type is wrong , value ").append(type)
                            StringOptimizer.recycleStringBuilder(sb)
                            LogUtil.instance.error(TAG, sb.toString())
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "BoodoBaseTitleBar"

        /**
         * Read once when the companion object initializes. Entries are compared against the
         * upper-cased device model.
         */
        private val paddingBlackList = CommonConfig.instance.getTitleBarHeightWrongList()

        /**
         * Adds the notch height, or 44 dp when there is none, to the standard height, but only if
         * dark status bars are supported, the model is PH-1, or the model is in the list.
         * Otherwise the standard height is returned unchanged.
         */
        fun titleBarHeightImpl(context: Context): Int {
            val defaultTitleBarHeight = context.resources.getDimensionPixelSize(R.dimen.normal_title_height)
            return if (StatusBarUtils.isDarkStatusBarSupported() == 1 || TextUtils.equals(Build.MODEL, "PH-1") || paddingBlackList.contains(Build.MODEL.toUpperCase())) {
                val paddingHeight = NotchUtils.getNotchHeight(context)
                defaultTitleBarHeight + if (paddingHeight == 0) ConvertUtil.dp2px(44f) else paddingHeight
            } else {
                defaultTitleBarHeight
            }
        }

        /**
         * Maps the icon codes used by the setters to drawables. Unlisted codes, such as 0 or 6,
         * return null, and callers then keep the current image.
         */
        internal fun parseIcon(iconId: Int): Int? {
            var id: Int? = null
            when (iconId) {
                1 -> {
                    id = R.drawable.icon_title_bar_more
                }
                2 -> {
                    id = R.drawable.icon_title_bar_search
                }
                3 -> {
                    id = R.drawable.icon_title_bar_setting
                }
                4 -> {
                    id = R.drawable.icon_title_bar_back
                }
                5 -> {
                    id = R.drawable.icon_title_bar_add_friend
                }
                7 -> {
                    id = R.drawable.icon_wangka
                }
                8 -> {
                    id = R.drawable.emo_panel_close
                }
                9 -> {
                    id = R.drawable.icon_title_bar_share
                }
                10 -> {
                    id = R.drawable.icon_title_bar_more_white
                }
                11 -> {
                    id = R.drawable.icon_title_bar_back_gray_small
                }
                12 -> {
                    id = R.drawable.icon_close_white
                }
                13 -> {
                    id = R.drawable.icon_back_me_tab_white
                }
                14 -> {
                    id = R.drawable.black_share
                }
            }
            return id
        }

    }
}

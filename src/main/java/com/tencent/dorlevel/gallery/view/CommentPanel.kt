/*
 * Hosts a bottom sheet (commentLayout) whose container shows hybrid web fragments, either a post's
 * comment page or a detail page opened from a URL. showCommentPanel expands the sheet and loads
 * one or both pages. Fragments go through the hosting FragmentActivity's supportFragmentManager
 * into commentContainer. The comment page is kept off the back stack, while URL pages are pushed
 * onto it so back handling can pop them. mLastPostId and mLastShowUrl decide whether a page is
 * rebuilt or reused. needCallbackWhenHide links hideCommentPanel to the sheet callback, which
 * reports the collapse to the OnOffsetChangeListener.
 */
package com.tencent.dorlevel.gallery.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.caster.lib.StringOptimizer
import com.tencent.mobileqq.dinifly.utils.Utils
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.BoodoHybridFragment
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getQueryParameterSafely
import kotlinx.android.synthetic.main.gallery_remark_panel.*

/**
 * 评论面板
 */
class CommentPanel : CoordinatorLayout {

    // Assigned in initView during construction, so every public method depends on construction
    // having completed.
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    // Post whose comment fragment is currently added; loadContent compares against it to resume
    // instead of rebuilding, and loadUrl blanks it so the same post is rebuilt next time.
    private var mLastPostId: String? = null
    private var mLastShowUrl: String? = null
    // Set only by hideCommentPanel and cleared on the next COLLAPSED state, so afterPanelCollapsed
    // fires once per hide request and not for the initial collapse in initView.
    private var needCallbackWhenHide: Boolean = false
    private var commentFragment: Fragment? = null
    // Also substituted into the comment URL's {panelHeight}, so a new value affects only comment
    // pages loaded afterwards.
    private var commentViewHeight: Int = DEFAULT_HEIGHT
    // When true, onStateChanged stops installing the tap-to-hide listener on gestureView.
    private var mCanTouchOutside: Boolean = false

    // Enabling clears a listener already installed; disabling restores nothing until the sheet's
    // next state change.
    fun setCanTouchOutside(canTouchOutside: Boolean) {
        mCanTouchOutside = canTouchOutside
        if (canTouchOutside) {
            gestureView.setOnClickListener(null)
            gestureView.isClickable = false
        }
    }

    // Writes the height straight into commentLayout's layout params, which the bottom sheet uses
    // as its expanded size.
    fun setRealCommentViewHeight(commentViewHeight: Int) {
        this.commentViewHeight = commentViewHeight
        commentLayout.layoutParams.height = commentViewHeight
        commentLayout.requestLayout()
    }

    fun getRealCommentViewHeight(): Int = commentViewHeight

    // Every callback is an empty open method, so a listener overrides only the events it needs.
    abstract class OnOffsetChangeListener {
        open fun onOffsetChange(offset: Float) {}
        open fun afterPanelCollapsed() {}
        open fun onPanelCloseBtnClick() {}
        open fun beforePanelExpanded() {}
    }

    private var listener: OnOffsetChangeListener? = null

    fun setOnOffsetChangeListener(listener: OnOffsetChangeListener) {
        this.listener = listener
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.gallery_remark_panel, this, true)
        behavior = BottomSheetBehavior.from(findViewById(R.id.commentLayout))
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                listener?.onOffsetChange(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (!mCanTouchOutside) {
                    // Any state other than collapsed makes a tap on gestureView hide the panel.
                    if (newState != BottomSheetBehavior.STATE_COLLAPSED) {
                        gestureView.setOnClickListener { hideCommentPanel() }
                    } else {
                        gestureView.setOnClickListener(null)
                        gestureView.isClickable = false
                    }
                }
                // A drag is turned at once into EXPANDED, so a drag gesture does not collapse the
                // sheet; closing goes through hideCommentPanel.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                if (needCallbackWhenHide && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    needCallbackWhenHide = false
                    listener?.afterPanelCollapsed()
                }
            }
        })
        // Applies the default height once the layout exists.
        setRealCommentViewHeight(commentViewHeight)
    }

    // A blank postId skips the comment page, and a null or empty URL skips the detail page. With
    // both present, the comment page is added first and the URL page is pushed above it. For
    // example, a URL ending in "?a=1" is loaded as "?a=1&halfPage=1".
    fun showCommentPanel(postId: String, postDetailUrl: String? = "") {
        val logBuilder = StringOptimizer.obtainStringBuilder()
                .append("showCommentPanel: postId=").append(postId).append(", url=").append(postDetailUrl)
        StringOptimizer.recycleStringBuilder(logBuilder)
        LogUtil.info(TAG, logBuilder.toString())
        listener?.beforePanelExpanded()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (postId.isNotBlank()) {
            loadContent(postId)
        }
        if (!postDetailUrl.isNullOrEmpty()) {
            val urlBuilder = StringOptimizer.obtainStringBuilder().append(postDetailUrl).append("&halfPage=1")
            StringOptimizer.recycleStringBuilder(urlBuilder)
            loadUrl(urlBuilder.toString())
        }
    }

    private fun loadContent(postId: String) {
        if (postId != mLastPostId) {
            mLastShowUrl = ""
            // A missing config leaves url null, so nothing is loaded and mLastPostId keeps its old
            // value.
            var url = HybridHelper.getUrlConfig("gallery", "gallery_post_comment")?.url
            // For postId "42" and height 1732, the placeholders become {commentId}=42,
            // {panelHeight}=1732 and {maskAlpha}=255.
            url = url?.replace("{commentId}", postId)
                ?.replace("{panelHeight}", getRealCommentViewHeight().toString())
                ?.replace("{maskAlpha}", BACKGROUND_MASK_COLOR_ALPHA.toString())
            url = url?.plus("&halfPage=1")
            url?.let {
                val fragment = HybridHelper.getHybridFragment(it, 5, 0, null, true, false)
                (fragment as? BoodoHybridFragment)?.let { hybridFragment ->
                    hybridFragment.initFinalRunnable = Runnable {
                        LogUtil.info(TAG, "loadContent ready: postId=$postId, url=$url, isAdded=${hybridFragment.isAdded}, panelHeight=${getRealCommentViewHeight()}")
                    }
                }
                // Removes the previous comment page so the container holds only one.
                commentFragment?.let { old ->
                    (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.remove(old)?.commitAllowingStateLoss()
                }
                // Added without the back stack, so handleBack and hideCommentPanel's inclusive pop
                // leave it in place; only a new post replaces it.
                addFragment(fragment, it, false)
                mLastPostId = postId
                commentFragment = fragment
            }
        } else {
            // For the same post, the existing fragment's onResume is called directly. Any
            // throwable is logged along with the added and view state instead of propagating.
            try {
                commentFragment?.onResume()
            } catch (e: Throwable) {
                val errorBuilder = StringOptimizer.obtainStringBuilder().append("isAdded = ").append(commentFragment?.isAdded)
                        .append(" isCreateView = ").append(commentFragment?.view != null)
                StringOptimizer.recycleStringBuilder(errorBuilder)
                LogUtil.error(TAG, errorBuilder.toString())
            }
        }
    }

    private fun loadUrl(url: String?) {
        // Blanking mLastPostId forces the next loadContent to rebuild even for the same post.
        if (url != mLastShowUrl) {
            mLastPostId = ""
            url?.let {
                val fragment = HybridHelper.getHybridFragment(it, 5, 0, null, true, false)
                (fragment as? BoodoHybridFragment)?.initFinalRunnable = Runnable {
                    LogUtil.info(TAG, "loadUrl ready: isAdded=${fragment.isAdded}, state=${getState()}")
                }
                addFragment(fragment, url)
            }
        }
    }

    /**
     * 返回键栈
     */
    fun popBack(): Boolean {
        // Without a FragmentActivity there is nothing to pop, so true is returned.
        val fragmentManager = (getContext() as? FragmentActivity)?.supportFragmentManager
        if (fragmentManager != null) {
            fragmentManager.popBackStack()
            val logBuilder = StringOptimizer.obtainStringBuilder()
                .append("popBack: count=").append(fragmentManager.backStackEntryCount)
            StringOptimizer.recycleStringBuilder(logBuilder)
            LogUtil.info(TAG, logBuilder.toString())
            return fragmentManager.backStackEntryCount <= 1
        }
        return true
    }

    /**
     * 关闭按钮点击
     */
    fun closeBtnClick() {
        hideCommentPanel()
        listener?.onPanelCloseBtnClick()
    }

    /**
     * 隐藏评论面板
     */
    fun hideCommentPanel() {
        // Set before the state change so the resulting COLLAPSED callback fires
        // afterPanelCollapsed.
        needCallbackWhenHide = true
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
        if (fragmentManager != null) {
            try {
                // Pauses the comment page and pops every back-stack entry, meaning the URL pages.
                // The comment page, never on the back stack, remains. An IllegalStateException is
                // only logged.
                commentFragment?.onPause()
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (e: IllegalStateException) {
                val warnBuilder = StringOptimizer.obtainStringBuilder().append("hideCommentPanel: ").append(e)
                StringOptimizer.recycleStringBuilder(warnBuilder)
                LogUtil.warn(TAG, warnBuilder.toString())
            }
        }
    }

    // If the URL's _wv_bgclr parameter parses as a colour, the container takes that background;
    // otherwise the previous background is kept. The fragment is added rather than replaced, with
    // slide animations. Without a FragmentActivity, nothing is added.
    private fun addFragment(fragment: Fragment, url: String, addToBackStack: Boolean = true) {
        // 取url中参数来确定容器背景色
        if (url.isNotBlank()) {
            val uri = Uri.parse(url)
            val queryParameter = uri.getQueryParameterSafely("_wv_bgclr")
            queryParameter?.let {
                ColorUtil.parseColor(queryParameter)?.let {
                    commentContainer.setBackgroundColor(it)
                }
            }
        }
        val transaction = (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
            R.anim.slide_right_in,
            R.anim.slide_left_out,
            R.anim.slide_left_in,
            R.anim.slide_right_out
            )?.add(R.id.commentContainer, fragment)
        if (addToBackStack) {
            transaction?.addToBackStack(null)
        }
        transaction?.commitAllowingStateLoss()
    }

    companion object {

        private const val TAG = "CommentPanel"

        /**
         * Substituted into the comment URL's {maskAlpha}.
         */
        val BACKGROUND_MASK_COLOR_ALPHA = 255

        /**
         * Screen size is read once from the application, when the companion object initialises.
         */
        val CONTAINER_MAX_HEIGHT = Utils.getScreenHeight(BaseApplicationLike.gApplicationLike.application)
        val CONTAINER_MAX_WIDTH = Utils.getScreenWidth(BaseApplicationLike.gApplicationLike.application)
        /**
         * Screen height minus nine-sixteenths of the screen width. For a 1080×2340 screen:
         * 1080*9/16 = 607.5, and 2340-607.5 = 1732.5, which truncates to 1732.
         */
        val DEFAULT_HEIGHT = (CONTAINER_MAX_HEIGHT - Utils.getScreenWidth(BaseApplicationLike.gApplicationLike.application) * 9.0 / 16).toInt()
    }

    /**
     * Back inside the panel: a page opened over the comments closes; true when none is left over them, so the
     * panel itself may close.
     */
    fun handleBack(): Boolean {
        // The comment page is not on the back stack, so a count of zero means only the comment
        // page remains. The pop is immediate, so the stack has already changed when false is
        // returned.
        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager ?: return true
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
            return false
        }
        return true
    }

    // Behaves exactly like hideCommentPanel, including the collapse callback and the clearing of
    // the back stack.
    fun collapse() = hideCommentPanel()

    /**
     * 是否为收起状态
     */
    fun isCollapsed() = behavior.state == BottomSheetBehavior.STATE_COLLAPSED

    /**
     * 是否展开
     */
    fun isExpanded() = behavior.state == BottomSheetBehavior.STATE_EXPANDED

    /**
     * 获取当前状态
     */
    fun getState(): Int = behavior.state
}

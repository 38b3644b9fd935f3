/*
 * A base fragment that wraps a subclass's content view in a layout with a title bar. onCreateView
 * inflates the root layout and hands its content frame to the subclass. Only after that does it
 * bind the BoodoBaseTitleBar to the title container. Lifecycle hooks are forwarded to that title
 * bar, and clicks reaching onClick are dispatched by view id to overridable handlers.
 */
package com.tencent.dorlevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar
import com.tencent.dorlevel.navigation.nativetitlebar.HeadData
import kotlin.properties.Delegates

abstract class BaseTitleBarFragment : BaseFragment(), View.OnClickListener {
    /**
     * Backed by notNull, so reading contentLayout before onCreateView assigns it throws
     * IllegalStateException instead of yielding null.
     */
    private val contentLayoutDelegate = Delegates.notNull<FrameLayout>()
    var contentLayout: FrameLayout by contentLayoutDelegate
    protected var titleBarView: View? = null
    @Suppress("MemberVisibilityCanPrivate")
    var mScrollPos: Int = 0
    /**
     * Created anew in each onCreateView and cleared in onDestroy, so helper?.calls are skipped
     * outside that window.
     */
    var helper: TitleBarHelper? = null
    @Suppress("MemberVisibilityCanBePrivate")
    var titleBar = BoodoBaseTitleBar()
    @Suppress("MemberVisibilityCanBePrivate")
    var mIsShade = true

    /**
     * Receives the content frame as its container. Returning null makes onCreateView return null
     * as well, and the title bar is then never initialised.
     */
    abstract fun setOnCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View?
    open fun leftClick() {}
    abstract fun rightClick()
    open fun right2Click() {}
    open fun followClick() {}
    open fun onTitleCenterViewClick() {}

    /**
     * An override must still provide views with ids title_container and content_view, because
     * onCreateView looks both up. A missing content_view fails the FrameLayout cast.
     */
    open fun getRootLayoutId(): Int {
        return R.layout.fragment_base_title_bar
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        helper = TitleBarHelper(titleBar, this)
        // Inflated without a parent, so the root's XML layout params are not resolved against
        // container here.
        val root = inflater.inflate(getRootLayoutId(), null)
        titleBarView = root.findViewById(R.id.title_container)
        contentLayout = root.findViewById(R.id.content_view) as FrameLayout
        // The subclass view is only checked for null. When a title container exists, the title bar
        // is bound to it and this fragment becomes its center view click listener.
        setOnCreateView(inflater, contentLayout, savedInstanceState)?.let {
            val titleView = titleBarView
            if (titleView != null) {
                titleBar.init(titleView)
                titleBar.setCenterViewClickListener(this)
            }
        } ?: return null
        return root
    }

    override fun onResume() {
        super.onResume()
        // Each lifecycle hook calls super first and then forwards the same event to the title bar.
        titleBar.onResume()
    }

    override fun onStop() {
        super.onStop()
        titleBar.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        titleBar.onDestroy()
        helper = null
    }

    /**
     * @param dividePosition 分割点
     * @param isShade : title透明度渐变
     * @param beforeTitle 分割点前的title
     * @param afterTitle 分割点后的title
     * @param beforeTextColor beforeTitle Color
     * @param afterTextColor afterTitle Color
     */
    @Suppress("unused")
    protected fun setTitleBarScrollChange(isAuto: Boolean = true, dividePosition: Int = 55, beforeDivideAlpha: Int, afterDivideAlpha: Int, isShade: Boolean, beforeTitle: String?, afterTitle: String?, beforeTextColor: Int?, afterTextColor: Int?) {
        // The last two TitleBarParams fields are always null from this entry point. When
        // dividePosition is omitted it defaults to 55.
        titleBar.setTitleBarScrollChange(TitleBar.TitleBarParams(isAuto, dividePosition, beforeDivideAlpha, afterDivideAlpha, isShade, beforeTitle, afterTitle, beforeTextColor, afterTextColor, null, null))
    }

    /**
     * 设置用户信息顶部栏
     */
    internal fun setUserInfoTitleBarScrollChange(headData: HeadData, dividePosition: Int, isFollow: Boolean?, isTalent: Boolean, newLayout: Int?) {
        titleBar.setUserInfoTitleBarScrollChange(headData, dividePosition, isFollow, isTalent, newLayout)
        // The follow button is set up only when isFollow is non-null. It is also skipped when
        // helper has been cleared by onDestroy.
        if (null != isFollow) {
            helper?.setFollowBtn()
        }
    }

    /**
     * 顶部栏有更新时  需要调用
     */
    internal fun updateTitleBarWhenScrollChange(topOffset: Int, isShade: Boolean) {
        titleBar.updateTitleBarWhenScrollChange(topOffset, isShade)
    }

    /**
     * 顶部栏有更新时  需要调用
     */
    internal fun updateUserInfoTitleBarWhenScrollChanged(offset: Int) {
        titleBar.updateUserInfoTitleBarWhenScrollChanged(offset)
    }

    internal fun setTitleBarVisibility(isVisible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden title bar also gives up its layout space.
        if (isVisible) {
            titleBar.getTitleBarView().visibility = View.VISIBLE
        } else {
            titleBar.getTitleBarView().visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        // A null view returns early, and ids not matched below produce no action.
        when (view?.id ?: return) {
            R.id.left_view -> {
                leftClick()
            }

            R.id.center_view -> {
                onTitleCenterViewClick()
            }

            R.id.right_view -> {
                rightClick()
            }

            R.id.right_view_2 -> {
                right2Click()
            }

            R.id.follow -> {
                followClick()
            }

        }
    }

}

/*
 * Adapts a hybrid page's title-bar interface onto a native BoodoBaseTitleBar helper. The helper is
 * created lazily, and almost every setter here forwards to it. init must run first: it initializes
 * the helper with the activity and takes over its view and centre text. The button setters store
 * names of JS functions, and the shared onClick routes each click by view id to a handler that
 * calls the stored function on hybridView. Scroll events from the hybrid view reach the helper
 * only while its mIsSetOnScrollListener flag is on, and setUserInfoTitleBarScrollChange turns that
 * flag on.
 */
package com.tencent.dorlevel.hybrid.titlebar

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.tencent.hybrid.ui.HybridBaseTitleBar
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar
import com.tencent.dorlevel.navigation.nativetitlebar.HeadData
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar
import com.tencent.dorlevel.navigation.profile.SettingActivity
import com.tencent.dorlevel.share.ShareDialogHelper
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.view.getQueryParameterSafely
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.utils.view.toJSONObject
import com.tencent.dorlevel.widget.actionsheet.ActionSheetFactory
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem

/**
 * The same instance is handed to the helper as the click listener for buttons, avatar and follow,
 * so every such click arrives in onClick.
 */
open class BoodoHybridDefaultTitleBar(type: Int) : HybridBaseTitleBar(type), View.OnClickListener, IBoodoHybridTitleBar {

    companion object {
        const val TAG = "BoodoHybridDefaultTitleBar"
    }

    /**
     * Built on first access, so init, the setters and the scroll handler all share this one
     * helper.
     */
    protected val baseTitleBar: BoodoBaseTitleBar by lazy {
        BoodoBaseTitleBar()
    }

    /**
     * 左按钮本地回调js方法
     */
    private var mLeftViewCallback: String? = null

    /**
     * 右按钮本地回调js方法
     */
    private var mRightViewCallback: String? = null

    /** 中间标题文字 */
    protected var mCenterText: TextView? = null

    override fun isTitleBarTransparent(): Boolean {
        return baseTitleBar.mIsTitleBarTransparent
    }

    /**
     * Must run before the other setters, because titleBar and mCenterText are only assigned here
     * from the helper's views.
     */
    override fun init(activity: Activity, data: Intent, clickListener: View.OnClickListener) {
        super.init(activity, data, clickListener)

        baseTitleBar.init(activity)
        titleBar = baseTitleBar.getTitleBarView()
        mCenterText = baseTitleBar.mCenterText
    }

    /**
     * Computed by the helper's static function from the activity, not measured from the current
     * view.
     */
    override fun getTitleBarHeight() = BoodoBaseTitleBar.titleBarHeightImpl(this.activity)

    /**
     * 初始化标题栏
     */
    override fun initTitleBar(intent: Intent, url: String) {
        baseTitleBar.initTitleBar(intent, url)
        // A missing extra becomes an empty string, which the takeIf below turns into null, so the
        // copy item falls back to the page URL.
        val copyUrl: String = intent.getStringExtra("extraCopyUrl") ?: ""
        val showRightBtn = intent.getBooleanExtra("extraIsShowRightButton", false)

        activity?.also {
            val act = it
            // shareList stays empty and channelList holds only the copy item, so the dialog lists
            // channels first, and icon id 1 selects the image path of setRightButton.
            if (showRightBtn) {
                val shareList = arrayListOf<ActionSheetItem>()
                val channelList = arrayListOf<ActionSheetItem>()
                channelList.add(ActionSheetFactory.createCopyActionSheet {
                    setArgus(copyUrl.takeIf { it.isNotEmpty() })
                })
                setTitleBarRightButton(act, 1, channelList, shareList)
            }
        }
    }

    /**
     * 左上角文字按钮
     * @param icallback 点击时回调的js方法
     * @param name 按钮文字
     * @param isHidden 是否隐藏
     */
    override fun setLeftButton(icallback: String, name: String?, isHidden: Boolean?) {
        // Stored before the view changes, so a click on the left view calls this JS function
        // through onLeftViewClick.
        mLeftViewCallback = icallback

        baseTitleBar.setLeftButton(name ?: "", this)
        // A null isHidden leaves the left view's visibility as it was, and true hides the whole
        // left view.
        if (isHidden != null) {
            baseTitleBar.mLeftView?.setVisibility(!isHidden)
        }

        // 按钮文字与图标互斥,此处显示文字按钮
        baseTitleBar.mLeftText?.setVisibility(true)
        baseTitleBar.mLeftImage?.setVisibility(false)
        // Every button setter in this class ends with this call after changing which left or right
        // parts are visible.
        baseTitleBar.adjustCenterViewWidth()
    }

    /**
     * 左上角按钮
     * @param title String
     * @param listener View.OnClickListener
     */
    override fun setLeftButton(title: String, listener: View.OnClickListener) {
        // Leaves mLeftViewCallback untouched, since clicks go to the given listener rather than to
        // onLeftViewClick.
        baseTitleBar.setLeftButton(title, listener)
    }

    /**
     * 左上侧按钮为图标按钮
     * @param callback String
     * @param iconId Int
     */
    override fun setLeftButton(callback: String?, iconId: Int) {
        mLeftViewCallback = callback
        // An iconId of 0 keeps the current image but still switches the left side to image mode.
        if (iconId != 0) baseTitleBar.setLeftButton(iconId, this)
        baseTitleBar.mLeftText?.setVisibility(false)
        baseTitleBar.mLeftImage?.setVisibility(true)
        baseTitleBar.adjustCenterViewWidth()
    }

    /**
     * 右上角按钮
     * @param callback 点击时回调的js方法
     * @param label 按钮文字
     * @param color 文字颜色
     * @param isHidden 是否隐藏
     * @param iconId 图标id,为-1或0时显示文字按钮
     * @param rightViewClick 右侧图标的点击监听
     */
    override fun setRightButton(callback: String?, label: String?, color: String?, isHidden: Boolean?,
            iconId: Int, cornerId: Int, rightViewClick: View.OnClickListener?) {
        mRightViewCallback = callback

        // Stored first because onRightViewClick reads it to decide between opening settings and
        // calling JS.
        baseTitleBar.mRightImageIconId = iconId
        if (isHidden != null) {
            baseTitleBar.mRightView?.setVisibility(!isHidden)
        }
        // Ids -1 and 0 mean a text button. Any other id shows the image, and id 3, for example,
        // makes a click open SettingActivity.
        if (iconId == -1 || iconId == 0) {
            baseTitleBar.mRightImage?.setVisibility(false)
            baseTitleBar.mRightText?.setVisibility(true)
            baseTitleBar.setRightButton(label ?: "", this)
            if (color != null) {
                color.let {
                    // A colour string the parser rejects (null result) leaves the current text
                    // colour in place.
                    ColorUtil.parseColor(it)?.also {
                        baseTitleBar.mRightText?.setTextColor(it)
                    }
                }
            }
        } else {
            baseTitleBar.mRightImage?.setVisibility(true)
            baseTitleBar.mRightText?.setVisibility(false)
            baseTitleBar.setRightButton(iconId, this)
            if (baseTitleBar.mRightImage != null) {
                // The badge binding is told whether the hybrid view is visible.
                baseTitleBar.bindBadgeViewIfNeeded(hybridView.visible)
            }
        }

        baseTitleBar.adjustCenterViewWidth()

        // Applied last, so this listener is set on the right image after the helper's setup.
        // initTitleBar wires in the share dialog this way.
        rightViewClick?.also {
            baseTitleBar.getRightImage()?.setOnClickListener(it)
        }
    }

    /**
     * 左上角按钮
     * @param callback 点击时回调的js方法
     * @param displayText 按钮文字
     * @param color 文字颜色
     * @param isHidden 是否隐藏
     * @param iconId 图标id,为-1或0时不显示图标
     * @param leftViewClick 左侧按钮的点击监听
     */
    override fun setLeftButton(callback: String?, displayText: String?, color: String?, isHidden: Boolean?,
            iconId: Int, cornerId: Int, leftViewClick: View.OnClickListener?) {
        mLeftViewCallback = callback
        baseTitleBar.mLeftImageIconId = iconId
        if (isHidden != null) {
            baseTitleBar.mLeftView?.setVisibility(!isHidden)
        }

        // Unlike the right side, nothing here hides the text for an icon or the icon for text, so
        // both can be visible together.
        if (iconId != -1 && iconId != 0) {
            baseTitleBar.setLeftButton(iconId, this)
            if (baseTitleBar.mLeftImage != null) {
                baseTitleBar.bindBadgeViewIfNeeded(hybridView.visible)
            }
            baseTitleBar.mLeftImage?.setVisibility(true)
        }

        // Null or empty text leaves the current left text and its listener unchanged.
        displayText?.also {
            if (it.isNotEmpty()) {
                baseTitleBar.mLeftText?.setText(it)
                baseTitleBar.mLeftView?.setOnClickListener(this)
                baseTitleBar.mLeftText?.setVisibility(true)

                color?.let {
                    ColorUtil.parseColor(it)?.also {
                        baseTitleBar.mLeftText?.setTextColor(it)
                    }
                }
            }
        }
        baseTitleBar.adjustCenterViewWidth()

        // Replaces this instance as the left view's listener, so onLeftViewClick and the stored JS
        // callback no longer run from it.
        leftViewClick?.also {
            baseTitleBar.mLeftView?.setOnClickListener(it)
        }
    }

    /**
     * 标题栏背景色
     * @param backgroundColor Int (#AARRGGBB)
     */
    override fun setBackgroundColor(backgroundColor: Int) {
        baseTitleBar.setBackgroundColor(backgroundColor)
    }

    /**
     * 标题栏文字色
     * @param color Int (#AARRGGBB)
     */
    override fun setTitleColor(color: Int) {
        baseTitleBar.mCenterText?.setTextColor(color)
    }

    /**
     * 按钮色调
     * @param color Int (#AARRGGBB)
     */
    override fun setButtonColor(color: Int) {
        baseTitleBar.setButtonColor(color)
    }

    /**
     * 修改标题
     * @param content String
     */
    override fun setTitleText(content: String?) {
        baseTitleBar.setTitleText(content)
    }

    /** 标题栏透明 */
    override fun doTransparent() {
        baseTitleBar.doTransparent()
    }

    override fun setTitleBarBgAlpha(alpha: Int) {
        baseTitleBar.setTitleBarBgAlpha(alpha)
    }

    /** 中间标题文字点击回调 */
    open fun onCenterTextClick() {
    }

    /**
     * 左按钮被点击回调
     */
    open fun onLeftViewClick() {
        // A null or empty callback name means the click does nothing here.
        if (!TextUtils.isEmpty(mLeftViewCallback)) {
            hybridView.callFunction(mLeftViewCallback)
        }
    }

    /**
     * 右按钮被点击回调
     */
    open fun onRightViewClick() {
        // Icon id 3 opens settings and skips both the JS callback and the badge unbinding.
        if (baseTitleBar.mRightImageIconId == 3) {
            val intent = Intent(activity, SettingActivity::class.java)
            activity.startActivity(intent)
        } else {
            if (!TextUtils.isEmpty(mRightViewCallback)) {
                hybridView.callFunction(mRightViewCallback)
            }
            // The badge is unbound after every other click, even when no callback is set.
            baseTitleBar.unbindBadgeView()
        }
    }

    override fun onHybridViewScrollChanged(scrollPosX: Int, scrollPosY: Int,
            scrollPosXOld: Int, scrollPosYOld: Int,
            scrolltarget: View?) {
        // Only the vertical offset is used. The title-bar fade and the user-info header both
        // update from the same stored position.
        if (baseTitleBar.mIsSetOnScrollListener) {
            baseTitleBar.mScrollPos = scrollPosY
            baseTitleBar.updateTitleBarWhenScrollChange(baseTitleBar.mScrollPos, baseTitleBar.mIsShade)
            baseTitleBar.updateUserInfoTitleBarWhenScrollChanged(baseTitleBar.mScrollPos)
        }
    }

    /**
     * Each key is optional, and an absent key leaves that property unchanged. Colours are ints and
     * the alpha value goes straight to setTitleBarBgAlpha.
     */
    internal fun setTitleBarByCfg(titleCfg: Map<String, Int>) {
        titleCfg["title_bar_bg_color"]?.also {
            setBackgroundColor(it)
        }
        titleCfg["title_bar_bg_alpha"]?.also {
            setTitleBarBgAlpha(it)
        }
        titleCfg["title_bar_right_left_view_txt_color"]?.also {
            setButtonColor(it)
        }
        titleCfg["title_bar_title_txt_color"]?.also {
            setTitleColor(it)
        }
    }

    override fun setTitleBarScrollChange(isAuto: Boolean, dividePos: Int, beforeDivideAlpha: Int,
            afterDivideAlpha: Int, isShade: Boolean, beforeTitle: String?,
            afterTitle: String?, beforeTextColor: Int?,
            afterTextColor: Int?) {
        // The last two TitleBarParams fields are always null from this path.
        baseTitleBar.setTitleBarScrollChange(TitleBar.TitleBarParams(isAuto, dividePos, beforeDivideAlpha, afterDivideAlpha, isShade,
                beforeTitle, afterTitle, beforeTextColor, afterTextColor, null, null))
    }

    private var mOnAvatarClick: String? = null
    private var mOnFollowClick: String? = null

    override fun setUserInfoTitleBarScrollChange(avatarUrl: String, title: String, showType: Int,
            onAvatarClick: String, onFollowClick: String,
            isFollow: Boolean?, isShowIdentityTag: Boolean) {
        // Turns on the scroll handling in onHybridViewScrollChanged.
        baseTitleBar.mIsSetOnScrollListener = true
        mOnAvatarClick = onAvatarClick
        mOnFollowClick = onFollowClick

        baseTitleBar.setUserInfoTitleBarScrollChange(HeadData(avatar = avatarUrl, nickname = title), showType, isFollow, isShowIdentityTag)
        // Passing this routes avatar and follow clicks into onClick under R.id.avatar and
        // R.id.follow.
        baseTitleBar.setAvatarView(this)
        baseTitleBar.setFollowBtnListener(this)
    }

    private fun setTitleBarRightButton(activity: Activity?, iconId: Int, channelList: ArrayList<ActionSheetItem>, shareList: ArrayList<ActionSheetItem>) {
        // Empty callback, label and colour, not hidden, corner 0. Because iconId is not 0 or -1,
        // this always takes the image path, and the anonymous listener then replaces the right
        // image's listener.
        setRightButton("", "", "", false, iconId, 0, object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // 有分享项时分享列表在前
                val actionSheetList = if (shareList.size > 0) {
                    arrayOf(shareList, channelList)
                } else {
                    arrayOf(channelList, shareList)
                }
                activity?.let {
                    ShareDialogHelper.build {
                        mOutAct = it
                        mTitle = it.resources.getString(R.string.share_to_friend)
                        mActionSheetItems = actionSheetList
                        mItemClickListener = object : ShareDialogHelper.OnItemClickListener {
                            override fun onItemClick(item: ActionSheetItem, view: View?): Boolean {
                                var result = true
                                when (item.type) {
                                    // Only type 4 (copy link) is handled here, as a copy to the
                                    // clipboard; every other type makes onItemClick return false.
                                    4 -> {
                                        // The extraCopyUrl value set on item.argus in
                                        // initTitleBar wins; without it the live page URL is
                                        // copied.
                                        var url = item.argus ?: hybridView?.url
                                        // If the URL contains _bd_cpurl anywhere, the value of
                                        // that query parameter is copied instead of the whole URL.
                                        url = url?.let {
                                            if (it.contains("_bd_cpurl")) {
                                                Uri.parse(it).getQueryParameterSafely("_bd_cpurl")
                                            } else {
                                                it
                                            }
                                        }
                                        (ContextUtil.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.setText(url)
                                        ToastUtil.show(it, it.getString(R.string.already_copy_content))
                                        LogUtil.d(TAG, "copy url is $url")
                                    }
                                    else -> result = false
                                }
                                return result
                            }
                        }
                    }.show()
                }
            }
        })
    }

    /**
     * 头像入口被点击回调
     */
    private fun onAvatarClick() {
        // The helper's own avatar handling runs whether or not a JS callback is set.
        if (!TextUtils.isEmpty(mOnAvatarClick)) {
            hybridView.callFunction(mOnAvatarClick)
        }
        baseTitleBar.onAvatarClick()
    }

    /**
     * 关注按钮被点击回调
     */
    private fun onFollowClick() {
        if (!TextUtils.isEmpty(mOnFollowClick)) {
            // Read before baseTitleBar.onFollowClick runs, so the JS function receives
            // {"isFollow": value} as it stood when the button was pressed.
            val json = mapOf("isFollow" to baseTitleBar.mIsFollow).toJSONObject()
            hybridView.callFunction(mOnFollowClick, json.toString())
        }
        baseTitleBar.onFollowClick()
    }

    override fun onClick(v: View) {
        // Ids not listed here are ignored.
        when (v.id) {
            R.id.left_icon -> onLeftViewClick()
            R.id.right_icon -> onRightViewClick()
            R.id.center_text -> onCenterTextClick()
            R.id.avatar -> onAvatarClick()
            R.id.follow -> onFollowClick()
        }
    }
}

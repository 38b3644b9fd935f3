package com.tencent.dorlevel.hybrid.titlebar

/**
 * The app's own title bar calls of a web page beside the hybrid base bar's, written from
 * BoodoHybridDefaultTitleBar: the bar that changes with the page's scrolling.
 */
interface IBoodoHybridTitleBar {
    fun setTitleBarScrollChange(isAuto: Boolean, dividePos: Int, beforeDivideAlpha: Int, afterDivideAlpha: Int, isShade: Boolean,
                                beforeTitle: String?, afterTitle: String?, beforeTextColor: Int?, afterTextColor: Int?)

    fun setUserInfoTitleBarScrollChange(avatarUrl: String, title: String, showType: Int, onAvatarClick: String,
                                        onFollowClick: String, isFollow: Boolean?, isShowIdentityTag: Boolean)
}

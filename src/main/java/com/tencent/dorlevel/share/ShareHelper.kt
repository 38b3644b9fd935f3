/*
 * Turns plain share arguments into QQ, Qzone and WeChat payload structs and hands each to a new
 * ShareQQ or ShareWX built around the caller's Activity, which also receives the struct. No state
 * is kept between calls: every method fills a fresh struct and triggers one share. Overloads that
 * take an init lambda build a listener helper, run the lambda on it, and then pass it to the
 * listener-based overload of the same name or to the matching WeChat method.
 */
package com.tencent.dorlevel.share

import android.app.Activity
import com.tencent.dorlevel.account.core.WXMessageCallback
import com.tencent.dorlevel.av.controller.view.VideoShareHelper
import com.tencent.dorlevel.utils.`typealias`.ShareListenerHelper
import com.tencent.dorlevel.utils.`typealias`.WXMessageCallbackHelper
import com.tencent.tauth.IUiListener

object ShareHelper {
    fun shareToQQ(outActivity: Activity, shareStruct: ShareStructQQ){

    }

    fun shareToWX(outActivity: Activity, shareStruct: ShareStruct){

    }

    /**
     * The struct's shareType is left at its default here. That default is the only thing
     * separating this from shareWebPageToQzone, which sets it explicitly.
     */
    fun shareWebPageToQQ(
            outActivity: Activity,title:String,targetUrl:String, summary: String? = null,
            thumbUrl:String? = null, listener: IUiListener? = null
    ){
        val shareStruct = DefaultShareStructQQ()
        shareStruct.summary = summary
        shareStruct.title = title
        shareStruct.targetUrl = targetUrl
        shareStruct.imageUrl = thumbUrl
        shareStruct.shareListener = listener
        ShareQQ(outActivity).share(outActivity,shareStruct)
    }

    /**
     * scene is copied unchanged onto the struct, so its meaning is decided by ShareWX. Omitting it
     * sends 0.
     */
    fun shareWebPageToWX(
            outActivity: Activity,
            scene: Int = 0,
            title:String, targetUrl:String, summary: String? = null,
            thumbUrl:String? = null, listener: WXMessageCallback? = null){
        val shareStruct = ShareWX.WebPageShareStructWX()
        shareStruct.summary = summary
        shareStruct.title = title
        shareStruct.targetUrl = targetUrl
        shareStruct.imageUrl = thumbUrl
        shareStruct.shareListener = listener
        shareStruct.scene = scene
        ShareWX(outActivity).share(outActivity,shareStruct)
    }

    /**
     * The struct's imageUrl is filled from wxMPImageUrl, and mpPath and userName are added on top
     * of the web-page fields.
     */
    fun shareMPToWX(
            outActivity: Activity,
            scene: Int = 0,
            title: String, targetUrl: String, summary: String? = null, thumbUrl:String? = null,
            wxMPUserName: String? = null, wxMPPath: String? = null, wxMPImageUrl: String? = null,
            listener: WXMessageCallback? = null) {
        val shareStruct = ShareWX.MPShareStructWx()
        shareStruct.summary = summary
        shareStruct.title = title
        shareStruct.targetUrl = targetUrl
        shareStruct.imageUrl = wxMPImageUrl
        shareStruct.shareListener = listener
        shareStruct.scene = scene
        shareStruct.mpPath = wxMPPath
        // fall back to the app's own mini program when none is given
        shareStruct.userName = wxMPUserName ?: "YOUR_WX_MP_USER_NAME"
        ShareWX(outActivity).share(outActivity,shareStruct)
    }

    /**
     * isWxMP picks the target method. For example, isWxMP=true routes to shareMPToWX with the
     * mini-program arguments, while false routes to shareWebPageToWX and ignores wxMPUserName,
     * wxMPPath and wxMPImageUrl.
     */
    fun shareWebPageOrMPToWX(
            outActivity: Activity,
            scene: Int = 0,
            title: String, targetUrl: String, summary: String? = null,
            thumbUrl:String? = null, isWxMP: Boolean = false, wxMPUserName: String? = null,
            wxMPPath: String? = null, wxMPImageUrl: String? = null,
            init: WXMessageCallbackHelper.() -> Unit) {
        val helper = WXMessageCallbackHelper()
        // init runs before the share starts, so any callbacks the lambda sets on the helper are
        // already in place when the helper becomes the struct's listener.
        helper.init()
        if (isWxMP){
            shareMPToWX(outActivity,scene, title, targetUrl, summary, thumbUrl, wxMPUserName,
                    wxMPPath, wxMPImageUrl, helper)
        } else {
            shareWebPageToWX(outActivity, scene, title, targetUrl,
                    summary, thumbUrl, helper)
        }
    }

    /**
     * listener is required here, unlike the optional listeners of the other methods. The shareType
     * value set on this struct is passed on to ShareWX as is.
     */
    fun shareImageToWx(
        outActivity: Activity,
        scene: Int = 0,
        picturePath: String = "", listener: VideoShareHelper.WXShareCallback){
        val shareStruct = ShareWX.ImageShareStructWx()
        shareStruct.imageUrl = picturePath
        shareStruct.scene = scene
        shareStruct.shareListener = listener
        shareStruct.shareType = 1002
        ShareWX(outActivity).share(outActivity,shareStruct)
    }

    fun shareWebPageToQQ(
            outActivity: Activity, title: String, targetUrl: String, summary: String? = null,
            thumbUrl: String? = null, init: ShareListenerHelper.() -> Unit){
        val helper = ShareListenerHelper()
        helper.init()
        // The helper is passed positionally into the IUiListener slot, so ShareListenerHelper has
        // to satisfy that type for this call to resolve.
        shareWebPageToQQ(outActivity, title, targetUrl, summary,thumbUrl, helper)
    }

    fun shareWebPageToQzone(
            outActivity: Activity,
            title: String, targetUrl: String, summary: String? = null,
            thumbUrl: String? = null, init: ShareListenerHelper.() -> Unit){
        val helper = ShareListenerHelper()
        helper.init()
        // Delegates to the listener overload below, which is where the Qzone-specific shareType is
        // applied.
        shareWebPageToQzone(outActivity, title, targetUrl, summary, thumbUrl, helper)
    }

    fun shareWebPageToQzone(
            outActivity: Activity, title: String, targetUrl: String,
            summary: String? = null, thumbUrl: String? = null, listener: IUiListener? = null){
        val shareStruct = DefaultShareStructQQ()
        shareStruct.summary = summary
        shareStruct.title = title
        shareStruct.targetUrl = targetUrl
        shareStruct.imageUrl = thumbUrl
        shareStruct.shareListener = listener
        shareStruct.shareType = 1000
        ShareQQ(outActivity).share(outActivity,shareStruct)
    }

    fun sharePictureToQQ(outActivity: Activity, localImagePath:String?, listener: VideoShareHelper.QQShareCallback? = null){
        val shareStruct = LocalImageShareStructQQ()
        shareStruct.shareType = 5
        shareStruct.localImageUrl = localImagePath
        shareStruct.shareListener = listener
        ShareQQ(outActivity).share(outActivity,shareStruct)
    }

    /**
     * The body matches sharePictureToQQ except for two settings: a different shareType and ext set
     * to 1.
     */
    fun SharePictureToQZone(
            outActivity: Activity, localImagePath: String?, listener: VideoShareHelper.QQShareCallback? = null){
        val shareStruct = LocalImageShareStructQQ()
        shareStruct.shareType = 1001
        shareStruct.localImageUrl = localImagePath
        shareStruct.shareListener = listener
        shareStruct.ext = 1
        ShareQQ(outActivity).share(outActivity,shareStruct)
    }



}

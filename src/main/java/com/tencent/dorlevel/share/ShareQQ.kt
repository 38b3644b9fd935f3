/*
 * Routes a QQ share request to one of four bundle builders based on the struct's numeric type and
 * its concrete class. Each builder fills a Bundle with string keys and passes it, with the
 * struct's listener, to shareToQQ or shareToQzone on the Tencent instance. That instance is
 * fetched once, at construction, from the QQAccountManager singleton.
 */
package com.tencent.dorlevel.share

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.tencent.dorlevel.account.login.QQAccountManager
import com.tencent.tauth.Tencent

class ShareQQ(activity: Activity) {
    /**
     * Resolved with the constructor's activity, while share looks up the manager with its own
     * activity argument.
     */
    private var mTencent: Tencent = QQAccountManager.getInstance(activity).tencent

    companion object

    /**
     * 分享：按 shareStruct.type 分发到 QQ / QQ 空间的具体分享方式
     */
    fun share(mActivity: Activity, shareStruct: ShareStructQQ) {
        // Set before dispatch, so the listener is replaced even when no case matches and nothing
        // is shared.
        QQAccountManager.getInstance(mActivity).shareListener = shareStruct.listener
        // Each case also checks the struct's class, so an unlisted type, or a type paired with the
        // wrong struct class, silently does nothing.
        when (shareStruct.type) {
            1 -> {
                if (shareStruct is DefaultShareStructQQ) {
                    shareDefault(mActivity, shareStruct)
                }
            }
            5 -> {
                if (shareStruct is LocalImageShareStructQQ) {
                    shareLocalImage(mActivity, shareStruct)
                }
            }
            1001 -> {
                if (shareStruct is LocalImageShareStructQQ) {
                    // Rewrites the caller's struct in place, so req_type goes out as 5 and the
                    // struct keeps type 5 after the call.
                    shareStruct.type = 5
                    shareLocalImage(mActivity, shareStruct)
                }
            }
            1000 -> {
                if (shareStruct is DefaultShareStructQQ) {
                    shareToQZone(mActivity, shareStruct)
                }
            }
            1005 -> {
                if (shareStruct is MiniProgramShareStructQQ) {
                    shareMpToQZone(mActivity, shareStruct)
                }
            }
        }
    }

    /**
     * 分享图文（默认）
     */
    private fun shareDefault(activity: Activity, structQQ: DefaultShareStructQQ) {
        val bundle = Bundle()
        // Sends the struct's own type, which is 1 when reached through share.
        bundle.putInt("req_type", structQQ.type)
        bundle.putString("title", structQQ.title)
        bundle.putString("summary", structQQ.summary)
        structQQ.targetUrl?.let { bundle.putString("targetUrl", it) }
        // Ark info is only added when it is non-null and not blank; targetUrl is only added when
        // non-null.
        structQQ.arkInfo?.takeIf { !it.isBlank()  }?.let { bundle.putString("share_to_qq_ark_info", it) }
        bundle.putString("imageUrl", structQQ.imageUrl)
        mTencent.shareToQQ(activity, bundle, structQQ.listener)
    }

    private fun shareLocalImage(activity: Activity, localImage: LocalImageShareStructQQ) {
        val bundle = Bundle()
        bundle.putString("imageLocalUrl", localImage.localImageUrl)
        bundle.putInt("req_type", localImage.type)
        bundle.putInt("cflag", localImage.cflag)
        mTencent.shareToQQ(activity, bundle, localImage.listener)
    }

    private fun shareToQZone(activity: Activity, structQQ: DefaultShareStructQQ) {
        val bundle = Bundle()
        // Fixed at 1, whatever the struct's type, which is 1000 when routed from share.
        bundle.putInt("req_type", 1)
        bundle.putString("title", structQQ.title)
        bundle.putString("summary", structQQ.summary)
        bundle.putString("targetUrl", structQQ.targetUrl)
        // Qzone takes images as a list, so the single URL is wrapped, and the key is left out when
        // the URL is null.
        structQQ.imageUrl?.let {
            val imageUrls = arrayListOf(it)
            bundle.putStringArrayList("imageUrl", imageUrls)
        }
        mTencent.shareToQzone(activity, bundle, structQQ.listener)
    }

    private fun shareMpToQZone(activity: Activity, miniProgram: MiniProgramShareStructQQ) {
        val params = bundleOf(
                "req_type" to 7,
                "title" to miniProgram.title,
                "summary" to miniProgram.summary,
                "mini_program_appid" to miniProgram.miniProgramAppId,
                "mini_program_type" to miniProgram.miniProgramType,
                "mini_program_path" to miniProgram.miniProgramPath)
        if (miniProgram.imageUrl != null) {
            params.putStringArrayList("imageUrl", arrayListOf(miniProgram.imageUrl))
        }
        mTencent.shareToQzone(activity, params, miniProgram.listener)
    }
}

package com.tencent.dorlevel.av.business.ugc

import android.view.View
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.view.data.PostData

/**
 * The post (UGC) a video belongs to: the host hands it in through UgcVideoBusiness, the other
 * decorators read it and hear of it (onUgcVideoInfoSet), and the social buttons act on it. A
 * visitor is asked to log in before liking, collecting or following.
 */
class UgcInfoDecorator : BaseVideoDecorator(), UgcVideoBusiness, VideoViewDecorator.UgcInfo {

    private var postData: PostData? = null
    private var onVideoUIListener: OnVideoUIListener? = null

    override fun setOnVideoUIListener(listener: OnVideoUIListener) {
        onVideoUIListener = listener
    }

    override fun getOnVideoUIListener(): OnVideoUIListener? = onVideoUIListener

    override fun setUgcVideoInfo(postData: PostData) {
        this.postData = postData
        videoView.viewModel.setPostData(postData)
        getDecorators().onUgcVideoInfoSet(postData)
        getDecorators().setLikeUI(postData)
        getDecorators().setCollectUI(postData)
        getDecorators().setFollowUI(postData)
        getDecorators().setPowerUI(postData)
    }

    override fun getUgcPostData(): PostData? = postData

    /**
     * The like shows at once on the button (with its animation view while it turns on).
     */
    override fun onLikeClick(view: ImageView, animView: SimpleDraweeView) {
        if (!checkLogin()) return
        val liked = !view.isSelected
        view.isSelected = liked
        animView.setVisibility(liked)
        getDecorators().setLikeUI(postData)
    }

    /**
     * Collect type 1 marks the post collected, 0 not.
     */
    override fun onCollectClick(view: View) {
        if (!checkLogin()) return
        val data = postData ?: return
        data.setCollectStatus(if (data.collectType == 1) 0 else 1)
        view.isSelected = data.collectType == 1
        getDecorators().setCollectUI(data)
    }

    /**
     * Follows the author (unfollows a followed one); the post keeps the new state once the server
     * has answered.
     */
    override fun onFollowClick(view: View) {
        if (!checkLogin()) return
        val author = postData?.author ?: return
        val activity = getDecorators().context.toActivity() ?: return
        val type = if (author.followStatus != 0) 0 else 1
        NativeFollowNetworkUtil.follow(activity, type = type, uin = author.uin) { ret, _, code ->
            if (code == 0 && ret == 0) {
                author.followStatus = type
                getDecorators().setFollowUI(postData)
            }
        }
    }

    private fun checkLogin(): Boolean {
        if (AccountUtil.isLogin()) return true
        getDecorators().context.toActivity()?.let { AccountUtil.login(it) }
        return false
    }
}

/*
 * Binds an auto-playing post video in a recommended feed row on top of the parent post binding,
 * adding a PostVideoAutoPlayBindHelper at construction. Each bind keys two player reporters by
 * post id, attaches them to the row's BoodoVideoView and routes the UGC power click to
 * onItemShown. The video view is destroyed together with the list.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.av.business.ugc.OnVideoUIListener
import com.tencent.dorlevel.av.business.ugc.UgcVideoBusiness
import com.tencent.dorlevel.av.listener.report.AVPlayerReporter
import com.tencent.dorlevel.av.listener.report.AVPlayerReporterV2
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.list.framework.IListViewLifecycle
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostVideoAutoPlayBindHelper
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.PostVideoPlayBehavior
import com.tencent.dorlevel.view.data.PostData

open class RecommendAutoPlayViewHolder(itemView: View) : RecommendPostViewHolder(itemView), IListViewLifecycle {

    init {
        addBindHelper(PostVideoAutoPlayBindHelper())
    }

    private val videoNewReporter = AVPlayerReporterV2()
    private val videoReporter = AVPlayerReporter()

    /**
     * The parent binds first, even for null data; the video wiring below is skipped when data is
     * null.
     */
    override fun onBindData(data: PostData?) {
        super.onBindData(data)
        if (data == null) {
            return
        }
        val videoView = itemView.findViewById<BoodoVideoView>(R.id.post_video_view)

        // Reporters are keyed by the post id before they are attached, so their state events carry
        // this post's id.
        videoNewReporter.id = data.postId
        videoView.addVideoStateChangeListener(videoNewReporter)

        videoReporter.id = data.postId
        videoView.addVideoStateChangeListener(videoReporter)

        // Null when no UgcVideoBusiness handler is present, and then no power-click listener is
        // set.
        val videoBusiness2 = videoView.getBusinessHandler(UgcVideoBusiness::class.java)
        videoBusiness2?.setOnVideoUIListener(object : OnVideoUIListener {
            override fun onPowerClick() {
                this@RecommendAutoPlayViewHolder.onItemShown(videoView, this@RecommendAutoPlayViewHolder)
            }
        })
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(PostVideoPlayBehavior())
    }

    /**
     * These empty overrides stop the parent's label binding and content-click binding for this
     * row.
     */
    override fun bindLabel(data: PostData) {
    }

    override fun bindContentClick(data: PostData?) {
    }

    /**
     * Reports IP label exposure on every call, then stamps the current account uin; if the parent
     * param is null, null is returned and no uin is set.
     */
    override fun getExposureParam(): PvExposureParam? {
        reportIPLabelExposure()
        return super.getExposureParam()?.apply {
            uin = AccountHelper.getUin()
        }
    }

    override fun onListDestroy(list: RecyclerView?, channel: String?) {
        super.onListDestroy(list, channel)
        itemView.findViewById<BoodoVideoView>(R.id.post_video_view).destroy()
    }
}

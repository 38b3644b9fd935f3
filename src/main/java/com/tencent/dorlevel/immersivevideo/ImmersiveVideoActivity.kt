package com.tencent.dorlevel.immersivevideo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.PostData

/**
 * The immersive video screen: the first video of one post, full screen, in the immersive style
 * (whose controller bar is ImmersiveVideoControllerView). A post without a video closes it.
 */
class ImmersiveVideoActivity : BaseActivity() {

    companion object {
        private const val KEY_POST_DATA = "immersive_post_data"
        private const val KEY_PAGE_ID = "immersive_page_id"

        /**
         * view is the clicked cover and algorithmBundle the post's recommendation info; this screen
         * makes no shared-element transition and sends no algorithm report, so neither is read.
         */
        fun openImmersiveVideoActivity(activity: Activity, data: PostData, pageId: String, view: View? = null,
                                       algorithmBundle: AlgorithmInfo? = null) {
            val intent = Intent(activity, ImmersiveVideoActivity::class.java)
            intent.putExtra(KEY_POST_DATA, data)
            intent.putExtra(KEY_PAGE_ID, pageId)
            activity.startActivity(intent)
        }

        /**
         * The click that opened the screen: a click row (operObjType "2") of the page for the post,
         * with its list position.
         */
        fun report(data: PostData, pageId: String, position: Int) {
            ReportManager2.report(pageId = pageId, resLocation = position.toString(), operObjType = "2",
                    objType = data.reportObjType, retId = data.getFeedsId())
        }
    }

    private var videoView: BoodoVideoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getSerializableExtra(KEY_POST_DATA) as? PostData
        val video = data?.getVideoList()?.firstOrNull()
        if (video == null) {
            finish()
            return
        }
        val view = BoodoVideoView(this, initedVideoStyle = BoodoVideoStyle.TYPE_IMMERSIVE)
        view.setBackgroundColor(Color.BLACK)
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.setThumbnail(video.getCoverUrl(), video.getVideoWidth(), video.getVideoHeight())
        // player 2 plays a video id, the other players the video url
        view.setPlayerType(video.getPlayer())
        view.setSource(if (video.getPlayer() == 2) video.getFileId() else video.getVideoUrl())
        view.start()
        videoView = view
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause(false)
    }

    override fun onDestroy() {
        videoView?.destroy()
        videoView = null
        super.onDestroy()
    }
}

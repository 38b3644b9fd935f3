package com.tencent.dorlevel.anim

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.av.business.anim.AnimePlayData
import com.tencent.dorlevel.av.business.anim.AnimeUtil
import com.tencent.dorlevel.av.business.anim.AnimeVideoBusiness
import com.tencent.dorlevel.av.video.BoodoVideoView

/**
 * The router's "player" screen: plays the anime its link names ("id"), from the section it names
 * ("sectionId"; the first when none), in the anime player the web page's title bar uses, 750:420
 * across the screen.
 */
class BoodoAnimationActivity : BaseActivity() {

    var videoView: BoodoVideoView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        setContentView(root)
        val animeId = intent.getStringExtra("id")
        if (animeId.isNullOrEmpty()) {
            finish()
            return
        }
        val video = AnimeUtil.buildAnimeVideoView(this)
        val width = resources.displayMetrics.widthPixels
        root.addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                width * 420 / 750))
        videoView = video
        video.getBusinessHandler(AnimeVideoBusiness::class.java)
                ?.startAnimation(AnimePlayData(animeId, intent.getStringExtra("sectionId")))
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView?.destroy()
    }
}

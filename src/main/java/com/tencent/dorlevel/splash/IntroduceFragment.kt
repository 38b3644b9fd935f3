package com.tencent.dorlevel.splash

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.splash.guide.GuideListener

/**
 * The introduction guide page: plays the bundled introduction video once; the guide ends when the
 * video ends or the user taps it.
 */
class IntroduceFragment : BaseFragment() {

    private var listener: GuideListener? = null
    private var finished = false

    fun setListener(listener: GuideListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return VideoView(context).apply {
            setVideoURI(Uri.parse("android.resource://${context.packageName}/${R.raw.boodo_introduction_video_3_0}"))
            setOnCompletionListener { finishGuide() }
            setOnClickListener {
                stopPlayback()
                finishGuide()
            }
            start()
        }
    }

    private fun finishGuide() {
        if (!finished) {
            finished = true
            listener?.guideFinish()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): IntroduceFragment = IntroduceFragment()
    }
}

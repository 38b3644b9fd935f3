package com.tencent.dorlevel.splash

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ImageUtil
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * Posted to the sub thread at the start of SplashActivity.onCreate: runs the startup director and
 * the hot-fix check, records the cost, then leaves the splash if the guide is already done.
 */
class SplashActivityOnCreateTask(activity: SplashActivity) : Runnable {
    private val activityRef = WeakReference(activity)

    override fun run() {
        val activity = activityRef.get() ?: return
        activity.initAutoMachine()
        activity.checkHotFix()
        activity.subThreadCostTimeRItem = System.currentTimeMillis() - activity.startupMillis
        LogUtil.d(SplashActivity.TAG, "auto machine cost time : ${activity.subThreadCostTimeRItem}")
        // Set before reading guideProcessFinish; guideFinish sets its flag before reading this
        // one, so whichever side finishes second moves on.
        activity.isAutoMachineInitializeFinish.set(true)
        if (activity.guideProcessFinish.get()) {
            ThreadManager.getUIHandler().post { activity.toNextActivity() }
        }
    }
}

/**
 * Base context of SplashActivity up to API 28. The system services are those of [base], except
 * the audio service, which comes from [serviceContext]'s application context: a VideoView keeps
 * the AudioManager it gets, and an activity-bound AudioManager would keep the activity alive.
 */
class SplashActivityAttachContextWrapper(base: Context, private val serviceContext: Context) : ContextWrapper(base) {
    override fun getSystemService(name: String): Any? {
        if (Context.AUDIO_SERVICE == name) {
            return serviceContext.applicationContext.getSystemService(name)
        }
        return super.getSystemService(name)
    }
}

/**
 * Ticks of the image splash countdown (0, 1, 2 seconds): the splash finishes on the last tick.
 */
class SplashActivityShowConfigConsumer(private val listener: SplashFinishListener) : Consumer<Long> {
    override fun accept(tick: Long) {
        LogUtil.d(SplashActivity.TAG, "splash count down : $tick")
        if (tick >= LAST_TICK) {
            listener.onFinish()
        }
    }

    companion object {
        private const val LAST_TICK = 2L
    }
}

/**
 * Pages of the launch guide, one fragment per guide.
 */
class SplashActivityGuideAdapter(
    activity: SplashActivity,
    private val guides: List<BaseFragment>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {
    init {
        LogUtil.d(SplashActivity.TAG, "guide pages : ${guides.size} for ${activity.localClassName}")
    }

    override fun getItem(position: Int): Fragment = guides[position]

    override fun getCount(): Int = guides.size
}

/**
 * Consumes every touch of the guide pager, so its pages cannot be dragged; they move on by
 * GuideListener.nextPage only.
 */
object SplashActivityGuideTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}

/**
 * Sets the decoded guide background on the guide pager. ImageUtil calls back on the file thread,
 * so the view is changed on its own thread; a failed decode falls back to the flat colour.
 */
class SplashActivityGuideDecodeCallback(view: View) : ImageUtil.DecodeResourceCallback {
    private val viewRef = WeakReference(view)

    override fun onSuccess(bitmap: Bitmap?, resId: Int) {
        val view = viewRef.get() ?: return
        view.post {
            if (bitmap != null) {
                view.background = BitmapDrawable(view.resources, bitmap)
            } else {
                view.setBackgroundColor(Color.parseColor(GUIDE_COLOR))
            }
        }
    }

    override fun onError(e: Throwable?, resId: Int) {
        LogUtil.d(SplashActivity.TAG, "decode guide background failed : ${e?.message}")
        val view = viewRef.get() ?: return
        view.post { view.setBackgroundColor(Color.parseColor(GUIDE_COLOR)) }
    }

    companion object {
        private const val GUIDE_COLOR = "#48D0FF"
    }
}

/**
 * The splash video is ready: keeps its player for the voice button, shows the voice and skip
 * buttons and starts playing, at the saved position when the activity comes back.
 */
class SplashActivityVideoPreparedListener(
    private val activity: SplashActivity,
    private val path: String,
    private val startLoadTime: Long,
    private val listener: SplashFinishListener
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        val now = System.currentTimeMillis()
        LogUtil.d(SplashActivity.TAG, "video prepared : $path , prepare time : ${now - startLoadTime}" +
                " , currentTime : ${now - activity.startupMillis}")
        activity.animationCostTimeRItem = now - activity.startupMillis
        activity.mediaPlayer = mp
        try {
            mp?.isLooping = false
            if (activity.openVoice) {
                mp?.setVolume(1f, 1f)
            } else {
                mp?.setVolume(0f, 0f)
            }
        } catch (e: IllegalStateException) {
            LogUtil.d(SplashActivity.TAG, e.message)
        }
        activity.findViewById<TextView>(R.id.voice_btn).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.skipBtn).visibility = View.VISIBLE
        val videoView = activity.findViewById<VideoView>(R.id.video_view)
        try {
            if (activity.seek > 0) {
                videoView.seekTo(activity.seek)
            }
            videoView.start()
        } catch (e: IllegalStateException) {
            LogUtil.d(SplashActivity.TAG, e.message)
            listener.onFinish()
        }
    }
}

/*
 * Shows a loading overlay for a hybrid page: a looping Lottie animation with a percentage text
 * that counts up over two seconds, followed by a removal animation once loading ends.
 * onLoadingStart clears the finished flag, binds the views and listeners, starts both animators
 * and attaches the overlay to a host group. onLoadingFinish only sets the flag. The loop's repeat
 * listener reads that flag to swap in the removal animation, and the end of that animation
 * detaches the overlay.
 */
package com.tencent.dorlevel.hybrid.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.hybrid.fragment.decorators.progressbar.HybridBaseProgressBar
import com.tencent.mobileqq.dinifly.DiniFlyAnimationView
import com.tencent.mobileqq.dinifly.LottieComposition
import com.tencent.mobileqq.dinifly.OnCompositionLoadedListener
import com.tencent.dorlevel.R
import com.tencent.dorlevel.thread.ThreadManager2

@SuppressLint("InflateParams")
class RedPacketProgressBar : HybridBaseProgressBar() {

    private var progressText : TextView? = null
    private var animView: DiniFlyAnimationView? = null
    private var removeAnimView: DiniFlyAnimationView? = null
    /**
     * Inflated once on first access and reused for every later load, so the same view instance is
     * removed and added again each time.
     */
    private val loadingView: View by lazy {
        LayoutInflater.from(container.context).inflate(R.layout.red_packet_loading_view, null)
    }
    private var loadingLottie: LottieComposition? = null
    private var valueAnimator: ValueAnimator? = null
    private var isLoadingFinished: Boolean = false
    private var container2: ViewGroup? = null

    companion object {
        private val removeAssetName = "gift_remove.json"
        private val loadingAssetName = "gift_loading.json"
        private val durationTime = 2000L
    }

    private fun initView() {
        // Host the loading view in the container's grandparent when that is a ViewGroup
        container2 = when {
            container.parent.parent is ViewGroup -> {
                (container.parent.parent as ViewGroup)
            }
            else -> container
        }

        animView = loadingView.findViewById(R.id.anim_view) as DiniFlyAnimationView?
        progressText = loadingView.findViewById(R.id.progress_text) as TextView?
        removeAnimView = loadingView.findViewById(R.id.remove_anim_view) as DiniFlyAnimationView?
        removeAnimView?.setAnimation(removeAssetName)
        animView?.setAnimation(loadingAssetName)
        progressText?.visibility = View.VISIBLE
        animView?.visibility = View.VISIBLE
        removeAnimView?.visibility = View.GONE
        initListener()

        ThreadManager2.postOnFileThread(Runnable {
            LottieComposition.Factory.fromAssetFileName(
                    container.context,
                    loadingAssetName,
                    OnCompositionLoadedListener {
                        loadingLottie = it
                    })
        })
    }

    private fun initListener() {
        // initView runs on every onLoadingStart, so the old listeners are cleared first; otherwise
        // each load would stack another pair of callbacks.
        animView?.removeAllAnimatorListener()
        removeAnimView?.removeAllAnimatorListener()

        animView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                // The flag is read only at a loop boundary, so a finish reported mid-cycle lets
                // the current loop end before the removal animation plays.
                if (isLoadingFinished) {
                    animView?.cancelAnimation()
                    progressText?.visibility = View.GONE
                    animView?.visibility = View.GONE
                    removeAnimView?.visibility = View.VISIBLE
                    removeAnimView?.playAnimation()
                }
            }
        })

        removeAnimView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Detaching here, after the removal animation, is the only step in this class that
                // takes the overlay off screen.
                container2?.removeView(loadingView)
            }
        })
    }

    override fun onLoadingStart() {
        isLoadingFinished = false
        initView()
        initAnimation()
        // Removing first keeps addView from failing when the overlay is still attached to this
        // host from an earlier load.
        container2?.removeView(loadingView)
        container2?.addView(loadingView)
    }

    override fun onLoadingFinish() {
        // No view changes here; the repeat listener on animView acts on this flag later.
        isLoadingFinished = true
    }

    @SuppressLint("SetTextI18n")
    private fun initAnimation() {
        animView?.playAnimation()
        // The count stops at 99, never 100. With the default interpolator, 1000 ms into the 2000
        // ms run the fraction is 0.5, giving 49.5, and the text shows 49%.
        valueAnimator = ValueAnimator.ofInt(0, 99).apply {
            duration = durationTime
            addUpdateListener {
                progressText?.text = StringBuilder().apply {
                    append(it.animatedValue.toString() + "%")
                }.toString()
            }
        }
        valueAnimator?.start()
    }
}

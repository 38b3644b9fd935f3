/*
 * Dialog with a spinning image. Rotation starts on showLoading and is cancelled on dismissLoading.
 * Both act only when the context is an Activity.
 */
package com.tencent.dorlevel.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.tencent.dorlevel.R

class LoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : BaseDialog(context, themeResId) {

    private val mContext = context
    private var mLoading:ImageView? = null
    private var mRotation:ObjectAnimator? = null


    init {
       initView()
        initAnimation()
    }

    private fun initView() {
        val v = View.inflate(mContext, R.layout.loading_dialog, null)
        setContentView(v)
        mLoading = v.findViewById(R.id.loading)
        // Transparent decor, so only the layout's own views are visible.
        window?.decorView?.setBackgroundColor(mContext.resources.getColor(R.color.transparent))
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun initAnimation() {
        // Linear keyframes 0, 180, 360 turn once per 1000 ms at steady speed. 360 looks like 0, so
        // each restart shows no jump.
        mRotation = ObjectAnimator.ofFloat(mLoading,"rotation",0F, 180f, 360f).apply {
            interpolator = LinearInterpolator()
            duration = 1000L
            repeatMode = ValueAnimator.RESTART
            // 500 repeats give 501 turns, about 501 seconds, after which the image stays still.
            repeatCount = 500
        }
    }

    fun showLoading(){
        val activity = mContext as? Activity
        // The isShowing check keeps a second call from restarting the animation.
        if (activity != null && !isShowing && !activity.isFinishing) {
            show()
            mRotation?.start()
        }
    }

    fun dismissLoading(){
        // For a non-Activity context, it neither cancels nor dismisses.
        val activity = mContext as? Activity
        if (activity != null){
            // Cancels only a running animation, but dismiss is called either way.
            if(mRotation?.isRunning == true)  mRotation?.cancel()
            dismiss()
        }
    }

    companion object {
        private const val TAG = "LoadingDialog"
    }
}

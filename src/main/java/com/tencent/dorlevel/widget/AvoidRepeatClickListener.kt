/*
 * Passes a click on to onViewClick only if at least 750 ms have passed since the last accepted
 * click, and records the time after the handler returns.
 */
package com.tencent.dorlevel.widget

import android.view.View

abstract class AvoidRepeatClickListener /**
 * 是否是分享相关的item点击，对分享点击时间间隔做separate处理
 */
@JvmOverloads
constructor(private val isShare: Boolean = false) : View.OnClickListener {

    private var clickTimeSlice = 0L

    companion object{
        private const val INTERVAL = 750L
        /**
         * Kept in the companion object, so it is shared by every share listener: an accepted share
         * click on one view blocks share clicks on all the others for the interval.
         */
        private var shareClickTimeSlice = 0L
    }

    override fun onClick(v: View?) {
        if (isShare) {
            if (System.currentTimeMillis() >= shareClickTimeSlice + INTERVAL) {
                onViewClick(v)
                shareClickTimeSlice = System.currentTimeMillis()
            }
        } else {
            if (System.currentTimeMillis() >= clickTimeSlice + INTERVAL) {
                onViewClick(v)
                clickTimeSlice = System.currentTimeMillis()
            }
        }
    }

    abstract fun onViewClick(v: View?)

}

package com.tencent.dorlevel.adapter.plugin

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.tencent.dorlevel.view.data.BaseData

/**
 * Empty marker type that the ViewHolder and write-back plugins extend.
 */
interface BaseAdapterPlugin<T : BaseData> {
    companion object {
        /**
         * Read by the recommend tab (EpochRecommendFragment) before it adds its item-view preload
         * plugin. No switch in the tree sets it, so it stays off.
         */
        var isShowRefreshTips: Boolean = false

        /** Fades out a panel that is closing (the dub music panel's close and save buttons). */
        fun closeWithAnimation(context: Context, view: View) {
            view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out))
        }
    }
}

/*
 * Shows an error cell in the feed. The cell spans all staggered-grid columns. ErrorViewBindHelper
 * fills the error image and retry button according to the error type. The inner container's
 * centering follows data.isCentered, and retry clicks go to onButtonClick with this holder. An
 * ErrorViewClickBehavior is registered after the base class's behaviors.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.viewholder

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tencent.nijigen.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.ErrorViewBindHelper
import com.tencent.nijigen.navigation.feeds.epoch.item.behavior.ErrorViewClickBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.ErrorData

/**
 * 错误视图ViewHolder，用于显示错误信息
 */
class ErrorViewHolder(itemView: View) : BaseFeedViewHolder<ErrorData>(itemView) {

    private val bindHelper = ErrorViewBindHelper()


    override fun onBindData(data: ErrorData?) {
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        data?.let {
            bindHelper.bindErrorView(data.errorType, itemView.findViewById(R.id.img_error_hint), itemView.findViewById(R.id.btn_retry))

            // Non-centered binds put CENTER_IN_PARENT back, so a recycled holder does not keep
            // horizontal-only centering from an earlier bind.
            val innerContainer = itemView.findViewById<View>(R.id.error_inner_container)
            // The cast is unchecked, so the inner container must sit in a RelativeLayout or this
            // line throws ClassCastException.
            val innerContainerParams = innerContainer.layoutParams as RelativeLayout.LayoutParams
            if (data.isCentered) {
                // 将错误提示改为仅水平居中
                innerContainerParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                innerContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            } else {
                innerContainerParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                innerContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            // Assigning the params back makes the view request a new layout, so the changed rules
            // take effect.
            innerContainer.layoutParams = innerContainerParams

            // A new listener replaces the old one on each bind. A bind with null data returns
            // before this point and leaves the earlier listener in place.
            itemView.findViewById<SUBaseButton>(R.id.btn_retry).setOnBaseButtonClickListener(object : SUBaseButton.OnBaseButtonClickListener {
                override fun onBaseButtonClick(v: View) {
                    onButtonClick(v, this@ErrorViewHolder)
                }
            })
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(ErrorViewClickBehavior())
    }

    override fun getExposureParam(): PvExposureParam? = null


}

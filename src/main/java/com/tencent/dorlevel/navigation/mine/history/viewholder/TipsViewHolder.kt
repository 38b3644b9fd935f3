/*
 * Binds a common tips banner that offers to merge history. It registers a click behavior for the
 * banner and always gives a default exposure parameter. On bind it fills text, icon, button text
 * and close visibility from TipsData, then registers the close and button views for clicks.
 * Nothing is bound if the data is null or the item view is not an SUBaseCommonTips.
 */
package com.tencent.dorlevel.navigation.mine.history.viewholder

import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.base.tips.SUBaseCommonTips
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.mine.history.behavior.HistoryMergeTipsClickBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.TipsData

class TipsViewHolder(itemView: View) : BaseViewHolder<TipsData>(itemView) {

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(HistoryMergeTipsClickBehavior())
    }

    override fun getExposureParam(): PvExposureParam? {
        // A new default parameter is made on each call instead of returning null.
        return PvExposureParam()
    }

    override fun bindData(data: TipsData?) {
        if (data != null) {
            val tipsView = itemView as? SUBaseCommonTips
            if (tipsView != null) {
                // A resource id of 0 means no resource is set, so the plain tipsText string is
                // used instead.
                val tipsText = if (data.tipsTextResId != 0) {
                    tipsView.context.resources.getString(data.tipsTextResId)
                } else {
                    data.tipsText
                }
                tipsView.setTipsText(tipsText)
                tipsView.setLeftIconDrawable(
                    tipsView.resources.getDrawable(
                        data.leftImgResId
                    )
                )
                tipsView.setButtonText(tipsView.context.resources.getString(data.btnTextResId))
                // INVISIBLE keeps the close icon's space, so the banner layout does not shift when
                // it is hidden.
                tipsView.setCloseVisibility(if (data.closeVisible) View.VISIBLE else View.INVISIBLE)
                // The close view is registered even when it is invisible, and invisible views get
                // no touches.
                bindClick(itemView.findViewById(R.id.su_common_tips_close))
                bindClick(itemView.findViewById(R.id.su_common_tips_button))
            }
        }
    }
}

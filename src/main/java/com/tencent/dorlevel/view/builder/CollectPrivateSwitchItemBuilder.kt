/*
 * Binds a settings row whose checkbox mirrors `CollectPrivateSwitchData.showAll` and pushes user
 * toggles to `NativeTabNetworkUtil`. Each bind logs and reports an exposure event. The old
 * listener is cleared before `isChecked` is set, so a recycled row is not reported as a user
 * click.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.CollectPrivateSwitchData
import com.tencent.dorlevel.widget.LaputaViewHolder

class CollectPrivateSwitchItemBuilder: BaseItemBuilder<CollectPrivateSwitchData>() {
    val TAG = CollectPrivateSwitchItemBuilder::class.java.simpleName
    val SET_SHOW_COMIC = 1
    val SET_NOT_SHOW_COMIC = 0
    /**
     * The box is checked for any showAll value other than 0.
     */
    val IS_SHOW_ALL = 0

    /**
     * Passing false for attachToRoot leaves adding the view to the RecyclerView.
     */
    override fun getItemView(context: Context, parent: ViewGroup): View =
            LayoutInflater.from(context).inflate(R.layout.item_collect_private_switch, parent, false)

    /**
     * The exposure report runs on every bind, including rebinds while scrolling. The listener is
     * removed first because setting `isChecked` would otherwise fire the previous listener,
     * sending a report and a network update nobody asked for.
     */
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: CollectPrivateSwitchData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        ReportManager.reportBizData("119", null, null, null, "3", "30190")
        LogUtil.d(TAG, "[mine_tab_report] page_id = 119, oper_obj_type = 3" +
                " , oper_obj_id = \"30190\"")
        (holder.findView(R.id.collect_private_checkbox) as CheckBox).setOnCheckedChangeListener(null)
        (holder.findView(R.id.collect_private_checkbox) as CheckBox).isChecked = data.showAll != IS_SHOW_ALL
        (holder.findView(R.id.collect_private_checkbox) as CheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            ReportManager.reportBizData("119", null, null, null, "2", "20531", if (isChecked) "1" else "2")
            LogUtil.d(TAG, "[mine_tab_report] page_id = 119, oper_obj_type = 2" +
                    " , oper_obj_id = \"20531\",ses_id = ${if (isChecked) "1" else "2"}")
            // A checked box sends 1 and an unchecked box sends 0, whatever `showAll` held when the
            // row was bound.
            val state = if (isChecked) SET_SHOW_COMIC else SET_NOT_SHOW_COMIC
            NativeTabNetworkUtil.updateComicDisplay(state)
        }
    }

}

package com.tencent.nijigen.navigation.feeds.epoch.chasing2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.data.GuessYouChasingHeaderItemData
import com.tencent.dorlevel.view.data.GuessYouChasingMoreItemData

/**
 * The "guess what you are following" row of a single-row feed (type 64 there, 2045 here; layout
 * item_layout_guess_what_you_chasing): the followed works in a horizontal list, opened by a header and closed by
 * "more"; an empty row shows an empty list.
 */
class GuessWhatYouChasingViewHolder(itemView: View) : BaseFeedViewHolder<GuessYouChasingData>(itemView) {

    override fun onBindData(data: GuessYouChasingData?) {
        data ?: return
        val list = findView<RecyclerView>(R.id.rv_list)
        val adapter = list.adapter as? BaseAdapter<BaseData> ?: BaseAdapter<BaseData>(context).also {
            list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            list.adapter = it
        }
        adapter.resetAdapterData(if (data.list.isEmpty()) emptyList() else
            ArrayList<BaseData>().apply {
                add(GuessYouChasingHeaderItemData())
                addAll(data.list)
                add(GuessYouChasingMoreItemData())
            })
    }

    override fun getExposureParam(): PvExposureParam? = null
}

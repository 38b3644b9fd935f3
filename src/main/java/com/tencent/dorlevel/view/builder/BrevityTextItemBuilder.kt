/*
 * Builds brevity text rows for a RecyclerView. It inflates the item layout, and on each bind it
 * sets the text, shows or hides the more indicator, attaches a click listener and sometimes
 * reports the row.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BrevityTextData
import com.tencent.dorlevel.widget.LaputaViewHolder

class BrevityTextItemBuilder : BaseItemBuilder<BrevityTextData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // With attachToRoot set to false, the RecyclerView adds the view itself, while parent
        // still supplies the layout params.
        return LayoutInflater.from(context).inflate(R.layout.brevity_text_item, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: BrevityTextData,
                                 listener: OnViewClickListener?, scrollListener: RecyclerView.OnScrollListener?, businessId: Int,
                                 tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // A new listener is made on every bind, so a tap always acts on the data last bound to
        // this reused holder.
        holder.itemView.setOnClickListener(BrevityTextClickListener(data, context, listener, holder))

        (holder.findView(R.id.brevity_text) as TextView).text = data.text
        // INVISIBLE keeps the indicator's space, so rows with and without it keep the same layout.
        holder.findView<View>(R.id.brevity_text_more).visibility = if (data.showMore) View.VISIBLE else View.INVISIBLE
        // The report is sent only when businessId is 0, with the position as text; for example,
        // position 3 is sent as "3".
        if (businessId == 0) {
            reportClickAboutSearch(tabName, third_id, "", data.reportObjType, data.reportRetId,
                    "", "", "", data.position.toString())
        }
    }
}

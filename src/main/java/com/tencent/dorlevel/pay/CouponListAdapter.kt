package com.tencent.dorlevel.pay

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.wns.protocols.comic_center.CouponList

/**
 * Written from its caller (CouponListDialog), missing from both versions: the coupon packs the user may buy, one row
 * each (how many coins, for what price); a tap on a row tells the listener.
 */
class CouponListAdapter(private val context: Context, private var list: List<CouponList>) :
        RecyclerView.Adapter<CouponListAdapter.Holder>() {

    interface OnItemClickListener {
        fun onClick(item: CouponList)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setData(list: List<CouponList>) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        text.setPadding(32, 24, 32, 24)
        return Holder(text)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.text.text = context.getString(R.string.coupon_list_item, item.count, item.price / 100f)
        holder.text.setOnClickListener { listener?.onClick(item) }
    }
}

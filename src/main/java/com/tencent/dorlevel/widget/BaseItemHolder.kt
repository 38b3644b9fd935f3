package com.tencent.dorlevel.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder that the item builders bind into; LaputaViewHolder adds view lookup to it.
 */
open class BaseItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

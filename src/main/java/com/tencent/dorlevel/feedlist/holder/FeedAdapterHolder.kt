package com.tencent.dorlevel.feedlist.holder

import android.view.View
import com.tencent.dorlevel.list.framework.AbstractViewHolder

/**
 * The feed list holder: an [AbstractViewHolder] that ItemClickHolder / BaseViewHolder build on.
 */
open class FeedAdapterHolder(itemView: View) : AbstractViewHolder(itemView)

/*
 * Item view that, during construction, inflates the su_itemview_profile_collect_private_switch
 * layout and attaches it directly as its own child content.
 */
package com.tencent.dorlevel.feeds

import android.content.Context
import android.view.LayoutInflater
import com.tencent.dorlevel.base.R

class SUItemViewProfileCollectPrivateSwitch(context: Context) : SUItemViewBase(context) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.su_itemview_profile_collect_private_switch, this, true)
    }
}

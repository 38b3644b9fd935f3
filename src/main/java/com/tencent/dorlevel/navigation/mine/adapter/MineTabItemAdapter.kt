/*
 * Gives the adapter a fixed page context. It builds a page that always reports as showing, with
 * page id "163", an empty channel name, channel type 0 and a matching channel model, then binds
 * that page during construction.
 */
package com.tencent.dorlevel.navigation.mine.adapter

import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.data.BaseChannelModel
import com.tencent.dorlevel.list.data.IChannelModel
import com.tencent.dorlevel.list.framework.logic.IChannelPage
import com.tencent.dorlevel.view.data.BaseData

class MineTabItemAdapter<T : BaseData> : BaseLifecycleAdapter<T>() {

    private val channelPage = object : IChannelPage {

        private val channelModel = BaseChannelModel("163", "", 0)

        // Handed out through getReportedIds and kept for the adapter's lifetime.
        private val reportIds = hashSetOf<String>()

        // The user's own page (MineTabFragment's page id).
        override fun getPageId() = "163"

        override fun isPageShowing() = true

        override fun getChannelModel(): IChannelModel = channelModel

        override fun getChannelType() = 0

        override fun getChannelName() = ""

        fun getReportedIds(): MutableSet<String> = reportIds
    }

    init {
        // Runs during construction, so each instance is bound before any caller can use it.
        bindPageStatus(channelPage)
    }
}

package com.tencent.dorlevel.list.adapter

import com.tencent.dorlevel.list.framework.logic.IChannelPage

interface ILifecycleAdapter {

    /**
     * 获取绑定的 channelPage
     */
    fun getChannelPage(): IChannelPage? {
        // By default this is null, because the default bindPageStatus does not keep the page.
        return null
    }

    /**
     * 将本 adapter 和 channelPage 绑定
     */
    fun bindPageStatus(channelPage: IChannelPage) {
    }

}

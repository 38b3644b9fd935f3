package com.tencent.dorlevel.list.behavior.channel;

import com.tencent.dorlevel.feedlist.holder.ListBehaviorCallback;
import com.tencent.dorlevel.feedlist.holder.ViewHolderCallback;
import com.tencent.dorlevel.list.data.IChannelModel;

/**
 * 频道中的行为
 * Item 或者列表的行为
 */
public interface ListBehavior extends ItemViewCallback, ListBehaviorCallback, ViewHolderCallback {

    /**
     * 设置频道信息
     *
     * @param channelModel 频道Model
     */
    void setChannelModel(IChannelModel channelModel);

}

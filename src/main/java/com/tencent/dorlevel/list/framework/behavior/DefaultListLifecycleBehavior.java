package com.tencent.dorlevel.list.framework.behavior;

import com.tencent.dorlevel.list.data.IChannelModel;

/**
 * A lifecycle behaviour that knows the channel of its list; subclasses override the hooks they
 * need.
 */
public class DefaultListLifecycleBehavior implements IListLifecycleBehavior {

    private IChannelModel channelModel;

    public IChannelModel getChannelModel() {
        return channelModel;
    }

    public void setChannelModel(IChannelModel channelModel) {
        this.channelModel = channelModel;
    }
}

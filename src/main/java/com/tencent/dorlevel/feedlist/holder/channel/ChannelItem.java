package com.tencent.dorlevel.feedlist.holder.channel;

import com.tencent.dorlevel.list.behavior.channel.ListBehavior;

/**
 * A header or footer part of a list holder: it receives the holder's list, holder and item events
 * (see ItemClickHolder) and the settings of the list hosting it.
 */
public interface ChannelItem extends ListBehavior {

    /** The settings of the hosting list (see SettingsProvider.getSettings()). */
    default void setSettings(Object settings) {
    }
}

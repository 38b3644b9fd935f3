package com.tencent.dorlevel.navigation.feeds.data;

import static org.junit.Assert.assertEquals;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.view.data.ChannelData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A channel's tab on the feeds page, made as the feeds page makes it from a chosen channel: the channel name its
 * pages and reports read is the channel's name shown on the tab, not its cover picture's address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ChannelTabDataTest {
    @Test
    public void channelNameIsTheNameOnTheTab() {
        ChannelData channel = new ChannelData(0);
        channel.setName("Comics");
        channel.setCoverUrl("http://127.0.0.1/cover.png");
        ChannelTabData tab = new ChannelTabData();
        tab.setData(channel);
        tab.setTabText(channel.getName());

        assertEquals("Comics", tab.getChannelName());
        assertEquals(tab.getTabText(), tab.getChannelName());
    }
}

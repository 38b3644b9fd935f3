/*
 * Pairs a searched user's SBaseUserInfo with a userSource code and a list of SFeeds, serialised at
 * tags 0, 1 and 2. The static block builds a prototype user info and a one-element feed list,
 * which readFrom hands to the reader as type templates. writeTo omits the two reference fields
 * when they are null but always writes userSource.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSearchUserInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public SBaseUserInfo baseUserInfo = null;
    public int userSource = 0;
    public ArrayList<SFeeds> feedList = null;

    public SSearchUserInfo() {
    }

    public SSearchUserInfo(SBaseUserInfo baseUserInfo) {
        this.baseUserInfo = baseUserInfo;
    }

    public SSearchUserInfo(SBaseUserInfo baseUserInfo, int userSource) {
        this.baseUserInfo = baseUserInfo;
        this.userSource = userSource;
    }

    public SSearchUserInfo(SBaseUserInfo baseUserInfo, int userSource,
            ArrayList<SFeeds> feedList) {
        this.baseUserInfo = baseUserInfo;
        this.userSource = userSource;
        this.feedList = feedList;
    }

    @Override
    public void writeTo(JceOutputStream oPlugInStream) {
        if (this.baseUserInfo != null) {
            oPlugInStream.write(this.baseUserInfo, 0);
        }
        oPlugInStream.write(this.userSource, 1);
        if (this.feedList != null) {
            oPlugInStream.write(this.feedList, 2);
        }
    }

    static {
        cache_baseUserInfo = new SBaseUserInfo();
        cache_feedList = new ArrayList<>();
        // The single SFeeds in cache_feedList is what tells the reader to decode tag 2 as a list
        // of SFeeds.
        SFeeds feeds = new SFeeds();
        SSearchUserInfo.cache_feedList.add(feeds);
    }

    @Override
    public void readFrom(JceInputStream oAdapterPlugin) {
        this.baseUserInfo = (SBaseUserInfo) oAdapterPlugin.read(cache_baseUserInfo, 0, false);
        // userSource is passed its current value, so an absent tag 1 leaves it at 0 on a freshly
        // constructed object.
        this.userSource = oAdapterPlugin.read(this.userSource, 1, false);
        this.feedList = (ArrayList) oAdapterPlugin.read((Object) cache_feedList, 2, false);
    }

    static SBaseUserInfo cache_baseUserInfo;
    static ArrayList<SFeeds> cache_feedList;
}

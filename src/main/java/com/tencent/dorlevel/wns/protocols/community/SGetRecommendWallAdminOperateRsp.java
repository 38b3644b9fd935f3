/*
 * Carries a reply made of a status code, an error text and a list of SFeeds entries, and turns it
 * to and from the JCE tagged binary form. writeTo puts ret under tag 0, errMsg under tag 1 and
 * feeds under tag 2, and readFrom reads the same tags back, so both sides must keep these numbers
 * in step.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetRecommendWallAdminOperateRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errMsg = "";
	
    public ArrayList<SFeeds> feeds = null;

    public SGetRecommendWallAdminOperateRsp()
    {
    }

    public SGetRecommendWallAdminOperateRsp(int ret)
    {
        this.ret = ret;
    }

    public SGetRecommendWallAdminOperateRsp(int ret, String errMsg)
    {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetRecommendWallAdminOperateRsp(int ret, String errMsg, ArrayList<SFeeds> feeds)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.feeds = feeds;
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.ret, 0);
        if (null != this.errMsg)
        {
            outputStream.write(this.errMsg, 1);
        }
        // A null list is left out entirely, so a reader finds no tag 2 rather than an empty list.
        if (null != this.feeds)
        {
            outputStream.write(this.feeds, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        this.ret = inputStream.read(this.ret, 0, false);

        this.errMsg = inputStream.readString(1, false);
		
        // The decoder takes the element type for tag 2 from the one sample SFeeds held in
        // cache_feeds; the raw cast drops the generic check.
        this.feeds = (ArrayList)inputStream.read(cache_feeds, 2, false);
    }
	
    static ArrayList<SFeeds> cache_feeds;
    static 
    {
        cache_feeds = new ArrayList();
        SFeeds v0 = new SFeeds();
        cache_feeds.add(v0);
    }
	
}

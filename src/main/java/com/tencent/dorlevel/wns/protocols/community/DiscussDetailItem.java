package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Tags are title 0, discussCount 1, jumpUrl 2 and feedsList 3.
 */
public final class DiscussDetailItem extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public String title = "";
    
    public long discussCount = 0L;
    
    public String jumpUrl = "";
    
    public ArrayList<SFeeds> feedsList = null;
    
    public DiscussDetailItem()
    {
    }
    public DiscussDetailItem(String title)
    {
        this.title = title;
    }
    
    public DiscussDetailItem(String title, long discussCount)
    {
        this.title = title;
        this.discussCount = discussCount;
    }
    
    public DiscussDetailItem(String title, long discussCount, String jumpUrl)
    {
        this.title = title;
        this.discussCount = discussCount;
        this.jumpUrl = jumpUrl;
    }
    
    public DiscussDetailItem(String title, long discussCount, String jumpUrl, ArrayList<SFeeds> feedsList)
    {
        this.title = title;
        this.discussCount = discussCount;
        this.jumpUrl = jumpUrl;
        this.feedsList = feedsList;
    }
    
    @Override
    public void writeTo(O0000OOo _os)
    {
        if (title != null) {
            _os.O000000o(title, 0);
        }
        // discussCount is a long and always written, so a count of 0 is sent rather than omitted,
        // unlike the null-checked fields around it.
        _os.O000000o(discussCount, 1);
        if (jumpUrl != null) {
            _os.O000000o(jumpUrl, 2);
        }
        if (feedsList != null) {
            _os.O000000o(feedsList, 3);
        }
    }
    
    /**
     * Static list holding one default SFeeds, passed into the tag 3 read and shared across
     * instances.
     */
    static ArrayList<SFeeds> defaultFeedsList = new ArrayList<SFeeds>();
    static {
        SFeeds tempSFeeds = new SFeeds();
        defaultFeedsList.add(tempSFeeds);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.title = _is.O000000o(0, false);
        // The current discussCount is passed in along with tag 1.
        this.discussCount = _is.O000000o(this.discussCount, 1, false);
        this.jumpUrl = _is.O000000o(2, false);
        this.feedsList = (ArrayList<SFeeds>)_is.O000000o((Object)defaultFeedsList, 3, false);
    }
}

/*
 * Describes one discussion with a title, a long count, a jump URL and a list of SFeeds, mapped to
 * JCE tags 0 to 3. The strings and the list are skipped on write when null, while the count is
 * always written, and every tag is optional when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DiscussDetailItem extends JceStruct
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
    public void writeTo(JceOutputStream _os)
    {
        if (title != null) {
            _os.write(title, 0);
        }
        // discussCount is a primitive long, so tag 1 is present even when the count is 0.
        _os.write(discussCount, 1);
        if (jumpUrl != null) {
            _os.write(jumpUrl, 2);
        }
        if (feedsList != null) {
            _os.write(feedsList, 3);
        }
    }
    
    /**
     * Prototype holding one empty SFeeds, built at class load, that tells the reader how to decode
     * each element of tag 3.
     */
    static ArrayList<SFeeds> defaultFeedsList = new ArrayList<SFeeds>();
    static {
        SFeeds tempSFeeds = new SFeeds();
        defaultFeedsList.add(tempSFeeds);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.title = _is.readString(0, false);
        // The current count is the fallback, so a missing tag 1 leaves it at its prior value,
        // which is 0 for a new instance.
        this.discussCount = _is.read(this.discussCount, 1, false);
        this.jumpUrl = _is.readString(2, false);
        this.feedsList = (ArrayList<SFeeds>)_is.read((Object)defaultFeedsList, 3, false);
    }
}

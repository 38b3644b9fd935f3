/*
 * Sends a like flag for one AdItemInfo, with the item under tag 0 and the flag under tag 1; both
 * tags are required when read.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFeedbackAdLikeReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public AdItemInfo adItem = null;

    public int likeFlag = 0;

    public SFeedbackAdLikeReq()
    {
    }

    public SFeedbackAdLikeReq(AdItemInfo adItem)
    {
        this.adItem = adItem;
    }

    public SFeedbackAdLikeReq(AdItemInfo adItem, int likeFlag)
    {
        this.adItem = adItem;
        this.likeFlag = likeFlag;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Unlike FeedbackLikeInfo, the ad item is written with no null check, since readFrom
        // requires tag 0.
        _os.write(this.adItem, 0);
        _os.write(this.likeFlag, 1);
    }

    static AdItemInfo cache_adItem;

    static 
    {
        cache_adItem = new AdItemInfo();
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The static cache_adItem only names the struct type to decode.
        this.adItem = ((AdItemInfo)_is.read(cache_adItem, 0, true));

        this.likeFlag = _is.read(this.likeFlag, 1, true);
    }
}

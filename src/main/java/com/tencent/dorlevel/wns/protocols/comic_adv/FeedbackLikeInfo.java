/*
 * Records a like flag and an update time for one AdItemInfo, with the item under tag 0, the flag
 * under tag 1 and the time under tag 2. All three tags are optional on read, and writeTo leaves
 * out tag 0 when adItem is null. The nested item is decoded through a static prototype, and its
 * own readFrom requires all of its fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FeedbackLikeInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public AdItemInfo adItem = null;

    public int likeFlag = 0;

    public long updateTime = 0;

    public FeedbackLikeInfo()
    {
    }

    public FeedbackLikeInfo(AdItemInfo adItem)
    {
        this.adItem = adItem;
    }

    public FeedbackLikeInfo(AdItemInfo adItem, int likeFlag)
    {
        this.adItem = adItem;
        this.likeFlag = likeFlag;
    }

    public FeedbackLikeInfo(AdItemInfo adItem, int likeFlag, long updateTime)
    {
        this.adItem = adItem;
        this.likeFlag = likeFlag;
        this.updateTime = updateTime;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.adItem) {
            _os.write(this.adItem, 0);
        }
        _os.write(this.likeFlag, 1);
        _os.write(this.updateTime, 2);
    }

    /**
     * Created once at class load and used only to tell the decoder which struct type tag 0 holds.
     */
    static AdItemInfo cache_adItem;

    static 
    {
        cache_adItem = new AdItemInfo();
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.adItem = ((AdItemInfo)_is.read(cache_adItem, 0, false));

        this.likeFlag = _is.read(this.likeFlag, 1, false);

        this.updateTime = _is.read(this.updateTime, 2, false);
    }
}

/*
 * Carries two long values, update_ts and to_uin, as a JCE struct under tags 0 and 1. writeTo and
 * readFrom must keep the same tag numbers so both ends agree.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SXingYueCardPresentItem extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public long update_ts = 0;
    public long to_uin = 0;

    public SXingYueCardPresentItem()
    {
    }

    public SXingYueCardPresentItem(long update_ts)
    {
        this.update_ts = update_ts;
    }

    public SXingYueCardPresentItem(long update_ts, long to_uin)
    {
        this.update_ts = update_ts;
        this.to_uin = to_uin;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.update_ts, 0);
        _os.write(this.to_uin, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Both tags are optional, and the current value is passed as the default, so a missing tag
        // leaves that field unchanged instead of resetting it.
        this.update_ts = _is.read(this.update_ts, 0, false);

        this.to_uin = _is.read(this.to_uin, 1, false);
    }
}

/*
 * Request made of two strings, rankName and id, written as JCE tags 0 and 1 and read back from the
 * same tags as optional fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDelFromAppVideoCategoryReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public String rankName;
    public String id;
    
    /**
     * Both strings default to empty; the one-argument constructor sets only rankName and leaves id
     * empty.
     */
    public SDelFromAppVideoCategoryReq()
    {
        this.rankName = "";
        this.id = "";
    }
    public SDelFromAppVideoCategoryReq(String var_rankName)
    {
        this.rankName = "";
        this.id = "";
        this.rankName = var_rankName;
    }
    public SDelFromAppVideoCategoryReq(String var_rankName, String var_id)
    {
        this.rankName = "";
        this.id = "";
        this.rankName = var_rankName;
        this.id = var_id;
    }
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null value omits its tag instead of writing an empty string.
        if (null != this.rankName)
        {
            _os.write(this.rankName, 0);
        }
        if (null != this.id)
        {
            _os.write(this.id, 1);
        }
    }
    @Override
    public void readFrom(JceInputStream _is)
    {
        // These reads must stay aligned with writeTo: rankName is tag 0 and id is tag 1.
        this.rankName = _is.readString(0, false);
        this.id = _is.readString(1, false);
    }
}

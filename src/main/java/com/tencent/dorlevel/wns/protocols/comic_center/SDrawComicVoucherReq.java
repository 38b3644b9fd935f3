/*
 * Request made of two strings, context and id, serialised as JCE tags 0 and 1 and decoded from the
 * same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDrawComicVoucherReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public String context;
    public String id;
    
    /**
     * Both fields default to empty strings; the one-argument constructor sets context only.
     */
    public SDrawComicVoucherReq()
    {
        this.context = "";
        this.id = "";
    }
    public SDrawComicVoucherReq(String var_context)
    {
        this.context = "";
        this.id = "";
        this.context = var_context;
    }
    public SDrawComicVoucherReq(String var_context, String var_id)
    {
        this.context = "";
        this.id = "";
        this.context = var_context;
        this.id = var_id;
    }
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null field is not written, so the reader finds its tag absent.
        if (null != this.context)
        {
            _os.write(this.context, 0);
        }
        if (null != this.id)
        {
            _os.write(this.id, 1);
        }
    }
    @Override
    public void readFrom(JceInputStream _is)
    {
        // These tag numbers must stay aligned with writeTo, and both are read as optional.
        this.context = _is.readString(0, false);
        this.id = _is.readString(1, false);
    }
}

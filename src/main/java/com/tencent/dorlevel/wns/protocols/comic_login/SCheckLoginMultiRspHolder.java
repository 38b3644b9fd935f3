package com.tencent.dorlevel.wns.protocols.comic_login;

/**
 * Boxes one reassignable SCheckLoginMultiRsp reference; value starts null unless passed to the
 * constructor.
 */
public final class SCheckLoginMultiRspHolder
{
    public SCheckLoginMultiRsp value;

    public SCheckLoginMultiRspHolder()
    {
    }

    public SCheckLoginMultiRspHolder(SCheckLoginMultiRsp value)
    {
        this.value = value;
    }
}

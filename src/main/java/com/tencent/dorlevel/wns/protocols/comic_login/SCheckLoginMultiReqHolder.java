package com.tencent.dorlevel.wns.protocols.comic_login;

/**
 * Boxes one reassignable SCheckLoginMultiReq reference; value starts null unless passed to the
 * constructor.
 */
public final class SCheckLoginMultiReqHolder
{
    public SCheckLoginMultiReq value;

    public SCheckLoginMultiReqHolder()
    {
    }

    public SCheckLoginMultiReqHolder(SCheckLoginMultiReq value)
    {
        this.value = value;
    }
}

package com.tencent.dorlevel.wns.protocols.comic_login;

/**
 * Boxes one reassignable SCheckLoginReq reference; value starts null by default.
 */
public final class SCheckLoginReqHolder
{
    public SCheckLoginReq value;

    public SCheckLoginReqHolder()
    {
    }

    public SCheckLoginReqHolder(SCheckLoginReq value)
    {
        this.value = value;
    }
}

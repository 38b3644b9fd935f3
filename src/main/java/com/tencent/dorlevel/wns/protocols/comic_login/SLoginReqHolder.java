package com.tencent.dorlevel.wns.protocols.comic_login;

/**
 * Boxes one reassignable SLoginReq reference; value starts null by default.
 */
public final class SLoginReqHolder
{
    public SLoginReq value;

    public SLoginReqHolder()
    {
    }

    public SLoginReqHolder(SLoginReq value)
    {
        this.value = value;
    }
}

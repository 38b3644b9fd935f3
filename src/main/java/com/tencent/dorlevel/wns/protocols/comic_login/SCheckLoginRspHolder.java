package com.tencent.dorlevel.wns.protocols.comic_login;

/**
 * Boxes one reassignable SCheckLoginRsp reference; value starts null by default.
 */
public final class SCheckLoginRspHolder
{
    public SCheckLoginRsp value;

    public SCheckLoginRspHolder()
    {
    }

    public SCheckLoginRspHolder(SCheckLoginRsp value)
    {
        this.value = value;
    }
}

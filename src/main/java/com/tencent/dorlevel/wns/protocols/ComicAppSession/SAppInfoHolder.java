/*
 * Boxes one reassignable SAppInfo reference; the no-argument constructor leaves value null.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

public final class SAppInfoHolder
{
    public SAppInfo value;

    public SAppInfoHolder()
    {
    }

    public SAppInfoHolder(SAppInfo value)
    {
        this.value = value;
    }
}

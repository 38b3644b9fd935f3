/*
 * Boxes one reassignable SVisitorInfo reference; the no-argument constructor leaves value null.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

public final class SVisitorInfoHolder
{
    public SVisitorInfo value;

    public SVisitorInfoHolder()
    {
    }

    public SVisitorInfoHolder(SVisitorInfo value)
    {
        this.value = value;
    }
}

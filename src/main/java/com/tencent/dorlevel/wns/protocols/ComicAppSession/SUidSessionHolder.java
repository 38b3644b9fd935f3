/*
 * Boxes one reassignable SUidSession reference; the no-argument constructor leaves value null.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

public final class SUidSessionHolder
{
    public SUidSession value;

    public SUidSessionHolder()
    {
    }

    public SUidSessionHolder(SUidSession value)
    {
        this.value = value;
    }
}

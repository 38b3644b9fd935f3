/*
 * Boxes one reassignable SClientInfo reference; the no-argument constructor leaves value null.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

public final class SClientInfoHolder
{
    public SClientInfo value;

    public SClientInfoHolder()
    {
    }

    public SClientInfoHolder(SClientInfo value)
    {
        this.value = value;
    }
}

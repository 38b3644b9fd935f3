/*
 * Boxes one reassignable ScomicCommReqInfo reference; value stays null unless passed in or
 * assigned later.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

public final class ScomicCommReqInfoHolder
{
    public ScomicCommReqInfo value;

    public ScomicCommReqInfoHolder()
    {
    }

    public ScomicCommReqInfoHolder(ScomicCommReqInfo value)
    {
        this.value = value;
    }
}

/*
 * Boxes one reassignable SUidSessionExt reference; value stays null unless given to the
 * constructor or assigned later.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

public final class SUidSessionExtHolder
{
    public SUidSessionExt value;

    public SUidSessionExtHolder()
    {
    }

    public SUidSessionExtHolder(SUidSessionExt value)
    {
        this.value = value;
    }
}

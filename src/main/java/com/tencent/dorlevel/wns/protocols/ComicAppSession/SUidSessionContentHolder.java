/*
 * Boxes one reassignable SUidSessionContent reference so code holding the holder can swap it;
 * value starts null by default.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

public final class SUidSessionContentHolder
{
    public SUidSessionContent value;

    public SUidSessionContentHolder()
    {
    }

    public SUidSessionContentHolder(SUidSessionContent value)
    {
        this.value = value;
    }
}

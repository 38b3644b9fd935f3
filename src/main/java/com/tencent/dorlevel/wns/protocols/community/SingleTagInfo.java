/*
 * Pairs a long id with a name string, encoded with JCE under tags 0 and 1. id is always written,
 * and name only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SingleTagInfo
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long id;
    public String name;

    public SingleTagInfo()
            {
                this.id = 0L;
                this.name = "";
            }

    /**
     * Sets id only; name stays empty and is still written under tag 1.
     */
    public SingleTagInfo(long id)
            {
                this.id = 0L;
                this.name = "";
                this.id = id;
            }

    public SingleTagInfo(long id, String name)
            {
                this.id = 0L;
                this.name = "";
                this.id = id;
                this.name = name;
            }

    @Override
    public void writeTo(JceOutputStream out)
            {
                // Tag 0 is written even when id is 0L.
                out.write(this.id, 0);
                if (this.name != null) {
                    out.write(this.name, 1);
                }
            }

    @Override
    public void readFrom(JceInputStream in)
            {
                // The current id is passed as the type hint and as the value kept when tag 0 is
                // missing.
                this.id = in.read(this.id, 0, false);
                this.name = in.readString(1, false);
            }
}

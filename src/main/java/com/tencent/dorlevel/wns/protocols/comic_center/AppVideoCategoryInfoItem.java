/*
 * Holds one video category entry as a JCE struct: writeTo encodes id, rank and value under tags 0
 * to 2, and readFrom decodes the same tags, each of them optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppVideoCategoryInfoItem extends JceStruct {

    private static final long serialVersionUID = 0;
    public String            id               = "";
    public long              rank             = 0;
    public double            value            = 0;

    public AppVideoCategoryInfoItem() {
    }

    public AppVideoCategoryInfoItem(String id) {
        this.id = id;
    }

    public AppVideoCategoryInfoItem(String id, long rank) {
        this.id = id;
        this.rank = rank;
    }

    public AppVideoCategoryInfoItem(String id, long rank, double value) {
        this.id = id;
        this.rank = rank;
        this.value = value;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null id is skipped, so tag 0 is simply absent from the stream.
        if (id != null) {
            os.write(id, 0);
        }
        os.write(rank, 1);
        os.write(value, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        id = is.readString(0, false);
        // The current value is passed as the default, so a missing tag leaves rank or value
        // unchanged.
        rank = is.read(rank, 1, false);
        value = is.read(value, 2, false);
    }

}

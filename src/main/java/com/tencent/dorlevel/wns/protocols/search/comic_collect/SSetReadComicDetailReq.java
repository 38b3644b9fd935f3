/*
 * Request struct holding an id, an int type and a long opTs, written under tags 0, 1 and 2 in that
 * order by writeTo and read back by readFrom with all three optional.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetReadComicDetailReq extends JceStruct {
    public long opTs;
    public String id = "";
    public int type = 0;

    public SSetReadComicDetailReq() {
        this.opTs = 0L;
    }

    public SSetReadComicDetailReq(String id, int type, long opTs) {
        this.opTs = 0L;
        this.id = id;
        this.type = type;
        this.opTs = opTs;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null id is omitted from the stream instead of written, while the numeric tags 1 and 2
        // are always emitted.
        if (this.id != null) {
            jceOutputStream.write(this.id, 0);
        }
        jceOutputStream.write(this.type, 1);
        jceOutputStream.write(this.opTs, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.readString(0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        this.opTs = jceInputStream.read(this.opTs, 2, false);
    }
}

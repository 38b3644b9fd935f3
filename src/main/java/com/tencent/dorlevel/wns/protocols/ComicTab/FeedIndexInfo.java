/*
 * Pairs a string id at tag 0 with an int type at tag 1 as a JCE struct.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FeedIndexInfo extends JceStruct {
    static int cache_type;
    private static final long serialVersionUID = 0;
    public String id = "";
    public int type = 0;

    public FeedIndexInfo(String id) {
        this.id = id;
    }

    public FeedIndexInfo(String id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null id is simply not written, so a reader finds no tag 0 and must treat it as
        // optional, as readFrom does.
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        _os.write(this.type, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, false);
        // Passing the current type as the default keeps it when tag 1 is missing.
        this.type = _is.read(this.type, 1, false);
    }

    public FeedIndexInfo() {
    }
}

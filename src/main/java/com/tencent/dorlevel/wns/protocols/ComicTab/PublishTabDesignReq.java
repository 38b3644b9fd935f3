/*
 * Request carrying a tab design id and a type as JCE tags 0 and 1. Both ints are always written,
 * and readFrom keeps a field's current value when its tag is missing.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishTabDesignReq extends JceStruct {
    static int cache_type;
    private static final long serialVersionUID = 0;
    public int id = 0;
    public int type = 0;

    public PublishTabDesignReq() {
    }

    public PublishTabDesignReq(int id) {
        this.id = id;
    }

    public PublishTabDesignReq(int id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // id is tag 0 and type is tag 1, matching the reads below.
        out.write(this.id, 0);
        out.write(this.type, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The current value is the fallback, so a missing tag leaves 0 on a freshly built request.
        this.id = input.read(this.id, 0, false);
        this.type = input.read(this.type, 1, false);
    }
}

/*
 * Wraps a single topic id string as tag 0 of a JCE struct. writeTo omits it when null, and
 * readFrom reads it back as an optional string; STopTopicExposeReq sends a list of these.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STopTopicExposeItem extends JceStruct {
    /**
     * top话题ID
     */
    public String id = "";
    private static final long serialVersionUID = 0L;

    public STopTopicExposeItem() {
    }

    public STopTopicExposeItem(String id) {
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (id != null) {
            _os.write(id, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        id = _is.readString(0, false);
    }
}

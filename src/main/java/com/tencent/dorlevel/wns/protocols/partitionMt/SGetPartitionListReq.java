/*
 * Holds a request made of one optional SUinSession at tag 0, encoded by writeTo and decoded by
 * readFrom in the JCE tagged format, so both methods must keep using the same tag.
 */
package com.tencent.dorlevel.wns.protocols.partitionMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SGetPartitionListReq extends JceStruct {
    public SUinSession session = null;

    public SGetPartitionListReq() {
    }

    public SGetPartitionListReq(SUinSession session) {
        this.session = session;
    }

    public void writeTo(JceOutputStream _os) {
        // A null session is skipped, so tag 0 is simply absent from the encoded bytes.
        if (this.session != null) {
            _os.write(this.session, 0);
        }
    }

    /**
     * Serves only as a type template telling the reader which struct to decode at tag 0.
     */
    static SUinSession cache_session = new SUinSession();

    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
    }
}

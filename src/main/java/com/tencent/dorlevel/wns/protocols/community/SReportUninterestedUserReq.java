/*
 * Wraps a list of user ids as a request whose only field, vecUids, writeTo encodes at tag 0 and
 * readFrom decodes from tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SReportUninterestedUserReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Sample list holding one 0L, added in the static block, so that readFrom decodes the items at
     * tag 0 as Long values.
     */
    static ArrayList<Long> cache_vecUids = new ArrayList<>();
    public ArrayList<Long> vecUids = null;

    static {
        cache_vecUids.add(0L);
    }

    public SReportUninterestedUserReq() {
    }

    public SReportUninterestedUserReq(ArrayList<Long> vecUids) {
        this.vecUids = vecUids;
    }

    /**
     * When vecUids is null, nothing at all is written, rather than an empty list at tag 0.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.vecUids != null) {
            _os.write(this.vecUids, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.vecUids = (ArrayList) _is.read((Object) cache_vecUids, 0, false);
    }
}

/*
 * Request body holding a list of string work ids at JCE tag 0; writeTo skips the list when it is
 * null, and readFrom decodes it back.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetWelFareByWorkReq extends JceStruct {
    /**
     * The one string added in the static block only marks the element type as String, so the
     * reader can decode tag 0.
     */
    static ArrayList<String> cacheWorkId = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<String> workId = null;

    static {
        cacheWorkId.add("");
    }

    public SGetWelFareByWorkReq() {
    }

    public SGetWelFareByWorkReq(ArrayList<String> workId) {
        this.workId = workId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.workId != null) {
            os.write(this.workId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.workId = (ArrayList) is.read((Object) cacheWorkId, 0, false);
    }
}

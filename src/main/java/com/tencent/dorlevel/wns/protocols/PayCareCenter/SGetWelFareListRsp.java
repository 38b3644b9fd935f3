/*
 * Response body with a list of SWelFare at JCE tag 0; the list is written only when non-null and
 * is read back from that tag.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetWelFareListRsp extends JceStruct {
    /**
     * One default SWelFare acts as the element type template the reader needs for tag 0.
     */
    static ArrayList<SWelFare> cacheList = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<SWelFare> list = null;

    static {
        SWelFare tmp = new SWelFare();
        cacheList.add(tmp);
    }

    public SGetWelFareListRsp() {
    }

    public SGetWelFareListRsp(ArrayList<SWelFare> list) {
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.list != null) {
            os.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.list = (ArrayList) is.read((Object) cacheList, 0, false);
    }
}

/*
 * Request for modules by id, with type at tag 0, a list of id strings at tag 1 and workCount at
 * tag 2. The static block seeds the template list that readFrom uses to decode tag 1 as strings.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetModuleByIdReq extends JceStruct {
    /**
     * Template holding a single empty string; it serves as the element-type template for decoding
     * tag 1.
     */
    static ArrayList<String> cache_ids = new ArrayList();
    private static final long serialVersionUID = 0L;
    public ArrayList<String> ids = null;
    public int type = 0;
    public int workCount = 0;

    static {
        cache_ids.add("");
    }

    public SGetModuleByIdReq() {
    }

    public SGetModuleByIdReq(int iType) {
        this.type = iType;
    }

    public SGetModuleByIdReq(int iType, ArrayList<String> sIds) {
        this.type = iType;
        this.ids = sIds;
    }

    public SGetModuleByIdReq(int iType, ArrayList<String> sIds, int iWorkCount) {
        this.type = iType;
        this.ids = sIds;
        this.workCount = iWorkCount;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        // A null ids list is left out, while the two ints on either side of it are always written.
        if (this.ids != null) {
            _os.write(this.ids, 1);
        }
        _os.write(this.workCount, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        this.ids = (ArrayList) _is.read((Object) cache_ids, 1, false);
        this.workCount = _is.read(this.workCount, 2, false);
    }
}

/*
 * Reply carrying a list of SBoodoOperateItem entries under tag 0, a refresh time under tag 1 and a
 * sequence id under tag 2, with every tag read as optional.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetBoodoOperateListRsp extends JceStruct {
    static ArrayList<SBoodoOperateItem> cache_operateList;

    static {
        cache_operateList = new ArrayList();
        SBoodoOperateItem temp_operateList = new SBoodoOperateItem();
        cache_operateList.add(temp_operateList);
    }

    public ArrayList<SBoodoOperateItem> operateList = null;

    public int refreshTime = 0;

    public int seqId = 0;

    public SGetBoodoOperateListRsp() {
    }

    public SGetBoodoOperateListRsp(ArrayList<SBoodoOperateItem> operateList, int refreshTime, int seqId) {
        this.operateList = operateList;
        this.refreshTime = refreshTime;
        this.seqId = seqId;
    }

    public void writeTo(JceOutputStream _os) {
        // A null list leaves tag 0 out; both ints are always written.
        if (null != this.operateList) {
            _os.write(this.operateList, 0);
        }
        _os.write(this.refreshTime, 1);
        _os.write(this.seqId, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.operateList = (ArrayList) _is.read(cache_operateList, 0, false);
        this.refreshTime = _is.read(this.refreshTime, 1, false);
        this.seqId = _is.read(this.seqId, 2, false);
    }
}

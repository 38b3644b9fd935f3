/*
 * Response with the operate item list, a refresh time and a sequence id, encoded as JCE tags 0, 1
 * and 2. writeTo skips a null list but always writes both ints, and readFrom reads the three tags
 * as optional in that order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetBoodoOperateListRsp extends JceStruct {
    /**
     * Shared static template; readFrom passes it so that tag 0 entries are built as
     * SBoodoOperateItem.
     */
    static ArrayList<SBoodoOperateItem> cache_operateList;
    private static final long serialVersionUID = 0;
    public int refreshTime = 0;
    /**
     * Has the same name as the request's seqId, but sits on tag 2 here rather than tag 1.
     */
    public int seqId = 0;
    public ArrayList<SBoodoOperateItem> operateList = null;

    public SGetBoodoOperateListRsp() {
    }

    public SGetBoodoOperateListRsp(ArrayList<SBoodoOperateItem> operateList) {
        this.operateList = operateList;
    }

    public SGetBoodoOperateListRsp(ArrayList<SBoodoOperateItem> operateList, int refreshTime) {
        this.operateList = operateList;
        this.refreshTime = refreshTime;
    }

    public SGetBoodoOperateListRsp(ArrayList<SBoodoOperateItem> operateList, int refreshTime, int seqId) {
        this.operateList = operateList;
        this.refreshTime = refreshTime;
        this.seqId = seqId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        ArrayList<SBoodoOperateItem> items = this.operateList;
        if (items != null) {
            os.write(items, 0);
        }
        os.write(this.refreshTime, 1);
        os.write(this.seqId, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.operateList = (ArrayList) is.read((Object) cache_operateList, 0, false);
        // Both ints fall back to their current values, so a missing tag leaves them at 0 after
        // default construction.
        this.refreshTime = is.read(this.refreshTime, 1, false);
        this.seqId = is.read(this.seqId, 2, false);
    }

    // Template list whose element tells the decoder the item type
    static {
        cache_operateList = new ArrayList<>();
        cache_operateList.add(new SBoodoOperateItem());
    }
}

package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request with a single field, vec_ids, under tag 0.
 */
public final class SGetCareTaskDetailReq extends O0000Oo0 {
    public ArrayList<Long> vec_ids;
    private static final long serialVersionUID = 0L;
    static ArrayList<Long> cacheVecIds;

    static {
        // Sample element telling the decoder the list's element type
        cacheVecIds = new ArrayList<Long>();
        Long localLong = 0L;
        cacheVecIds.add(localLong);
    }

    public SGetCareTaskDetailReq() {
        // With vec_ids null, writeTo emits nothing and the encoded request is empty. An empty list
        // is not null, so it is still written under tag 0.
        vec_ids = null;
    }

    public SGetCareTaskDetailReq(ArrayList<Long> paramArrayList) {
        vec_ids = null;
        vec_ids = paramArrayList;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        if (vec_ids != null) {
            baseAdapterPlugin.O000000o(vec_ids, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        // The cast relies on cacheVecIds being an ArrayList of Long.
        vec_ids = (ArrayList<Long>) baseData.O000000o((Object) cacheVecIds, 0, false);
    }
}

/*
 * Request carrying a list of long ids at tag 0. The list is encoded only when non-null and is
 * decoded as an optional field, with the static one-element sample fixing the element type.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCareTaskDetailReq extends JceStruct {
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
        vec_ids = null;
    }

    public SGetCareTaskDetailReq(ArrayList<Long> paramArrayList) {
        vec_ids = null;
        vec_ids = paramArrayList;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (vec_ids != null) {
            baseAdapterPlugin.write(vec_ids, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Tag 0 is read as optional, so a message without it still decodes.
        vec_ids = (ArrayList<Long>) baseData.read((Object) cacheVecIds, 0, false);
    }
}

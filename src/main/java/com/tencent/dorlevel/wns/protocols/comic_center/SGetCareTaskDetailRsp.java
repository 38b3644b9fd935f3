/*
 * Reply pairing a status code and a message with a map from long keys to SCareTask values, encoded
 * as JCE tags 0 to 2. writeTo skips a null message or map. readFrom reads every tag as optional
 * and relies on the static sample entry to learn the key and value types.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetCareTaskDetailRsp extends JceStruct {
    public int ret;
    public String errmsg;
    public Map<Long, SCareTask> map_task;
    private static final long serialVersionUID = 0L;
    /**
     * Built once per class and shared by all instances. The decoder reads its single entry only as
     * a type sample, so it should keep that one entry of these types.
     */
    static Map<Long, SCareTask> cacheMapTask;

    static {
        // Sample entry telling the decoder the map's key and value types
        cacheMapTask = new HashMap<Long, SCareTask>();
        Long localLong = 0L;
        SCareTask localSCareTask = new SCareTask();
        cacheMapTask.put(localLong, localSCareTask);
    }

    public SGetCareTaskDetailRsp() {
        ret = 0;
        errmsg = "";
        map_task = null;
    }

    public SGetCareTaskDetailRsp(int paramInt) {
        ret = 0;
        errmsg = "";
        map_task = null;
        ret = paramInt;
    }

    public SGetCareTaskDetailRsp(int paramInt, String paramString) {
        ret = 0;
        errmsg = "";
        map_task = null;
        ret = paramInt;
        errmsg = paramString;
    }

    /**
     * Each constructor first resets all three fields and then overwrites the leading ones in
     * argument order.
     */
    public SGetCareTaskDetailRsp(int paramInt, String paramString, Map<Long, SCareTask> paramMap) {
        ret = 0;
        errmsg = "";
        map_task = null;
        ret = paramInt;
        errmsg = paramString;
        map_task = paramMap;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(ret, 0);
        if (errmsg != null) {
            baseAdapterPlugin.write(errmsg, 1);
        }
        if (map_task != null) {
            baseAdapterPlugin.write(map_task, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        ret = baseData.read(ret, 0, false);
        errmsg = baseData.readString(1, false);
        map_task = (Map<Long, SCareTask>) baseData.read((Object) cacheMapTask, 2, false);
    }
}

package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

/**
 * Response with ret, errmsg and map_task under tags 0, 1 and 2, paired one to one between writeTo
 * and readFrom.
 */
public final class SGetCareTaskDetailRsp extends O0000Oo0 {
    public int ret;
    public String errmsg;
    public Map<Long, SCareTask> map_task;
    private static final long serialVersionUID = 0L;
    /**
     * This is the shared sample for decoding tag 2. It must keep one Long key and one SCareTask
     * value, and it affects every instance.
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
     * Defaults are set before the parameters, so the shorter constructors leave map_task null and
     * errmsg "".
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
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(ret, 0);
        if (errmsg != null) {
            baseAdapterPlugin.O000000o(errmsg, 1);
        }
        // A null map skips tag 2, while an empty map is still written.
        if (map_task != null) {
            baseAdapterPlugin.O000000o(map_task, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        ret = baseData.O000000o(ret, 0, false);
        errmsg = baseData.O000000o(1, false);
        // The cast holds only while cacheMapTask is a Map from Long to SCareTask.
        map_task = (Map<Long, SCareTask>) baseData.O000000o((Object) cacheMapTask, 2, false);
    }
}

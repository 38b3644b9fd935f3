/*
 * Encodes an event-task response as ret at tag 0, an optional errmsg at tag 1, and an optional map
 * at tag 2 from Long keys to lists of SCareTask. Every tag is optional when reading, and null
 * strings and maps are left out when writing.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGetEventTaskRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared decode template; the static block gives it one entry, key 0 mapped to a one-element
     * SCareTask list, which gives the reader both the key type and the nested list's element type.
     */
    static Map<Long, ArrayList<SCareTask>> cache_map_task = new HashMap();
    public String errmsg = "";
    public Map<Long, ArrayList<SCareTask>> map_task = null;
    public int ret = 0;

    public SGetEventTaskRsp() {
    }

    public SGetEventTaskRsp(int ret) {
        this.ret = ret;
    }

    public SGetEventTaskRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetEventTaskRsp(int ret, String errmsg, Map<Long, ArrayList<SCareTask>> map_task) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.map_task = map_task;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.ret, 0);
        String errorMessage = this.errmsg;
        if (errorMessage != null) {
            baseOutputStream.write(errorMessage, 1);
        }
        Map taskMap = this.map_task;
        if (taskMap != null) {
            baseOutputStream.write(taskMap, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        // ret is passed as its own fallback, so a stream lacking tag 0 keeps the current value, 0
        // on a fresh instance.
        this.ret = baseInputStream.read(this.ret, 0, false);
        this.errmsg = baseInputStream.readString(1, false);
        this.map_task = (Map) baseInputStream.read((Object) cache_map_task, 2, false);
    }

    static {
        Map taskMap = cache_map_task;
        Long key = Long.valueOf(0);
        ArrayList tasks = new ArrayList();
        tasks.add(new SCareTask());
        taskMap.put(key, tasks);
    }
}

/*
 * Wraps a map from long task ids to SLimitFreeTask records as one JCE struct under tag 0. The map
 * is written only when it is non-null. It is read back using a one-entry sample map that supplies
 * the key and value types.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SLimitFreeTaskInfo extends JceStruct {

    private static final long serialVersionUID = 0;

    public SLimitFreeTaskInfo() {
    }

    public Map<Long, SLimitFreeTask> limit_free_task_list = null;

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.limit_free_task_list != null) {
            out.write(this.limit_free_task_list, 0);
        }
    }

    // Prototype map that tells the decoder the key and value types.
    static Map<Long, SLimitFreeTask> cache_limit_free_task_list = new HashMap<Long, SLimitFreeTask>();

    static {
        Long taskId = 0L;
        SLimitFreeTask task = new SLimitFreeTask();
        // The single sample entry supplies a Long key type and an SLimitFreeTask value type for
        // decoding tag 0.
        cache_limit_free_task_list.put(taskId, task);
    }

    public SLimitFreeTaskInfo(Map<Long, SLimitFreeTask> limit_free_task_list) {
        this.limit_free_task_list = limit_free_task_list;
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 is optional. Each map value is decoded through SLimitFreeTask.readFrom, so that
        // class's tag rules apply to every entry.
        this.limit_free_task_list = (Map<Long, SLimitFreeTask>) in.read((Object) cache_limit_free_task_list, 0, false);
    }

}

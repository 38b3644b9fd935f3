/*
 * Holds the care configuration as two maps and converts it to and from the JCE tagged binary form.
 * Tag 0 carries tasks keyed by a long id, and tag 1 carries lists of long ids keyed by a string.
 * writeTo emits each map only when it is non-null. readFrom decodes both maps as optional, using
 * the static sample maps as type templates.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 配置
 */
public final class SCareConfig extends JceStruct {
    public Map<Long, SCareTask> map_task = null;
    public Map<String, ArrayList<Long>> map_rule_task = null;
    private static final long serialVersionUID = 0L;

    static {
        // Each template map gets one sample entry so the decoder can learn the key and value
        // types, including the Long element type inside the id list.
        cache_map_task = new HashMap<Long, SCareTask>();
        Long key = 0L;
        SCareTask task = new SCareTask();
        SCareConfig.cache_map_task.put(key, task);
        cache_map_rule_task = new HashMap<String, ArrayList<Long>>();
        String ruleKey = "";
        ArrayList<Long> idList = new ArrayList<Long>();
        Long id = 0L;
        idList.add(id);
        SCareConfig.cache_map_rule_task.put(ruleKey, idList);
    }

    public SCareConfig() {
    }

    public SCareConfig(Map<Long, SCareTask> map_task) {
        this.map_task = map_task;
    }

    public SCareConfig(Map<Long, SCareTask> map_task, Map<String, ArrayList<Long>> map_rule_task) {
        this.map_task = map_task;
        this.map_rule_task = map_rule_task;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (null != this.map_task) {
            paramJceOutputStream.write(this.map_task, 0);
        }
        if (null != this.map_rule_task) {
            paramJceOutputStream.write(this.map_rule_task, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // Tags 0 and 1 must match the ones used in writeTo. A missing tag does not make decoding
        // fail, because both reads are optional.
        this.map_task = (Map<Long, SCareTask>)paramJceInputStream.read((Object) cache_map_task, 0, false);
        this.map_rule_task = (Map<String, ArrayList<Long>>)paramJceInputStream.read((Object) cache_map_rule_task, 1, false);
    }

    static Map<Long, SCareTask> cache_map_task;
    static Map<String, ArrayList<Long>> cache_map_rule_task;
}

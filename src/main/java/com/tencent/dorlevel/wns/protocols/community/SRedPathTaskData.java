/*
 * Wraps a list of SRedPathTaskInfo records and a long counter as a JCE struct under tags 0 and 1.
 * The static cache list supplies the element type that readFrom needs to decode tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SRedPathTaskData extends JceStruct {
    static ArrayList<SRedPathTaskInfo> cache_task_list;
    private static final long serialVersionUID = 0;
    public long max_sequence = 0;
    /**
     * Starts null, so writeTo omits tag 0 until a list is assigned; the constructors store the
     * caller's list by reference.
     */
    public ArrayList<SRedPathTaskInfo> task_list = null;

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.task_list != null) {
            baseAdapterPlugin.write(this.task_list, 0);
        }
        baseAdapterPlugin.write(this.max_sequence, 1);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.task_list = (ArrayList) baseData.read((Object) cache_task_list, 0, false);
        // Read as optional with the current value as fallback, so a missing tag 1 keeps
        // max_sequence unchanged.
        this.max_sequence = baseData.read(this.max_sequence, 1, false);
    }

    static {
        // the list cache holds one sample element so the reader knows the element type
        cache_task_list = new ArrayList();
        cache_task_list.add(new SRedPathTaskInfo());
    }

    public SRedPathTaskData() {
    }

    public SRedPathTaskData(ArrayList<SRedPathTaskInfo> task_list) {
        this.task_list = task_list;
    }

    public SRedPathTaskData(ArrayList<SRedPathTaskInfo> task_list, long max_sequence) {
        this.task_list = task_list;
        this.max_sequence = max_sequence;
    }
}

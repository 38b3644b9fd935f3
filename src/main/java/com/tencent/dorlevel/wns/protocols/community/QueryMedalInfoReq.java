/*
 * Carries a list of Long ids on tag 0 and an int state on tag 1. The list is written
 * unconditionally and is required when read. state is optional on read and falls back to its
 * current value.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryMedalInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    // Template list used by readFrom to decode tag 0
    static ArrayList<Long> cache_medal_id_list = new ArrayList<>();

    public ArrayList<Long> medal_id_list;
    
    public int state;
    
    public QueryMedalInfoReq() {
        this.medal_id_list = null;
        this.state = 0;
    }
    
    public QueryMedalInfoReq(ArrayList<Long> medal_id_list, int state) {
        this.medal_id_list = null;
        this.state = 0;
        this.medal_id_list = medal_id_list;
        this.state = state;
    }
    
    @Override
    public void writeTo(JceOutputStream output) {
        // Both fields go out on every write: the list because readFrom demands tag 0, and state
        // because it is a primitive.
        output.write(this.medal_id_list, 0);
        output.write(this.state, 1);
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        this.medal_id_list = (ArrayList<Long>) input.read((Object) QueryMedalInfoReq.cache_medal_id_list, 0, true);
        this.state = input.read(this.state, 1, false);
    }
    
    /**
     * Sets only the id list. state stays 0 and is still sent on tag 1.
     */
    public QueryMedalInfoReq(ArrayList<Long> medal_id_list) {
        this.medal_id_list = null;
        this.state = 0;
        this.medal_id_list = medal_id_list;
    }
    
    static {
        // One sample element marks the list items as Long for decoding. An empty template would
        // carry no item type.
        QueryMedalInfoReq.cache_medal_id_list.add(0L);
    }
}

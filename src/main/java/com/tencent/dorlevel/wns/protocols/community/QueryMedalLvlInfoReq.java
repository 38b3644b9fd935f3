/*
 * Carries a list of Long level ids on tag 0 and an int state on tag 1. The list is required on
 * read and always written. state is optional on read and keeps its prior value when absent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryMedalLvlInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    // Template list used by readFrom to decode tag 0
    static ArrayList<Long> cache_medal_lvl_id_list = new ArrayList<>();

    public ArrayList<Long> medal_lvl_id_list;
    
    public int state;
    
    public QueryMedalLvlInfoReq() {
        this.medal_lvl_id_list = null;
        this.state = 0;
    }
    
    public QueryMedalLvlInfoReq(ArrayList<Long> medal_lvl_id_list, int state) {
        this.medal_lvl_id_list = null;
        this.state = 0;
        this.medal_lvl_id_list = medal_lvl_id_list;
        this.state = state;
    }
    
    @Override
    public void writeTo(JceOutputStream output) {
        // The list is sent with no condition because readFrom demands tag 0. state is a primitive
        // and is always present too.
        output.write(this.medal_lvl_id_list, 0);
        output.write(this.state, 1);
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        // The cached list is passed only as a type template, and the decoded list it yields is
        // cast to ArrayList<Long>.
        this.medal_lvl_id_list = (ArrayList<Long>) input.read((Object) QueryMedalLvlInfoReq.cache_medal_lvl_id_list, 0, true);
        this.state = input.read(this.state, 1, false);
    }
    
    /**
     * Sets only the id list. state remains 0 and still appears on tag 1 in every encoded request.
     */
    public QueryMedalLvlInfoReq(ArrayList<Long> medal_lvl_id_list) {
        this.medal_lvl_id_list = null;
        this.state = 0;
        this.medal_lvl_id_list = medal_lvl_id_list;
    }
    
    static {
        // The single sample element fixes the item type as Long for decoding. Without it the
        // template could not show what the list contains.
        QueryMedalLvlInfoReq.cache_medal_lvl_id_list.add(0L);
    }
}

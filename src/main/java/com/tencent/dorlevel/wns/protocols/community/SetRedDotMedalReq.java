/*
 * Serializes a request of a long under JCE tag 1 and a list of integers under tag 2. Tag 0 is not
 * used, so the peer must number these fields the same way. writeTo always writes the long and
 * writes the list only when it is non-null. readFrom reads both tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SetRedDotMedalReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Template list for decoding tag 2. It holds a single Integer, added in the static block, so
     * the decoder knows the list elements are integers.
     */
    static ArrayList<Integer> cache_medal_lv_ids = new ArrayList<>();
    public ArrayList<Integer> medal_lv_ids;
    public long uin;

    static {
        cache_medal_lv_ids.add(0);
    }

    public SetRedDotMedalReq() {
        this.uin = 0;
        this.medal_lv_ids = null;
    }

    public SetRedDotMedalReq(long uin) {
        this.uin = 0;
        this.medal_lv_ids = null;
        this.uin = uin;
    }

    public SetRedDotMedalReq(long uin, ArrayList<Integer> medal_lv_ids) {
        this.uin = 0;
        this.medal_lv_ids = null;
        this.uin = uin;
        this.medal_lv_ids = medal_lv_ids;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.uin, 1);
        ArrayList<Integer> medalLvIds = this.medal_lv_ids;
        if (medalLvIds != null) {
            output.write(medalLvIds, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // An absent tag 1 leaves uin at its current value, which is 0 after the no-argument
        // constructor.
        this.uin = input.read(this.uin, 1, false);
        this.medal_lv_ids = (ArrayList) input.read((Object) cache_medal_lv_ids, 2, false);
    }
}

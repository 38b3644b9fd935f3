/*
 * Serializes a request of three numeric fields: an int under JCE tag 0, a long under tag 1 and an
 * int under tag 2. writeTo always writes all three. readFrom reads each tag as optional, with the
 * field's current value as the fallback.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetUserCurMedalReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static int cache_wear_type = 0;
    public int medal_lv_id;
    public long uin;
    public int wear_type;

    public SetUserCurMedalReq() {
        this.medal_lv_id = 0;
        this.uin = 0;
        this.wear_type = 0;
    }

    public SetUserCurMedalReq(int medal_lv_id) {
        this.medal_lv_id = 0;
        this.uin = 0;
        this.wear_type = 0;
        this.medal_lv_id = medal_lv_id;
    }

    public SetUserCurMedalReq(int medal_lv_id, long uin) {
        this.medal_lv_id = 0;
        this.uin = 0;
        this.wear_type = 0;
        this.medal_lv_id = medal_lv_id;
        this.uin = uin;
    }

    /**
     * Each overload resets all three fields to 0 and then sets a leading run of them. For example,
     * SetUserCurMedalReq(7, 100L) leaves wear_type at 0.
     */
    public SetUserCurMedalReq(int medal_lv_id, long uin, int wear_type) {
        this.medal_lv_id = 0;
        this.uin = 0;
        this.wear_type = 0;
        this.medal_lv_id = medal_lv_id;
        this.uin = uin;
        this.wear_type = wear_type;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // No null checks are needed because all fields are primitives, so every tag is present in
        // this writer's output.
        output.write(this.medal_lv_id, 0);
        output.write(this.uin, 1);
        output.write(this.wear_type, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // When a tag is missing, as from a peer that omits it, the field keeps its current value,
        // which is 0 after the no-argument constructor.
        this.medal_lv_id = input.read(this.medal_lv_id, 0, false);
        this.uin = input.read(this.uin, 1, false);
        this.wear_type = input.read(this.wear_type, 2, false);
    }
}

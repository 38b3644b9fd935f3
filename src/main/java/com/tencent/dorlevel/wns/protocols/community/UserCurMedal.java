/*
 * Records a user's current and previous medal level ids, an update timestamp and a wear type as
 * four int JCE tags 0 to 3.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserCurMedal extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_wear_type = 0;
    public int last_medal_lv_id = 0;
    public int medal_lv_id = 0;
    public int update_ts = 0;
    public int wear_type = 0;

    public UserCurMedal() {
    }

    public UserCurMedal(int medal_lv_id) {
        this.medal_lv_id = medal_lv_id;
    }

    public UserCurMedal(int medal_lv_id, int last_medal_lv_id) {
        this.medal_lv_id = medal_lv_id;
        this.last_medal_lv_id = last_medal_lv_id;
    }

    public UserCurMedal(int medal_lv_id, int last_medal_lv_id, int update_ts) {
        this.medal_lv_id = medal_lv_id;
        this.last_medal_lv_id = last_medal_lv_id;
        this.update_ts = update_ts;
    }

    public UserCurMedal(int medal_lv_id, int last_medal_lv_id, int update_ts, int wear_type) {
        this.medal_lv_id = medal_lv_id;
        this.last_medal_lv_id = last_medal_lv_id;
        this.update_ts = update_ts;
        this.wear_type = wear_type;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // All four fields are primitives, so every tag is written on each call, zero values
        // included.
        os.write(this.medal_lv_id, 0);
        os.write(this.last_medal_lv_id, 1);
        os.write(this.update_ts, 2);
        os.write(this.wear_type, 3);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Each read passes the field's current value as the default, so decoding into a fresh
        // instance yields 0 for any missing tag, while decoding into a reused instance keeps its
        // earlier values for missing tags.
        this.medal_lv_id = is.read(this.medal_lv_id, 0, false);
        this.last_medal_lv_id = is.read(this.last_medal_lv_id, 1, false);
        this.update_ts = is.read(this.update_ts, 2, false);
        this.wear_type = is.read(this.wear_type, 3, false);
    }
}

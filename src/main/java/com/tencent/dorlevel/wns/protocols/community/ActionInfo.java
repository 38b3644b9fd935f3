/*
 * Carries counts and a timestamp for one medal as a JCE struct. writeTo encodes the four numbers
 * under tags 0 to 3 without checks, since primitives cannot be null, and readFrom decodes them
 * with the same tags, none of them required.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ActionInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int cur_count = 0;
    public int last_add_count = 0;
    public int medal_id = 0;
    public long update_ts = 0;

    public ActionInfo() {
    }

    public ActionInfo(int medal_id) {
        this.medal_id = medal_id;
    }

    public ActionInfo(int medal_id, int cur_count) {
        this.medal_id = medal_id;
        this.cur_count = cur_count;
    }

    public ActionInfo(int medal_id, int cur_count, int last_add_count) {
        this.medal_id = medal_id;
        this.cur_count = cur_count;
        this.last_add_count = last_add_count;
    }

    public ActionInfo(int medal_id, int cur_count, int last_add_count, long update_ts) {
        this.medal_id = medal_id;
        this.cur_count = cur_count;
        this.last_add_count = last_add_count;
        this.update_ts = update_ts;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.medal_id, 0);
        _os.write(this.cur_count, 1);
        _os.write(this.last_add_count, 2);
        // update_ts is a long, so the long overloads of write and read are used for it, here and
        // in readFrom.
        _os.write(this.update_ts, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback, so a tag missing from the
        // stream leaves the constructor or default value in place; for example, an omitted tag 2
        // keeps last_add_count at 0.
        this.medal_id = _is.read(this.medal_id, 0, false);
        this.cur_count = _is.read(this.cur_count, 1, false);
        this.last_add_count = _is.read(this.last_add_count, 2, false);
        this.update_ts = _is.read(this.update_ts, 3, false);
    }
}

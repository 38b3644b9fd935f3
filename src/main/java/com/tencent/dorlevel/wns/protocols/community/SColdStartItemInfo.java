/*
 * Record holding an int type, a string id and a long update_ts, encoded as JCE tags 0, 1 and 2 in
 * that order and decoded from the same tags, with id left out of the output when it is null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SColdStartItemInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;
    public String id = "";
    public long update_ts = 0;

    public SColdStartItemInfo() {
    }

    public SColdStartItemInfo(int type) {
        this.type = type;
    }

    public SColdStartItemInfo(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public SColdStartItemInfo(int type, String id, long update_ts) {
        this.type = type;
        this.id = id;
        this.update_ts = update_ts;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        String str = this.id;
        if (str != null) {
            _os.write(str, 1);
        }
        _os.write(this.update_ts, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        this.id = _is.readString(1, false);
        // Passing the current update_ts as the fallback keeps it at 0 on a fresh instance when tag
        // 2 is missing; it is read as a long to match how writeTo emits it.
        this.update_ts = _is.read(this.update_ts, 2, false);
    }
}

/*
 * Describes one cold-start entry as a JCE struct: item type at tag 0, item id at tag 1, update
 * timestamp at tag 2 and extra info at tag 3. The two numbers are always written, and the strings
 * only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SColdStartItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public String extend_info = "";
    public String item_id = "";
    public int item_type = 0;
    public long update_ts = 0;

    public SColdStartItem() {
    }

    /**
     * Constructors take fields in tag order. Any field not passed keeps its declared default, an
     * empty string or 0.
     */
    public SColdStartItem(int item_type) {
        this.item_type = item_type;
    }

    public SColdStartItem(int item_type, String item_id) {
        this.item_type = item_type;
        this.item_id = item_id;
    }

    public SColdStartItem(int item_type, String item_id, long update_ts) {
        this.item_type = item_type;
        this.item_id = item_id;
        this.update_ts = update_ts;
    }

    public SColdStartItem(int item_type, String item_id, long update_ts, String extend_info) {
        this.item_type = item_type;
        this.item_id = item_id;
        this.update_ts = update_ts;
        this.extend_info = extend_info;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.item_type, 0);
        if (this.item_id != null) {
            out.write(this.item_id, 1);
        }
        out.write(this.update_ts, 2);
        if (this.extend_info != null) {
            out.write(this.extend_info, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each primitive read passes the current value as its default, so a tag absent from the
        // input leaves that field unchanged.
        this.item_type = in.read(this.item_type, 0, false);
        this.item_id = in.readString(1, false);
        this.update_ts = in.read(this.update_ts, 2, false);
        this.extend_info = in.readString(3, false);
    }
}

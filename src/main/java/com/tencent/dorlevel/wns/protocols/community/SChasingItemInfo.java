/*
 * Encodes an item's display position, a long update_ts and a sec_id string as JCE tags 0, 1 and 2,
 * and reads them back in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SChasingItemInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * 显示顺序
     */
    public int show_index = 0;

    /**
     * 更新时间
     */
    public long update_ts = 0L;

    /**
     * 加密id
     */
    public String sec_id = "";

    public SChasingItemInfo()
    {
    }

    public SChasingItemInfo(int show_index)
    {
        this.show_index = show_index;
    }

    public SChasingItemInfo(int show_index, long update_ts)
    {
        this.show_index = show_index;
        this.update_ts = update_ts;
    }

    public SChasingItemInfo(int show_index, long update_ts, String sec_id)
    {
        this.show_index = show_index;
        this.update_ts = update_ts;
        this.sec_id = sec_id;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // show_index and update_ts are primitives and go out on every call; an empty sec_id is
        // written too, and only null drops tag 2.
        _os.write(this.show_index, 0);
        _os.write(this.update_ts, 1);
        if (null != this.sec_id) {
            _os.write(this.sec_id, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Passing the current values as fallbacks means a missing tag leaves show_index or
        // update_ts as they were.
        this.show_index = _is.read(this.show_index, 0, false);
        this.update_ts = _is.read(this.update_ts, 1, false);
        this.sec_id = _is.readString(2, false);
    }

}

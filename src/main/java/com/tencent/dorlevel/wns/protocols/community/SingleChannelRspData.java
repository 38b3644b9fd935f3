/*
 * Holds a response made of a RetInfo, a channel_id and a list of ExpCfgData, encoded with JCE
 * under tags 0, 1 and 2. Decoding goes through static prototype objects that readFrom hands to the
 * stream, so the stream knows which struct and element type to build. These prototypes are shared
 * by all instances and are only passed to reads, never changed after class load. The struct and
 * list fields default to null and are written only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SingleChannelRspData
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype passed to in.read for tag 0. It is created in the first static block.
     */
    static RetInfo cache_ret_info;
    /**
     * Prototype list whose single ExpCfgData element tells in.read the element type for tag 2.
     */
    static ArrayList<ExpCfgData> cache_exp_datas = null;

    static {
        cache_ret_info = new RetInfo();
        cache_exp_datas = new ArrayList<>();
    }

    static {
        // This static block runs after the one above, in textual order, so cache_exp_datas already
        // exists. In reverse order, add would be called on a null list.
        ExpCfgData data = new ExpCfgData();

        cache_exp_datas.add(data);
    }

    public String channel_id;
    public ArrayList<ExpCfgData> exp_datas;
    public RetInfo ret_info;

    /**
     * ret_info and exp_datas start null, so a default instance writes only tag 1, with an empty
     * channel_id.
     */
    public SingleChannelRspData()
            {
                this.ret_info = null;
                this.channel_id = "";
                this.exp_datas = null;
            }

    public SingleChannelRspData(RetInfo ret_info)
            {
                this.ret_info = null;
                this.channel_id = "";
                this.exp_datas = null;
                this.ret_info = ret_info;
            }

    public SingleChannelRspData(RetInfo ret_info, String channel_id)
            {
                this.ret_info = null;
                this.channel_id = "";
                this.exp_datas = null;
                this.ret_info = ret_info;
                this.channel_id = channel_id;
            }

    public SingleChannelRspData(RetInfo ret_info, String channel_id, ArrayList<ExpCfgData> exp_datas)
            {
                this.ret_info = null;
                this.channel_id = "";
                this.exp_datas = null;
                this.ret_info = ret_info;
                this.channel_id = channel_id;
                this.exp_datas = exp_datas;
            }

    /**
     * Writes tags 0, 1 and 2 in order, skipping any field that is null.
     */
    @Override
    public void writeTo(JceOutputStream out)
            {
                if (this.ret_info != null) {
                    out.write(this.ret_info, 0);
                }
                if (this.channel_id != null) {
                    out.write(this.channel_id, 1);
                }
                if (this.exp_datas != null) {
                    out.write(this.exp_datas, 2);
                }
            }

    @Override
    public void readFrom(JceInputStream in)
            {
                // The decoded struct is cast back to RetInfo and replaces the field.
                this.ret_info = ((RetInfo) in.read(cache_ret_info, 0, false));
                this.channel_id = in.readString(1, false);
                // The result is cast to a raw ArrayList, so no element type is checked here. The
                // elements are built from the prototype's ExpCfgData entry.
                this.exp_datas = ((ArrayList) in.read((Object) cache_exp_datas, 2, false));
            }
}

/*
 * Pairs a channel_id string with a req_data string and encodes them with JCE under tags 0 and 1
 * through writeTo and readFrom. Both fields start as empty strings. A null constructor argument
 * stays null and makes writeTo omit that tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SingleChannelReqData
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String channel_id;
    public String req_data;

    public SingleChannelReqData()
            {
                this.channel_id = "";
                this.req_data = "";
            }

    /**
     * Sets channel_id only; req_data stays empty and is still written under tag 1.
     */
    public SingleChannelReqData(String channel_id)
            {
                this.channel_id = "";
                this.req_data = "";
                this.channel_id = channel_id;
            }

    public SingleChannelReqData(String channel_id, String req_data)
            {
                this.channel_id = "";
                this.req_data = "";
                this.channel_id = channel_id;
                this.req_data = req_data;
            }

    /**
     * Writes tag 0 and then tag 1, each only when its string is non-null.
     */
    @Override
    public void writeTo(JceOutputStream out)
            {
                if (this.channel_id != null) {
                    out.write(this.channel_id, 0);
                }
                if (this.req_data != null) {
                    out.write(this.req_data, 1);
                }
            }

    /**
     * Reads both tags as optional and replaces both fields with whatever the stream returns.
     */
    @Override
    public void readFrom(JceInputStream in)
            {
                this.channel_id = in.readString(0, false);
                this.req_data = in.readString(1, false);
            }
}

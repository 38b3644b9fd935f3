/*
 * Pairs an int exp_id with a req_data string, encoded with JCE under tags 0 and 1. exp_id is
 * always written, and req_data only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SingleExpeReqData
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int exp_id;
    public String req_data;

    public SingleExpeReqData()
            {
                this.exp_id = 0;
                this.req_data = "";
            }

    /**
     * Sets exp_id only; req_data stays empty but is still present on the wire.
     */
    public SingleExpeReqData(int exp_id)
            {
                this.exp_id = 0;
                this.req_data = "";
                this.exp_id = exp_id;
            }

    public SingleExpeReqData(int exp_id, String req_data)
            {
                this.exp_id = 0;
                this.req_data = "";
                this.exp_id = exp_id;
                this.req_data = req_data;
            }

    @Override
    public void writeTo(JceOutputStream out)
            {
                // Tag 0 is written even when exp_id is 0.
                out.write(this.exp_id, 0);
                if (this.req_data != null) {
                    out.write(this.req_data, 1);
                }
            }

    @Override
    public void readFrom(JceInputStream in)
            {
                // The current exp_id is passed in as the type hint and as the value kept when tag
                // 0 is missing.
                this.exp_id = in.read(this.exp_id, 0, false);
                this.req_data = in.readString(1, false);
            }
}

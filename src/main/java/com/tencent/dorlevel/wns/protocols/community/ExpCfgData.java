/*
 * Holds one experiment configuration record as a JCE struct. exp_id is at tag 0, exp_cfg and
 * report_str are at tags 1 and 2, the raw bytes rsp_data are at tag 3 and exp_grp_id is at tag 4.
 * writeTo always writes the two numbers and skips any null string or array, and readFrom reads all
 * five tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ExpCfgData extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Template array handed to the decoder when reading rsp_data.
    static byte[] cache_rsp_data = new byte[1];
    public String exp_cfg;
    public int exp_grp_id;
    public long exp_id;
    public String report_str;
    public byte[] rsp_data;

    static {
        cache_rsp_data[0] = (byte) 0;
    }

    public ExpCfgData() {
        this.exp_id = 0;
        this.exp_cfg = "";
        this.report_str = "";
        // rsp_data alone defaults to null rather than empty, so an instance built without it
        // leaves tag 3 out of the encoded form.
        this.rsp_data = null;
        this.exp_grp_id = 0;
    }

    public ExpCfgData(long expId) {
        this.exp_id = 0;
        this.exp_cfg = "";
        this.report_str = "";
        this.rsp_data = null;
        this.exp_grp_id = 0;
        this.exp_id = expId;
    }

    public ExpCfgData(long expId, String expCfg) {
        this.exp_id = 0;
        this.exp_cfg = "";
        this.report_str = "";
        this.rsp_data = null;
        this.exp_grp_id = 0;
        this.exp_id = expId;
        this.exp_cfg = expCfg;
    }

    public ExpCfgData(long expId, String expCfg, String reportStr) {
        this.exp_id = 0;
        this.exp_cfg = "";
        this.report_str = "";
        this.rsp_data = null;
        this.exp_grp_id = 0;
        this.exp_id = expId;
        this.exp_cfg = expCfg;
        this.report_str = reportStr;
    }

    /**
     * Stores the caller's array reference as given, so later changes to that array show up in what
     * writeTo sends.
     */
    public ExpCfgData(long expId, String expCfg, String reportStr, byte[] rspData) {
        this.exp_id = 0;
        this.exp_cfg = "";
        this.report_str = "";
        this.rsp_data = null;
        this.exp_grp_id = 0;
        this.exp_id = expId;
        this.exp_cfg = expCfg;
        this.report_str = reportStr;
        this.rsp_data = rspData;
    }

    public ExpCfgData(long expId, String expCfg, String reportStr, byte[] rspData, int expGrpId) {
        this.exp_id = 0;
        this.exp_cfg = "";
        this.report_str = "";
        this.rsp_data = null;
        this.exp_grp_id = 0;
        this.exp_id = expId;
        this.exp_cfg = expCfg;
        this.report_str = reportStr;
        this.rsp_data = rspData;
        this.exp_grp_id = expGrpId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // exp_id is written unconditionally, even when it is 0, although readFrom treats tag 0 as
        // optional.
        out.write(this.exp_id, 0);
        if (this.exp_cfg != null) {
            out.write(this.exp_cfg, 1);
        }
        if (this.report_str != null) {
            out.write(this.report_str, 2);
        }
        if (this.rsp_data != null) {
            out.write(this.rsp_data, 3);
        }
        out.write(this.exp_grp_id, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.exp_id = in.read(this.exp_id, 0, false);
        this.exp_cfg = in.readString(1, false);
        this.report_str = in.readString(2, false);
        // The decoded result replaces rsp_data directly, with no local fallback for a missing tag
        // 3.
        this.rsp_data = (byte[]) in.read(cache_rsp_data, 3, false);
        // exp_grp_id passes its current value as the default, so a missing tag 4 keeps it, which
        // is 0 on a fresh instance.
        this.exp_grp_id = in.read(this.exp_grp_id, 4, false);
    }
}

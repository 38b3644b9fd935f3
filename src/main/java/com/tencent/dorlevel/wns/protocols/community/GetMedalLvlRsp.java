/*
 * Response with a return code, an error message and a list of LvlTargetInfo records, mapped to JCE
 * tags 0, 1 and 2 in both writeTo and readFrom. Null fields are skipped when writing. readFrom
 * marks those two tags optional, so an encoded object that lacks them still decodes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMedalLvlRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret_code = 0;

    public String errmsg = "";

    public ArrayList<LvlTargetInfo> lvl_target_info = null;

    public GetMedalLvlRsp() {
    }

    public GetMedalLvlRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public GetMedalLvlRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    public GetMedalLvlRsp(int ret_code, String errmsg, ArrayList<LvlTargetInfo> lvl_target_info) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
        this.lvl_target_info = lvl_target_info;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret_code, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        if (this.lvl_target_info != null) {
            jceOutputStream.write(this.lvl_target_info, 2);
        }
    }

    /**
     * Holds one default LvlTargetInfo so the decoder knows which struct type to create for each
     * element of tag 2.
     */
    static ArrayList<LvlTargetInfo> cache_lvl_target_info = new ArrayList<>();

    static {
        LvlTargetInfo info = new LvlTargetInfo();
        cache_lvl_target_info.add(info);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Only the return code is required.
        this.ret_code = jceInputStream.read(this.ret_code, 0, true);
        this.errmsg = jceInputStream.readString(1, false);
        this.lvl_target_info = (ArrayList) jceInputStream.read((Object) cache_lvl_target_info, 2, false);
    }
}

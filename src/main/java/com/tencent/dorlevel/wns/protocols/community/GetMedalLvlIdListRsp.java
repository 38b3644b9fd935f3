/*
 * Carries a medal-level id list response in JCE binary form. writeTo emits a return code, an error
 * message and a list of longs under tags 0 to 2, and readFrom reads those same tags back. A null
 * message or list is left out of the output, which matches readFrom treating tags 1 and 2 as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMedalLvlIdListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret_code = 0;

    public String errmsg = "";

    public ArrayList<Long> vMedalLvlIdList = null;

    public GetMedalLvlIdListRsp() {
    }

    public GetMedalLvlIdListRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public GetMedalLvlIdListRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    public GetMedalLvlIdListRsp(int ret_code, String errmsg, ArrayList<Long> vMedalLvlIdList) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
        this.vMedalLvlIdList = vMedalLvlIdList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret_code, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        if (this.vMedalLvlIdList != null) {
            jceOutputStream.write(this.vMedalLvlIdList, 2);
        }
    }

    /**
     * The single zero element serves only as a type template: it tells the decoder to build the
     * tag 2 list with Long elements.
     */
    static ArrayList<Long> cache_vMedalLvlIdList = new ArrayList<>();

    static {
        Long value = 0L;
        cache_vMedalLvlIdList.add(value);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Only tag 0 is read as required; the message and list may be absent.
        this.ret_code = jceInputStream.read(this.ret_code, 0, true);
        this.errmsg = jceInputStream.readString(1, false);
        this.vMedalLvlIdList = (ArrayList) jceInputStream.read((Object) cache_vMedalLvlIdList, 2, false);
    }
}

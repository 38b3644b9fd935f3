/*
 * Holds a reply with a required int code on tag 0, an optional message on tag 1 and an optional
 * list of MedalLvlInfo on tag 2. The code is always written, and the message and list are written
 * only when non-null. readFrom decodes the list by passing the cached one-element template list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryMedalLvlInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    // Template list used by readFrom to decode tag 2
    static ArrayList<MedalLvlInfo> cache_vMedalInfo = new ArrayList<>();

    public int ret_code;
    
    public String errmsg;
    
    public ArrayList<MedalLvlInfo> vMedalInfo;
    
    public QueryMedalLvlInfoRsp() {
        this.ret_code = 0;
        this.errmsg = "";
        this.vMedalInfo = null;
    }
    
    public QueryMedalLvlInfoRsp(int ret_code, String errmsg, ArrayList<MedalLvlInfo> vMedalInfo) {
        this.ret_code = 0;
        this.errmsg = "";
        this.vMedalInfo = null;
        this.ret_code = ret_code;
        this.errmsg = errmsg;
        this.vMedalInfo = vMedalInfo;
    }
    
    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret_code, 0);
        if (this.errmsg != null) {
            output.write(this.errmsg, 1);
        }
        if (this.vMedalInfo != null) {
            output.write(this.vMedalInfo, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        // Reading tag 0 as required means a reply without a code is rejected during decoding
        // rather than left at 0.
        this.ret_code = input.read(this.ret_code, 0, true);
        this.errmsg = input.readString(1, false);
        // The template list only tells the decoder the item type, and the result is cast back to
        // ArrayList<MedalLvlInfo>.
        this.vMedalInfo = (ArrayList<MedalLvlInfo>) input.read((Object) QueryMedalLvlInfoRsp.cache_vMedalInfo, 2, false);
    }
    
    /**
     * For example, new QueryMedalLvlInfoRsp(2) sends 2 on tag 0 and an empty string on tag 1, and
     * omits tag 2 since the list is null.
     */
    public QueryMedalLvlInfoRsp(int ret_code) {
        this.ret_code = 0;
        this.errmsg = "";
        this.vMedalInfo = null;
        this.ret_code = ret_code;
    }
    
    /**
     * Sets code and message. vMedalInfo stays null, so tag 2 is left out of the encoded reply.
     */
    public QueryMedalLvlInfoRsp(int ret_code, String errmsg) {
        this.ret_code = 0;
        this.errmsg = "";
        this.vMedalInfo = null;
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }
    
    static {
        // A sample MedalLvlInfo supplies the element type for decoding tag 2, which the erased
        // generic list type cannot.
        QueryMedalLvlInfoRsp.cache_vMedalInfo.add(new MedalLvlInfo());
    }
}

/*
 * Carries a code, a list of STagsDetailItem and a message as JCE tags 0, 1 and 2. This order
 * differs from SAddTagsForUserRsp, where the message sits at tag 1, so each struct's tags must be
 * kept as they are here.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SAddTagsRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<STagsDetailItem> cache_data = new ArrayList<>();
    public int code;
    public ArrayList<STagsDetailItem> data;
    public String msg;

    public SAddTagsRsp() {
        this.code = 0;
        this.data = null;
        this.msg = "";
    }

    public SAddTagsRsp(int code) {
        this.code = 0;
        this.data = null;
        this.msg = "";
        this.code = code;
    }

    public SAddTagsRsp(int code, ArrayList<STagsDetailItem> data) {
        this.code = 0;
        this.data = null;
        this.msg = "";
        this.code = code;
        this.data = data;
    }

    public SAddTagsRsp(int code, ArrayList<STagsDetailItem> data, String msg) {
        this.code = 0;
        this.data = null;
        this.msg = "";
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    /**
     * code is always written, while data and msg are written only when non-null, so new
     * SAddTagsRsp(3) still sends msg "" at tag 2 but no tag 1.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.code, 0);
        if (this.data != null) {
            baseAdapterPlugin.write(this.data, 1);
        }
        if (this.msg != null) {
            baseAdapterPlugin.write(this.msg, 2);
        }
    }

    static {
        // The template list needs one STagsDetailItem so that readFrom can decode tag 1 into that
        // element type.
        cache_data.add(new STagsDetailItem());
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.code = baseData.read(this.code, 0, false);
        this.data = (ArrayList) baseData.read((Object) cache_data, 1, false);
        this.msg = baseData.readString(2, false);
    }
}

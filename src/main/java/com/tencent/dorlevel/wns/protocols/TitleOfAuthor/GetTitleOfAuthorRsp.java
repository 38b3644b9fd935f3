/*
 * Response to the uin request, holding a result code, an error message and, per uin key, a list of
 * TitleInfo records. These go to JCE tags 0 (ret), 1 (errmsg) and 2 (mapTitleInfo), written and
 * read in that ascending order, which the forward-scanning decoder needs.
 */
package com.tencent.dorlevel.wns.protocols.TitleOfAuthor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetTitleOfAuthorRsp extends JceStruct {
    /**
     * Decoding prototype: its single entry, a Long key with a one-element TitleInfo list, gives
     * the decoder the key type, the value type and the nested element type.
     */
    static Map<Long, ArrayList<TitleInfo>> mapTitleInfoDefault;
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public Map<Long, ArrayList<TitleInfo>> mapTitleInfo = null;
    public int ret = 0;

    static {
        mapTitleInfoDefault = new HashMap<>();
        Long key = Long.valueOf(0);
        ArrayList<TitleInfo> list = new ArrayList<>();
        list.add(new TitleInfo());
        mapTitleInfoDefault.put(key, list);
    }

    public GetTitleOfAuthorRsp() {
    }

    public GetTitleOfAuthorRsp(int ret) {
        this.ret = ret;
    }

    public GetTitleOfAuthorRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetTitleOfAuthorRsp(int ret, String errmsg, Map<Long, ArrayList<TitleInfo>> mapTitleInfo) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.mapTitleInfo = mapTitleInfo;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        if (this.mapTitleInfo != null) {
            out.write(this.mapTitleInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // All three tags are read as optional. A missing ret tag returns the current value of ret,
        // so a fresh instance keeps 0.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.mapTitleInfo = (Map) in.read((Object) mapTitleInfoDefault, 2, false);
    }
}

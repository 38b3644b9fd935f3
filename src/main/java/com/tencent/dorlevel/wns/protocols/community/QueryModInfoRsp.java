/*
 * Response to the mod-list query: a result code, an error message and a list of ModData, written
 * and read under tags 0, 1 and 2 in matching order. Only the result code is required when
 * decoding.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 查询mod信息的回包
 */
public final class QueryModInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * One empty ModData serves as a type sample that readFrom passes to the decoder, so list
     * elements are built as ModData; it is static and shared by every instance.
     */
    static ArrayList<ModData> cache_vModList = new ArrayList<ModData>();

    static {
        cache_vModList.add(new ModData());
    }

    public int ret_code = 0;
    public String errmsg = "";
    public ArrayList<ModData> vModList = null;

    public QueryModInfoRsp() {
    }

    public QueryModInfoRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public QueryModInfoRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    public QueryModInfoRsp(int ret_code, String errmsg, ArrayList<ModData> vModList) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
        this.vModList = vModList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret_code, 0);
        // A null errmsg or vModList is left out, so the output may lack tags 1 or 2, which
        // readFrom reads as optional.
        if (errmsg != null) {
            _os.write(errmsg, 1);
        }
        if (vModList != null) {
            _os.write(vModList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret_code = _is.read(this.ret_code, 0, true);
        this.errmsg = _is.readString(1, false);
        this.vModList = (ArrayList<ModData>) _is.read(cache_vModList, 2, false);
    }
}

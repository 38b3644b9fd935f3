/*
 * Request carrying a list of string ids as optional JCE tag 0. writeTo leaves the tag out when the
 * list is null, and readFrom decodes it with a string-list prototype.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 根据id列表获取作品列表
 */
public final class GetWorkInfoByIdReq extends JceStruct {
    /**
     * Type prototype for decoding. Its one empty string marks each list item as a string.
     */
    static ArrayList<String> cache_idList;
    private static final long serialVersionUID = 0;
    public ArrayList<String> idList = null;

    static {
        ArrayList<String> list = new ArrayList<>();
        list.add("");
        cache_idList = list;
    }

    public GetWorkInfoByIdReq() {
    }

    public GetWorkInfoByIdReq(ArrayList<String> idList) {
        this.idList = idList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.idList != null) {
            out.write(this.idList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.idList = (ArrayList) in.read((Object) cache_idList, 0, false);
    }
}

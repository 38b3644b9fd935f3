/*
 * Encodes and decodes a reply that holds a status code, a message, a count and a list of SReadInfo
 * records as JCE tags 0 to 3. Tags 0 and 1 are mandatory on decode, while total and the list are
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SRecentReadRsp extends JceStruct {

    /**
     * Static prototype list shared by all instances. Its single default SReadInfo tells the JCE
     * reader which element type to build when decoding tag 3.
     */
    static ArrayList<SReadInfo> cache_readList = new ArrayList<>();

    static {
        cache_readList.add(new SReadInfo());
    }

    public int ret = 0;

    /**
     * 返回消息
     */
    public String errmsg = "";

    public long total = 0L;

    public ArrayList<SReadInfo> readList = null;

    public SRecentReadRsp() {
    }

    public SRecentReadRsp(int ret, String errmsg, long total, ArrayList<SReadInfo> readList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.readList = readList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(ret, 0);
        jceOutputStream.write(errmsg, 1);
        jceOutputStream.write(total, 2);
        if (null != readList) {
            jceOutputStream.write(readList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Required read: decoding fails with an exception if tag 0 or tag 1 is absent, unlike the
        // optional reads that follow.
        ret = jceInputStream.read(ret, 0, true);
        errmsg = jceInputStream.readString(1, true);
        total = jceInputStream.read(total, 2, false);
        // The unchecked cast relies on cache_readList holding SReadInfo elements. readList is null
        // when tag 3 is absent.
        readList = (ArrayList<SReadInfo>) jceInputStream.read(cache_readList, 3, false);
    }
}

/*
 * Wraps a list of SVideoDesc as a JCE struct with the list at tag 0. A null list is left out of
 * the encoding, and readFrom decodes the list through a static one-element template.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SVideoList extends JceStruct {
    public ArrayList<SVideoDesc> list = null;

    public SVideoList() {}

    public SVideoList(ArrayList<SVideoDesc> list) {
        this.list = list;
    }

    /**
     * Holds one SVideoDesc, added by the static block at class initialisation, so readFrom can
     * tell the stream which element type the list at tag 0 contains.
     */
    static ArrayList<SVideoDesc> cache_list = new ArrayList<SVideoDesc>();

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.list != null) {
            jceOutputStream.write(this.list, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.list = (ArrayList) jceInputStream.read(cache_list, 0, false);
    }

    static {
        SVideoDesc videoDesc = new SVideoDesc();
        cache_list.add(videoDesc);
    }
}

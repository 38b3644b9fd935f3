/*
 * Wraps a list of SyncPaySourcePositionReq records as JCE tag 0: writeTo omits the tag when list
 * is null, and readFrom decodes it with a static one-element template.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SyncPaySourcePositionReqList extends JceStruct {
    private static final long serialVersionUID = 0L;

    static ArrayList<SyncPaySourcePositionReq> cache_list;

    public ArrayList<SyncPaySourcePositionReq> list = null;

    public SyncPaySourcePositionReqList() {
    }

    public SyncPaySourcePositionReqList(ArrayList<SyncPaySourcePositionReq> list) {
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.list) {
            _os.write(this.list, 0);
        }
    }

    static {
        // The single default record tells the reader which struct type the list holds.
        cache_list = new ArrayList<SyncPaySourcePositionReq>();
        cache_list.add(new SyncPaySourcePositionReq());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.list = (ArrayList<SyncPaySourcePositionReq>) _is.read((Object) cache_list, 0, false);
    }
}

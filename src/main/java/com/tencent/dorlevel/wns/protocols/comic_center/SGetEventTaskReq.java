/*
 * Carries a list of Long ids for an event-task request and encodes it as an optional list under
 * tag 0; a null list is left out of the stream.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetEventTaskReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Decode template holding one Long, so the reader knows that the list at tag 0 holds longs.
     */
    static ArrayList<Long> cache_vec_ids = new ArrayList();
    public ArrayList<Long> vec_ids = null;

    public SGetEventTaskReq() {
    }

    public SGetEventTaskReq(ArrayList<Long> vec_ids) {
        this.vec_ids = vec_ids;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        ArrayList ids = this.vec_ids;
        if (ids != null) {
            baseOutputStream.write(ids, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.vec_ids = (ArrayList) baseInputStream.read((Object) cache_vec_ids, 0, false);
    }

    static {
        cache_vec_ids.add(Long.valueOf(0));
    }
}

/*
 * Wraps a list of SBatchCollectComicReqParam entries as tag 0 of a JCE struct. The list is written
 * only when non-null and is read back with the help of a shared one-element template list.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBatchCollectComicReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public java.util.ArrayList<com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicReqParam> reqs = null;

    public SBatchCollectComicReq(){}

    public SBatchCollectComicReq(java.util.ArrayList<SBatchCollectComicReqParam> reqs){
        this.reqs = reqs;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != reqs) {
            _os.write(reqs, 0);
        }
    }

    /**
     * The single default element tells the reader which element type to decode for tag 0; the list
     * is shared by all instances, so changing it changes every later read.
     */
    static ArrayList<SBatchCollectComicReqParam> cache_reqs = new ArrayList<>();
    static{
        cache_reqs.add(new SBatchCollectComicReqParam());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.reqs = (java.util.ArrayList<com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicReqParam>) _is.read((Object) cache_reqs, 0, false);
    }
}

/*
 * Carries the result of a batch collect call: an int ret, a string errmsg and a list of
 * SBatchCollectComicRspParam entries under JCE tags 0, 1 and 2. ret is written on every call,
 * errmsg and rsps are skipped when null, and readFrom reads the three tags back in the same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBatchCollectComicRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public java.util.ArrayList<com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam> rsps = null;

    public SBatchCollectComicRsp(){}

    public SBatchCollectComicRsp(int ret){
        this.ret = ret;
    }

    public SBatchCollectComicRsp(int ret, String errmsg){
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SBatchCollectComicRsp(int ret, String errmsg, ArrayList<SBatchCollectComicRspParam> rsps){
        this.ret = ret;
        this.errmsg = errmsg;
        this.rsps = rsps;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
        if (null != errmsg) {
            _os.write(errmsg, 1);
        }
        if (null != rsps) {
            _os.write(rsps, 2);
        }
    }

    /**
     * One default entry gives the reader the element type for the list at tag 2; the list is
     * static and shared, so changing its contents changes what every later readFrom call passes
     * in.
     */
    static ArrayList<SBatchCollectComicRspParam> cache_rsps = new ArrayList<>();
    static{
        cache_rsps.add(new SBatchCollectComicRspParam());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.rsps = (java.util.ArrayList<com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam>) _is.read((Object) cache_rsps, 2, false);
    }
}

/*
 * Returns configuration data as a JCE struct made of a RetInfo under tag 0 and two lists of
 * per-item response entries under tags 1 and 2. Each is written only when non-null and read as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPhegdaProxyConfRsp extends JceStruct {
    /**
     * The three static fields tell the decoder which types to build: a RetInfo for tag 0, and for
     * tags 1 and 2 the element types carried by the single entry each list gets in the static
     * block.
     */
    static RetInfo cache_ret_info = new RetInfo();
    static ArrayList<SingleChannelRspData> cache_rspDatas = new ArrayList();
    static ArrayList<SingleExpeRspData> cache_rspExpDatas = new ArrayList();
    private static final long serialVersionUID = 0;
    public RetInfo ret_info = null;
    public ArrayList<SingleChannelRspData> rspDatas = null;
    public ArrayList<SingleExpeRspData> rspExpDatas = null;

    static {
        cache_rspDatas.add(new SingleChannelRspData());
        cache_rspExpDatas.add(new SingleExpeRspData());
    }

    public SPhegdaProxyConfRsp() {
    }

    public SPhegdaProxyConfRsp(RetInfo ret_info) {
        this.ret_info = ret_info;
    }

    public SPhegdaProxyConfRsp(RetInfo ret_info, ArrayList<SingleChannelRspData> rspDatas) {
        this.ret_info = ret_info;
        this.rspDatas = rspDatas;
    }

    public SPhegdaProxyConfRsp(RetInfo ret_info, ArrayList<SingleChannelRspData> rspDatas, ArrayList<SingleExpeRspData> rspExpDatas) {
        this.ret_info = ret_info;
        this.rspDatas = rspDatas;
        this.rspExpDatas = rspExpDatas;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With every field null, as after the no-argument constructor, writeTo emits no tags at
        // all.
        if (this.ret_info != null) {
            _os.write(this.ret_info, 0);
        }
        if (this.rspDatas != null) {
            _os.write(this.rspDatas, 1);
        }
        if (this.rspExpDatas != null) {
            _os.write(this.rspExpDatas, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret_info = (RetInfo) _is.read(cache_ret_info, 0, false);
        this.rspDatas = (ArrayList) _is.read(cache_rspDatas, 1, false);
        this.rspExpDatas = (ArrayList) _is.read(cache_rspExpDatas, 2, false);
    }
}

/*
 * Pairs an int seq with a list of SFunctionEntrance entries under JCE tags 0 and 1. writeTo drops
 * the list when it is null, and readFrom reads both tags back as optional in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetFunctionEntranceRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int seq = 0;

    public ArrayList<SFunctionEntrance> list = null;

    public SGetFunctionEntranceRsp() {
    }

    public SGetFunctionEntranceRsp(int seq) {
        this.seq = seq;
    }

    public SGetFunctionEntranceRsp(int seq, ArrayList<SFunctionEntrance> list) {
        this.seq = seq;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.seq, 0);
        if (null != this.list) {
            _os.write(this.list, 1);
        }
    }

    /**
     * Shared one-element template; its SFunctionEntrance sets the entry type when readFrom decodes
     * tag 1.
     */
    static ArrayList<SFunctionEntrance> cache_list = new ArrayList();

    static {
        cache_list.add(new SFunctionEntrance());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.seq = _is.read(this.seq, 0, false);
        this.list = ((ArrayList) _is.read((Object) cache_list, 1, false));
    }
}

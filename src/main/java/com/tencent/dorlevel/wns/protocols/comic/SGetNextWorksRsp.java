/*
 * Response for the next works, with ret at tag 0, errmsg at tag 1 and a list of SWebWorkItem at
 * tag 2. writeTo omits null reference fields and readFrom reads all three tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetNextWorksRsp extends JceStruct {
    /**
     * One-element template seeded in the static block; readFrom uses it to decode tag 2 as
     * SWebWorkItem entries.
     */
    static ArrayList<SWebWorkItem> cache_list = new ArrayList();
    private static final long serialVersionUID = 0L;
    public String errmsg = "";
    public ArrayList<SWebWorkItem> list = null;
    public int ret = 0;

    static {
        SWebWorkItem item = new SWebWorkItem();
        cache_list.add(item);
    }

    public SGetNextWorksRsp() {
    }

    public SGetNextWorksRsp(int iRet) {
        this.ret = iRet;
    }

    public SGetNextWorksRsp(int iRet, String sErrmsg) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
    }

    public SGetNextWorksRsp(int iRet, String sErrmsg, ArrayList<SWebWorkItem> sList) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.list = sList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.list != null) {
            _os.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // ret is passed in as its own default, so a missing tag 0 leaves it unchanged.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.list = (ArrayList) _is.read((Object) cache_list, 2, false);
    }
}

package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Reply with the report reasons of one scene: ret (0 on success) at tag 0, the server's message
 * at tag 1 and the reason groups at tag 2.
 */
public final class SGetComplainListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * One-element prototype that readFrom uses to decode tag 2 as a list of ComplainItem.
     */
    static ArrayList<ComplainItem> cache_complainList = new ArrayList<>();
    public int ret = 0;
    public String errMsg = "";
    public ArrayList<ComplainItem> complainList = null;

    static {
        cache_complainList.add(new ComplainItem());
    }

    public SGetComplainListRsp() {
    }

    public SGetComplainListRsp(int ret) {
        this.ret = ret;
    }

    public SGetComplainListRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetComplainListRsp(int ret, String errMsg, ArrayList<ComplainItem> complainList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.complainList = complainList;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        if (this.complainList != null) {
            _os.write(this.complainList, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.complainList = (ArrayList) _is.read((Object) cache_complainList, 2, false);
    }
}

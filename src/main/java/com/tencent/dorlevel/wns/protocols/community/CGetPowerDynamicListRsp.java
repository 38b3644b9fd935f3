/*
 * Response with a result code, a message and a list of STUserPower entries under JCE tags 0 to 2.
 * Only ret is always written; errMsg and the list are skipped when null, and all three are read as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取阅读宝动态
 */

public final class CGetPowerDynamicListRsp extends JceStruct {

    /**
     * Static type template for the list at tag 2; every instance shares this one list.
     */
    static ArrayList<STUserPower> cache_userPowerDynamic = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    /**
     * 错误码
     */
    public int ret = 0;
    /**
     * 错误信息
     */
    public String errMsg = "";
    public ArrayList<STUserPower> userPowerDynamic = null;

    static {
        // Gives the list reader one element from which to learn the STUserPower type.
        cache_userPowerDynamic.add(new STUserPower());
    }

    public CGetPowerDynamicListRsp() {
    }

    public CGetPowerDynamicListRsp(int ret) {
        this.ret = ret;
    }

    public CGetPowerDynamicListRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public CGetPowerDynamicListRsp(int ret, String errMsg, ArrayList<STUserPower> userPowerDynamic) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.userPowerDynamic = userPowerDynamic;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        if (null != this.userPowerDynamic) {
            _os.write(this.userPowerDynamic, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        // The cast is unchecked; the element type the reader produces comes from the template
        // list.
        this.userPowerDynamic = (ArrayList<STUserPower>) _is.read((Object) cache_userPowerDynamic, 2, false);
    }
}

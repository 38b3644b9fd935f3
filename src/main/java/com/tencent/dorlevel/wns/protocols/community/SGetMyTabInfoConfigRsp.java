/*
 * Holds a reply as a JCE struct: an int status, a message string and an optional list of
 * SModuleInfo, under tags 0, 1 and 2. writeTo skips a null message or list. readFrom treats every
 * tag as optional, so a stream holding only the status still decodes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMyTabInfoConfigRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<SModuleInfo> cache_moduleList;
    public int ret;
    public String errMsg;
    public ArrayList<SModuleInfo> moduleList;

    /**
     * errMsg defaults to an empty string rather than null, so a freshly built reply still writes
     * tag 1 unless the message is set to null later.
     */
    public SGetMyTabInfoConfigRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.moduleList = null;
    }

    public SGetMyTabInfoConfigRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.moduleList = null;
        this.ret = ret;
    }

    public SGetMyTabInfoConfigRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.moduleList = null;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetMyTabInfoConfigRsp(int ret, String errMsg, ArrayList<SModuleInfo> moduleList) {
        this.ret = 0;
        this.errMsg = "";
        this.moduleList = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.moduleList = moduleList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // Unlike ret, the string and the list are written only when they are non-null.
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        if (this.moduleList != null) {
            _os.write(this.moduleList, 2);
        }
    }

    static {
        // A one-element list whose SModuleInfo instance fixes the element type used to decode tag
        // 2.
        cache_moduleList = new ArrayList<>();
        cache_moduleList.add(new SModuleInfo());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No tag is required. A missing ret keeps the current field value, which is 0 on a new
        // instance.
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.moduleList = (ArrayList) _is.read((Object) cache_moduleList, 2, false);
    }

}

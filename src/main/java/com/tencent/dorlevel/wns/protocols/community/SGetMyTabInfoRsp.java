/*
 * Holds a reply as a JCE struct: an int status, a message string and an optional list of
 * SMyTabInfoGroup, under tags 0 to 2. writeTo writes the status every time and the message and
 * list only when non-null. readFrom decodes all three tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMyTabInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<SMyTabInfoGroup> cache_groupList;
    public int ret;
    public String errMsg;
    public ArrayList<SMyTabInfoGroup> groupList;

    /**
     * The message starts as an empty string and the list as null, so a default reply emits tags 0
     * and 1 but not tag 2.
     */
    public SGetMyTabInfoRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.groupList = null;
    }

    public SGetMyTabInfoRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.groupList = null;
        this.ret = ret;
    }

    public SGetMyTabInfoRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.groupList = null;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetMyTabInfoRsp(int ret, String errMsg, ArrayList<SMyTabInfoGroup> groupList) {
        this.ret = 0;
        this.errMsg = "";
        this.groupList = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.groupList = groupList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // Null message or list means the matching tag is simply absent from the output.
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        if (this.groupList != null) {
            _os.write(this.groupList, 2);
        }
    }

    static {
        // The single SMyTabInfoGroup tells the decoder what each element of tag 2 should become.
        cache_groupList = new ArrayList<>();
        cache_groupList.add(new SMyTabInfoGroup());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All reads are optional and follow the same ascending tag order as writeTo. A missing ret
        // keeps the current field value.
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.groupList = (ArrayList) _is.read((Object) cache_groupList, 2, false);
    }

}

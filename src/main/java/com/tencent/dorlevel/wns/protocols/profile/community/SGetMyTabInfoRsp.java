/*
 * Response message with a result code, an error text and a list of SMyTabInfoGroup entries at JCE
 * tags 0, 1 and 2. writeTo always writes the code and skips a null text or list. readFrom reads
 * all three tags as optional in the same order.
 */
package com.tencent.dorlevel.wns.protocols.profile.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMyTabInfoRsp extends JceStruct {

    /**
     * Holds one empty SMyTabInfoGroup, added in the static block, as the element template for the
     * tag 2 list read; it is shared across instances and carries no response data.
     */
    static ArrayList<SMyTabInfoGroup> cache_groupList = new ArrayList<>();

    static {
        SMyTabInfoGroup group = new SMyTabInfoGroup();
        cache_groupList.add(group);
    }

    //return code
    public int ret = 0;

    //error message
    public String errMsg = "";

    //group list
    public ArrayList<SMyTabInfoGroup> groupList = null;

    public SGetMyTabInfoRsp() {

    }

    public SGetMyTabInfoRsp(int ret, String errMsg, ArrayList<SMyTabInfoGroup> groupList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.groupList = groupList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(ret, 0);
        if (null != errMsg) {
            jceOutputStream.write(errMsg, 1);
        }
        if (null != groupList) {
            jceOutputStream.write(groupList, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        ret = jceInputStream.read(ret, 0, false);
        errMsg = jceInputStream.readString(1, false);
        groupList = (ArrayList<SMyTabInfoGroup>) jceInputStream.read(cache_groupList, 2, false);
    }
}

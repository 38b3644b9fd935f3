/*
 * Response struct with an int result, an error message and a map from string keys to
 * SWorksPowerInfo, at JCE tags 0 to 2. writeTo skips a null errMsg or map. readFrom rebuilds the
 * map using the static map as its type template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class CGetWorksPowerInfoRsp extends JceStruct {

    private static final long serialVersionUID = 0;

    public int ret = 0;
    public String errMsg = "";

    static Map<String, SWorksPowerInfo> cache_worksPowerList;

    static {
        // One entry, with a string key and a default SWorksPowerInfo value, gives the reader both
        // the key and value types for tag 2. It is shared by all instances.
        cache_worksPowerList = new HashMap<>();
        SWorksPowerInfo sWorksPowerInfo = new SWorksPowerInfo();
        cache_worksPowerList.put("", sWorksPowerInfo);
    }

    public Map<String, SWorksPowerInfo> worksPowerList = null;


    public CGetWorksPowerInfoRsp() {
    }

    public CGetWorksPowerInfoRsp(int ret) {
        this.ret = ret;
    }

    public CGetWorksPowerInfoRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public CGetWorksPowerInfoRsp(int ret, String errMsg, Map<String, SWorksPowerInfo> worksPowerList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.worksPowerList = worksPowerList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (errMsg != null) {
            out.write(errMsg, 1);
        }
        if (worksPowerList != null) {
            out.write(worksPowerList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        ret = in.read(this.ret, 0, false);
        // Unlike the int read above, no current value is passed as a fallback here.
        errMsg = in.readString(1, false);
        worksPowerList = (Map<String, SWorksPowerInfo>) in.read((Object) cache_worksPowerList, 2, false);
    }
}

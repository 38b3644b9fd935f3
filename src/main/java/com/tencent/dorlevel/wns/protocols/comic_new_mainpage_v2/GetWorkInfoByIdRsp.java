/*
 * Carries a response as a JCE struct: an int status under tag 0, a message under tag 1, and a
 * string-keyed map of WorkInfo records under tag 2. writeTo always writes the status and skips the
 * message or the map while it is null, and readFrom reads all three tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetWorkInfoByIdRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public int ret = 0;
    
    public String errmsg = "";
    
    public Map<String, WorkInfo> list = null;
    
    public GetWorkInfoByIdRsp() {
    }
    
    public GetWorkInfoByIdRsp(int ret) {
        this.ret = ret;
    }
    
    public GetWorkInfoByIdRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    
    public GetWorkInfoByIdRsp(int ret, String errmsg, Map<String, WorkInfo> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
        if (null != errmsg) {
            _os.write(errmsg, 1);
        }
        if (null != list) {
            _os.write(list, 2);
        }
    }
    /**
     * Sample map with one String key and a default WorkInfo value, which gives the decoder the key
     * and value types for tag 2.
     */
    static Map<String, WorkInfo> cacheList;
    static {
        
        cacheList = new HashMap<String, WorkInfo>();
        cacheList.put("", new WorkInfo());
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        ret = _is.read(ret, 0, false);
        errmsg = _is.readString(1, false);
        list = (Map<String, WorkInfo>) _is.read((Object)cacheList, 2, false);
    }
}

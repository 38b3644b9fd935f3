package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

/**
 * A reply numbered 0 for ret, 1 for errmsg and 2 for list. readFrom reads these numbers in the
 * same order writeTo writes them.
 */
public final class GetWorkInfoByIdRsp extends O0000Oo0 {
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
    public void writeTo(O0000OOo _os) {
        _os.O000000o(ret, 0);
        // errmsg and list are skipped when null. ret is always written.
        if (null != errmsg) {
            _os.O000000o(errmsg, 1);
        }
        if (null != list) {
            _os.O000000o(list, 2);
        }
    }
    /**
     * The single entry gives the reader both a String key and a WorkInfo value for field 2,
     * because neither type survives erasure.
     */
    static Map<String, WorkInfo> cacheList;
    static {
        
        cacheList = new HashMap<String, WorkInfo>();
        cacheList.put("", new WorkInfo());
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is) {
        ret = _is.O000000o(ret, 0, false);
        errmsg = _is.O000000o(1, false);
        list = (Map<String, WorkInfo>) _is.O000000o((Object)cacheList, 2, false);
    }
}

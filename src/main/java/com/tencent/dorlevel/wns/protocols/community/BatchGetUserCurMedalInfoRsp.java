/*
 * Holds a result code, an error message and a map from Long keys to UserCurMedalInfo, encoded as
 * JCE tags 0, 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class BatchGetUserCurMedalInfoRsp extends JceStruct
{
    private static final long serialVersionUID = 0;
    static Map<Long, UserCurMedalInfo> cache_info;
    public int ret_code;
    public String err_msg;
    public Map<Long, UserCurMedalInfo> info;
    
    /**
     * info starts null, so a default response writes only ret_code and err_msg.
     */
    public BatchGetUserCurMedalInfoRsp() {
        this.ret_code = 0;
        this.err_msg = "";
        this.info = null;
    }
    
    public BatchGetUserCurMedalInfoRsp(final int ret_code) {
        this.ret_code = 0;
        this.err_msg = "";
        this.info = null;
        this.ret_code = ret_code;
    }
    
    public BatchGetUserCurMedalInfoRsp(final int ret_code, final String err_msg) {
        this.ret_code = 0;
        this.err_msg = "";
        this.info = null;
        this.ret_code = ret_code;
        this.err_msg = err_msg;
    }
    
    /**
     * The map is stored as given, so the field holds a reference to the caller's own object.
     */
    public BatchGetUserCurMedalInfoRsp(final int ret_code, final String err_msg, final Map<Long, UserCurMedalInfo> info) {
        this.ret_code = 0;
        this.err_msg = "";
        this.info = null;
        this.ret_code = ret_code;
        this.err_msg = err_msg;
        this.info = info;
    }
    
    @Override
    public void writeTo(final JceOutputStream _os) {
        _os.write(this.ret_code, 0);
        if (this.err_msg != null) {
            _os.write(this.err_msg, 1);
        }
        // A null map omits tag 2. An empty but non-null map is still written.
        if (this.info != null) {
            _os.write(this.info, 2);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream _is) {
        this.ret_code = _is.read(this.ret_code, 0, false);
        this.err_msg = _is.readString(1, false);
        // The cast is unchecked: the stream returns Object, and the key and value types come from
        // the template map.
        this.info = (Map<Long, UserCurMedalInfo>)_is.read((Object)BatchGetUserCurMedalInfoRsp.cache_info, 2, false);
    }
    
    static {
        // The single entry, 0L mapped to a default UserCurMedalInfo, gives readFrom both the key
        // type and the value type. It is a template only and is never sent.
        BatchGetUserCurMedalInfoRsp.cache_info = new HashMap<Long, UserCurMedalInfo>();
        final Long uin = 0L;
        final UserCurMedalInfo medalInfo = new UserCurMedalInfo();
        BatchGetUserCurMedalInfoRsp.cache_info.put(uin, medalInfo);
    }
}

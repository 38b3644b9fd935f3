/*
 * Carries a map of string keys to raw byte buffers as one JCE reply, writing it under tag 0 and
 * reading it back from the same tag, with the tag treated as optional on both sides.
 */
package com.tencent.dorlevel.wns.protocols.ComicDispatch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SDispatchUnionRsp extends JceStruct {
    /**
     * Sample map filled once in the static block; readFrom passes it to the stream so the stream
     * knows to decode string keys and byte-array values at tag 0.
     */
    static Map<String, byte[]> cache_key_rsp_buf;
    private static final long serialVersionUID = 0;
    public Map<String, byte[]> key_rsp_buf = null;

    public SDispatchUnionRsp(Map<String, byte[]> key_rsp_buf) {
        this.key_rsp_buf = key_rsp_buf;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.key_rsp_buf != null) {
            _os.write(this.key_rsp_buf, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.key_rsp_buf = (Map) _is.read((Object) cache_key_rsp_buf, 0, false);
    }

    static {
        cache_key_rsp_buf = new HashMap();
        byte[] defaultValue = new byte[1];
        defaultValue[0] = (byte) 0;
        cache_key_rsp_buf.put("", defaultValue);
    }

    public SDispatchUnionRsp() {
    }
}

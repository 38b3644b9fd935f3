/*
 * Response body with a return code, an error message and a map from string keys to
 * SSectionPayStatus values, encoded in the JCE tagged format. writeTo emits ret, errmsg and
 * sec_paystatus under tags 0, 1 and 2. readFrom reads them back in that order, each as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetSectionPayStatusRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared template map used by readFrom only for its key and value types; mutating it would
     * affect every decode.
     */
    static Map<String, SSectionPayStatus> cache_sec_paystatus = new HashMap<>();

    public int ret;
    public String errmsg;
    public Map<String, SSectionPayStatus> sec_paystatus;

    static {
        // Sample entry so the decoder knows the key and value types
        SSectionPayStatus status = new SSectionPayStatus();
        cache_sec_paystatus.put("", status);
    }

    public SGetSectionPayStatusRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.sec_paystatus = null;
    }

    public SGetSectionPayStatusRsp(int i) {
        this.ret = 0;
        this.errmsg = "";
        this.sec_paystatus = null;
        this.ret = i;
    }

    public SGetSectionPayStatusRsp(int i, String str) {
        this.ret = 0;
        this.errmsg = "";
        this.sec_paystatus = null;
        this.ret = i;
        this.errmsg = str;
    }

    public SGetSectionPayStatusRsp(int i, String str, Map<String, SSectionPayStatus> map) {
        this.ret = 0;
        this.errmsg = "";
        this.sec_paystatus = null;
        this.ret = i;
        this.errmsg = str;
        this.sec_paystatus = map;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is written unconditionally; errmsg and sec_paystatus are skipped when null, so tags
        // 1 and 2 may be absent on the wire.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.sec_paystatus != null) {
            _os.write(this.sec_paystatus, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current ret as the fallback means a missing tag 0 keeps the constructor
        // value, 0 for the no-argument form.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        // The decoded map is returned untyped and cast to Map.
        this.sec_paystatus = (Map) _is.read(cache_sec_paystatus, 2, false);
    }
}

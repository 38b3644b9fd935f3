/*
 * Response body with an integer return code, an error message and a map from string keys to
 * SSectionInfo values, encoded in the JCE tagged format. writeTo places ret at tag 0, errmsg at
 * tag 1 and sectionIndex at tag 2. readFrom reads those three tags in the same order, each as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetSectionListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Static template map shared across instances; readFrom uses it only to learn the key and
     * value types, so it must not be modified.
     */
    static Map<String, SSectionInfo> cache_sectionIndex = new HashMap<>();

    public int ret;
    public String errmsg;
    public Map<String, SSectionInfo> sectionIndex;

    static {
        // Sample entry so the decoder knows the key and value types
        SSectionInfo info = new SSectionInfo();
        cache_sectionIndex.put("", info);
    }

    public SGetSectionListRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.sectionIndex = null;
    }

    public SGetSectionListRsp(int i) {
        this.ret = 0;
        this.errmsg = "";
        this.sectionIndex = null;
        this.ret = i;
    }

    public SGetSectionListRsp(int i, String str) {
        this.ret = 0;
        this.errmsg = "";
        this.sectionIndex = null;
        this.ret = i;
        this.errmsg = str;
    }

    public SGetSectionListRsp(int i, String str, Map<String, SSectionInfo> map) {
        this.ret = 0;
        this.errmsg = "";
        this.sectionIndex = null;
        this.ret = i;
        this.errmsg = str;
        this.sectionIndex = map;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is a primitive, so it is always written, even when 0, while errmsg and sectionIndex
        // are omitted when null.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.sectionIndex != null) {
            _os.write(this.sectionIndex, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The field's current value is passed as the fallback, so a stream without tag 0 leaves
        // ret as the constructor set it, 0 for the no-argument form.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.sectionIndex = (Map) _is.read(cache_sectionIndex, 2, false);
    }
}

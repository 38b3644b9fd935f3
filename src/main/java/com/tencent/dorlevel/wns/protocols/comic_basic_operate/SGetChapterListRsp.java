/*
 * Represents a response with a return code, a message and a map from string key to chapter
 * details, encoded to and decoded from JCE tags 0, 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetChapterListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * This is a prototype map for decoding tag 2, and its single empty-keyed SChapterInfo entry
     * shows the key and value types.
     */
    static Map<String, SChapterInfo> cache_chapterIndex = new HashMap<>();
    public Map<String, SChapterInfo> chapterIndex = null;
    public String errmsg = "";
    public int ret = 0;

    public SGetChapterListRsp() {
    }

    public SGetChapterListRsp(int ret) {
        this.ret = ret;
    }

    public SGetChapterListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetChapterListRsp(int ret, String errmsg, Map<String, SChapterInfo> chapterIndex) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is always written, while errmsg and chapterIndex are written only when non-null. So
        // a response built with SGetChapterListRsp(0) still carries tag 1, because errmsg defaults
        // to an empty string rather than null.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.chapterIndex != null) {
            _os.write(this.chapterIndex, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.chapterIndex = (Map) _is.read((Object) cache_chapterIndex, 2, false);
    }

    static {
        cache_chapterIndex.put("", new SChapterInfo());
    }
}

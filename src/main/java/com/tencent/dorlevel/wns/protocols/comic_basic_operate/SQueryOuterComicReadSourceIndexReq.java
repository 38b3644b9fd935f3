/*
 * Encodes and decodes a four-field JCE request: uin at tag 0, comicId at 1, source at 2 and
 * sectionId at 3. Unlike the section query requests, comicId here is null-checked on write and
 * optional on read, so every tag is optional on both sides.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryOuterComicReadSourceIndexReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId;
    public String sectionId;
    public int source;
    public long uin;

    /**
     * These defaults matter for the primitives, because readFrom passes uin and source back as
     * their own fallbacks. A stream holding only tag 1 leaves uin and source at 0 on a fresh
     * object.
     */
    public SQueryOuterComicReadSourceIndexReq() {
        this.uin = 0;
        this.comicId = "";
        this.source = 0;
        this.sectionId = "";
    }

    public SQueryOuterComicReadSourceIndexReq(long uin) {
        this.uin = 0;
        this.comicId = "";
        this.source = 0;
        this.sectionId = "";
        this.uin = uin;
    }

    public SQueryOuterComicReadSourceIndexReq(long uin, String comicId) {
        this.uin = 0;
        this.comicId = "";
        this.source = 0;
        this.sectionId = "";
        this.uin = uin;
        this.comicId = comicId;
    }

    public SQueryOuterComicReadSourceIndexReq(long uin, String comicId, int source) {
        this.uin = 0;
        this.comicId = "";
        this.source = 0;
        this.sectionId = "";
        this.uin = uin;
        this.comicId = comicId;
        this.source = source;
    }

    public SQueryOuterComicReadSourceIndexReq(long uin, String comicId, int source, String sectionId) {
        this.uin = 0;
        this.comicId = "";
        this.source = 0;
        this.sectionId = "";
        this.uin = uin;
        this.comicId = comicId;
        this.source = source;
        this.sectionId = sectionId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // uin and source are primitives and are always written. The two strings are skipped when
        // null.
        _os.write(this.uin, 0);
        if (this.comicId != null) {
            _os.write(this.comicId, 1);
        }
        _os.write(this.source, 2);
        if (this.sectionId != null) {
            _os.write(this.sectionId, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uin = _is.read(this.uin, 0, false);
        this.comicId = _is.readString(1, false);
        this.source = _is.read(this.source, 2, false);
        this.sectionId = _is.readString(3, false);
    }
}

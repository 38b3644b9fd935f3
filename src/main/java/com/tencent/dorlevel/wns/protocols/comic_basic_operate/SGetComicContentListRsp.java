/*
 * Carries a response with a return code, a message, two integer fields, and lists of chapter and
 * section info structs, and maps it onto JCE tags 0 to 5. Two static prototype lists, each seeded
 * with one empty struct, tell readFrom which element type to decode for tags 4 and 5. writeTo and
 * readFrom must keep the same tag for each field.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicContentListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * cache_chapterList is filled at its declaration, while cache_sectionList is created in the
     * static block. Both exist before any readFrom call, because class initialisation finishes
     * first.
     */
    static ArrayList<SChapterInfo> cache_chapterList = new ArrayList<>();
    static ArrayList<SSectionInfo> cache_sectionList;
    public ArrayList<SChapterInfo> chapterList = null;
    public String errmsg = "";
    public int ieg_vipfreestate = 0;
    public ArrayList<SSectionInfo> sectionList = null;
    public int type = 0;
    public int ret = 0;

    public SGetComicContentListRsp() {
    }

    public SGetComicContentListRsp(int ret) {
        this.ret = ret;
    }

    public SGetComicContentListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetComicContentListRsp(int ret, String errmsg, int ieg_vipfreestate) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.ieg_vipfreestate = ieg_vipfreestate;
    }

    public SGetComicContentListRsp(int ret, String errmsg, int ieg_vipfreestate, int type) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.type = type;
    }

    public SGetComicContentListRsp(int ret, String errmsg, int ieg_vipfreestate, int type, ArrayList<SChapterInfo> chapterList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.type = type;
        this.chapterList = chapterList;
    }

    public SGetComicContentListRsp(int ret, String errmsg, int ieg_vipfreestate, int type, ArrayList<SChapterInfo> chapterList, ArrayList<SSectionInfo> sectionList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.type = type;
        this.chapterList = chapterList;
        this.sectionList = sectionList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The tag order here differs from the field declaration order: ieg_vipfreestate is tag 2
        // and type is tag 3. If a field moves, both methods must be edited together.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        _os.write(this.ieg_vipfreestate, 2);
        _os.write(this.type, 3);
        if (this.chapterList != null) {
            _os.write(this.chapterList, 4);
        }
        if (this.sectionList != null) {
            _os.write(this.sectionList, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.ieg_vipfreestate = _is.read(this.ieg_vipfreestate, 2, false);
        this.type = _is.read(this.type, 3, false);
        // A missing tag 4 or 5 raises no error because required is false.
        this.chapterList = (ArrayList) _is.read((Object) cache_chapterList, 4, false);
        this.sectionList = (ArrayList) _is.read((Object) cache_sectionList, 5, false);
    }

    static {
        cache_chapterList.add(new SChapterInfo());
        cache_sectionList = new ArrayList<>();
        cache_sectionList.add(new SSectionInfo());
    }
}

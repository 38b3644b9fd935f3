/*
 * Carries a response holding a return code, a message, a flag, lists of chapter and section
 * identifiers, and maps from identifier to chapter or section details, and converts it to and from
 * the JCE tagged binary format. writeTo emits each field under a fixed numeric tag from 0 to 7,
 * and readFrom reads the same tags back. For the generic lists and maps, readFrom uses static
 * prototype containers, built once in the static initializer, to describe the element types.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGetAllContentListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype only: readFrom passes it to the stream to describe a list of strings, and its
     * single empty-string element is there so the element type can be seen.
     */
    static ArrayList<String> cache_chapterIDList = new ArrayList<>();
    static Map<String, SChapterInfo> cache_chapterIndex;
    static ArrayList<String> cache_sectionIDList;
    static Map<String, SSectionInfo> cache_sectionIndex;
    public ArrayList<String> chapterIDList = null;
    public Map<String, SChapterInfo> chapterIndex = null;
    public int ieg_vipfreestate = 0;
    public int isChapter = 0;
    public String errmsg = "";
    public int ret = 0;
    public ArrayList<String> sectionIDList = null;
    public Map<String, SSectionInfo> sectionIndex = null;

    public SGetAllContentListRsp() {
    }

    /**
     * Each constructor overload sets one more field, in tag order, than the one before, and fields
     * not given keep their declared defaults. For example, new SGetAllContentListRsp(5, "x")
     * writes tags 2 and 7 as zero and omits tags 3 to 6 because those collections stay null.
     */
    public SGetAllContentListRsp(int ret) {
        this.ret = ret;
    }

    public SGetAllContentListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetAllContentListRsp(int ret, String errmsg, int isChapter) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isChapter = isChapter;
    }

    public SGetAllContentListRsp(int ret, String errmsg, int isChapter, ArrayList<String> chapterIDList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isChapter = isChapter;
        this.chapterIDList = chapterIDList;
    }

    public SGetAllContentListRsp(int ret, String errmsg, int isChapter, ArrayList<String> chapterIDList, Map<String, SChapterInfo> chapterIndex) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isChapter = isChapter;
        this.chapterIDList = chapterIDList;
        this.chapterIndex = chapterIndex;
    }

    public SGetAllContentListRsp(int ret, String errmsg, int isChapter, ArrayList<String> chapterIDList, Map<String, SChapterInfo> chapterIndex, ArrayList<String> sectionIDList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isChapter = isChapter;
        this.chapterIDList = chapterIDList;
        this.chapterIndex = chapterIndex;
        this.sectionIDList = sectionIDList;
    }

    public SGetAllContentListRsp(int ret, String errmsg, int isChapter, ArrayList<String> chapterIDList, Map<String, SChapterInfo> chapterIndex, ArrayList<String> sectionIDList, Map<String, SSectionInfo> sectionIndex) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isChapter = isChapter;
        this.chapterIDList = chapterIDList;
        this.chapterIndex = chapterIndex;
        this.sectionIDList = sectionIDList;
        this.sectionIndex = sectionIndex;
    }

    public SGetAllContentListRsp(int ret, String errmsg, int isChapter, ArrayList<String> chapterIDList, Map<String, SChapterInfo> chapterIndex, ArrayList<String> sectionIDList, Map<String, SSectionInfo> sectionIndex, int ieg_vipfreestate) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isChapter = isChapter;
        this.chapterIDList = chapterIDList;
        this.chapterIndex = chapterIndex;
        this.sectionIDList = sectionIDList;
        this.sectionIndex = sectionIndex;
        this.ieg_vipfreestate = ieg_vipfreestate;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers are the wire contract shared with the peer, and changing one breaks decoding
        // for any side that keeps the old number. Ints are always written, while each object field
        // is written only when non-null, so a null leaves its tag absent from the output.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        _os.write(this.isChapter, 2);
        if (this.chapterIDList != null) {
            _os.write(this.chapterIDList, 3);
        }
        if (this.chapterIndex != null) {
            _os.write(this.chapterIndex, 4);
        }
        if (this.sectionIDList != null) {
            _os.write(this.sectionIDList, 5);
        }
        if (this.sectionIndex != null) {
            _os.write(this.sectionIndex, 6);
        }
        _os.write(this.ieg_vipfreestate, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes required=false, so a missing tag does not fail the decode. For the int
        // fields the current value is passed in as the fallback, which is why ret, isChapter and
        // ieg_vipfreestate stay 0 on a fresh instance when their tags are missing.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.isChapter = _is.read(this.isChapter, 2, false);
        // The raw casts narrow the Object the stream returns back to the declared generic types,
        // and the cache argument supplies the expected element shape.
        this.chapterIDList = (ArrayList) _is.read((Object) cache_chapterIDList, 3, false);
        this.chapterIndex = (Map) _is.read((Object) cache_chapterIndex, 4, false);
        this.sectionIDList = (ArrayList) _is.read((Object) cache_sectionIDList, 5, false);
        this.sectionIndex = (Map) _is.read((Object) cache_sectionIndex, 6, false);
        this.ieg_vipfreestate = _is.read(this.ieg_vipfreestate, 7, false);
    }

    static {
        // Each prototype holds one entry with an empty-string key, which gives the decoder a
        // sample key and value type; the maps pair string keys with freshly built info structs.
        cache_chapterIDList.add("");
        cache_chapterIndex = new HashMap<>();
        cache_chapterIndex.put("", new SChapterInfo());
        cache_sectionIDList = new ArrayList<>();
        cache_sectionIDList.add("");
        cache_sectionIndex = new HashMap<>();
        cache_sectionIndex.put("", new SSectionInfo());
    }
}

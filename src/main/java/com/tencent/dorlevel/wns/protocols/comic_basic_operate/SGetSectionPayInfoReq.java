/*
 * Request body for section payment details: a comic ID, a page number, a list of section ID
 * strings and two integer options, encoded with JCE tags 0 to 4 in declaration order. Each
 * constructor first resets every field to its default and then overwrites a leading run of
 * parameters, so omitted trailing values stay 0 or null. writeTo and readFrom must keep the same
 * tag for each field.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSectionPayInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared template list; readFrom only reads its element type from it, so it must stay
     * unmodified.
     */
    static ArrayList<String> cache_sectionList = new ArrayList<>();

    public String comicID;
    public int page;
    public ArrayList<String> sectionList;
    public int putCurSecAfterSection;
    public int scene;

    static {
        // Sample element so the decoder knows the element type
        cache_sectionList.add("");
    }

    /**
     * These defaults also serve as the fallbacks readFrom passes for page, putCurSecAfterSection
     * and scene when their tags are missing from the stream.
     */
    public SGetSectionPayInfoReq() {
        this.comicID = "";
        this.page = 0;
        this.sectionList = null;
        this.putCurSecAfterSection = 0;
        this.scene = 0;
    }

    public SGetSectionPayInfoReq(String str) {
        this.comicID = "";
        this.page = 0;
        this.sectionList = null;
        this.putCurSecAfterSection = 0;
        this.scene = 0;
        this.comicID = str;
    }

    public SGetSectionPayInfoReq(String str, int i) {
        this.comicID = "";
        this.page = 0;
        this.sectionList = null;
        this.putCurSecAfterSection = 0;
        this.scene = 0;
        this.comicID = str;
        this.page = i;
    }

    public SGetSectionPayInfoReq(String str, int i, ArrayList<String> arrayList) {
        this.comicID = "";
        this.page = 0;
        this.sectionList = null;
        this.putCurSecAfterSection = 0;
        this.scene = 0;
        this.comicID = str;
        this.page = i;
        this.sectionList = arrayList;
    }

    public SGetSectionPayInfoReq(String str, int i, ArrayList<String> arrayList, int i2) {
        this.comicID = "";
        this.page = 0;
        this.sectionList = null;
        this.putCurSecAfterSection = 0;
        this.scene = 0;
        this.comicID = str;
        this.page = i;
        this.sectionList = arrayList;
        this.putCurSecAfterSection = i2;
    }

    /**
     * Full form: for example ("c1", 2, list, 1, 3) ends with page 2, putCurSecAfterSection 1 and
     * scene 3, because the default assignments above are overwritten straight away.
     */
    public SGetSectionPayInfoReq(String str, int i, ArrayList<String> arrayList, int i2, int i3) {
        this.comicID = "";
        this.page = 0;
        this.sectionList = null;
        this.putCurSecAfterSection = 0;
        this.scene = 0;
        this.comicID = str;
        this.page = i;
        this.sectionList = arrayList;
        this.putCurSecAfterSection = i2;
        this.scene = i3;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.comicID != null) {
            _os.write(this.comicID, 0);
        }
        // The three int fields are always written, even when 0; only comicID and sectionList are
        // left out when null.
        _os.write(this.page, 1);
        if (this.sectionList != null) {
            _os.write(this.sectionList, 2);
        }
        _os.write(this.putCurSecAfterSection, 3);
        _os.write(this.scene, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicID = _is.readString(0, false);
        // Reads follow tag order 0 to 4, all optional, with each int's current value used when its
        // tag is absent.
        this.page = _is.read(this.page, 1, false);
        this.sectionList = (ArrayList) _is.read(cache_sectionList, 2, false);
        this.putCurSecAfterSection = _is.read(this.putCurSecAfterSection, 3, false);
        this.scene = _is.read(this.scene, 4, false);
    }
}

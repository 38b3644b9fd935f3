/*
 * Request body carrying a comic ID and a list of section ID strings, encoded with JCE tag 0 for
 * comicID and tag 1 for sectionList. writeTo and readFrom mirror each other, so changing a tag in
 * one requires the same change in the other.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSectionPayStatusReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared type template for decoding the list; it is read, never filled, by readFrom.
     */
    static ArrayList<String> cache_sectionList = new ArrayList<>();

    public String comicID;
    public ArrayList<String> sectionList;

    static {
        // Sample element so the decoder knows the element type
        cache_sectionList.add("");
    }

    public SGetSectionPayStatusReq() {
        this.comicID = "";
        this.sectionList = null;
    }

    public SGetSectionPayStatusReq(String str) {
        this.comicID = "";
        this.sectionList = null;
        this.comicID = str;
    }

    public SGetSectionPayStatusReq(String str, ArrayList<String> arrayList) {
        this.comicID = "";
        this.sectionList = null;
        this.comicID = str;
        this.sectionList = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are omitted, so a decoder finds no tag 0 or tag 1 at all rather than an
        // empty value.
        if (this.comicID != null) {
            _os.write(this.comicID, 0);
        }
        if (this.sectionList != null) {
            _os.write(this.sectionList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicID = _is.readString(0, false);
        // The untyped decode result is cast back to ArrayList.
        this.sectionList = (ArrayList) _is.read(cache_sectionList, 1, false);
    }
}

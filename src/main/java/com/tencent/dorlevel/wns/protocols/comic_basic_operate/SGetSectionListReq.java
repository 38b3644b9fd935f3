/*
 * Request body holding a comic ID and a list of section ID strings, encoded in the JCE tagged
 * format. writeTo emits comicID under tag 0 and sectionIDList under tag 1. readFrom reads the same
 * two tags back as optional fields, so the tag numbers in both methods must stay in step.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSectionListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared by every instance and handed to readFrom only as a type template, so its contents
     * must not be changed at runtime.
     */
    static ArrayList<String> cache_sectionIDList = new ArrayList<>();

    public String comicID;
    public ArrayList<String> sectionIDList;

    static {
        // Sample element so the decoder knows the element type
        cache_sectionIDList.add("");
    }

    public SGetSectionListReq() {
        this.comicID = "";
        this.sectionIDList = null;
    }

    public SGetSectionListReq(String str) {
        this.comicID = "";
        this.sectionIDList = null;
        this.comicID = str;
    }

    public SGetSectionListReq(String str, ArrayList<String> arrayList) {
        this.comicID = "";
        this.sectionIDList = null;
        this.comicID = str;
        this.sectionIDList = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped rather than written, so the peer sees its tag as absent.
        if (this.comicID != null) {
            _os.write(this.comicID, 0);
        }
        if (this.sectionIDList != null) {
            _os.write(this.sectionIDList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicID = _is.readString(0, false);
        // The decoded value comes back untyped and is cast to ArrayList, with the element type
        // taken from the cached sample.
        this.sectionIDList = (ArrayList) _is.read(cache_sectionIDList, 1, false);
    }
}

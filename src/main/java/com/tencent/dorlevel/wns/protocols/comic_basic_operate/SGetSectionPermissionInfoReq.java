/*
 * Request body pairing a comic ID with a list of section ID strings, encoded under JCE tags 0 and
 * 1. Defaults come from field initializers, so each constructor only overwrites what it is given.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSectionPermissionInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared type template for the list decode; keep its contents unchanged.
     */
    static ArrayList<String> cache_sections = new ArrayList<>();

    public String comicID = "";
    public ArrayList<String> sections = null;

    static {
        // Sample element so the decoder knows the element type
        cache_sections.add("");
    }

    public SGetSectionPermissionInfoReq() {
    }

    public SGetSectionPermissionInfoReq(String comicID) {
        this.comicID = comicID;
    }

    public SGetSectionPermissionInfoReq(String comicID, ArrayList<String> sections) {
        this.comicID = comicID;
        this.sections = sections;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null, leaving its tag out of the stream otherwise.
        if (null != this.comicID) {
            _os.write(this.comicID, 0);
        }
        if (null != this.sections) {
            _os.write(this.sections, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicID = _is.readString(0, false);
        // The result is cast back to ArrayList, its element type taken from the cached sample.
        this.sections = (ArrayList) _is.read(cache_sections, 1, false);
    }
}

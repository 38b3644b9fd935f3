/*
 * Request struct naming one comic id at tag 0 and a list of section ids at tag 1, both optional.
 * writeTo omits a null field, and readFrom restores the list against a shared one-element string
 * template; comic_id comes back null when tag 0 is missing.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicSectionsInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<String> cache_section_ids = new ArrayList();
    public String comic_id = "";
    public ArrayList<String> section_ids = null;

    static {
        // The cache holds one sample element so the reader knows the element type.
        cache_section_ids.add("");
    }

    public SGetComicSectionsInfoReq() {
    }

    public SGetComicSectionsInfoReq(String comic_id) {
        this.comic_id = comic_id;
    }

    /**
     * section_ids is kept by reference. A null list means tag 1 is not sent at all, while an empty
     * list is sent with no elements.
     */
    public SGetComicSectionsInfoReq(String comic_id, ArrayList<String> section_ids) {
        this.comic_id = comic_id;
        this.section_ids = section_ids;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        if (this.comic_id != null) {
            plugin.write(this.comic_id, 0);
        }
        if (this.section_ids != null) {
            plugin.write(this.section_ids, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream data) {
        this.comic_id = data.readString(0, false);
        this.section_ids = (ArrayList) data.read((Object) cache_section_ids, 1, false);
    }
}

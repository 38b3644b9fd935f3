/*
 * Encodes a request naming a comic id, a list of section ids and an int show_price as JCE tags 0
 * to 2. Constructors fill a prefix of the three fields. writeTo skips the id or the list when null
 * and always writes show_price, and readFrom decodes by the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCancelBuyComicSectionReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * One-element string list used only as the decoding prototype for tag 1.
     */
    static ArrayList<String> cache_sectionIdList = new ArrayList<>();

    static {
        cache_sectionIdList.add("");
    }

    public String comicId = "";
    public ArrayList<String> sectionIdList = null;
    public int show_price = 0;

    public SCancelBuyComicSectionReq() {
    }

    public SCancelBuyComicSectionReq(String comicId) {
        this.comicId = comicId;
    }

    public SCancelBuyComicSectionReq(String comicId, ArrayList<String> sectionIdList) {
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
    }

    public SCancelBuyComicSectionReq(String comicId, ArrayList<String> sectionIdList, int show_price) {
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
        this.show_price = show_price;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.comicId != null) {
            out.write(this.comicId, 0);
        }
        if (this.sectionIdList != null) {
            out.write(this.sectionIdList, 1);
        }
        out.write(this.show_price, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.comicId = in.readString(0, false);
        // The list field is replaced by the stream's result, decoded against the prototype, and is
        // not merged with any existing list.
        this.sectionIdList = (ArrayList) in.read((Object) cache_sectionIdList, 1, false);
        this.show_price = in.read(this.show_price, 2, false);
    }
}

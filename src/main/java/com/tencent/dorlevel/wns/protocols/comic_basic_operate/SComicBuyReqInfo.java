/*
 * Holds a comic identifier and a list of section identifier strings on JCE tags 0 and 1. writeTo
 * leaves either tag out when its field is null. readFrom restores both as optional tags, using a
 * static list holding one empty string as the element-type sample for the list decoder.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicBuyReqInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String comicId = "";
    public ArrayList<String> sectionIdList = null;

    public SComicBuyReqInfo() {
    }

    public SComicBuyReqInfo(String comicId) {
        this.comicId = comicId;
    }

    public SComicBuyReqInfo(String comicId, ArrayList<String> sectionIdList) {
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.comicId != null) {
            _os.write(this.comicId, 0);
        }
        if (this.sectionIdList != null) {
            _os.write(this.sectionIdList, 1);
        }
    }

    static ArrayList<String> cache_sectionIdList = new ArrayList<>();

    static {
        cache_sectionIdList.add("");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, false);
        this.sectionIdList = (ArrayList) _is.read((Object) cache_sectionIdList, 1, false);
    }
}

/*
 * Holds a request that names one comic identifier and a list of chapter identifiers, written under
 * tags 0 and 1 of the JCE tagged format and read back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetChapterListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * This is a prototype list; its one empty string tells the decoder that the list holds
     * strings.
     */
    static ArrayList<String> cache_chapterIDList = new ArrayList<>();
    public ArrayList<String> chapterIDList = null;
    public String comicID = "";

    public SGetChapterListReq() {
    }

    public SGetChapterListReq(String comicID) {
        this.comicID = comicID;
    }

    public SGetChapterListReq(String comicID, ArrayList<String> chapterIDList) {
        this.comicID = comicID;
        this.chapterIDList = chapterIDList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are objects, so each is skipped when null; SGetChapterListReq("c") on its
        // own produces only tag 0.
        if (this.comicID != null) {
            _os.write(this.comicID, 0);
        }
        if (this.chapterIDList != null) {
            _os.write(this.chapterIDList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicID = _is.readString(0, false);
        this.chapterIDList = (ArrayList) _is.read((Object) cache_chapterIDList, 1, false);
    }

    static {
        cache_chapterIDList.add("");
    }
}

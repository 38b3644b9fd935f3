/*
 * Wraps a list of SComicChapterItem under tag 0. writeTo omits the tag when the list is null, and
 * readFrom decodes it as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicChapterList extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Holds one default SComicChapterItem so the JCE reader knows to decode each element of tag 0
     * as that struct.
     */
    static ArrayList<SComicChapterItem> cache_vecChapter = new ArrayList();
    public ArrayList<SComicChapterItem> vecChapter;

    static {
        cache_vecChapter.add(new SComicChapterItem());
    }

    public SComicChapterList() {
        this.vecChapter = null;
    }

    public SComicChapterList(ArrayList<SComicChapterItem> vecChapter) {
        this.vecChapter = null;
        this.vecChapter = vecChapter;
    }

    @Override
    public void writeTo(JceOutputStream oOutputStream) {
        if (this.vecChapter != null) {
            oOutputStream.write(this.vecChapter, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream oInputStream) {
        this.vecChapter = (ArrayList) oInputStream.read(cache_vecChapter, 0, false);
    }
}

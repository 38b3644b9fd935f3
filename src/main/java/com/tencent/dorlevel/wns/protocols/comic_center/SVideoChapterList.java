/*
 * Carries a list of SVideoChapterItem under tag 0 as a JCE struct, writing it only when it is
 * non-null and reading it as optional. The static cache_vecChapter list, holding one default item,
 * is the element template that makes readFrom decode each entry as an SVideoChapterItem.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SVideoChapterList extends JceStruct {
    static ArrayList<SVideoChapterItem> cache_vecChapter;
    private static final long serialVersionUID = 0;
    public ArrayList<SVideoChapterItem> vecChapter = null;

    public SVideoChapterList() {
    }

    public SVideoChapterList(ArrayList<SVideoChapterItem> vecChapter) {
        this.vecChapter = vecChapter;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        ArrayList<SVideoChapterItem> chapters = this.vecChapter;
        if (chapters != null) {
            os.write(chapters, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Tag 0 is optional here, unlike in SVideoCategoryMars, so input without it still decodes.
        this.vecChapter = (ArrayList) is.read((Object) cache_vecChapter, 0, false);
    }

    static {
        ArrayList<SVideoChapterItem> list = new ArrayList<>();
        cache_vecChapter = list;
        list.add(new SVideoChapterItem());
    }
}

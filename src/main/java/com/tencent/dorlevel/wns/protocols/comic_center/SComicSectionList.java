/*
 * Carries a list of section items as one JCE-encoded message under tag 0; writeTo and readFrom
 * must use the same tag so that a written list decodes back into the field.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicSectionList extends JceStruct {
    /**
     * Template holding one sample element; the decoder needs it because the list's generic element
     * type is erased at runtime.
     */
    static ArrayList<SComicSectionItem> cache_vecSection = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<SComicSectionItem> vecSection = null;

    public SComicSectionList() {
    }

    public SComicSectionList(ArrayList<SComicSectionItem> vecSection) {
        this.vecSection = vecSection;
    }

    static {
        cache_vecSection.add(new SComicSectionItem());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vecSection != null) {
            jceOutputStream.write(this.vecSection, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.vecSection = (ArrayList) jceInputStream.read((Object) cache_vecSection, 0, false);
    }
}

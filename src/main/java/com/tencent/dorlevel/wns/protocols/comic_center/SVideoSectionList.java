/*
 * Wraps a list of SVideoSectionItem records as a JCE struct under the single tag 0. A static
 * one-element list serves as the type template for decoding.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SVideoSectionList
        extends JceStruct {
    static ArrayList<SVideoSectionItem> cache_vecSection;
    private static final long serialVersionUID = 0L;
    public ArrayList<SVideoSectionItem> vecSection = null;

    static {
        cache_vecSection = new ArrayList();
        // The default element tells the stream which struct type to build for each decoded entry.
        cache_vecSection.add(new SVideoSectionItem());
    }

    public SVideoSectionList() {
    }

    public SVideoSectionList(ArrayList<SVideoSectionItem> vecSection) {
        this.vecSection = vecSection;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.vecSection = ((ArrayList) inputStream.read((Object) cache_vecSection, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null list is skipped entirely, so the reader sees tag 0 as absent.
        if (this.vecSection != null) {
            outputStream.write(this.vecSection, 0);
        }
    }
}

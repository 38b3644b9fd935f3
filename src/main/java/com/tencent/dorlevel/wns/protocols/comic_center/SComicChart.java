/*
 * Carries a list of strings at tag 0, written only when non-null and read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicChart extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The single empty string marks the element type for decoding tag 0, so this shared list
     * serves only as a type sample.
     */
    static ArrayList<String> cache_vecComic = new ArrayList();
    public ArrayList<String> vecComic;

    static {
        cache_vecComic.add("");
    }

    public SComicChart() {
        this.vecComic = null;
    }

    public SComicChart(ArrayList<String> vecComic) {
        this.vecComic = null;
        this.vecComic = vecComic;
    }

    @Override
    public void writeTo(JceOutputStream oOutputStream) {
        if (this.vecComic != null) {
            oOutputStream.write(this.vecComic, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream oInputStream) {
        this.vecComic = (ArrayList) oInputStream.read(cache_vecComic, 0, false);
    }
}

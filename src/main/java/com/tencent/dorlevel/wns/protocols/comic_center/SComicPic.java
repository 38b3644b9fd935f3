/*
 * Groups three lists for a comic picture payload, SComicPicItem entries plus two string lists, and
 * converts them to and from JCE tags 0, 1 and 2. All three default to null and are written only
 * when set. readFrom rebuilds them using static prototype lists declared at the end of the class.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicPic extends JceStruct {
    private static final long serialVersionUID = 0L;

    public ArrayList<SComicPicItem> vecPic;

    public ArrayList<String> vecDecode;

    public ArrayList<String> vecDecodeSuccess;

    public SComicPic() {
        this.vecPic = null;

        this.vecDecode = null;

        this.vecDecodeSuccess = null;
    }

    public SComicPic(ArrayList<SComicPicItem> vecPic) {
        this.vecPic = null;

        this.vecDecode = null;

        this.vecDecodeSuccess = null;

        this.vecPic = vecPic;
    }

    public SComicPic(ArrayList<SComicPicItem> vecPic, ArrayList<String> vecDecode) {
        this.vecPic = null;

        this.vecDecode = null;

        this.vecDecodeSuccess = null;

        this.vecPic = vecPic;
        this.vecDecode = vecDecode;
    }

    public SComicPic(ArrayList<SComicPicItem> vecPic, ArrayList<String> vecDecode, ArrayList<String> vecDecodeSuccess) {
        this.vecPic = null;

        this.vecDecode = null;

        this.vecDecodeSuccess = null;

        this.vecPic = vecPic;
        this.vecDecode = vecDecode;
        this.vecDecodeSuccess = vecDecodeSuccess;
    }

    /**
     * A null list leaves its tag out, so with the defaults a fresh instance writes nothing.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.vecPic != null) {
            _os.write(this.vecPic, 0);
        }
        if (this.vecDecode != null) {
            _os.write(this.vecDecode, 1);
        }
        if (this.vecDecodeSuccess != null)
            _os.write(this.vecDecodeSuccess, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes a prototype list so the stream knows its element type, then casts the
        // result to ArrayList.
        this.vecPic = ((ArrayList) _is.read((Object) cacheVecPic, 0, false));

        this.vecDecode = ((ArrayList) _is.read((Object) cacheVecDecode, 1, false));

        this.vecDecodeSuccess = ((ArrayList) _is.read((Object) cacheVecDecodeSuccess, 2, false));
    }

    /**
     * Prototype lists for readFrom. The static block gives each one a sample element, an
     * SComicPicItem or an empty string, which is what marks the element type to decode.
     */
    static ArrayList<SComicPicItem> cacheVecPic = new ArrayList();
    static ArrayList<String> cacheVecDecode;
    static ArrayList<String> cacheVecDecodeSuccess;

    static {
        SComicPicItem picItem = new SComicPicItem();
        cacheVecPic.add(picItem);
        cacheVecDecode = new ArrayList();
        cacheVecDecode.add("");
        cacheVecDecodeSuccess = new ArrayList();
        cacheVecDecodeSuccess.add("");
    }
}

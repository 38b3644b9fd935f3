/*
 * Holds a danmu-fetch response and moves it to and from the JCE tag-based wire format. writeTo
 * emits each field under a fixed numeric tag, 0 through 8, and readFrom pulls the same tags back
 * into the public fields. Tags 0 to 6 are required when reading, while ret and errmsg (tags 7 and
 * 8) are optional. The static cache_danmuArray list is filled once by the static block and shared
 * by every instance; it only serves as a type template for decoding the list at tag 3.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetDanmuRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared decode template, seeded with one SDanmuDetail by the static block; readFrom passes it
     * so the reader knows the element type of the list at tag 3.
     */
    static ArrayList<SDanmuDetail> cache_danmuArray = new ArrayList();
    public String comicId = "";
    public ArrayList<SDanmuDetail> danmuArray = null;
    public String errmsg = "";
    /**
     * Defaults to true, so an instance built by any constructor without an isEnd argument reports
     * true.
     */
    public boolean isEnd = true;
    public String picId = "";
    public int ret = 0;
    public String sectionId = "";
    public int showType = 0;
    public int totalCount = 0;

    public SGetDanmuRsp() {
    }

    /**
     * Each longer constructor sets one more field in tag order, and omitted fields keep their
     * declared defaults; this one, for example, leaves danmuArray null, totalCount 0 and isEnd
     * true.
     */
    public SGetDanmuRsp(String comicId) {
        this.comicId = comicId;
    }

    public SGetDanmuRsp(String comicId, String sectionId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public SGetDanmuRsp(String comicId, String sectionId, String picId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public SGetDanmuRsp(String comicId, String sectionId, String picId, ArrayList<SDanmuDetail> danmuArray) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuArray = danmuArray;
    }

    public SGetDanmuRsp(String comicId, String sectionId, String picId, ArrayList<SDanmuDetail> danmuArray, int totalCount) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuArray = danmuArray;
        this.totalCount = totalCount;
    }

    public SGetDanmuRsp(String comicId, String sectionId, String picId, ArrayList<SDanmuDetail> danmuArray, int totalCount, int showType) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuArray = danmuArray;
        this.totalCount = totalCount;
        this.showType = showType;
    }

    public SGetDanmuRsp(String comicId, String sectionId, String picId, ArrayList<SDanmuDetail> danmuArray, int totalCount, int showType, boolean isEnd) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuArray = danmuArray;
        this.totalCount = totalCount;
        this.showType = showType;
        this.isEnd = isEnd;
    }

    public SGetDanmuRsp(String comicId, String sectionId, String picId, ArrayList<SDanmuDetail> danmuArray, int totalCount, int showType, boolean isEnd, int ret) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuArray = danmuArray;
        this.totalCount = totalCount;
        this.showType = showType;
        this.isEnd = isEnd;
        this.ret = ret;
    }

    public SGetDanmuRsp(String comicId, String sectionId, String picId, ArrayList<SDanmuDetail> danmuArray, int totalCount, int showType, boolean isEnd, int ret, String errmsg) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuArray = danmuArray;
        this.totalCount = totalCount;
        this.showType = showType;
        this.isEnd = isEnd;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * Writes fields in ascending tag order, 0 to 8; the tag numbers must match readFrom and the
     * peer, so renumbering one breaks decoding.
     */
    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.comicId, 0);
        baseOutputStream.write(this.sectionId, 1);
        baseOutputStream.write(this.picId, 2);
        baseOutputStream.write(this.danmuArray, 3);
        baseOutputStream.write(this.totalCount, 4);
        baseOutputStream.write(this.showType, 5);
        baseOutputStream.write(this.isEnd, 6);
        baseOutputStream.write(this.ret, 7);
        // Only errmsg is null-checked here and skipped when null, which matches its optional read
        // at tag 8.
        String errorMessage = this.errmsg;
        if (errorMessage != null) {
            baseOutputStream.write(errorMessage, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.comicId = baseInputStream.readString(0, true);
        this.sectionId = baseInputStream.readString(1, true);
        this.picId = baseInputStream.readString(2, true);
        // Required tag 3 is read by passing the shared template, and the result is cast back to
        // ArrayList to match it.
        this.danmuArray = (ArrayList) baseInputStream.read((Object) cache_danmuArray, 3, true);
        this.totalCount = baseInputStream.read(this.totalCount, 4, true);
        this.showType = baseInputStream.read(this.showType, 5, true);
        this.isEnd = baseInputStream.read(this.isEnd, 6, true);
        // ret is optional and passes its current value as the fallback, so a stream without tag 7
        // leaves ret unchanged, 0 on a fresh instance.
        this.ret = baseInputStream.read(this.ret, 7, false);
        this.errmsg = baseInputStream.readString(8, false);
    }

    static {
        cache_danmuArray.add(new SDanmuDetail());
    }
}

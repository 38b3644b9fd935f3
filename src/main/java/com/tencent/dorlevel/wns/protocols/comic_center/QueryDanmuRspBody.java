/*
 * Holds the response body of a danmu query for one comic, section and picture, and converts it to
 * and from the JCE tagged binary format. writeTo emits the seven fields under tags 0 to 6 in
 * declaration order, and readFrom reads the same tags back. The tag numbers in the two methods
 * must therefore stay in step. Every read is marked required, so a stream lacking any of the seven
 * tags is treated as an error by the decoder rather than falling back to the constructor defaults.
 * The static prototype list is built once at class load and shared by every decode.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryDanmuRspBody extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * Sets the defaults every constructor starts from: empty strings, no list, zero counts and
     * isEnd true.
     */
    public QueryDanmuRspBody() {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuArray = null;
        this.totalCount = 0;
        this.showType = 0;
        this.isEnd = true;
    }

    public String comicId;
    public String sectionId;
    public String picId;
    public ArrayList<SDanmuDetail> danmuArray;
    public int totalCount;
    public int showType;
    public boolean isEnd;

    /**
     * Each longer constructor first restores the same defaults, then overwrites only the leading
     * fields it is given; for example QueryDanmuRspBody("c1") leaves sectionId and picId empty and
     * isEnd true.
     */
    public QueryDanmuRspBody(String comicId) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuArray = null;
        this.totalCount = 0;
        this.showType = 0;
        this.isEnd = true;
        this.comicId = comicId;
    }

    public QueryDanmuRspBody(String comicId, String sectionId) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuArray = null;
        this.totalCount = 0;
        this.showType = 0;
        this.isEnd = true;
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public QueryDanmuRspBody(String comicId, String sectionId, String picId) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuArray = null;
        this.totalCount = 0;
        this.showType = 0;
        this.isEnd = true;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public QueryDanmuRspBody(String comicId, String sectionId, String picId, ArrayList<SDanmuDetail> danmuArray) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuArray = null;
        this.totalCount = 0;
        this.showType = 0;
        this.isEnd = true;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuArray = danmuArray;
    }

    public QueryDanmuRspBody(String comicId, String sectionId, String picId, ArrayList<SDanmuDetail> danmuArray, int
            totalCount) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuArray = null;
        this.totalCount = 0;
        this.showType = 0;
        this.isEnd = true;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuArray = danmuArray;
        this.totalCount = totalCount;
    }

    public QueryDanmuRspBody(String comicId, String sectionId, String picId, ArrayList<SDanmuDetail> danmuArray, int
            totalCount, int showType) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuArray = null;
        this.totalCount = 0;
        this.showType = 0;
        this.isEnd = true;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuArray = danmuArray;
        this.totalCount = totalCount;
        this.showType = showType;
    }

    public QueryDanmuRspBody(String comicId, String sectionId, String picId, ArrayList<SDanmuDetail> danmuArray, int
            totalCount, int showType, boolean isEnd) {
        this.comicId = "";
        this.sectionId = "";
        this.picId = "";
        this.danmuArray = null;
        this.totalCount = 0;
        this.showType = 0;
        this.isEnd = true;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.danmuArray = danmuArray;
        this.totalCount = totalCount;
        this.showType = showType;
        this.isEnd = isEnd;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags identify fields on the wire, so changing a number here without the matching
        // readFrom line would make the reader put the value into a different field.
        _os.write(this.comicId, 0);
        _os.write(this.sectionId, 1);
        _os.write(this.picId, 2);
        _os.write(this.danmuArray, 3);
        _os.write(this.totalCount, 4);
        _os.write(this.showType, 5);
        _os.write(this.isEnd, 6);
    }

    // Holds one prototype element so the decoder knows the list's element type.
    static ArrayList<SDanmuDetail> cache_danmuArray;

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, true);
        this.sectionId = _is.readString(1, true);
        this.picId = _is.readString(2, true);
        // Passing the shared prototype rather than the field lets decoding work even while
        // danmuArray is still null from the default constructor.
        this.danmuArray = (ArrayList<SDanmuDetail>) _is.read((Object) cache_danmuArray, 3, true);
        // The current value is passed only as a typed default, which selects the int overload of
        // read.
        this.totalCount = _is.read(this.totalCount, 4, true);
        this.showType = _is.read(this.showType, 5, true);
        this.isEnd = _is.read(this.isEnd, 6, true);
    }

    static {
        // Static blocks run in textual order, so this list exists before the next block adds its
        // single element.
        cache_danmuArray = new ArrayList();
    }

    static {
        SDanmuDetail detail = new SDanmuDetail();
        cache_danmuArray.add(detail);
    }
}

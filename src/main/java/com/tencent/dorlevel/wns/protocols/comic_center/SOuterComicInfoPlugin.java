/*
 * Packs nine fields about an outer comic record into a JCE struct under tags 0 to 8: two longs, an
 * int, several strings and a list of SVirtualDependState. writeTo always emits the numeric fields,
 * and emits the strings and the list only when they are non-null. readFrom reads the same tags
 * back in the same order. The static prototype list lets the reader build the list elements with
 * the right type. The constructors fill a prefix of the fields in declaration order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SOuterComicInfoPlugin extends JceStruct {
    public long lWrFlag = 0L;

    public String sCategory = "";

    public int iOuterId = 0;

    public ArrayList<SVirtualDependState> vDependSource = null;

    public String sDBId = "";

    public String sQQComicId = "";

    public long lStatFlag = 0L;

    public String readUrl = "";

    public String sCoverImgOrigin = "";

    public SOuterComicInfoPlugin() {
    }

    public SOuterComicInfoPlugin(long lWrFlag) {
        this.lWrFlag = lWrFlag;
    }

    public SOuterComicInfoPlugin(long lWrFlag, String sCategory) {
        this.lWrFlag = lWrFlag;
        this.sCategory = sCategory;
    }

    public SOuterComicInfoPlugin(long lWrFlag, String sCategory, int iOuterId) {
        this.lWrFlag = lWrFlag;
        this.sCategory = sCategory;
        this.iOuterId = iOuterId;
    }

    public SOuterComicInfoPlugin(long lWrFlag, String sCategory, int iOuterId, ArrayList<SVirtualDependState> vDependSource) {
        this.lWrFlag = lWrFlag;
        this.sCategory = sCategory;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
    }

    public SOuterComicInfoPlugin(long lWrFlag, String sCategory, int iOuterId, ArrayList<SVirtualDependState> vDependSource, String sDBId) {
        this.lWrFlag = lWrFlag;
        this.sCategory = sCategory;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.sDBId = sDBId;
    }

    public SOuterComicInfoPlugin(long lWrFlag, String sCategory, int iOuterId, ArrayList<SVirtualDependState> vDependSource, String sDBId, String sQQComicId) {
        this.lWrFlag = lWrFlag;
        this.sCategory = sCategory;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.sDBId = sDBId;
        this.sQQComicId = sQQComicId;
    }

    public SOuterComicInfoPlugin(long lWrFlag, String sCategory, int iOuterId, ArrayList<SVirtualDependState> vDependSource, String sDBId, String sQQComicId, long lStatFlag) {
        this.lWrFlag = lWrFlag;
        this.sCategory = sCategory;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.sDBId = sDBId;
        this.sQQComicId = sQQComicId;
        this.lStatFlag = lStatFlag;
    }

    public SOuterComicInfoPlugin(long lWrFlag, String sCategory, int iOuterId, ArrayList<SVirtualDependState> vDependSource, String sDBId, String sQQComicId, long lStatFlag, String readUrl) {
        this.lWrFlag = lWrFlag;
        this.sCategory = sCategory;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.sDBId = sDBId;
        this.sQQComicId = sQQComicId;
        this.lStatFlag = lStatFlag;
        this.readUrl = readUrl;
    }

    /**
     * This is the fullest constructor; each shorter one above sets the first one to eight of these
     * fields and leaves the rest at 0, at the empty string, or at null for vDependSource.
     */
    public SOuterComicInfoPlugin(long lWrFlag, String sCategory, int iOuterId, ArrayList<SVirtualDependState> vDependSource, String sDBId, String sQQComicId, long lStatFlag, String readUrl, String sCoverImgOrigin) {
        this.lWrFlag = lWrFlag;
        this.sCategory = sCategory;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.sDBId = sDBId;
        this.sQQComicId = sQQComicId;
        this.lStatFlag = lStatFlag;
        this.readUrl = readUrl;
        this.sCoverImgOrigin = sCoverImgOrigin;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Tags 0, 2 and 6 carry the numeric fields and are always present in the output; the null
        // checks apply only to reference fields. For example, an instance built with only lWrFlag
        // still writes tags 0, 1, 2, 4, 5, 6, 7 and 8, because the strings default to the empty
        // string rather than null.
        outputStream.write(this.lWrFlag, 0);
        if (null != this.sCategory) {
            outputStream.write(this.sCategory, 1);
        }
        outputStream.write(this.iOuterId, 2);
        // A null vDependSource leaves tag 3 out entirely, which encodes differently from writing
        // an empty list.
        if (null != this.vDependSource) {
            outputStream.write(this.vDependSource, 3);
        }
        if (null != this.sDBId) {
            outputStream.write(this.sDBId, 4);
        }
        if (null != this.sQQComicId) {
            outputStream.write(this.sQQComicId, 5);
        }
        outputStream.write(this.lStatFlag, 6);
        if (null != this.readUrl) {
            outputStream.write(this.readUrl, 7);
        }
        if (null != this.sCoverImgOrigin) {
            outputStream.write(this.sCoverImgOrigin, 8);
        }

    }

    /**
     * Its single default element acts as the type template, so the reader decodes tag 3 entries as
     * SVirtualDependState; the list is static and shared by every instance.
     */
    static ArrayList<SVirtualDependState> cache_vDependSource = new ArrayList<>();

    static {
        SVirtualDependState svirtualdependstate = new SVirtualDependState();
        cache_vDependSource.add(svirtualdependstate);
    }

    private static final long serialVersionUID = 0L;

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream inputStream) {
        // Numeric reads pass the field's current value as the fallback for a missing tag, so
        // reading into a fresh instance leaves absent numbers at 0.
        this.lWrFlag = inputStream.read(this.lWrFlag, 0, false);

        this.sCategory = inputStream.readString(1, false);

        this.iOuterId = inputStream.read(this.iOuterId, 2, false);

        // The cast is unchecked because the reader returns Object; the element type comes from the
        // template list, not from the cast.
        this.vDependSource = (ArrayList<SVirtualDependState>) inputStream.read((Object) cache_vDependSource, 3, false);

        this.sDBId = inputStream.readString(4, false);

        this.sQQComicId = inputStream.readString(5, false);

        this.lStatFlag = inputStream.read(this.lStatFlag, 6, false);

        this.readUrl = inputStream.readString(7, false);

        this.sCoverImgOrigin = inputStream.readString(8, false);


    }

}

/*
 * Carries one section record as a JCE struct with tags 0 to 9: a flag, name, sequence number,
 * title, id, permission, update timestamp, content URL, a status value and a list of SOuterPicItem
 * entries. writeTo emits the fields in ascending tag order, and readFrom reads them back in the
 * same order, so each field's tag and type must match on both sides. A static template list,
 * shared by every instance, gives the decoder the element type of the picture list. Constructors
 * set every field to its default and then copy a leading run of arguments in tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SOuterSectionInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * This list is static and shared by every readFrom call of the class. It is never stored in an
     * instance; it is only handed to the stream as the template for tag 9.
     */
    static ArrayList<SOuterPicItem> cache_vecPic = new ArrayList();
    public long lWrFlag;
    public String sSectName;
    public int iSectSeq;
    public String sSectTitle;
    public String sSectId;
    public short iSectPermission;
    public long lUpdateTs;
    public String sContUrl;
    public short isStatusValid;
    /**
     * Unlike the string fields, this list defaults to null, which makes it the only field a
     * default instance does not write.
     */
    public ArrayList<SOuterPicItem> vecPic;

    static {
        // The single placeholder element gives the stream an SOuterPicItem instance to take the
        // element type from when decoding tag 9.
        cache_vecPic.add(new SOuterPicItem());
    }

    /**
     * A default instance writes nine tags, 0 through 8, because its strings are empty rather than
     * null and its numbers are always written.
     */
    public SOuterSectionInfo() {
        this.lWrFlag = 0;
        this.sSectName = "";
        this.iSectSeq = 0;
        this.sSectTitle = "";
        this.sSectId = "";
        this.iSectPermission = 0;
        this.lUpdateTs = 0;
        this.sContUrl = "";
        this.isStatusValid = 0;
        this.vecPic = null;
    }

    public SOuterSectionInfo(long lWrFlag) {
        this.lWrFlag = 0;
        this.sSectName = "";
        this.iSectSeq = 0;
        this.sSectTitle = "";
        this.sSectId = "";
        this.iSectPermission = 0;
        this.lUpdateTs = 0;
        this.sContUrl = "";
        this.isStatusValid = 0;
        this.vecPic = null;
        // Each longer overload assigns one more field in tag order. For example, the
        // three-argument form sets lWrFlag, sSectName and iSectSeq, and leaves sSectTitle, sSectId
        // and sContUrl empty, both shorts and lUpdateTs at 0, and vecPic null.
        this.lWrFlag = lWrFlag;
    }

    public SOuterSectionInfo(long lWrFlag, String sSectName) {
        this.lWrFlag = 0;
        this.sSectName = "";
        this.iSectSeq = 0;
        this.sSectTitle = "";
        this.sSectId = "";
        this.iSectPermission = 0;
        this.lUpdateTs = 0;
        this.sContUrl = "";
        this.isStatusValid = 0;
        this.vecPic = null;
        this.lWrFlag = lWrFlag;
        this.sSectName = sSectName;
    }

    public SOuterSectionInfo(long lWrFlag, String sSectName, int iSectSeq) {
        this.lWrFlag = 0;
        this.sSectName = "";
        this.iSectSeq = 0;
        this.sSectTitle = "";
        this.sSectId = "";
        this.iSectPermission = 0;
        this.lUpdateTs = 0;
        this.sContUrl = "";
        this.isStatusValid = 0;
        this.vecPic = null;
        this.lWrFlag = lWrFlag;
        this.sSectName = sSectName;
        this.iSectSeq = iSectSeq;
    }

    public SOuterSectionInfo(long lWrFlag, String sSectName, int iSectSeq, String sSectTitle) {
        this.lWrFlag = 0;
        this.sSectName = "";
        this.iSectSeq = 0;
        this.sSectTitle = "";
        this.sSectId = "";
        this.iSectPermission = 0;
        this.lUpdateTs = 0;
        this.sContUrl = "";
        this.isStatusValid = 0;
        this.vecPic = null;
        this.lWrFlag = lWrFlag;
        this.sSectName = sSectName;
        this.iSectSeq = iSectSeq;
        this.sSectTitle = sSectTitle;
    }

    public SOuterSectionInfo(long lWrFlag, String sSectName, int iSectSeq, String sSectTitle, String sSectId) {
        this.lWrFlag = 0;
        this.sSectName = "";
        this.iSectSeq = 0;
        this.sSectTitle = "";
        this.sSectId = "";
        this.iSectPermission = 0;
        this.lUpdateTs = 0;
        this.sContUrl = "";
        this.isStatusValid = 0;
        this.vecPic = null;
        this.lWrFlag = lWrFlag;
        this.sSectName = sSectName;
        this.iSectSeq = iSectSeq;
        this.sSectTitle = sSectTitle;
        this.sSectId = sSectId;
    }

    public SOuterSectionInfo(long lWrFlag, String sSectName, int iSectSeq, String sSectTitle, String sSectId, short iSectPermission) {
        this.lWrFlag = 0;
        this.sSectName = "";
        this.iSectSeq = 0;
        this.sSectTitle = "";
        this.sSectId = "";
        this.iSectPermission = 0;
        this.lUpdateTs = 0;
        this.sContUrl = "";
        this.isStatusValid = 0;
        this.vecPic = null;
        this.lWrFlag = lWrFlag;
        this.sSectName = sSectName;
        this.iSectSeq = iSectSeq;
        this.sSectTitle = sSectTitle;
        this.sSectId = sSectId;
        this.iSectPermission = iSectPermission;
    }

    public SOuterSectionInfo(long lWrFlag, String sSectName, int iSectSeq, String sSectTitle, String sSectId, short iSectPermission, long lUpdateTs) {
        this.lWrFlag = 0;
        this.sSectName = "";
        this.iSectSeq = 0;
        this.sSectTitle = "";
        this.sSectId = "";
        this.iSectPermission = 0;
        this.lUpdateTs = 0;
        this.sContUrl = "";
        this.isStatusValid = 0;
        this.vecPic = null;
        this.lWrFlag = lWrFlag;
        this.sSectName = sSectName;
        this.iSectSeq = iSectSeq;
        this.sSectTitle = sSectTitle;
        this.sSectId = sSectId;
        this.iSectPermission = iSectPermission;
        this.lUpdateTs = lUpdateTs;
    }

    public SOuterSectionInfo(long lWrFlag, String sSectName, int iSectSeq, String sSectTitle, String sSectId, short iSectPermission, long lUpdateTs, String sContUrl) {
        this.lWrFlag = 0;
        this.sSectName = "";
        this.iSectSeq = 0;
        this.sSectTitle = "";
        this.sSectId = "";
        this.iSectPermission = 0;
        this.lUpdateTs = 0;
        this.sContUrl = "";
        this.isStatusValid = 0;
        this.vecPic = null;
        this.lWrFlag = lWrFlag;
        this.sSectName = sSectName;
        this.iSectSeq = iSectSeq;
        this.sSectTitle = sSectTitle;
        this.sSectId = sSectId;
        this.iSectPermission = iSectPermission;
        this.lUpdateTs = lUpdateTs;
        this.sContUrl = sContUrl;
    }

    public SOuterSectionInfo(long lWrFlag, String sSectName, int iSectSeq, String sSectTitle, String sSectId, short iSectPermission, long lUpdateTs, String sContUrl, short isStatusValid) {
        this.lWrFlag = 0;
        this.sSectName = "";
        this.iSectSeq = 0;
        this.sSectTitle = "";
        this.sSectId = "";
        this.iSectPermission = 0;
        this.lUpdateTs = 0;
        this.sContUrl = "";
        this.isStatusValid = 0;
        this.vecPic = null;
        this.lWrFlag = lWrFlag;
        this.sSectName = sSectName;
        this.iSectSeq = iSectSeq;
        this.sSectTitle = sSectTitle;
        this.sSectId = sSectId;
        this.iSectPermission = iSectPermission;
        this.lUpdateTs = lUpdateTs;
        this.sContUrl = sContUrl;
        this.isStatusValid = isStatusValid;
    }

    /**
     * The list is stored by reference, so changes the caller makes to it afterwards appear in what
     * writeTo encodes.
     */
    public SOuterSectionInfo(long lWrFlag, String sSectName, int iSectSeq, String sSectTitle, String sSectId, short iSectPermission, long lUpdateTs, String sContUrl, short isStatusValid, ArrayList<SOuterPicItem> vecPic) {
        this.lWrFlag = 0;
        this.sSectName = "";
        this.iSectSeq = 0;
        this.sSectTitle = "";
        this.sSectId = "";
        this.iSectPermission = 0;
        this.lUpdateTs = 0;
        this.sContUrl = "";
        this.isStatusValid = 0;
        this.vecPic = null;
        this.lWrFlag = lWrFlag;
        this.sSectName = sSectName;
        this.iSectSeq = iSectSeq;
        this.sSectTitle = sSectTitle;
        this.sSectId = sSectId;
        this.iSectPermission = iSectPermission;
        this.lUpdateTs = lUpdateTs;
        this.sContUrl = sContUrl;
        this.isStatusValid = isStatusValid;
        this.vecPic = vecPic;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric fields, including the long at tag 0 and the shorts at tags 5 and 8, are written
        // every time. Only the reference fields are guarded by null checks.
        _os.write(this.lWrFlag, 0);
        if (this.sSectName != null) {
            _os.write(this.sSectName, 1);
        }

        _os.write(this.iSectSeq, 2);
        if (this.sSectTitle != null) {
            _os.write(this.sSectTitle, 3);
        }

        if (this.sSectId != null) {
            _os.write(this.sSectId, 4);
        }

        _os.write(this.iSectPermission, 5);
        _os.write(this.lUpdateTs, 6);
        if (this.sContUrl != null) {
            _os.write(this.sContUrl, 7);
        }

        _os.write(this.isStatusValid, 8);
        // A null list leaves tag 9 out entirely, while an empty list is still written.
        if (this.vecPic != null) {
            _os.write(this.vecPic, 9);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current value as the fallback, so a missing tag keeps whatever
        // the field already held, for instance an lUpdateTs set by a constructor.
        this.lWrFlag = _is.read(this.lWrFlag, 0, false);
        // String reads take no fallback, so their result overwrites the field whether or not tag 1
        // is present.
        this.sSectName = _is.readString(1, false);
        this.iSectSeq = _is.read(this.iSectSeq, 2, false);
        this.sSectTitle = _is.readString(3, false);
        this.sSectId = _is.readString(4, false);
        this.iSectPermission = _is.read(this.iSectPermission, 5, false);
        this.lUpdateTs = _is.read(this.lUpdateTs, 6, false);
        this.sContUrl = _is.readString(7, false);
        this.isStatusValid = _is.read(this.isStatusValid, 8, false);
        // The static template is passed instead of the current vecPic, so an existing list is
        // never the fallback. The stream's result, cast unchecked to ArrayList, replaces the
        // field.
        this.vecPic = (ArrayList) _is.read((Object) cache_vecPic, 9, false);
    }
}

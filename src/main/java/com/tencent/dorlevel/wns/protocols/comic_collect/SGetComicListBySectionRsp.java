/*
 * Carries a paged section listing response in the JCE format. writeTo encodes each field under a
 * fixed numeric tag from 0 to 7, and readFrom decodes the same tags back into the public fields.
 * The two static cache lists each hold one prototype element, and readFrom passes them to the
 * stream so it builds the right element types for tags 5 and 7. The caches are shared by every
 * instance. The constructors form a chain of overloads, and each shorter one leaves the remaining
 * fields at their declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicListBySectionRsp extends JceStruct {
    static ArrayList<SBuySection> cacheBuySectionList;
    static ArrayList<SSectionInfo> cacheSectionList = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<SBuySection> buySectionList = null;
    public long currOffset = 0;
    public String errmsg = "";
    public long ieg_vipfreestate = 0;
    public String name = "";
    public int ret = 0;
    public ArrayList<SSectionInfo> sectionList = null;
    public long sectionCount = 0;

    static {
        cacheSectionList.add(new SSectionInfo());
        cacheBuySectionList = new ArrayList();
        cacheBuySectionList.add(new SBuySection());
    }

    /**
     * Parameter order follows tag order, so ret is tag 0 and buySectionList is tag 7; a caller
     * that swaps two long arguments, such as sectionCount and currOffset, sends each under the
     * other's tag.
     */
    public SGetComicListBySectionRsp(int ret, String errmsg, String name, long sectionCount, long currOffset, ArrayList<SSectionInfo> sectionList, long ieg_vipfreestate, ArrayList<SBuySection> buySectionList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.name = name;
        this.sectionCount = sectionCount;
        this.currOffset = currOffset;
        this.sectionList = sectionList;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.buySectionList = buySectionList;
    }

    public SGetComicListBySectionRsp(int ret, String errmsg, String name, long sectionCount, long currOffset, ArrayList<SSectionInfo> sectionList, long ieg_vipfreestate) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.name = name;
        this.sectionCount = sectionCount;
        this.currOffset = currOffset;
        this.sectionList = sectionList;
        this.ieg_vipfreestate = ieg_vipfreestate;
    }

    public SGetComicListBySectionRsp(int ret, String errmsg, String name, long sectionCount, long currOffset, ArrayList<SSectionInfo> sectionList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.name = name;
        this.sectionCount = sectionCount;
        this.currOffset = currOffset;
        this.sectionList = sectionList;
    }

    public SGetComicListBySectionRsp(int ret, String errmsg, String name, long sectionCount, long currOffset) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.name = name;
        this.sectionCount = sectionCount;
        this.currOffset = currOffset;
    }

    public SGetComicListBySectionRsp(int ret, String errmsg, String name, long sectionCount) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.name = name;
        this.sectionCount = sectionCount;
    }

    public SGetComicListBySectionRsp(int ret, String errmsg, String name) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.name = name;
    }

    public SGetComicListBySectionRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetComicListBySectionRsp(int ret) {
        this.ret = ret;
    }

    /**
     * The no-argument form is the one a decoder fills through readFrom, which reassigns all eight
     * fields.
     */
    public SGetComicListBySectionRsp() {
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 and 1 are always emitted, matching readFrom, which reads them with the required
        // flag set.
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.errmsg, 1);
        // A null name, sectionList or buySectionList leaves its tag out of the stream entirely,
        // while an empty list is non-null and is still written.
        if (this.name != null) {
            jceOutputStream.write(this.name, 2);
        }
        jceOutputStream.write(this.sectionCount, 3);
        jceOutputStream.write(this.currOffset, 4);
        if (this.sectionList != null) {
            jceOutputStream.write(this.sectionList, 5);
        }
        jceOutputStream.write(this.ieg_vipfreestate, 6);
        if (this.buySectionList != null) {
            jceOutputStream.write(this.buySectionList, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value as the fallback, so an absent
        // optional tag keeps it; for example, sectionCount stays 0 on a fresh object when tag 3 is
        // missing.
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errmsg = jceInputStream.readString(1, true);
        this.name = jceInputStream.readString(2, false);
        this.sectionCount = jceInputStream.read(this.sectionCount, 3, false);
        this.currOffset = jceInputStream.read(this.currOffset, 4, false);
        // The cast to a raw ArrayList is unchecked, and the element type comes only from the
        // prototype held in the cache list.
        this.sectionList = (ArrayList) jceInputStream.read(cacheSectionList, 5, false);
        this.ieg_vipfreestate = jceInputStream.read(this.ieg_vipfreestate, 6, false);
        this.buySectionList = (ArrayList) jceInputStream.read(cacheBuySectionList, 7, false);
    }
}

/*
 * Describes one comic section as a JCE struct under tags 0 to 7. Its fields are an id, two long
 * counters, an int share status, a list of SComicSectionPicInfo structs, a dub URL string and two
 * voucher fields, one int and one boolean. writeTo emits the fields in tag order, and readFrom
 * reads the same tags back. readFrom uses a static one-element sample list to learn the element
 * type of tag 4. Instances also travel nested inside SSimpleComicInfo's tag 6 list.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSimpleComicSection extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Set in the static block to a list holding one blank SComicSectionPicInfo; that element only
     * marks the type and is passed to every readFrom call.
     */
    static ArrayList<SComicSectionPicInfo> picInfoDefault = null;
    /**
     * The only boolean field; writeTo and readFrom both use the boolean overloads for tag 7.
     */
    public boolean bHasUsedVoucher = false;
    public String comic_dub_url = "";
    /**
     * index and pageCount are longs, so tags 1 and 2 are written with the long overload and read
     * back into long fields.
     */
    public long index = 0;
    public long pageCount = 0;
    /**
     * Null unless a constructor with five or more arguments is used, in which case it holds the
     * caller's list reference.
     */
    public ArrayList<SComicSectionPicInfo> picInfo = null;
    public String sectionId = "";
    public int shareStatus = 0;
    public int voucherBuyed = 0;

    static {
        picInfoDefault = new ArrayList<>();
        picInfoDefault.add(new SComicSectionPicInfo());
    }

    public SSimpleComicSection() {
    }

    public SSimpleComicSection(String sectionId) {
        this.sectionId = sectionId;
    }

    public SSimpleComicSection(String sectionId, long pageCount) {
        this.sectionId = sectionId;
        this.pageCount = pageCount;
    }

    public SSimpleComicSection(String sectionId, long pageCount, long index) {
        this.sectionId = sectionId;
        this.pageCount = pageCount;
        this.index = index;
    }

    public SSimpleComicSection(String sectionId, long pageCount, long index, int shareStatus) {
        this.sectionId = sectionId;
        this.pageCount = pageCount;
        this.index = index;
        this.shareStatus = shareStatus;
    }

    public SSimpleComicSection(String sectionId, long pageCount, long index, int shareStatus, ArrayList<SComicSectionPicInfo> picInfo) {
        this.sectionId = sectionId;
        this.pageCount = pageCount;
        this.index = index;
        this.shareStatus = shareStatus;
        this.picInfo = picInfo;
    }

    public SSimpleComicSection(String sectionId, long pageCount, long index, int shareStatus, ArrayList<SComicSectionPicInfo> picInfo, String comic_dub_url) {
        this.sectionId = sectionId;
        this.pageCount = pageCount;
        this.index = index;
        this.shareStatus = shareStatus;
        this.picInfo = picInfo;
        this.comic_dub_url = comic_dub_url;
    }

    public SSimpleComicSection(String sectionId, long pageCount, long index, int shareStatus, ArrayList<SComicSectionPicInfo> picInfo, String comic_dub_url, int voucherBuyed) {
        this.sectionId = sectionId;
        this.pageCount = pageCount;
        this.index = index;
        this.shareStatus = shareStatus;
        this.picInfo = picInfo;
        this.comic_dub_url = comic_dub_url;
        this.voucherBuyed = voucherBuyed;
    }

    /**
     * Each argument's position equals its tag number, from sectionId at tag 0 to bHasUsedVoucher
     * at tag 7.
     */
    public SSimpleComicSection(String sectionId, long pageCount, long index, int shareStatus, ArrayList<SComicSectionPicInfo> picInfo, String comic_dub_url, int voucherBuyed, boolean bHasUsedVoucher) {
        this.sectionId = sectionId;
        this.pageCount = pageCount;
        this.index = index;
        this.shareStatus = shareStatus;
        this.picInfo = picInfo;
        this.comic_dub_url = comic_dub_url;
        this.voucherBuyed = voucherBuyed;
        this.bHasUsedVoucher = bHasUsedVoucher;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String sectionIdValue = this.sectionId;
        if (sectionIdValue != null) {
            _os.write(sectionIdValue, 0);
        }
        // pageCount, index and shareStatus are always written, zero included; tags 4 and 5 appear
        // only when picInfo and comic_dub_url are non-null.
        _os.write(this.pageCount, 1);
        _os.write(this.index, 2);
        _os.write(this.shareStatus, 3);
        ArrayList<SComicSectionPicInfo> picInfoValue = this.picInfo;
        if (picInfoValue != null) {
            _os.write(picInfoValue, 4);
        }
        String comicDubUrlValue = this.comic_dub_url;
        if (comicDubUrlValue != null) {
            _os.write(comicDubUrlValue, 5);
        }
        _os.write(this.voucherBuyed, 6);
        _os.write(this.bHasUsedVoucher, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The two strings are always replaced by readString's result, while the numeric and
        // boolean reads keep the current value when their tag is absent.
        this.sectionId = _is.readString(0, false);
        this.pageCount = _is.read(this.pageCount, 1, false);
        this.index = _is.read(this.index, 2, false);
        this.shareStatus = _is.read(this.shareStatus, 3, false);
        // Unchecked cast: the element type comes only from picInfoDefault's sample element.
        this.picInfo = (ArrayList) _is.read((Object) picInfoDefault, 4, false);
        this.comic_dub_url = _is.readString(5, false);
        this.voucherBuyed = _is.read(this.voucherBuyed, 6, false);
        this.bHasUsedVoucher = _is.read(this.bHasUsedVoucher, 7, false);
    }
}

/*
 * Carries the result of a section detail query and converts it to and from the JCE tagged format.
 * The fields are two identifiers, picture dimensions, a list of SComicSectionPicInfo entries, a
 * status code and message, and further string, integer and boolean fields. writeTo emits tags 0 to
 * 16 in ascending order and skips any reference field that is null. readFrom decodes the same
 * tags, all as optional. The static cache_picInfo list is filled once at class load and gives
 * readFrom its element-type template for the tag 4 list. Constructors only assign fields and
 * validate nothing.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Every field is public, so callers may set any subset after construction before calling writeTo.
 * The tag each field uses is fixed only by writeTo and readFrom.
 */
public final class SQuerySectionDetailRsp extends JceStruct  {
    private static final long serialVersionUID = 0L;
    public String comicId;
    public String sectionId;
    public int maxPicWidth;
    public int maxPicHeight;
    /**
     * List of SComicSectionPicInfo at tag 4. It is null in every constructor that does not receive
     * it, and writeTo leaves a null list out of the output rather than writing it as empty.
     */
    public ArrayList<SComicSectionPicInfo> picInfo;
    /**
     * Integer at tag 5 that defaults to 0. Like the other int fields, it is written even if it was
     * never set.
     */
    public int ret;
    public String errmsg;
    public String prevSectionId;
    public String nextSectionId;
    public String sectionName;
    public int permission;
    public String picId;
    public String sectionTitle;
    public String comic_dub_url;
    public int voucherBuyed;
    public boolean bHasUsedVoucher;
    public int ieg_vipfreestate;
    /**
     * Shared by every instance and passed only to the decoder. The JCE list reader looks at its
     * first element to learn what element type to build, so it must hold one SComicSectionPicInfo
     * before readFrom runs; the static block at the end adds it.
     */
    static ArrayList<SComicSectionPicInfo> cache_picInfo = new ArrayList();

    /**
     * Sets every string to the empty string, every number to 0, the flag to false and the list to
     * null. An object built this way encodes every tag from 0 to 16 except tag 4.
     */
    public SQuerySectionDetailRsp() {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
    }

    /**
     * Each longer constructor repeats the reset of all seventeen fields and then assigns its
     * arguments in tag order. A constructor taking n arguments therefore sets exactly the fields
     * of tags 0 to n-1; this one replaces only comicId.
     */
    public SQuerySectionDetailRsp(String comicId) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
    }

    /**
     * Passing null for either argument overrides the empty-string default, and writeTo then omits
     * that tag, so the receiving readFrom sees it as absent.
     */
    public SQuerySectionDetailRsp(String comicId, String sectionId) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    /**
     * Example: new SQuerySectionDetailRsp("c", "s", 800) gives maxPicWidth 800 while maxPicHeight
     * stays 0. Both dimensions are still written, because int tags are never skipped.
     */
    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
    }

    /**
     * Width and height are stored exactly as given, so zero or negative values are accepted and
     * encoded unchanged.
     */
    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
    }

    /**
     * The list reference is stored, not copied, so later changes the caller makes to that list
     * show up in what writeTo encodes.
     */
    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
    }

    /**
     * ret lands on tag 5 while errmsg keeps its empty-string default, which writeTo still emits at
     * tag 6.
     */
    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo, int ret) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
        this.ret = ret;
    }

    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo, int ret, String errmsg) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * prevSectionId and nextSectionId are independent strings; nothing here checks them against
     * sectionId or against each other.
     */
    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo, int ret, String errmsg, String prevSectionId) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
        this.ret = ret;
        this.errmsg = errmsg;
        this.prevSectionId = prevSectionId;
    }

    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo, int ret, String errmsg, String prevSectionId, String nextSectionId) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
        this.ret = ret;
        this.errmsg = errmsg;
        this.prevSectionId = prevSectionId;
        this.nextSectionId = nextSectionId;
    }

    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo, int ret, String errmsg, String prevSectionId, String nextSectionId, String sectionName) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
        this.ret = ret;
        this.errmsg = errmsg;
        this.prevSectionId = prevSectionId;
        this.nextSectionId = nextSectionId;
        this.sectionName = sectionName;
    }

    /**
     * permission is stored at tag 10 as given, with no range check.
     */
    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo, int ret, String errmsg, String prevSectionId, String nextSectionId, String sectionName, int permission) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
        this.ret = ret;
        this.errmsg = errmsg;
        this.prevSectionId = prevSectionId;
        this.nextSectionId = nextSectionId;
        this.sectionName = sectionName;
        this.permission = permission;
    }

    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo, int ret, String errmsg, String prevSectionId, String nextSectionId, String sectionName, int permission, String picId) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
        this.ret = ret;
        this.errmsg = errmsg;
        this.prevSectionId = prevSectionId;
        this.nextSectionId = nextSectionId;
        this.sectionName = sectionName;
        this.permission = permission;
        this.picId = picId;
    }

    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo, int ret, String errmsg, String prevSectionId, String nextSectionId, String sectionName, int permission, String picId, String sectionTitle) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
        this.ret = ret;
        this.errmsg = errmsg;
        this.prevSectionId = prevSectionId;
        this.nextSectionId = nextSectionId;
        this.sectionName = sectionName;
        this.permission = permission;
        this.picId = picId;
        this.sectionTitle = sectionTitle;
    }

    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo, int ret, String errmsg, String prevSectionId, String nextSectionId, String sectionName, int permission, String picId, String sectionTitle, String comic_dub_url) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
        this.ret = ret;
        this.errmsg = errmsg;
        this.prevSectionId = prevSectionId;
        this.nextSectionId = nextSectionId;
        this.sectionName = sectionName;
        this.permission = permission;
        this.picId = picId;
        this.sectionTitle = sectionTitle;
        this.comic_dub_url = comic_dub_url;
    }

    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo, int ret, String errmsg, String prevSectionId, String nextSectionId, String sectionName, int permission, String picId, String sectionTitle, String comic_dub_url, int voucherBuyed) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
        this.ret = ret;
        this.errmsg = errmsg;
        this.prevSectionId = prevSectionId;
        this.nextSectionId = nextSectionId;
        this.sectionName = sectionName;
        this.permission = permission;
        this.picId = picId;
        this.sectionTitle = sectionTitle;
        this.comic_dub_url = comic_dub_url;
        this.voucherBuyed = voucherBuyed;
    }

    /**
     * voucherBuyed, an int on tag 14, and bHasUsedVoucher, a boolean on tag 15, are separate
     * fields; setting one does not change the other.
     */
    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo, int ret, String errmsg, String prevSectionId, String nextSectionId, String sectionName, int permission, String picId, String sectionTitle, String comic_dub_url, int voucherBuyed, boolean bHasUsedVoucher) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
        this.ret = ret;
        this.errmsg = errmsg;
        this.prevSectionId = prevSectionId;
        this.nextSectionId = nextSectionId;
        this.sectionName = sectionName;
        this.permission = permission;
        this.picId = picId;
        this.sectionTitle = sectionTitle;
        this.comic_dub_url = comic_dub_url;
        this.voucherBuyed = voucherBuyed;
        this.bHasUsedVoucher = bHasUsedVoucher;
    }

    /**
     * The only constructor that sets every field. With all reference arguments non-null, writeTo
     * emits all seventeen tags.
     */
    public SQuerySectionDetailRsp(String comicId, String sectionId, int maxPicWidth, int maxPicHeight, ArrayList<SComicSectionPicInfo> picInfo, int ret, String errmsg, String prevSectionId, String nextSectionId, String sectionName, int permission, String picId, String sectionTitle, String comic_dub_url, int voucherBuyed, boolean bHasUsedVoucher, int ieg_vipfreestate) {
        this.comicId = "";
        this.sectionId = "";
        this.maxPicWidth = 0;
        this.maxPicHeight = 0;
        this.picInfo = null;
        this.ret = 0;
        this.errmsg = "";
        this.prevSectionId = "";
        this.nextSectionId = "";
        this.sectionName = "";
        this.permission = 0;
        this.picId = "";
        this.sectionTitle = "";
        this.comic_dub_url = "";
        this.voucherBuyed = 0;
        this.bHasUsedVoucher = false;
        this.ieg_vipfreestate = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.maxPicWidth = maxPicWidth;
        this.maxPicHeight = maxPicHeight;
        this.picInfo = picInfo;
        this.ret = ret;
        this.errmsg = errmsg;
        this.prevSectionId = prevSectionId;
        this.nextSectionId = nextSectionId;
        this.sectionName = sectionName;
        this.permission = permission;
        this.picId = picId;
        this.sectionTitle = sectionTitle;
        this.comic_dub_url = comic_dub_url;
        this.voucherBuyed = voucherBuyed;
        this.bHasUsedVoucher = bHasUsedVoucher;
        this.ieg_vipfreestate = ieg_vipfreestate;
    }

    /**
     * Writes tags in ascending order from 0 to 16. The six int fields and the boolean are written
     * every time. The nine strings and the list are written only when non-null, so a missing tag
     * on the wire means the sender held null there.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null string instead of writing an empty one keeps null distinct from "" on
        // the wire. The decoder returns null for an absent string tag but "" for an empty one.
        if (this.comicId != null) {
            _os.write(this.comicId, 0);
        }

        if (this.sectionId != null) {
            _os.write(this.sectionId, 1);
        }

        // Dimensions are written even when 0, so the receiver cannot tell an unset dimension from
        // a real 0.
        _os.write(this.maxPicWidth, 2);
        _os.write(this.maxPicHeight, 3);
        // The list is encoded together with its elements. The decoder rebuilds it from
        // cache_picInfo, so the element type written here must match the template's type.
        if (this.picInfo != null) {
            _os.write(this.picInfo, 4);
        }

        _os.write(this.ret, 5);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 6);
        }

        if (this.prevSectionId != null) {
            _os.write(this.prevSectionId, 7);
        }

        if (this.nextSectionId != null) {
            _os.write(this.nextSectionId, 8);
        }

        if (this.sectionName != null) {
            _os.write(this.sectionName, 9);
        }

        _os.write(this.permission, 10);
        if (this.picId != null) {
            _os.write(this.picId, 11);
        }

        if (this.sectionTitle != null) {
            _os.write(this.sectionTitle, 12);
        }

        if (this.comic_dub_url != null) {
            _os.write(this.comic_dub_url, 13);
        }

        _os.write(this.voucherBuyed, 14);
        // The boolean is written every time, so the receiver always gets an explicit true or false
        // at tag 15.
        _os.write(this.bHasUsedVoucher, 15);
        _os.write(this.ieg_vipfreestate, 16);
    }

    /**
     * Every tag is read as optional, so a message lacking any of them still decodes. Reads advance
     * forward through the buffer, which is why they follow the same ascending tag order as
     * writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // An absent string tag yields null, not the empty-string default. After decoding a message
        // without tag 0, comicId is null and a later writeTo skips it.
        this.comicId = _is.readString(0, false);
        this.sectionId = _is.readString(1, false);
        // Int reads pass the current field value as the fallback, so an absent tag leaves it
        // unchanged. A fresh object keeps 0, but an object reused for a second decode keeps the
        // number from the first message.
        this.maxPicWidth = _is.read(this.maxPicWidth, 2, false);
        this.maxPicHeight = _is.read(this.maxPicHeight, 3, false);
        // The template list supplies the element type, and the result is a newly decoded list, or
        // null when tag 4 is absent. The raw ArrayList cast restores the generic type.
        this.picInfo = (ArrayList)_is.read(cache_picInfo, 4, false);
        this.ret = _is.read(this.ret, 5, false);
        this.errmsg = _is.readString(6, false);
        this.prevSectionId = _is.readString(7, false);
        this.nextSectionId = _is.readString(8, false);
        this.sectionName = _is.readString(9, false);
        this.permission = _is.read(this.permission, 10, false);
        // picId, sectionTitle and comic_dub_url follow the same rule as the other strings: an
        // absent tag means null.
        this.picId = _is.readString(11, false);
        this.sectionTitle = _is.readString(12, false);
        this.comic_dub_url = _is.readString(13, false);
        this.voucherBuyed = _is.read(this.voucherBuyed, 14, false);
        // The boolean read also falls back to the current value, so a message without tag 15
        // leaves bHasUsedVoucher as it was.
        this.bHasUsedVoucher = _is.read(this.bHasUsedVoucher, 15, false);
        this.ieg_vipfreestate = _is.read(this.ieg_vipfreestate, 16, false);
    }

    static {
        // Runs once during class initialization, which completes before any readFrom call, and
        // gives cache_picInfo its single template element. The decoder relies on that element to
        // know what to build for tag 4.
        SComicSectionPicInfo picInfoTemplate = new SComicSectionPicInfo();
        cache_picInfo.add(picInfoTemplate);
    }
}

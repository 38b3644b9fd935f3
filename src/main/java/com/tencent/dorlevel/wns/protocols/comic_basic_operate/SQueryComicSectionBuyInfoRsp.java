/*
 * Carries the reply to a section buy-info query and maps it onto JCE tags 0 to 10. The tag order
 * is ret, errmsg, comicInfo, adStrategy, readProgress and userBuyList, followed by five scalar
 * fields. writeTo skips each null string or object field but always writes the scalars. readFrom
 * decodes every tag as optional, and the three static cache objects serve only as type prototypes
 * for the nested data. Constructors take a growing prefix of that tag order, ending at
 * commvoucher.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryComicSectionBuyInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * These only tell the decoder which struct type to produce for tags 2 and 4. They are static
     * and shared by every response, so response data must never be put in them.
     */
    static SSimpleComicInfo cache_comicInfo = new SSimpleComicInfo();
    static SimpleReadProgressInfo cache_readProgress = new SimpleReadProgressInfo();
    /**
     * Prototype for tag 5. The static block fills it with one empty SComicBuyInfo, which is how
     * the decoder learns the list's element type.
     */
    static ArrayList<SComicBuyInfo> cache_userBuyList;
    public String adStrategy;
    public SSimpleComicInfo comicInfo;
    public int comicvoucher;
    public int commvoucher;
    public String errmsg;
    /**
     * These field initializers run before every constructor body, so even the no-argument
     * constructor starts with bHasReadCoupon true and the other initialized fields at 0 or null.
     * readFrom passes the primitive values back as fallbacks, so a reply lacking tag 7 decodes
     * with bHasReadCoupon still true.
     */
    public boolean bHasReadCoupon = true;
    public int nextTicketTime = 0;
    public int ret = 0;
    public SimpleReadProgressInfo readProgress = null;
    public ArrayList<SComicBuyInfo> userBuyList = null;
    public int userType = 0;

    static {
        ArrayList<SComicBuyInfo> arrayList = new ArrayList();
        cache_userBuyList = arrayList;
        arrayList.add(new SComicBuyInfo());
    }

    /**
     * Every constructor first resets comicInfo, adStrategy, errmsg and both voucher counts, then
     * assigns its leading parameters. The longest form sets all eleven fields.
     */
    public SQueryComicSectionBuyInfoRsp() {
        this.comicInfo = null;
        this.adStrategy = "";
        this.errmsg = "";
        this.comicvoucher = 0;
        this.commvoucher = 0;
    }

    public SQueryComicSectionBuyInfoRsp(int ret) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.errmsg = "";
        this.comicvoucher = 0;
        this.commvoucher = 0;
        this.ret = ret;
    }

    public SQueryComicSectionBuyInfoRsp(int ret, String errmsg) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.errmsg = "";
        this.comicvoucher = 0;
        this.commvoucher = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryComicSectionBuyInfoRsp(int ret, String errmsg, SSimpleComicInfo comicInfo) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.errmsg = "";
        this.comicvoucher = 0;
        this.commvoucher = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicInfo = comicInfo;
    }

    public SQueryComicSectionBuyInfoRsp(int ret, String errmsg, SSimpleComicInfo comicInfo, String adStrategy) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.errmsg = "";
        this.comicvoucher = 0;
        this.commvoucher = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicInfo = comicInfo;
        this.adStrategy = adStrategy;
    }

    public SQueryComicSectionBuyInfoRsp(int ret, String errmsg, SSimpleComicInfo comicInfo, String adStrategy, SimpleReadProgressInfo readProgress) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.errmsg = "";
        this.comicvoucher = 0;
        this.commvoucher = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicInfo = comicInfo;
        this.adStrategy = adStrategy;
        this.readProgress = readProgress;
    }

    public SQueryComicSectionBuyInfoRsp(int ret, String errmsg, SSimpleComicInfo comicInfo, String adStrategy, SimpleReadProgressInfo readProgress, ArrayList<SComicBuyInfo> userBuyList) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.errmsg = "";
        this.comicvoucher = 0;
        this.commvoucher = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicInfo = comicInfo;
        this.adStrategy = adStrategy;
        this.readProgress = readProgress;
        this.userBuyList = userBuyList;
    }

    public SQueryComicSectionBuyInfoRsp(int ret, String errmsg, SSimpleComicInfo comicInfo, String adStrategy, SimpleReadProgressInfo readProgress, ArrayList<SComicBuyInfo> userBuyList, int userType) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.errmsg = "";
        this.comicvoucher = 0;
        this.commvoucher = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicInfo = comicInfo;
        this.adStrategy = adStrategy;
        this.readProgress = readProgress;
        this.userBuyList = userBuyList;
        this.userType = userType;
    }

    public SQueryComicSectionBuyInfoRsp(int ret, String errmsg, SSimpleComicInfo comicInfo, String adStrategy, SimpleReadProgressInfo readProgress, ArrayList<SComicBuyInfo> userBuyList, int userType, boolean bHasReadCoupon) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.errmsg = "";
        this.comicvoucher = 0;
        this.commvoucher = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicInfo = comicInfo;
        this.adStrategy = adStrategy;
        this.readProgress = readProgress;
        this.userBuyList = userBuyList;
        this.userType = userType;
        this.bHasReadCoupon = bHasReadCoupon;
    }

    public SQueryComicSectionBuyInfoRsp(int ret, String errmsg, SSimpleComicInfo comicInfo, String adStrategy, SimpleReadProgressInfo readProgress, ArrayList<SComicBuyInfo> userBuyList, int userType, boolean bHasReadCoupon, int nextTicketTime) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.errmsg = "";
        this.comicvoucher = 0;
        this.commvoucher = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicInfo = comicInfo;
        this.adStrategy = adStrategy;
        this.readProgress = readProgress;
        this.userBuyList = userBuyList;
        this.userType = userType;
        this.bHasReadCoupon = bHasReadCoupon;
        this.nextTicketTime = nextTicketTime;
    }

    public SQueryComicSectionBuyInfoRsp(int ret, String errmsg, SSimpleComicInfo comicInfo, String adStrategy, SimpleReadProgressInfo readProgress, ArrayList<SComicBuyInfo> userBuyList, int userType, boolean bHasReadCoupon, int nextTicketTime, int comicvoucher) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.errmsg = "";
        this.comicvoucher = 0;
        this.commvoucher = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicInfo = comicInfo;
        this.adStrategy = adStrategy;
        this.readProgress = readProgress;
        this.userBuyList = userBuyList;
        this.userType = userType;
        this.bHasReadCoupon = bHasReadCoupon;
        this.nextTicketTime = nextTicketTime;
        this.comicvoucher = comicvoucher;
    }

    /**
     * This is the only constructor that sets commvoucher. A caller who needs only the vouchers
     * must still pass every earlier argument, or assign the public fields after using a shorter
     * form.
     */
    public SQueryComicSectionBuyInfoRsp(int ret, String errmsg, SSimpleComicInfo comicInfo, String adStrategy, SimpleReadProgressInfo readProgress, ArrayList<SComicBuyInfo> userBuyList, int userType, boolean bHasReadCoupon, int nextTicketTime, int comicvoucher, int commvoucher) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.errmsg = "";
        this.comicvoucher = 0;
        this.commvoucher = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicInfo = comicInfo;
        this.adStrategy = adStrategy;
        this.readProgress = readProgress;
        this.userBuyList = userBuyList;
        this.userType = userType;
        this.bHasReadCoupon = bHasReadCoupon;
        this.nextTicketTime = nextTicketTime;
        this.comicvoucher = comicvoucher;
        this.commvoucher = commvoucher;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret goes first at tag 0 and is written unconditionally. A null string or object later on
        // is simply left out of the stream, and the reader treats it as an absent optional tag.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.comicInfo != null) {
            _os.write(this.comicInfo, 2);
        }
        if (this.adStrategy != null) {
            _os.write(this.adStrategy, 3);
        }
        if (this.readProgress != null) {
            _os.write(this.readProgress, 4);
        }
        if (this.userBuyList != null) {
            _os.write(this.userBuyList, 5);
        }
        // Tags 6 to 10 are primitives and are always written, so a receiver sees them even when
        // they are zero or false.
        _os.write(this.userType, 6);
        _os.write(this.bHasReadCoupon, 7);
        _os.write(this.nextTicketTime, 8);
        _os.write(this.comicvoucher, 9);
        // The two voucher counts occupy the last tags, 9 and 10. Any new field must take a higher
        // tag so the existing numbering stays unchanged for peers.
        _os.write(this.commvoucher, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike the request types here, this reply reads no tag as required. The int and boolean
        // reads pass the current field value as the fallback, so a fresh object missing tag 0
        // keeps ret 0.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.comicInfo = (SSimpleComicInfo) _is.read(cache_comicInfo, 2, false);
        this.adStrategy = _is.readString(3, false);
        this.readProgress = (SimpleReadProgressInfo) _is.read(cache_readProgress, 4, false);
        // The cast is unchecked. The decoder uses the one-element cache list as its element
        // template, so the resulting list holds SComicBuyInfo objects.
        this.userBuyList = (ArrayList) _is.read((Object) cache_userBuyList, 5, false);
        this.userType = _is.read(this.userType, 6, false);
        this.bHasReadCoupon = _is.read(this.bHasReadCoupon, 7, false);
        this.nextTicketTime = _is.read(this.nextTicketTime, 8, false);
        this.comicvoucher = _is.read(this.comicvoucher, 9, false);
        this.commvoucher = _is.read(this.commvoucher, 10, false);
    }
}

/*
 * Response message for a read-ticket query. It carries a result code and message, nine int values,
 * and three optional nested structures plus a list of SWebWelfareItem entries. writeTo encodes the
 * fields under JCE tags 0 to 13 in ascending order and skips null references; readFrom decodes the
 * same tags as optional. The nested structures and the list are decoded against static prototype
 * objects that the static block creates once at class load and that every instance shares. The
 * telescoping constructors take their parameters in that same tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.PayCareCenter.SWebWelfareItem;
import com.tencent.dorlevel.wns.protocols.comic_center.SLimitInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.SWelfareInfo;

import java.util.ArrayList;

public final class SQueryReadTicketRsp extends JceStruct {
    /**
     * Static prototypes used only as type templates in readFrom. The three struct caches start
     * null and are assigned in the static block, which runs after these declarations, so they are
     * set before any instance can be decoded.
     */
    static SLimitInfo cache_limitInfo;
    static SVipSpecialWelfare cache_svipWelfareItem;
    /**
     * Created here empty and given a single SWebWelfareItem in the static block, so the stream
     * knows the element type for tag 10.
     */
    static ArrayList<SWebWelfareItem> cache_welfarelist = new ArrayList<>();
    static SWelfareInfo cache_welfareInfo;
    private static final long serialVersionUID = 0;
    /**
     * All nine int fields are written unconditionally, so a default instance still sends tags 0
     * and 2 through 9 with value 0.
     */
    public int comicDiscount = 0;
    public int comicvoucher = 0;
    public int commvoucher = 0;
    public int disableCount = 0;
    public int enabled = 0;
    /**
     * Defaults to an empty string, so it is written at tag 1 unless a caller sets it to null.
     */
    public String errmsg = "";
    /**
     * The nested objects and the list default to null and are written only when set, so tags 10 to
     * 13 are absent from a default instance.
     */
    public SLimitInfo limitInfo = null;
    public int nextTicketDuration = 0;
    public int nextTicketTime = 0;
    public int remainNum = 0;
    public int ret = 0;
    public SVipSpecialWelfare svipWelfareItem = null;
    public ArrayList<SWebWelfareItem> welfarelist = null;
    public SWelfareInfo welfareInfo = null;

    public SQueryReadTicketRsp() {
    }

    /**
     * Constructors set the fields in tag order, each adding one more. For instance, the
     * four-argument form (ret, errmsg, enabled, remainNum) leaves nextTicketDuration through
     * comicDiscount at 0, which are still written, and the four reference fields at null, which
     * are skipped.
     */
    public SQueryReadTicketRsp(int ret) {
        this.ret = ret;
    }

    public SQueryReadTicketRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryReadTicketRsp(int ret, String errmsg, int enabled) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.enabled = enabled;
    }

    public SQueryReadTicketRsp(int ret, String errmsg, int enabled, int remainNum) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.enabled = enabled;
        this.remainNum = remainNum;
    }

    public SQueryReadTicketRsp(int ret, String errmsg, int enabled, int remainNum, int nextTicketDuration) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.enabled = enabled;
        this.remainNum = remainNum;
        this.nextTicketDuration = nextTicketDuration;
    }

    public SQueryReadTicketRsp(int ret, String errmsg, int enabled, int remainNum, int nextTicketDuration, int disableCount) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.enabled = enabled;
        this.remainNum = remainNum;
        this.nextTicketDuration = nextTicketDuration;
        this.disableCount = disableCount;
    }

    public SQueryReadTicketRsp(int ret, String errmsg, int enabled, int remainNum, int nextTicketDuration, int disableCount, int nextTicketTime) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.enabled = enabled;
        this.remainNum = remainNum;
        this.nextTicketDuration = nextTicketDuration;
        this.disableCount = disableCount;
        this.nextTicketTime = nextTicketTime;
    }

    public SQueryReadTicketRsp(int ret, String errmsg, int enabled, int remainNum, int nextTicketDuration, int disableCount, int nextTicketTime, int comicvoucher) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.enabled = enabled;
        this.remainNum = remainNum;
        this.nextTicketDuration = nextTicketDuration;
        this.disableCount = disableCount;
        this.nextTicketTime = nextTicketTime;
        this.comicvoucher = comicvoucher;
    }

    public SQueryReadTicketRsp(int ret, String errmsg, int enabled, int remainNum, int nextTicketDuration, int disableCount, int nextTicketTime, int comicvoucher, int commvoucher) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.enabled = enabled;
        this.remainNum = remainNum;
        this.nextTicketDuration = nextTicketDuration;
        this.disableCount = disableCount;
        this.nextTicketTime = nextTicketTime;
        this.comicvoucher = comicvoucher;
        this.commvoucher = commvoucher;
    }

    public SQueryReadTicketRsp(int ret, String errmsg, int enabled, int remainNum, int nextTicketDuration, int disableCount, int nextTicketTime, int comicvoucher, int commvoucher, int comicDiscount) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.enabled = enabled;
        this.remainNum = remainNum;
        this.nextTicketDuration = nextTicketDuration;
        this.disableCount = disableCount;
        this.nextTicketTime = nextTicketTime;
        this.comicvoucher = comicvoucher;
        this.commvoucher = commvoucher;
        this.comicDiscount = comicDiscount;
    }

    /**
     * From this constructor on, reference arguments are stored as passed; a null welfarelist,
     * svipWelfareItem, limitInfo or welfareInfo keeps that tag out of the output.
     */
    public SQueryReadTicketRsp(int ret, String errmsg, int enabled, int remainNum, int nextTicketDuration, int disableCount, int nextTicketTime, int comicvoucher, int commvoucher, int comicDiscount, ArrayList<SWebWelfareItem> welfarelist) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.enabled = enabled;
        this.remainNum = remainNum;
        this.nextTicketDuration = nextTicketDuration;
        this.disableCount = disableCount;
        this.nextTicketTime = nextTicketTime;
        this.comicvoucher = comicvoucher;
        this.commvoucher = commvoucher;
        this.comicDiscount = comicDiscount;
        this.welfarelist = welfarelist;
    }

    public SQueryReadTicketRsp(int ret, String errmsg, int enabled, int remainNum, int nextTicketDuration, int disableCount, int nextTicketTime, int comicvoucher, int commvoucher, int comicDiscount, ArrayList<SWebWelfareItem> welfarelist, SVipSpecialWelfare svipWelfareItem) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.enabled = enabled;
        this.remainNum = remainNum;
        this.nextTicketDuration = nextTicketDuration;
        this.disableCount = disableCount;
        this.nextTicketTime = nextTicketTime;
        this.comicvoucher = comicvoucher;
        this.commvoucher = commvoucher;
        this.comicDiscount = comicDiscount;
        this.welfarelist = welfarelist;
        this.svipWelfareItem = svipWelfareItem;
    }

    public SQueryReadTicketRsp(int ret, String errmsg, int enabled, int remainNum, int nextTicketDuration, int disableCount, int nextTicketTime, int comicvoucher, int commvoucher, int comicDiscount, ArrayList<SWebWelfareItem> welfarelist, SVipSpecialWelfare svipWelfareItem, SLimitInfo limitInfo) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.enabled = enabled;
        this.remainNum = remainNum;
        this.nextTicketDuration = nextTicketDuration;
        this.disableCount = disableCount;
        this.nextTicketTime = nextTicketTime;
        this.comicvoucher = comicvoucher;
        this.commvoucher = commvoucher;
        this.comicDiscount = comicDiscount;
        this.welfarelist = welfarelist;
        this.svipWelfareItem = svipWelfareItem;
        this.limitInfo = limitInfo;
    }

    public SQueryReadTicketRsp(int ret, String errmsg, int enabled, int remainNum, int nextTicketDuration, int disableCount, int nextTicketTime, int comicvoucher, int commvoucher, int comicDiscount, ArrayList<SWebWelfareItem> welfarelist, SVipSpecialWelfare svipWelfareItem, SLimitInfo limitInfo, SWelfareInfo welfareInfo) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.enabled = enabled;
        this.remainNum = remainNum;
        this.nextTicketDuration = nextTicketDuration;
        this.disableCount = disableCount;
        this.nextTicketTime = nextTicketTime;
        this.comicvoucher = comicvoucher;
        this.commvoucher = commvoucher;
        this.comicDiscount = comicDiscount;
        this.welfarelist = welfarelist;
        this.svipWelfareItem = svipWelfareItem;
        this.limitInfo = limitInfo;
        this.welfareInfo = welfareInfo;
    }

    /**
     * Tags go out strictly ascending from 0 to 13, and readFrom reads them in the same order; a
     * new field needs the next unused tag in both methods.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        _os.write(this.enabled, 2);
        _os.write(this.remainNum, 3);
        _os.write(this.nextTicketDuration, 4);
        _os.write(this.disableCount, 5);
        _os.write(this.nextTicketTime, 6);
        _os.write(this.comicvoucher, 7);
        _os.write(this.commvoucher, 8);
        _os.write(this.comicDiscount, 9);
        if (this.welfarelist != null) {
            _os.write(this.welfarelist, 10);
        }
        // Each nested structure is written as an embedded JCE struct under its tag, with its own
        // writeTo encoding its fields.
        if (this.svipWelfareItem != null) {
            _os.write(this.svipWelfareItem, 11);
        }
        if (this.limitInfo != null) {
            _os.write(this.limitInfo, 12);
        }
        if (this.welfareInfo != null) {
            _os.write(this.welfareInfo, 13);
        }
    }

    static {
        // Builds the templates once at class load; the list gets exactly one element because list
        // decoding takes the element type from it.
        cache_welfarelist.add(new SWebWelfareItem());
        cache_svipWelfareItem = new SVipSpecialWelfare();
        cache_limitInfo = new SLimitInfo();
        cache_welfareInfo = new SWelfareInfo();
    }

    /**
     * Every tag is optional, so a response carrying only ret still decodes. The other int fields
     * keep their current values as fallbacks, and errmsg is replaced by whatever the stream yields
     * for a missing tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.enabled = _is.read(this.enabled, 2, false);
        this.remainNum = _is.read(this.remainNum, 3, false);
        this.nextTicketDuration = _is.read(this.nextTicketDuration, 4, false);
        this.disableCount = _is.read(this.disableCount, 5, false);
        this.nextTicketTime = _is.read(this.nextTicketTime, 6, false);
        this.comicvoucher = _is.read(this.comicvoucher, 7, false);
        this.commvoucher = _is.read(this.commvoucher, 8, false);
        this.comicDiscount = _is.read(this.comicDiscount, 9, false);
        // The shared list prototype tells the stream to build SWebWelfareItem elements; the
        // returned list is assigned after an unchecked raw cast.
        this.welfarelist = (ArrayList) _is.read((Object) cache_welfarelist, 10, false);
        // Each cast names the same type as the prototype passed with it, so a field's type and its
        // template's type must change together.
        this.svipWelfareItem = (SVipSpecialWelfare) _is.read(cache_svipWelfareItem, 11, false);
        this.limitInfo = (SLimitInfo) _is.read(cache_limitInfo, 12, false);
        this.welfareInfo = (SWelfareInfo) _is.read(cache_welfareInfo, 13, false);
    }
}

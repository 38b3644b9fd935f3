/*
 * Encodes a record of a long at tag 0, an int at tag 1 and three optional containers: a list of
 * strings, a map from strings to SIncentiveRelativeInfo, and a list of SDrawVoucherSiteInfo. The
 * containers default to null and are written only when set, so readFrom treats tags 2 to 4 as
 * optional. Decoding the containers depends on static prototype objects built once in the class
 * initializer, which give the stream the element types to produce.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SIncentiveAdvInfo extends JceStruct {
    public long date = 0l;

    public int advRemain = 0;

    /**
     * Defaults to null rather than an empty list, so a fresh instance writes nothing for tag 2.
     */
    public ArrayList<String> advKeyVec = null;

    public Map<String, SIncentiveRelativeInfo> signInfo = null;

    public ArrayList<SDrawVoucherSiteInfo> siteInfo = null;

    public SIncentiveAdvInfo() {
    }

    public SIncentiveAdvInfo(long date) {
        this.date = date;
    }

    public SIncentiveAdvInfo(long date, int advRemain) {
        this.date = date;
        this.advRemain = advRemain;
    }

    public SIncentiveAdvInfo(long date, int advRemain, ArrayList<String> advKeyVec) {
        this.date = date;
        this.advRemain = advRemain;
        this.advKeyVec = advKeyVec;
    }

    public SIncentiveAdvInfo(long date, int advRemain, ArrayList<String> advKeyVec, Map<String, SIncentiveRelativeInfo> signInfo) {
        this.date = date;
        this.advRemain = advRemain;
        this.advKeyVec = advKeyVec;
        this.signInfo = signInfo;
    }

    public SIncentiveAdvInfo(long date, int advRemain, ArrayList<String> advKeyVec, Map<String, SIncentiveRelativeInfo> signInfo, ArrayList<SDrawVoucherSiteInfo> siteInfo) {
        this.date = date;
        this.advRemain = advRemain;
        this.advKeyVec = advKeyVec;
        this.signInfo = signInfo;
        this.siteInfo = siteInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.date, 0);
        _os.write(this.advRemain, 1);
        // Each container is written only when not null, so an instance built with the two-argument
        // constructor encodes just tags 0 and 1.
        if (this.advKeyVec != null) {
            _os.write(this.advKeyVec, 2);
        }
        if (this.signInfo != null) {
            _os.write(this.signInfo, 3);
        }
        if (this.siteInfo != null) {
            _os.write(this.siteInfo, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 are required, so decoding fails if either is missing. Tags 2 to 4 are not.
        this.date = _is.read(this.date, 0, true);
        this.advRemain = _is.read(this.advRemain, 1, true);
        // The cached prototype tells the stream to build a list of strings. The result is cast
        // back without a type check, so the prototype's element type must match the field's
        // declared type.
        this.advKeyVec = (ArrayList<String>) _is.read((Object) cache_advKeyVec, 2, false);
        // The map prototype supplies both the key type and the value type, here String and
        // SIncentiveRelativeInfo.
        this.signInfo = (Map<String, SIncentiveRelativeInfo>) _is.read((Object) cache_signInfo, 3, false);
        this.siteInfo = (ArrayList<SDrawVoucherSiteInfo>) _is.read((Object) cache_siteInfo, 4, false);
    }

    /**
     * These prototypes are static and shared by every instance. readFrom passes them only as type
     * templates for the containers it decodes.
     */
    static ArrayList<String> cache_advKeyVec;

    static Map<String, SIncentiveRelativeInfo> cache_signInfo;

    static ArrayList<SDrawVoucherSiteInfo> cache_siteInfo;

    static {
        // Each prototype holds exactly one sample entry: an empty string, an empty-string key
        // mapped to a default SIncentiveRelativeInfo, and a default SDrawVoucherSiteInfo. The
        // stream reads the element types from that sample.
        cache_advKeyVec = new ArrayList<>();
        cache_advKeyVec.add("");
        cache_signInfo = new HashMap<>();
        SIncentiveRelativeInfo vSignInfoValue = new SIncentiveRelativeInfo();
        cache_signInfo.put("", vSignInfoValue);
        cache_siteInfo = new ArrayList<>();
        SDrawVoucherSiteInfo vSiteInfoValue = new SDrawVoucherSiteInfo();
        cache_siteInfo.add(vSiteInfoValue);
    }

    private static final long serialVersionUID = 0l;
}

/*
 * Holds one ad statistics record and converts it to and from the JCE tagged binary format. writeTo
 * emits each field under a fixed tag from 0 to 19, and readFrom restores the fields from the same
 * tags. The twenty public fields can be set directly or through a ladder of constructors. Each
 * constructor first resets every field to its default, then copies a growing prefix of its
 * arguments in tag order. The static cache_ext map is shared by all instances and is used only as
 * the template readFrom hands to the stream when decoding the tag-18 map. readFrom overwrites
 * fields in place on an existing instance.
 */
package com.tencent.dorlevel.wns.protocols.NFA;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends JceStruct, so JCE streams encode and decode an instance through writeTo and readFrom,
 * including when it is nested inside another struct. Every field is public and unvalidated, so any
 * byte, int or string reaches the wire exactly as set.
 */
public final class AdsStatSimple extends JceStruct {
    /**
     * Type template for decoding tag 18: readFrom passes this map to the stream as the sample of a
     * String-to-String map. It is static, so every readFrom call on every instance reads against
     * this same object.
     */
    static Map<String, String> cache_ext = new HashMap<>();
    private static final long serialVersionUID = 0;
    /**
     * Sits on the last tag, 19, after the optional map, and is written unconditionally like the
     * other primitive fields.
     */
    public byte ad_delivery_type;
    /**
     * Like the other seven String fields, this defaults to empty rather than null in every
     * constructor, so it is written under its tag (11) unless a caller sets it to null.
     */
    public String adid;
    public String apurl;
    public int appid;
    public byte biz_type;
    public byte charge_type;
    public String convurl;
    public int ctr;
    /**
     * The only field that starts as null. With the defaults, writeTo leaves tag 18 out entirely
     * until a map is assigned.
     */
    public Map<String, String> ext;
    public int firsttype;
    public long gentime;
    public String nfburl;
    public String pkgname;
    public int posid;
    /**
     * Encoded as a 32-bit float under tag 8. A decimal such as 0.1 is held as the nearest float
     * value, not an exact decimal.
     */
    public float price;
    public String product_id;
    public String request_id;
    public String rowkey;
    public int secondtype;
    /**
     * Defaults to 1 in every constructor unless a version argument overrides it. It is the only
     * numeric field whose default is not zero.
     */
    public byte version;

    static {
        // Seeds the template with one String-to-String entry, so the decoder has a sample key and
        // value to take the element types from.
        cache_ext.put("", "");
    }

    /**
     * Builds the default record: version 1, every other number 0, every string empty and ext null.
     * writeTo encodes such a record as 19 of its 20 tags, with tag 18 skipped.
     */
    public AdsStatSimple() {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
    }

    /**
     * Starts from the same defaults as the no-argument constructor, then its last line replaces
     * the version. Every longer constructor below repeats this reset-then-assign pattern, adding
     * one more field in tag order.
     */
    public AdsStatSimple(byte version) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        // Assigned after the reset so the argument wins over the default of 1. If this line came
        // before the reset block, every instance would end up with version 1.
        this.version = version;
    }

    /**
     * Takes charge_type as the second argument, matching tag 1. Passing only these two arguments
     * leaves biz_type and every later field at its default.
     */
    public AdsStatSimple(byte version, byte charge_type) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
    }

    /**
     * Example: new AdsStatSimple((byte) 1, (byte) 2, (byte) 3) differs from the default record
     * only in charge_type 2 and biz_type 3, so its writeTo output differs only at tags 1 and 2.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
    }

    /**
     * Example: new AdsStatSimple((byte) 2, (byte) 1, (byte) 0, 500) yields version 2, charge_type
     * 1, biz_type 0 and appid 500. Every later field keeps its default, so posid through gentime
     * are written as 0 and the strings as empty.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
    }

    /**
     * posid is an int here and tag 4 on the wire. No range check is made, so a negative value is
     * encoded exactly as given.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
    }

    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
    }

    /**
     * firsttype and secondtype follow at tags 5 and 6. Both stay 0 unless this constructor or a
     * longer one supplies them.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
    }

    /**
     * ctr is taken as a plain int. It is neither scaled nor bounds-checked before writeTo puts it
     * under tag 7.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
    }

    /**
     * price follows ctr, matching tag 8. An int literal such as 3 is widened by Java to 3.0f, so
     * callers need no cast.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr, float price) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
        this.price = price;
    }

    /**
     * gentime is a long on tag 9. The argument is stored unchanged, so whatever unit the caller
     * uses is what gets encoded.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr, float price, long gentime) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
        this.price = price;
        this.gentime = gentime;
    }

    /**
     * From here on, string arguments are stored as given, null included. A null replaces the empty
     * default and makes writeTo leave that tag out.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr, float price, long gentime, String request_id) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
        this.price = price;
        this.gentime = gentime;
        this.request_id = request_id;
    }

    /**
     * adid follows request_id, on tags 11 and 10. Passing null for either one drops just that tag
     * from writeTo output, and the other tags are still written.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr, float price, long gentime, String request_id, String adid) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
        this.price = price;
        this.gentime = gentime;
        this.request_id = request_id;
        this.adid = adid;
    }

    /**
     * rowkey is tag 12. As with the earlier strings, an empty string is still written, while null
     * is omitted.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr, float price, long gentime, String request_id, String adid, String rowkey) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
        this.price = price;
        this.gentime = gentime;
        this.request_id = request_id;
        this.adid = adid;
        this.rowkey = rowkey;
    }

    /**
     * pkgname is tag 13. Arguments after it keep their defaults when this constructor is used.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr, float price, long gentime, String request_id, String adid, String rowkey, String pkgname) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
        this.price = price;
        this.gentime = gentime;
        this.request_id = request_id;
        this.adid = adid;
        this.rowkey = rowkey;
        this.pkgname = pkgname;
    }

    /**
     * product_id is tag 14, the last string before the three URL-named strings on tags 15 to 17.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr, float price, long gentime, String request_id, String adid, String rowkey, String pkgname, String product_id) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
        this.price = price;
        this.gentime = gentime;
        this.request_id = request_id;
        this.adid = adid;
        this.rowkey = rowkey;
        this.pkgname = pkgname;
        this.product_id = product_id;
    }

    /**
     * nfburl is tag 15. This constructor leaves convurl and apurl empty, so they are still written
     * as empty strings.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr, float price, long gentime, String request_id, String adid, String rowkey, String pkgname, String product_id, String nfburl) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
        this.price = price;
        this.gentime = gentime;
        this.request_id = request_id;
        this.adid = adid;
        this.rowkey = rowkey;
        this.pkgname = pkgname;
        this.product_id = product_id;
        this.nfburl = nfburl;
    }

    /**
     * convurl is tag 16. apurl stays empty and ext stays null, so tag 18 is still absent from the
     * output.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr, float price, long gentime, String request_id, String adid, String rowkey, String pkgname, String product_id, String nfburl, String convurl) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
        this.price = price;
        this.gentime = gentime;
        this.request_id = request_id;
        this.adid = adid;
        this.rowkey = rowkey;
        this.pkgname = pkgname;
        this.product_id = product_id;
        this.nfburl = nfburl;
        this.convurl = convurl;
    }

    /**
     * Sets all eight string fields, tags 10 to 17. ext is still null here, so an instance built
     * this way with non-null strings writes tags 0 to 17 and 19.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr, float price, long gentime, String request_id, String adid, String rowkey, String pkgname, String product_id, String nfburl, String convurl, String apurl) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
        this.price = price;
        this.gentime = gentime;
        this.request_id = request_id;
        this.adid = adid;
        this.rowkey = rowkey;
        this.pkgname = pkgname;
        this.product_id = product_id;
        this.nfburl = nfburl;
        this.convurl = convurl;
        this.apurl = apurl;
    }

    /**
     * Stores the caller's map reference in ext. Later changes the caller makes to that map
     * therefore appear in the next writeTo.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr, float price, long gentime, String request_id, String adid, String rowkey, String pkgname, String product_id, String nfburl, String convurl, String apurl, Map<String, String> ext) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
        this.price = price;
        this.gentime = gentime;
        this.request_id = request_id;
        this.adid = adid;
        this.rowkey = rowkey;
        this.pkgname = pkgname;
        this.product_id = product_id;
        this.nfburl = nfburl;
        this.convurl = convurl;
        this.apurl = apurl;
        this.ext = ext;
    }

    /**
     * Sets all twenty fields. Because every field is assigned from an argument, the default block
     * before the assignments has no lasting effect here.
     */
    public AdsStatSimple(byte version, byte charge_type, byte biz_type, int appid, int posid, int firsttype, int secondtype, int ctr, float price, long gentime, String request_id, String adid, String rowkey, String pkgname, String product_id, String nfburl, String convurl, String apurl, Map<String, String> ext, byte ad_delivery_type) {
        this.version = (byte) 1;
        this.charge_type = (byte) 0;
        this.biz_type = (byte) 0;
        this.appid = 0;
        this.posid = 0;
        this.firsttype = 0;
        this.secondtype = 0;
        this.ctr = 0;
        this.price = 0.0f;
        this.gentime = 0;
        this.request_id = "";
        this.adid = "";
        this.rowkey = "";
        this.pkgname = "";
        this.product_id = "";
        this.nfburl = "";
        this.convurl = "";
        this.apurl = "";
        this.ext = null;
        this.ad_delivery_type = (byte) 0;
        this.version = version;
        this.charge_type = charge_type;
        this.biz_type = biz_type;
        this.appid = appid;
        this.posid = posid;
        this.firsttype = firsttype;
        this.secondtype = secondtype;
        this.ctr = ctr;
        this.price = price;
        this.gentime = gentime;
        this.request_id = request_id;
        this.adid = adid;
        this.rowkey = rowkey;
        this.pkgname = pkgname;
        this.product_id = product_id;
        this.nfburl = nfburl;
        this.convurl = convurl;
        this.apurl = apurl;
        this.ext = ext;
        this.ad_delivery_type = ad_delivery_type;
    }

    /**
     * Writes fields in ascending tag order, 0 to 19. The ten leading primitives and
     * ad_delivery_type are always written. Each string and the map are written only when non-null,
     * so a decoder sees a missing tag for null rather than an empty value.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers are the wire contract shared with readFrom and with any other decoder of
        // this struct. Renumbering a field on one side only makes that field decode under the
        // wrong tag or not at all.
        _os.write(this.version, 0);
        _os.write(this.charge_type, 1);
        _os.write(this.biz_type, 2);
        _os.write(this.appid, 3);
        _os.write(this.posid, 4);
        _os.write(this.firsttype, 5);
        _os.write(this.secondtype, 6);
        _os.write(this.ctr, 7);
        _os.write(this.price, 8);
        _os.write(this.gentime, 9);
        // Only the reference fields need these null checks, since the primitives always hold a
        // value to write.
        if (this.request_id != null) {
            _os.write(this.request_id, 10);
        }
        if (this.adid != null) {
            _os.write(this.adid, 11);
        }
        if (this.rowkey != null) {
            _os.write(this.rowkey, 12);
        }
        if (this.pkgname != null) {
            _os.write(this.pkgname, 13);
        }
        if (this.product_id != null) {
            _os.write(this.product_id, 14);
        }
        if (this.nfburl != null) {
            _os.write(this.nfburl, 15);
        }
        if (this.convurl != null) {
            _os.write(this.convurl, 16);
        }
        if (this.apurl != null) {
            _os.write(this.apurl, 17);
        }
        // Tag 18 is omitted when ext is null, which is the default state. Assigning an empty map
        // instead makes the tag appear with zero entries.
        if (this.ext != null) {
            _os.write(this.ext, 18);
        }
        // Written after the optional map, so it is emitted even when tag 18 is skipped, and a
        // decoder finds it by its tag number.
        _os.write(this.ad_delivery_type, 19);
    }

    /**
     * Reads each tag as optional (the false argument), so a stream missing any tag does not fail.
     * The primitive reads pass the field's current value as the fallback, so a missing tag leaves
     * that field unchanged. For example, decoding a stream with no tag 0 into a default instance
     * keeps version at 1.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.version = _is.read(this.version, 0, false);
        this.charge_type = _is.read(this.charge_type, 1, false);
        this.biz_type = _is.read(this.biz_type, 2, false);
        this.appid = _is.read(this.appid, 3, false);
        this.posid = _is.read(this.posid, 4, false);
        this.firsttype = _is.read(this.firsttype, 5, false);
        this.secondtype = _is.read(this.secondtype, 6, false);
        this.ctr = _is.read(this.ctr, 7, false);
        this.price = _is.read(this.price, 8, false);
        this.gentime = _is.read(this.gentime, 9, false);
        // Unlike the primitive reads, the string reads take no fallback argument. A missing string
        // tag therefore does not keep the field's previous value; the field takes whatever
        // readString returns for an absent optional tag.
        this.request_id = _is.readString(10, false);
        this.adid = _is.readString(11, false);
        this.rowkey = _is.readString(12, false);
        this.pkgname = _is.readString(13, false);
        this.product_id = _is.readString(14, false);
        this.nfburl = _is.readString(15, false);
        this.convurl = _is.readString(16, false);
        this.apurl = _is.readString(17, false);
        // Decodes tag 18 against cache_ext and casts the result to a raw Map. The String-to-String
        // typing of ext rests on the stream following that template, not on a compile-time check.
        this.ext = (Map) _is.read((Object) cache_ext, 18, false);
        this.ad_delivery_type = _is.read(this.ad_delivery_type, 19, false);
    }
}

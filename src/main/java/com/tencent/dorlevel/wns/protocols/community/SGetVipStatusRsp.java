/*
 * Holds a VIP-status response as a JCE struct. writeTo encodes each field under a fixed numeric
 * tag from 0 to 12 in ascending order, and readFrom decodes the same tags back into the public
 * fields in the same order. The reference fields (result, the three SVipStatus values and logo)
 * are written only when non-null, while every numeric field is always written, zero included. The
 * static cache objects are built once in the static block and passed to the stream as the struct
 * type expected at tags 0, 2, 3 and 4. A tag change has to be made in both methods and in every
 * peer that decodes this struct, or fields would land in the wrong members.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVipStatusRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared by every instance and set up only in the static block. readFrom passes them to the
     * stream as the struct type to decode at their tag, rather than passing the instance's own
     * current field.
     */
    static SResult cache_result;
    static SVipStatus cache_vip_stauts;
    static SVipStatus cache_vvip_stauts;
    static SVipStatus cache_uvip_stauts;
    /**
     * Struct fields start null, so a response built with the no-argument constructor writes no
     * tags 0, 2, 3 or 4 until they are assigned.
     */
    public SResult result = null;
    public long uin = 0;
    public SVipStatus vip_stauts = null;
    public SVipStatus vvip_stauts = null;
    public SVipStatus uvip_stauts = null;
    /**
     * The numeric defaults of 0 matter on decode: readFrom offers each field's current value as
     * the fallback, so a fresh instance keeps 0 for any of tags 5 to 11 that the input lacks.
     */
    public long annualbegintime = 0;
    public long annualendtime = 0;
    public long annualneedtime = 0;
    public int level = 0;
    public int annualvip = 0;
    public int dailyscore = 0;
    public int nextgivedate = 0;
    /**
     * logo is the only String field; its "" default is non-null, so tag 12 is written unless the
     * field is explicitly set to null.
     */
    public String logo = "";

    public SGetVipStatusRsp() {
    }

    /**
     * Example: with only result and uin set, the output has tags 0 and 1, skips 2, 3 and 4 because
     * those structs are null, writes 5 to 11 as zeros and writes tag 12 as the empty logo.
     */
    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.result != null) {
            jceOutputStream.write(this.result, 0);
        }
        jceOutputStream.write(this.uin, 1);
        if (this.vip_stauts != null) {
            jceOutputStream.write(this.vip_stauts, 2);
        }
        if (this.vvip_stauts != null) {
            jceOutputStream.write(this.vvip_stauts, 3);
        }
        if (this.uvip_stauts != null) {
            jceOutputStream.write(this.uvip_stauts, 4);
        }
        jceOutputStream.write(this.annualbegintime, 5);
        jceOutputStream.write(this.annualendtime, 6);
        jceOutputStream.write(this.annualneedtime, 7);
        jceOutputStream.write(this.level, 8);
        jceOutputStream.write(this.annualvip, 9);
        jceOutputStream.write(this.dailyscore, 10);
        jceOutputStream.write(this.nextgivedate, 11);
        if (this.logo != null) {
            jceOutputStream.write(this.logo, 12);
        }
    }

    /**
     * The constructors telescope: each overload assigns a leading run of fields in tag order and
     * leaves the rest at their declared defaults, so (result, uin) yields null status structs and
     * zero annual values.
     */
    public SGetVipStatusRsp(SResult result) {
        this.result = result;
    }

    public SGetVipStatusRsp(SResult result, long uin) {
        this.result = result;
        this.uin = uin;
    }

    public SGetVipStatusRsp(SResult result, long uin, SVipStatus vip_stauts) {
        this.result = result;
        this.uin = uin;
        this.vip_stauts = vip_stauts;
    }

    public SGetVipStatusRsp(SResult result, long uin, SVipStatus vip_stauts, SVipStatus vvip_stauts) {
        this.result = result;
        this.uin = uin;
        this.vip_stauts = vip_stauts;
        this.vvip_stauts = vvip_stauts;
    }

    public SGetVipStatusRsp(SResult result, long uin, SVipStatus vip_stauts, SVipStatus vvip_stauts, SVipStatus uvip_stauts) {
        this.result = result;
        this.uin = uin;
        this.vip_stauts = vip_stauts;
        this.vvip_stauts = vvip_stauts;
        this.uvip_stauts = uvip_stauts;
    }

    /**
     * The annual values are longs sent at tags 5 to 7; no unit, range or ordering between begin,
     * end and need time is checked here.
     */
    public SGetVipStatusRsp(SResult result, long uin, SVipStatus vip_stauts, SVipStatus vvip_stauts, SVipStatus uvip_stauts, long annualbegintime) {
        this.result = result;
        this.uin = uin;
        this.vip_stauts = vip_stauts;
        this.vvip_stauts = vvip_stauts;
        this.uvip_stauts = uvip_stauts;
        this.annualbegintime = annualbegintime;
    }

    public SGetVipStatusRsp(SResult result, long uin, SVipStatus vip_stauts, SVipStatus vvip_stauts, SVipStatus uvip_stauts, long annualbegintime, long annualendtime) {
        this.result = result;
        this.uin = uin;
        this.vip_stauts = vip_stauts;
        this.vvip_stauts = vvip_stauts;
        this.uvip_stauts = uvip_stauts;
        this.annualbegintime = annualbegintime;
        this.annualendtime = annualendtime;
    }

    public SGetVipStatusRsp(SResult result, long uin, SVipStatus vip_stauts, SVipStatus vvip_stauts, SVipStatus uvip_stauts, long annualbegintime, long annualendtime, long annualneedtime) {
        this.result = result;
        this.uin = uin;
        this.vip_stauts = vip_stauts;
        this.vvip_stauts = vvip_stauts;
        this.uvip_stauts = uvip_stauts;
        this.annualbegintime = annualbegintime;
        this.annualendtime = annualendtime;
        this.annualneedtime = annualneedtime;
    }

    /**
     * level, annualvip, dailyscore and nextgivedate are ints at tags 8 to 11 and are written even
     * when 0, so a peer cannot tell an unset value from a real 0.
     */
    public SGetVipStatusRsp(SResult result, long uin, SVipStatus vip_stauts, SVipStatus vvip_stauts, SVipStatus uvip_stauts, long annualbegintime, long annualendtime, long annualneedtime, int level) {
        this.result = result;
        this.uin = uin;
        this.vip_stauts = vip_stauts;
        this.vvip_stauts = vvip_stauts;
        this.uvip_stauts = uvip_stauts;
        this.annualbegintime = annualbegintime;
        this.annualendtime = annualendtime;
        this.annualneedtime = annualneedtime;
        this.level = level;
    }

    public SGetVipStatusRsp(SResult result, long uin, SVipStatus vip_stauts, SVipStatus vvip_stauts, SVipStatus uvip_stauts, long annualbegintime, long annualendtime, long annualneedtime, int level, int annualvip) {
        this.result = result;
        this.uin = uin;
        this.vip_stauts = vip_stauts;
        this.vvip_stauts = vvip_stauts;
        this.uvip_stauts = uvip_stauts;
        this.annualbegintime = annualbegintime;
        this.annualendtime = annualendtime;
        this.annualneedtime = annualneedtime;
        this.level = level;
        this.annualvip = annualvip;
    }

    public SGetVipStatusRsp(SResult result, long uin, SVipStatus vip_stauts, SVipStatus vvip_stauts, SVipStatus uvip_stauts, long annualbegintime, long annualendtime, long annualneedtime, int level, int annualvip, int dailyscore) {
        this.result = result;
        this.uin = uin;
        this.vip_stauts = vip_stauts;
        this.vvip_stauts = vvip_stauts;
        this.uvip_stauts = uvip_stauts;
        this.annualbegintime = annualbegintime;
        this.annualendtime = annualendtime;
        this.annualneedtime = annualneedtime;
        this.level = level;
        this.annualvip = annualvip;
        this.dailyscore = dailyscore;
    }

    public SGetVipStatusRsp(SResult result, long uin, SVipStatus vip_stauts, SVipStatus vvip_stauts, SVipStatus uvip_stauts, long annualbegintime, long annualendtime, long annualneedtime, int level, int annualvip, int dailyscore, int nextgivedate) {
        this.result = result;
        this.uin = uin;
        this.vip_stauts = vip_stauts;
        this.vvip_stauts = vvip_stauts;
        this.uvip_stauts = uvip_stauts;
        this.annualbegintime = annualbegintime;
        this.annualendtime = annualendtime;
        this.annualneedtime = annualneedtime;
        this.level = level;
        this.annualvip = annualvip;
        this.dailyscore = dailyscore;
        this.nextgivedate = nextgivedate;
    }

    /**
     * Only this overload can set logo; passing null here makes writeTo drop tag 12 entirely
     * instead of sending an empty string.
     */
    public SGetVipStatusRsp(SResult result, long uin, SVipStatus vip_stauts, SVipStatus vvip_stauts, SVipStatus uvip_stauts, long annualbegintime, long annualendtime, long annualneedtime, int level, int annualvip, int dailyscore, int nextgivedate, String logo) {
        this.result = result;
        this.uin = uin;
        this.vip_stauts = vip_stauts;
        this.vvip_stauts = vvip_stauts;
        this.uvip_stauts = uvip_stauts;
        this.annualbegintime = annualbegintime;
        this.annualendtime = annualendtime;
        this.annualneedtime = annualneedtime;
        this.level = level;
        this.annualvip = annualvip;
        this.dailyscore = dailyscore;
        this.nextgivedate = nextgivedate;
        this.logo = logo;
    }

    /**
     * Every read passes required=false, so an absent tag does not make the stream throw. Numeric
     * reads offer the field's current value as the fallback, whereas struct and string reads pass
     * a template or nothing, so for them the result of an absent tag is whatever the stream
     * returns.
     */
    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // The cached SResult tells the stream which struct class to build at tag 0; the value
        // returned is what gets stored.
        this.result = (SResult) jceInputStream.read(cache_result, 0, false);
        this.uin = jceInputStream.read(this.uin, 1, false);
        this.vip_stauts = (SVipStatus) jceInputStream.read(cache_vip_stauts, 2, false);
        this.vvip_stauts = (SVipStatus) jceInputStream.read(cache_vvip_stauts, 3, false);
        this.uvip_stauts = (SVipStatus) jceInputStream.read(cache_uvip_stauts, 4, false);
        this.annualbegintime = jceInputStream.read(this.annualbegintime, 5, false);
        this.annualendtime = jceInputStream.read(this.annualendtime, 6, false);
        this.annualneedtime = jceInputStream.read(this.annualneedtime, 7, false);
        this.level = jceInputStream.read(this.level, 8, false);
        this.annualvip = jceInputStream.read(this.annualvip, 9, false);
        this.dailyscore = jceInputStream.read(this.dailyscore, 10, false);
        this.nextgivedate = jceInputStream.read(this.nextgivedate, 11, false);
        // Unlike the numeric reads above, logo's current value is not offered as a default.
        this.logo = jceInputStream.readString(12, false);
    }

    static {
        // Running once at class load guarantees every template is non-null before the first
        // readFrom.
        cache_result = new SResult();
        cache_vip_stauts = new SVipStatus();
        cache_vvip_stauts = new SVipStatus();
        cache_uvip_stauts = new SVipStatus();
    }
}

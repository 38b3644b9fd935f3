/*
 * Encodes or decodes a VIP status reply: a nested SResult at tag 0, the user number at tag 1 and
 * three SVipStatus records at tags 2 to 4. Annual timing longs, counters and a logo string follow
 * at tags 5 to 12. writeTo always emits the primitive fields and skips any null struct or string,
 * and readFrom reads all thirteen tags as optional, so a sparse reply still decodes. Each nested
 * struct type is rebuilt by the decoder from its own static template.
 */
package com.tencent.dorlevel.wns.protocols.tvk;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVipStatusRsp extends JceStruct {

    static SResult cache_result;
    public SResult result = null;

    public long uin = 0;

    /**
     * Three separate templates are kept for tags 2, 3 and 4 even though they share the SVipStatus
     * type. Each read in readFrom passes the one for its tag.
     */
    static SVipStatus cache_vip_stauts;
    public SVipStatus vip_stauts = null;

    static SVipStatus cache_vvip_stauts;
    public SVipStatus vvip_stauts = null;

    static SVipStatus cache_uvip_stauts;
    public SVipStatus uvip_stauts = null;

    /**
     * Tags 5 to 7 are longs and tags 8 to 11 are ints. The default passed in each read has the
     * same Java type and so picks the matching read overload, which means changing a field's type
     * changes how its tag is decoded.
     */
    public long annualbegintime = 0;

    public long annualendtime = 0;

    public long annualneedtime = 0;

    public int level = 0;

    public int annualvip = 0;

    public int dailyscore = 0;

    public int nextgivedate = 0;

    public String logo = "";

    public SGetVipStatusRsp() {

    }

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


    @Override
    public void writeTo(JceOutputStream jceOutputstream) {

        if (null != result) {
            jceOutputstream.write(result, 0);
        }

        jceOutputstream.write(uin, 1);

        if (null != vip_stauts) {
            jceOutputstream.write(vip_stauts, 2);
        }

        if (null != vvip_stauts) {
            jceOutputstream.write(vvip_stauts, 3);
        }

        if (null != uvip_stauts) {
            jceOutputstream.write(uvip_stauts, 4);
        }

        jceOutputstream.write(annualbegintime, 5);

        jceOutputstream.write(annualendtime, 6);

        jceOutputstream.write(annualneedtime, 7);

        jceOutputstream.write(level, 8);

        jceOutputstream.write(annualvip, 9);

        jceOutputstream.write(dailyscore, 10);

        jceOutputstream.write(nextgivedate, 11);

        if (null != logo) {
            jceOutputstream.write(logo, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputstream) {

        result = (SResult) jceInputstream.read(cache_result, 0, false);

        uin = jceInputstream.read(this.uin, 1, false);

        vip_stauts = (SVipStatus) jceInputstream.read(cache_vip_stauts, 2, false);

        vvip_stauts = (SVipStatus) jceInputstream.read(cache_vvip_stauts, 3, false);

        uvip_stauts = (SVipStatus) jceInputstream.read(cache_uvip_stauts, 4, false);

        annualbegintime = jceInputstream.read(this.annualbegintime, 5, false);

        annualendtime = jceInputstream.read(this.annualendtime, 6, false);

        annualneedtime = jceInputstream.read(this.annualneedtime, 7, false);

        level = jceInputstream.read(this.level, 8, false);

        annualvip = jceInputstream.read(this.annualvip, 9, false);

        dailyscore = jceInputstream.read(this.dailyscore, 10, false);

        nextgivedate = jceInputstream.read(this.nextgivedate, 11, false);

        // A null logo leaves tag 12 out of the stream on write, and here readString asks for the
        // tag without requiring it.
        logo = jceInputstream.readString(12, false);

    }

    static {
        cache_result = new SResult();
    }

    static {
        cache_vip_stauts = new SVipStatus();
    }

    static {
        cache_vvip_stauts = new SVipStatus();
    }

    static {
        cache_uvip_stauts = new SVipStatus();
    }

}

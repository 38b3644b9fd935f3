/*
 * Describes one VIP state: an int at tag 0, with begin and end times kept as strings at tags 1 and
 * 2 rather than as numbers. SGetVipStatusRsp nests three of these. Each is written with null
 * strings skipped and read with every tag optional, and vip keeps its current value when tag 0 is
 * absent.
 */
package com.tencent.dorlevel.wns.protocols.tvk;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVipStatus extends JceStruct {

    public int vip = 0;

    public String beginTime = "";

    public String endTime = "";

    public SVipStatus() {

    }

    public SVipStatus(int vip, String beginTime, String endTime) {
        this.vip = vip;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }


    @Override
    public void writeTo(JceOutputStream jceOutputstream) {

        jceOutputstream.write(vip, 0);


        if (null != beginTime) {
            jceOutputstream.write(beginTime, 1);
        }

        if (null != endTime) {
            jceOutputstream.write(endTime, 2);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputstream) {

        vip = jceInputstream.read(vip, 0, false);
        beginTime = jceInputstream.readString(1, false);
        endTime = jceInputstream.readString(2, false);

    }

}

/*
 * Carries an ad's exposure record (a list of exposure times, an exposure count and a booking flag)
 * as a JCE struct. writeTo encodes these under tags 0 to 2, and readFrom decodes them from the
 * same tags. The static prototype list, filled once when the class loads, only tells the reader
 * the element type of tag 0.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsExposureInfo extends JceStruct {
    static ArrayList<Long> cache_vExposureTime = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public boolean bBooking = true;
    public int iExposureNum = 0;
    public ArrayList<Long> vExposureTime = null;

    public AdsExposureInfo() {
    }

    public AdsExposureInfo(ArrayList<Long> vExposureTime) {
        this.vExposureTime = vExposureTime;
    }

    public AdsExposureInfo(ArrayList<Long> vExposureTime, int iExposureNum) {
        this.vExposureTime = vExposureTime;
        this.iExposureNum = iExposureNum;
    }

    public AdsExposureInfo(ArrayList<Long> vExposureTime, int iExposureNum, boolean bBooking) {
        this.vExposureTime = vExposureTime;
        this.iExposureNum = iExposureNum;
        this.bBooking = bBooking;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // A null list writes no tag 0 at all, so a peer reading the output sees the field as
        // absent; the count and flag are written on every call.
        ArrayList arrayList = this.vExposureTime;
        if (arrayList != null) {
            baseAdapterPlugin.write(arrayList, 0);
        }
        baseAdapterPlugin.write(this.iExposureNum, 1);
        baseAdapterPlugin.write(this.bBooking, 2);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.vExposureTime = (ArrayList) baseData.read((Object) cache_vExposureTime, 0, false);
        // Each scalar read passes the current value as its default, so a missing tag keeps the
        // value the object already held, such as true for bBooking on a new instance.
        this.iExposureNum = baseData.read(this.iExposureNum, 1, false);
        this.bBooking = baseData.read(this.bBooking, 2, false);
    }

    // Prototype element handed to the reader for list decoding
    static {
        cache_vExposureTime.add(Long.valueOf(0));
    }
}

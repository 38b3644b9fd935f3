/*
 * Carries six long counters for the actions on one ad page and encodes them as JCE tags 0 to 5.
 * Every field is a primitive, so writeTo always writes all six without null checks, and readFrom
 * passes each field's current value as the fallback for a missing tag. No static prototypes are
 * needed because nothing here is a struct or list.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdPageActionValue extends JceStruct {
    private static final long serialVersionUID = 0;
    public long lCallPlayerPv = 0;
    public long lOpenPv = 0;
    public long lPageInsideClickPv = 0;
    public long lReadCompletePv = 0;
    /**
     * Written as tag 3, between lReadCompletePv (tag 2) and lPageInsideClickPv (tag 4). Tag order
     * follows the constructor parameters, not the order the fields are declared in.
     */
    public long lTotalStayTime = 0;
    public long lTotalStayTimePv = 0;

    public AdPageActionValue() {
    }

    /**
     * Each constructor adds the field of the next tag, so a value for tag 5 can only be given by
     * also passing tags 0 to 4.
     */
    public AdPageActionValue(long lCallPlayerPv) {
        this.lCallPlayerPv = lCallPlayerPv;
    }

    public AdPageActionValue(long lCallPlayerPv, long lOpenPv) {
        this.lCallPlayerPv = lCallPlayerPv;
        this.lOpenPv = lOpenPv;
    }

    public AdPageActionValue(long lCallPlayerPv, long lOpenPv, long lReadCompletePv) {
        this.lCallPlayerPv = lCallPlayerPv;
        this.lOpenPv = lOpenPv;
        this.lReadCompletePv = lReadCompletePv;
    }

    public AdPageActionValue(long lCallPlayerPv, long lOpenPv, long lReadCompletePv, long lTotalStayTime) {
        this.lCallPlayerPv = lCallPlayerPv;
        this.lOpenPv = lOpenPv;
        this.lReadCompletePv = lReadCompletePv;
        this.lTotalStayTime = lTotalStayTime;
    }

    public AdPageActionValue(long lCallPlayerPv, long lOpenPv, long lReadCompletePv, long lTotalStayTime, long lPageInsideClickPv) {
        this.lCallPlayerPv = lCallPlayerPv;
        this.lOpenPv = lOpenPv;
        this.lReadCompletePv = lReadCompletePv;
        this.lTotalStayTime = lTotalStayTime;
        this.lPageInsideClickPv = lPageInsideClickPv;
    }

    public AdPageActionValue(long lCallPlayerPv, long lOpenPv, long lReadCompletePv, long lTotalStayTime, long lPageInsideClickPv, long lTotalStayTimePv) {
        this.lCallPlayerPv = lCallPlayerPv;
        this.lOpenPv = lOpenPv;
        this.lReadCompletePv = lReadCompletePv;
        this.lTotalStayTime = lTotalStayTime;
        this.lPageInsideClickPv = lPageInsideClickPv;
        this.lTotalStayTimePv = lTotalStayTimePv;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.lCallPlayerPv, 0);
        outputStream.write(this.lOpenPv, 1);
        outputStream.write(this.lReadCompletePv, 2);
        outputStream.write(this.lTotalStayTime, 3);
        outputStream.write(this.lPageInsideClickPv, 4);
        outputStream.write(this.lTotalStayTimePv, 5);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Because the fallback is the current value, decoding into an instance that already holds
        // numbers keeps the old value for any missing tag. For example, lOpenPv stays 7 if tag 1
        // is absent.
        this.lCallPlayerPv = inputStream.read(this.lCallPlayerPv, 0, false);
        this.lOpenPv = inputStream.read(this.lOpenPv, 1, false);
        this.lReadCompletePv = inputStream.read(this.lReadCompletePv, 2, false);
        this.lTotalStayTime = inputStream.read(this.lTotalStayTime, 3, false);
        this.lPageInsideClickPv = inputStream.read(this.lPageInsideClickPv, 4, false);
        this.lTotalStayTimePv = inputStream.read(this.lTotalStayTimePv, 5, false);
    }
}

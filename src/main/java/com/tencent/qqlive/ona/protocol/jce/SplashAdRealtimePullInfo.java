/*
 * Holds four integer settings for real-time pulling of splash ads and converts them to and from
 * the JCE tagged binary format. writeTo emits the fields under tags 0 to 3 in declaration order of
 * the constructor arguments, and readFrom reads them back by the same tags, so the tag numbers on
 * both sides must stay in step for old and new data to match.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SplashAdRealtimePullInfo extends JceStruct {
    public int realtimePullLinkTimeOut;
    public int realtimePullThreshhold;
    public int realtimePullTimeOut;
    public int realtimePullType;
    public SplashAdRealtimePullInfo() {
        this.realtimePullType = 0;
        this.realtimePullThreshhold = 0;
        this.realtimePullTimeOut = 0;
        this.realtimePullLinkTimeOut = 0;
    }

    public SplashAdRealtimePullInfo(int realtimePullType, int realtimePullThreshhold, int realtimePullTimeOut, int realtimePullLinkTimeOut) {
        this.realtimePullType = 0;
        this.realtimePullThreshhold = 0;
        this.realtimePullTimeOut = 0;
        this.realtimePullLinkTimeOut = 0;
        this.realtimePullType = realtimePullType;
        this.realtimePullThreshhold = realtimePullThreshhold;
        this.realtimePullTimeOut = realtimePullTimeOut;
        this.realtimePullLinkTimeOut = realtimePullLinkTimeOut;
    }

    @Override
    public final void writeTo(JceOutputStream output) {
        output.write(this.realtimePullType, 0);
        output.write(this.realtimePullThreshhold, 1);
        output.write(this.realtimePullTimeOut, 2);
        output.write(this.realtimePullLinkTimeOut, 3);
    }

    @Override
    public final void readFrom(JceInputStream input) {
        // Tag 0 is read as required, so the JCE reader rejects input that lacks it; tags 1 to 3
        // are optional and, when missing, keep the field's current value, which is zero after
        // default construction.
        this.realtimePullType = input.read(this.realtimePullType, 0, true);
        this.realtimePullThreshhold = input.read(this.realtimePullThreshhold, 1, false);
        this.realtimePullTimeOut = input.read(this.realtimePullTimeOut, 2, false);
        this.realtimePullLinkTimeOut = input.read(this.realtimePullLinkTimeOut, 3, false);
    }
}

/*
 * Carries three int request fields under JCE tags 0, 1 and 2. writeTo always emits all three.
 * readFrom keeps each field's current value when its tag is missing, because none is required.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetEntranceInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;
    public int state = 0;
    public int fromMultiChannel = 0;

    public SGetEntranceInfoReq() {
    }

    public SGetEntranceInfoReq(int type) {
        this.type = type;
    }

    public SGetEntranceInfoReq(int type, int state) {
        this.type = type;
        this.state = state;
    }

    /**
     * Sets fields in tag order. Fewer arguments leave later fields at 0, and they are still
     * written as 0.
     */
    public SGetEntranceInfoReq(int type, int state, int fromMultiChannel) {
        this.type = type;
        this.state = state;
        this.fromMultiChannel = fromMultiChannel;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.type, 0);
        baseAdapterPlugin.write(this.state, 1);
        baseAdapterPlugin.write(this.fromMultiChannel, 2);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Each read's first argument doubles as the fallback. For example, a stream with only tag
        // 0 yields state 0 and fromMultiChannel 0 on a fresh instance.
        this.type = baseData.read(this.type, 0, false);
        this.state = baseData.read(this.state, 1, false);
        this.fromMultiChannel = baseData.read(this.fromMultiChannel, 2, false);
    }
}

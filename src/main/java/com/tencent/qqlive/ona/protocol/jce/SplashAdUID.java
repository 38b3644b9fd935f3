/*
 * Pairs an order source type with a string uoid and serializes them as JCE tags 0 and 1.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SplashAdUID extends JceStruct {
    public int orderSourceType;
    public String uoid;
    public SplashAdUID() {
        this.orderSourceType = 0;
        this.uoid = "";
    }

    public SplashAdUID(int orderSourceType, String uoid) {
        this.orderSourceType = 0;
        this.uoid = "";
        this.orderSourceType = orderSourceType;
        this.uoid = uoid;
    }

    @Override
    public final void writeTo(JceOutputStream output) {
        output.write(this.orderSourceType, 0);
        // A null uoid is skipped rather than written, so the output then carries only tag 0 and a
        // reader sees tag 1 as absent.
        if (this.uoid != null) {
            output.write(this.uoid, 1);
        }
    }

    @Override
    public final void readFrom(JceInputStream input) {
        this.orderSourceType = input.read(this.orderSourceType, 0, false);
        this.uoid = input.readString(1, false);
    }
}

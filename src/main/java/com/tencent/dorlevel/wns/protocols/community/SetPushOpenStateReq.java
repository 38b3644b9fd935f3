/*
 * Serializes a request of an int under JCE tag 0, an OpenStateInfo struct under tag 1 and an
 * optional string under tag 2. writeTo writes the first two unconditionally and the string only
 * when it is non-null. Unlike the optional-only messages in this package, readFrom marks tags 0
 * and 1 as required, so input lacking either one fails to decode instead of falling back to
 * defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetPushOpenStateReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static template passed to input.read so that tag 1 is decoded as an OpenStateInfo.
     */
    static OpenStateInfo cache_stateInfo = new OpenStateInfo();
    public int open_type;
    public OpenStateInfo stateInfo;
    public String uid;

    public SetPushOpenStateReq() {
        this.open_type = 0;
        this.stateInfo = null;
        this.uid = "";
    }

    public SetPushOpenStateReq(int open_type) {
        this.open_type = 0;
        this.stateInfo = null;
        this.uid = "";
        this.open_type = open_type;
    }

    public SetPushOpenStateReq(int open_type, OpenStateInfo stateInfo) {
        this.open_type = 0;
        this.stateInfo = null;
        this.uid = "";
        this.open_type = open_type;
        this.stateInfo = stateInfo;
    }

    /**
     * Each overload resets all fields to their defaults and then sets a leading run of them. The
     * one-argument form leaves stateInfo null.
     */
    public SetPushOpenStateReq(int open_type, OpenStateInfo stateInfo, String uid) {
        this.open_type = 0;
        this.stateInfo = null;
        this.uid = "";
        this.open_type = open_type;
        this.stateInfo = stateInfo;
        this.uid = uid;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.open_type, 0);
        output.write(this.stateInfo, 1);
        String userId = this.uid;
        if (userId != null) {
            output.write(userId, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // true marks tag 0 and tag 1 as required, so the decoder rejects input that lacks either
        // of them.
        this.open_type = input.read(this.open_type, 0, true);
        this.stateInfo = (OpenStateInfo) input.read(cache_stateInfo, 1, true);
        this.uid = input.readString(2, false);
    }
}

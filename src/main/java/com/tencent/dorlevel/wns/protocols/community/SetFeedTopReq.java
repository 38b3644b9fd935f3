/*
 * Serializes a request of six fields as JCE tags 0 to 5: a login-info struct, an id string, an int
 * and two longs, and a final int. writeTo writes the struct and the string only when they are
 * non-null and always writes the four numeric fields. readFrom reads the same tags, all as
 * optional. The static cache_loginInfo is passed as the template that tells the decoder to read
 * tag 0 as an SAdminLoginInfo.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetFeedTopReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static template shared by every instance's readFrom; it is passed to input.read to decode
     * tag 0.
     */
    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
    public long endTime;
    public String id;
    public SAdminLoginInfo loginInfo;
    public int opid;
    public long startTime;
    public int topAppType;

    /**
     * These defaults are what the numeric fields keep when readFrom finds their tag absent,
     * because the current value is passed to the decoder as the fallback.
     */
    public SetFeedTopReq() {
        this.loginInfo = null;
        this.id = "";
        this.opid = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.topAppType = 0;
    }

    public SetFeedTopReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = null;
        this.id = "";
        this.opid = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.topAppType = 0;
        this.loginInfo = loginInfo;
    }

    public SetFeedTopReq(SAdminLoginInfo loginInfo, String id) {
        this.loginInfo = null;
        this.id = "";
        this.opid = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.topAppType = 0;
        this.loginInfo = loginInfo;
        this.id = id;
    }

    public SetFeedTopReq(SAdminLoginInfo loginInfo, String id, int opid) {
        this.loginInfo = null;
        this.id = "";
        this.opid = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.topAppType = 0;
        this.loginInfo = loginInfo;
        this.id = id;
        this.opid = opid;
    }

    public SetFeedTopReq(SAdminLoginInfo loginInfo, String id, int opid, long startTime) {
        this.loginInfo = null;
        this.id = "";
        this.opid = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.topAppType = 0;
        this.loginInfo = loginInfo;
        this.id = id;
        this.opid = opid;
        this.startTime = startTime;
    }

    public SetFeedTopReq(SAdminLoginInfo loginInfo, String id, int opid, long startTime, long endTime) {
        this.loginInfo = null;
        this.id = "";
        this.opid = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.topAppType = 0;
        this.loginInfo = loginInfo;
        this.id = id;
        this.opid = opid;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Each overload first resets every field to its default and then sets a leading run of fields.
     * For example, SetFeedTopReq(info, "x", 3) leaves startTime, endTime and topAppType at 0.
     */
    public SetFeedTopReq(SAdminLoginInfo loginInfo, String id, int opid, long startTime, long endTime, int topAppType) {
        this.loginInfo = null;
        this.id = "";
        this.opid = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.topAppType = 0;
        this.loginInfo = loginInfo;
        this.id = id;
        this.opid = opid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.topAppType = topAppType;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // Reference fields are skipped when null rather than written, so a decoder then sees tag 0
        // or tag 1 as absent.
        SAdminLoginInfo currentLoginInfo = this.loginInfo;
        if (currentLoginInfo != null) {
            output.write(currentLoginInfo, 0);
        }
        String currentId = this.id;
        if (currentId != null) {
            output.write(currentId, 1);
        }
        // Primitive fields are always written, even when zero, so tags 2 to 5 are always present
        // in this writer's output.
        output.write(this.opid, 2);
        output.write(this.startTime, 3);
        output.write(this.endTime, 4);
        output.write(this.topAppType, 5);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // Every tag is read with required set to false. For tags 2 to 5 the field's current value
        // is passed in as the default, so a missing tag leaves what the object already held.
        this.loginInfo = (SAdminLoginInfo) input.read(cache_loginInfo, 0, false);
        this.id = input.readString(1, false);
        this.opid = input.read(this.opid, 2, false);
        this.startTime = input.read(this.startTime, 3, false);
        this.endTime = input.read(this.endTime, 4, false);
        this.topAppType = input.read(this.topAppType, 5, false);
    }
}

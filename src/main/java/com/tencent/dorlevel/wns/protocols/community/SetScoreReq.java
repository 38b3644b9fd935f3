/*
 * Serializes a request of an SAdminLoginInfo struct under JCE tag 0, a long under tag 1 and a
 * string under tag 2. writeTo skips the two reference fields when they are null and always writes
 * the long. readFrom reads all three tags as optional and decodes tag 0 through the static
 * cache_loginInfo template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetScoreReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static template passed to input.read so that tag 0 is decoded as an SAdminLoginInfo.
     */
    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
    public String id;
    public SAdminLoginInfo loginInfo;
    public long score;

    public SetScoreReq() {
        this.loginInfo = null;
        this.score = 0;
        this.id = "";
    }

    public SetScoreReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = null;
        this.score = 0;
        this.id = "";
        this.loginInfo = loginInfo;
    }

    public SetScoreReq(SAdminLoginInfo loginInfo, long score) {
        this.loginInfo = null;
        this.score = 0;
        this.id = "";
        this.loginInfo = loginInfo;
        this.score = score;
    }

    /**
     * Each overload resets all fields and then sets a leading run of them. For example,
     * SetScoreReq(info, 5) keeps id at its default.
     */
    public SetScoreReq(SAdminLoginInfo loginInfo, long score, String id) {
        this.loginInfo = null;
        this.score = 0;
        this.id = "";
        this.loginInfo = loginInfo;
        this.score = score;
        this.id = id;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // Null reference fields are omitted, so the decoder then sees tag 0 or tag 2 as absent.
        SAdminLoginInfo currentLoginInfo = this.loginInfo;
        if (currentLoginInfo != null) {
            output.write(currentLoginInfo, 0);
        }
        output.write(this.score, 1);
        String currentId = this.id;
        if (currentId != null) {
            output.write(currentId, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.loginInfo = (SAdminLoginInfo) input.read(cache_loginInfo, 0, false);
        // An absent tag 1 leaves score unchanged, because the current value is passed in as the
        // fallback.
        this.score = input.read(this.score, 1, false);
        this.id = input.readString(2, false);
    }
}

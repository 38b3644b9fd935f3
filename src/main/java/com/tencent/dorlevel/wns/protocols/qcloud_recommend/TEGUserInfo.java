/*
 * Carries two identifier strings and an integer type as a JCE struct, written and read under tags
 * 0 to 2 in matching order. The tag order is uid, uid_type, inner_uid, which differs from the
 * order in which the fields are declared.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TEGUserInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String inner_uid = "";
    public String uid = "";
    public int uid_type = 0;

    public TEGUserInfo() {
    }

    public TEGUserInfo(String uid) {
        this.uid = uid;
    }

    public TEGUserInfo(String uid, int uid_type) {
        this.uid = uid;
        this.uid_type = uid_type;
    }

    /**
     * inner_uid comes last here, matching its tag 2; for example new TEGUserInfo("a", 1) leaves
     * inner_uid as the empty string.
     */
    public TEGUserInfo(String uid, int uid_type, String inner_uid) {
        this.uid = uid;
        this.uid_type = uid_type;
        this.inner_uid = inner_uid;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String uid = this.uid;
        if (uid != null) {
            jceOutputStream.write(uid, 0);
        }
        jceOutputStream.write(this.uid_type, 1);
        String innerUid = this.inner_uid;
        // A null inner_uid is not written, so tag 2 is absent and the reader sees only tags 0 and
        // 1.
        if (innerUid != null) {
            jceOutputStream.write(innerUid, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.readString(0, false);
        this.uid_type = jceInputStream.read(this.uid_type, 1, false);
        this.inner_uid = jceInputStream.readString(2, false);
    }
}

/*
 * Request carrying admin login info, a list of id strings and a status description, encoded with
 * JCE under tags 0, 1 and 2. Callers set the fields, writeTo skips any that are null, and readFrom
 * treats all three tags as optional. The static prototypes give the decoder the struct type for
 * tag 0 and the string element type for tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SetFeedAuditingReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SAdminLoginInfo cachedLoginInfo;
    /**
     * Contains one empty string only so the list reader can tell that the elements are strings.
     */
    static ArrayList<String> cachedIds;
    public ArrayList<String> ids = null;
    public SAdminLoginInfo loginInfo = null;
    public String statusDesc = "";

    public SetFeedAuditingReq() {
    }

    public SetFeedAuditingReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public SetFeedAuditingReq(SAdminLoginInfo loginInfo, ArrayList<String> ids) {
        this.loginInfo = loginInfo;
        this.ids = ids;
    }

    public SetFeedAuditingReq(SAdminLoginInfo loginInfo, ArrayList<String> ids, String statusDesc) {
        this.loginInfo = loginInfo;
        this.ids = ids;
        this.statusDesc = statusDesc;
    }

    /**
     * All three fields are objects, so a request with every field null encodes to an empty stream.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.loginInfo != null) {
            outputStream.write(this.loginInfo, 0);
        }
        if (this.ids != null) {
            outputStream.write(this.ids, 1);
        }
        if (this.statusDesc != null) {
            outputStream.write(this.statusDesc, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.loginInfo = (SAdminLoginInfo) inputStream.read(cachedLoginInfo, 0, false);
        // The cast is raw and unchecked. If the sender left ids null, tag 1 is absent from the
        // stream.
        this.ids = (ArrayList) inputStream.read((Object) cachedIds, 1, false);
        this.statusDesc = inputStream.readString(2, false);
    }

    static {
        SAdminLoginInfo sAdminLoginInfo = new SAdminLoginInfo();
        cachedLoginInfo = sAdminLoginInfo;
        cachedIds = new ArrayList();
        cachedIds.add("");
    }
}

/*
 * Request carrying admin login info, a list of id strings, an int status and a status description,
 * encoded with JCE under tags 0 to 3. Callers fill the fields, writeTo emits the non-null objects
 * and always emits status, and readFrom decodes all four tags as optional. The static prototypes
 * created at class load tell the reader which struct type and list element type to produce.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SetFeedOnlineOrOfflineReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SAdminLoginInfo cachedLoginInfo;
    /**
     * One empty string is the prototype element that lets the decoder treat tag 1 as a list of
     * strings.
     */
    static ArrayList<String> cachedIds;
    public ArrayList<String> ids = null;
    public SAdminLoginInfo loginInfo = null;
    /**
     * Plain int with no value check in this class. It starts at 0, which is also what gets written
     * if no caller sets it.
     */
    public int status = 0;
    public String statusDesc = "";

    public SetFeedOnlineOrOfflineReq() {
    }

    public SetFeedOnlineOrOfflineReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public SetFeedOnlineOrOfflineReq(SAdminLoginInfo loginInfo, ArrayList<String> ids) {
        this.loginInfo = loginInfo;
        this.ids = ids;
    }

    public SetFeedOnlineOrOfflineReq(SAdminLoginInfo loginInfo, ArrayList<String> ids, int status) {
        this.loginInfo = loginInfo;
        this.ids = ids;
        this.status = status;
    }

    public SetFeedOnlineOrOfflineReq(SAdminLoginInfo loginInfo, ArrayList<String> ids, int status, String statusDesc) {
        this.loginInfo = loginInfo;
        this.ids = ids;
        this.status = status;
        this.statusDesc = statusDesc;
    }

    /**
     * status is always written under tag 2, even when 0, while the three object fields are skipped
     * when null. Renumbering any tag breaks decoding on the receiving side.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.loginInfo != null) {
            outputStream.write(this.loginInfo, 0);
        }
        if (this.ids != null) {
            outputStream.write(this.ids, 1);
        }
        outputStream.write(this.status, 2);
        if (this.statusDesc != null) {
            outputStream.write(this.statusDesc, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.loginInfo = (SAdminLoginInfo) inputStream.read(cachedLoginInfo, 0, false);
        this.ids = (ArrayList) inputStream.read((Object) cachedIds, 1, false);
        // The current status value is passed as the fallback used when tag 2 is absent.
        this.status = inputStream.read(this.status, 2, false);
        this.statusDesc = inputStream.readString(3, false);
    }

    static {
        SAdminLoginInfo sAdminLoginInfo = new SAdminLoginInfo();
        cachedLoginInfo = sAdminLoginInfo;
        cachedIds = new ArrayList();
        cachedIds.add("");
    }
}

/*
 * Request with admin login info, a list of id strings and a status description, encoded with JCE
 * under tags 0, 1 and 2. All three fields are objects, so writeTo drops any that are null, and
 * readFrom accepts a stream that lacks any of them. The static prototypes built at class load
 * supply the struct type for tag 0 and the string element type for tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SetFeedMachineOnlineReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SAdminLoginInfo cachedLoginInfo;
    /**
     * Seeded with one empty string so the list reader can determine that tag 1 holds strings.
     */
    static ArrayList<String> cachedIds;
    public ArrayList<String> ids = null;
    public SAdminLoginInfo loginInfo = null;
    public String statusDesc = "";

    public SetFeedMachineOnlineReq() {
    }

    public SetFeedMachineOnlineReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public SetFeedMachineOnlineReq(SAdminLoginInfo loginInfo, ArrayList<String> ids) {
        this.loginInfo = loginInfo;
        this.ids = ids;
    }

    public SetFeedMachineOnlineReq(SAdminLoginInfo loginInfo, ArrayList<String> ids, String statusDesc) {
        this.loginInfo = loginInfo;
        this.ids = ids;
        this.statusDesc = statusDesc;
    }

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

    /**
     * Each read passes false for required, so a missing tag does not fail.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.loginInfo = (SAdminLoginInfo) inputStream.read(cachedLoginInfo, 0, false);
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

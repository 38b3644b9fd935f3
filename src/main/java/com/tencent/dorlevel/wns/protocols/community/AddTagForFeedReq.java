/*
 * Asks to attach a list of tag strings to the item named by id, together with an admin login, as a
 * JCE request. All three fields are optional: writeTo omits any that is null, and readFrom reads
 * them without the required flag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AddTagForFeedReq extends JceStruct {
    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
    static ArrayList<String> cache_tagList;
    private static final long serialVersionUID = 0;
    public String id = "";
    public SAdminLoginInfo loginInfo = null;
    public ArrayList<String> tagList = null;

    static {
        ArrayList<String> arrayList = new ArrayList<>();
        cache_tagList = arrayList;
        arrayList.add("");
    }

    public AddTagForFeedReq() {
    }

    public AddTagForFeedReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public AddTagForFeedReq(SAdminLoginInfo loginInfo, String id) {
        this.loginInfo = loginInfo;
        this.id = id;
    }

    public AddTagForFeedReq(SAdminLoginInfo loginInfo, String id, ArrayList<String> tagList) {
        this.loginInfo = loginInfo;
        this.id = id;
        this.tagList = tagList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.loginInfo != null) {
            _os.write(this.loginInfo, 0);
        }
        if (this.id != null) {
            _os.write(this.id, 1);
        }
        // A tagList that is empty but not null is still written, as a zero-length list under tag
        // 2.
        if (this.tagList != null) {
            _os.write(this.tagList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.loginInfo = (SAdminLoginInfo) _is.read(cache_loginInfo, 0, false);
        this.id = _is.readString(1, false);
        this.tagList = (ArrayList) _is.read((Object) cache_tagList, 2, false);
    }
}

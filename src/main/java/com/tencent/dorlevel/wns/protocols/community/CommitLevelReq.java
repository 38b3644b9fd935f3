/*
 * Request struct with an SAdminLoginInfo, a string id and a list of SLevelDetail at tags 0 to 2.
 * Every field is optional on both sides: writeTo skips any null field, and readFrom reads each tag
 * with isRequire false, using the static templates for the struct type and the list element type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CommitLevelReq extends JceStruct {

    private static final long serialVersionUID = 0;

    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
    public SAdminLoginInfo loginInfo = null;

    public String id = "";

    static ArrayList<SLevelDetail> cache_levelList;

    static {
        // One default SLevelDetail marks the element type of the tag 2 list. It is shared by every
        // instance.
        cache_levelList = new ArrayList<>();
        SLevelDetail sLevelDetail = new SLevelDetail();
        cache_levelList.add(sLevelDetail);
    }

    public ArrayList<SLevelDetail> levelList = null;

    public CommitLevelReq() {
    }

    public CommitLevelReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public CommitLevelReq(SAdminLoginInfo loginInfo, String id) {
        this.loginInfo = loginInfo;
        this.id = id;
    }

    public CommitLevelReq(SAdminLoginInfo loginInfo, String id, ArrayList<SLevelDetail> levelList) {
        this.loginInfo = loginInfo;
        this.id = id;
        this.levelList = levelList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (loginInfo != null) {
            out.write(loginInfo, 0);
        }
        if (id != null) {
            out.write(id, 1);
        }
        if (levelList != null) {
            out.write(levelList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        loginInfo = (SAdminLoginInfo) in.read(cache_loginInfo, 0, false);
        id = in.readString(1, false);
        // The cast is unchecked; the element type comes from cache_levelList.
        levelList = (ArrayList<SLevelDetail>) in.read((Object) cache_levelList, 2, false);
    }
}

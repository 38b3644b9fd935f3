/*
 * Holds one nickname search result, a list of AdminUserInfo plus an int total, and serializes it
 * under JCE tags 0 and 1. It pairs with SearchByNickReq and uses the same write and read pattern.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchByNickRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    static ArrayList<AdminUserInfo> cache_userInfoList = new ArrayList<AdminUserInfo>();

    static {
        AdminUserInfo info = new AdminUserInfo();
        cache_userInfoList.add(info);
    }

    public ArrayList<AdminUserInfo> userInfoList = null;

    /**
     * Plain int that defaults to 0. It is written even when the list is null, so a reply can carry
     * a count with no users.
     */
    public int totalNum = 0;

    public SearchByNickRsp() {
    }

    public SearchByNickRsp(ArrayList<AdminUserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public SearchByNickRsp(ArrayList<AdminUserInfo> userInfoList, int totalNum) {
        this.userInfoList = userInfoList;
        this.totalNum = totalNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // userInfoList starts as null, so a default response writes only tag 1 with a count of 0.
        if (null != userInfoList) {
            _os.write(userInfoList, 0);
        }
        _os.write(totalNum, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // read returns Object, so the list needs an unchecked cast. The element type comes from
        // the sample element, not from the cast.
        userInfoList = (ArrayList<AdminUserInfo>) _is.read((Object) cache_userInfoList, 0, false);
        totalNum = _is.read(totalNum, 1, false);
    }
}

/*
 * Holds a nickname search request, made of admin login info, a nickname and a page number, and
 * moves it to and from a JCE tagged stream. writeTo and readFrom both use tags 0, 1 and 2 for the
 * same fields, so a tag change has to be made in both methods.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchByNickReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Type sample passed to the stream in readFrom, so tag 0 is decoded as an SAdminLoginInfo; it
     * is static and shared by all instances, apart from loginInfo itself.
     */
    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
    public SAdminLoginInfo loginInfo = null;

    public String nick = "";

    public int page = 0;

    public SearchByNickReq() {
    }

    /**
     * Fields that are not passed keep their initial values: loginInfo stays null, nick stays empty
     * and page stays 0.
     */
    public SearchByNickReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public SearchByNickReq(SAdminLoginInfo loginInfo, String nick) {
        this.loginInfo = loginInfo;
        this.nick = nick;
    }

    public SearchByNickReq(SAdminLoginInfo loginInfo, String nick, int page) {
        this.loginInfo = loginInfo;
        this.nick = nick;
        this.page = page;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out of the stream. A request built with the no-arg constructor
        // therefore writes only tag 1, with an empty string, and tag 2, with 0.
        if (null != loginInfo) {
            _os.write(loginInfo, 0);
        }
        if (null != nick) {
            _os.write(nick, 1);
        }
        _os.write(page, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        loginInfo = (SAdminLoginInfo) _is.read(cache_loginInfo, 0, false);
        // Unlike page, readString gets no fallback value here.
        nick = _is.readString(1, false);
        page = _is.read(page, 2, false);
    }
}

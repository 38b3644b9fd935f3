// Stand-in for the TVK player SDK (not served): the signed-in user handed to the player.
package com.tencent.qqlive.multimedia.tvkplayer.api;

public class TVKUserInfo {
    public enum LoginType { LOGIN_QQ, LOGIN_WX }

    private LoginType loginType;
    private String uin = "";
    private String wxOpenID = "";
    private String loginCookie = "";
    private String vUserId = "";

    public LoginType getLoginType() { return loginType; }

    public void setLoginType(LoginType loginType) { this.loginType = loginType; }

    public String getUin() { return uin; }

    public void setUin(String uin) { this.uin = uin; }

    public String getWx_openID() { return wxOpenID; }

    public void setWx_openID(String wxOpenID) { this.wxOpenID = wxOpenID; }

    public String getLoginCookie() { return loginCookie; }

    public void setLoginCookie(String loginCookie) { this.loginCookie = loginCookie; }

    public String getVUserId() { return vUserId; }

    public void setVUserId(String vUserId) { this.vUserId = vUserId; }
}

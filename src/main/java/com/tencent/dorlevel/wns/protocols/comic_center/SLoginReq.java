/*
 * Holds a general login request as a tagged JCE struct: login_type at tag 0, the strings code,
 * openid, access_token and appid at tags 1 to 4, and revert_account_delete at tag 5. writeTo and
 * readFrom use the same numbering.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/***
 * 登陆请求
 */
public final class SLoginReq extends JceStruct {

    static int cache_login_type = 0;
    
    /**登陆类型**/
    public int login_type = 0;

    /**请求的code**/
    public String code = "";

    /**open id**/
    public String openid = "";

    /**access token**/
    public String access_token = "";

    /**appid**/
    public String appid = "";
 
    /**撤销账号删除**/   
    public int revert_account_delete = 0;

    public SLoginReq() {
    }

    public SLoginReq(int login_type) {
        this.login_type = login_type;
    }

    public SLoginReq(int login_type, String code) {
        this.login_type = login_type;
        this.code = code;
    }

    public SLoginReq(int login_type, String code, String openid) {
        this.login_type = login_type;
        this.code = code;
        this.openid = openid;
    }

    public SLoginReq(int login_type, String code, String openid, String access_token) {
        this.login_type = login_type;
        this.code = code;
        this.openid = openid;
        this.access_token = access_token;
    }

    public SLoginReq(int login_type, String code, String openid, String access_token, String appid) {
        this.login_type = login_type;
        this.code = code;
        this.openid = openid;
        this.access_token = access_token;
        this.appid = appid;
    }

    /**
     * This is the only constructor that sets revert_account_delete. The shorter ones leave it at
     * 0.
     */
    public SLoginReq(int login_type, String code, String openid, String access_token, String appid, int revert_account_delete) {
        this.login_type = login_type;
        this.code = code;
        this.openid = openid;
        this.access_token = access_token;
        this.appid = appid;
        this.revert_account_delete = revert_account_delete;
    }

    /**
     * Writes in ascending tag order, 0 to 5. The null checks drop any null string's tag, while
     * both ints are always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.login_type, 0);
        if (null != this.code) {
            _os.write(this.code, 1);
        }
        if (null != this.openid) {
            _os.write(this.openid, 2);
        }
        if (null != this.access_token) {
            _os.write(this.access_token, 3);
        }
        if (null != this.appid) {
            _os.write(this.appid, 4);
        }
        // The delete-revert flag here is tag 5, one lower than in the mini-program requests,
        // because this struct has four strings instead of five.
        _os.write(this.revert_account_delete, 5);
    }

    /**
     * Reads are all optional. The ints fall back to their current values, and the strings take
     * readString's result for tags 1 to 4.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.login_type = _is.read(this.login_type, 0, false);
        this.code = _is.readString(1, false);
        this.openid = _is.readString(2, false);
        this.access_token = _is.readString(3, false);
        this.appid = _is.readString(4, false);
        this.revert_account_delete = _is.read(this.revert_account_delete, 5, false);
    }

    private static final long serialVersionUID = 0L;
}

/*
 * Holds a QB login request as a tagged JCE struct. Two ints, login_type and token_type, come first
 * at tags 0 and 1. Five strings follow (appid, strGuid, strQBID, strID, strToken) at tags 2 to 6,
 * then revert_account_delete at tag 7. writeTo and readFrom use the same numbering.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/***
 * Qb登陆请求
 */
public final class SLoginQbReq extends JceStruct {

    static int cache_login_type = 0;

    static int cache_token_type = 0;
    
    /**登陆类型**/
    public int login_type = 0;

    /**token type**/
    public int token_type = 0;

    /**登陆的APPID**/
    public String appid = "";

    /**guid**/
    public String strGuid = "";

    public String strQBID = "";

    public String strID = "";

    public String strToken = "";
 
    /**撤销账号删除**/   
    public int revert_account_delete = 0;

    public SLoginQbReq() {
    }

    public SLoginQbReq(int login_type) {
        this.login_type = login_type;
    }

    /**
     * The constructors build on each other in tag order, starting with the two ints. Any trailing
     * field not passed keeps 0 or "".
     */
    public SLoginQbReq(int login_type, int token_type) {
        this.login_type = login_type;
        this.token_type = token_type;
    }

    public SLoginQbReq(int login_type, int token_type, String appid) {
        this.login_type = login_type;
        this.token_type = token_type;
        this.appid = appid;
    }

    public SLoginQbReq(int login_type, int token_type, String appid, String strGuid) {
        this.login_type = login_type;
        this.token_type = token_type;
        this.appid = appid;
        this.strGuid = strGuid;
    }

    public SLoginQbReq(int login_type, int token_type, String appid, String strGuid, String strQBID) {
        this.login_type = login_type;
        this.token_type = token_type;
        this.appid = appid;
        this.strGuid = strGuid;
        this.strQBID = strQBID;
    }

    public SLoginQbReq(int login_type, int token_type, String appid, String strGuid, String strQBID, String strID) {
        this.login_type = login_type;
        this.token_type = token_type;
        this.appid = appid;
        this.strGuid = strGuid;
        this.strQBID = strQBID;
        this.strID = strID;
    }

    public SLoginQbReq(int login_type, int token_type, String appid, String strGuid, String strQBID, String strID, String strToken) {
        this.login_type = login_type;
        this.token_type = token_type;
        this.appid = appid;
        this.strGuid = strGuid;
        this.strQBID = strQBID;
        this.strID = strID;
        this.strToken = strToken;
    }

    public SLoginQbReq(int login_type, int token_type, String appid, String strGuid, String strQBID, String strID, String strToken, int revert_account_delete) {
        this.login_type = login_type;
        this.token_type = token_type;
        this.appid = appid;
        this.strGuid = strGuid;
        this.strQBID = strQBID;
        this.strID = strID;
        this.strToken = strToken;
        this.revert_account_delete = revert_account_delete;
    }

    /**
     * Writes in ascending tag order, from 0 through 7. Any change to a number must be made in both
     * writeTo and readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.login_type, 0);
        _os.write(this.token_type, 1);
        // Each string is written only if non-null. A null strToken, for example, means tag 6 is
        // simply absent.
        if (null != this.appid) {
            _os.write(this.appid, 2);
        }
        if (null != this.strGuid) {
            _os.write(this.strGuid, 3);
        }
        if (null != this.strQBID) {
            _os.write(this.strQBID, 4);
        }
        if (null != this.strID) {
            _os.write(this.strID, 5);
        }
        if (null != this.strToken) {
            _os.write(this.strToken, 6);
        }
        // The int at tag 7 is always written, so the request ends with revert_account_delete even
        // when it is 0.
        _os.write(this.revert_account_delete, 7);
    }

    /**
     * All eight reads are optional. The three ints fall back to their current values, and the five
     * strings take readString's result for tags 2 through 6.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.login_type = _is.read(this.login_type, 0, false);
        this.token_type = _is.read(this.token_type, 1, false);
        this.appid = _is.readString(2, false);
        this.strGuid = _is.readString(3, false);
        this.strQBID = _is.readString(4, false);
        this.strID = _is.readString(5, false);
        this.strToken = _is.readString(6, false);
        this.revert_account_delete = _is.read(this.revert_account_delete, 7, false);
    }

    private static final long serialVersionUID = 0L;
}

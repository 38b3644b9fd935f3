/*
 * Holds a mini-program login request as a tagged JCE struct. writeTo emits login_type, code,
 * rawData, signature, encryptedData, iv and revert_account_delete under tags 0 to 6, and readFrom
 * restores them from the same tags. Its field list and tags match SLoginQQMiniReq one for one.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/***
 * Mini登陆请求
 */
public final class SLoginMiniReq extends JceStruct {

    static int cache_login_type = 0;
    
    /**登陆类型**/
    public int login_type = 0;

    /**请求的code**/
    public String code = "";

    /**rawData字段**/
    public String rawData = "";

    /**signature字段**/
    public String signature = "";

    /**encryptedData字段**/
    public String encryptedData = "";

    /**iv字段**/
    public String iv = "";
 
    /**撤销账号删除**/   
    public int revert_account_delete = 0;

    public SLoginMiniReq() {
    }

    /**
     * Each longer constructor sets the next field in tag order, so callers set a leading run of
     * fields and the rest keep 0 or "". Passing null for a string makes writeTo leave that tag
     * out.
     */
    public SLoginMiniReq(int login_type) {
        this.login_type = login_type;
    }

    public SLoginMiniReq(int login_type, String code) {
        this.login_type = login_type;
        this.code = code;
    }

    public SLoginMiniReq(int login_type, String code, String rawData) {
        this.login_type = login_type;
        this.code = code;
        this.rawData = rawData;
    }

    public SLoginMiniReq(int login_type, String code, String rawData, String signature) {
        this.login_type = login_type;
        this.code = code;
        this.rawData = rawData;
        this.signature = signature;
    }

    public SLoginMiniReq(int login_type, String code, String rawData, String signature, String encryptedData) {
        this.login_type = login_type;
        this.code = code;
        this.rawData = rawData;
        this.signature = signature;
        this.encryptedData = encryptedData;
    }

    public SLoginMiniReq(int login_type, String code, String rawData, String signature, String encryptedData, String iv) {
        this.login_type = login_type;
        this.code = code;
        this.rawData = rawData;
        this.signature = signature;
        this.encryptedData = encryptedData;
        this.iv = iv;
    }

    public SLoginMiniReq(int login_type, String code, String rawData, String signature, String encryptedData, String iv, int revert_account_delete) {
        this.login_type = login_type;
        this.code = code;
        this.rawData = rawData;
        this.signature = signature;
        this.encryptedData = encryptedData;
        this.iv = iv;
        this.revert_account_delete = revert_account_delete;
    }

    /**
     * Writes the fields in ascending tag order. Each tag number must stay the same as the one
     * readFrom uses, because values are matched by number, not by position.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.login_type, 0);
        // A null string is skipped, so its tag is absent from the output. The two ints are always
        // written, even when they are 0.
        if (null != this.code) {
            _os.write(this.code, 1);
        }
        if (null != this.rawData) {
            _os.write(this.rawData, 2);
        }
        if (null != this.signature) {
            _os.write(this.signature, 3);
        }
        if (null != this.encryptedData) {
            _os.write(this.encryptedData, 4);
        }
        if (null != this.iv) {
            _os.write(this.iv, 5);
        }
        _os.write(this.revert_account_delete, 6);
    }

    /**
     * Every tag is read as optional (false), so a missing tag does not fail the read. For the int
     * fields the current value is passed as the fallback, so a fresh object keeps
     * revert_account_delete at 0 when tag 6 is absent.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.login_type = _is.read(this.login_type, 0, false);
        // readString takes no fallback, so the "" default is replaced by whatever the call returns
        // for tag 1. A null result is then skipped by the next writeTo.
        this.code = _is.readString(1, false);
        this.rawData = _is.readString(2, false);
        this.signature = _is.readString(3, false);
        this.encryptedData = _is.readString(4, false);
        this.iv = _is.readString(5, false);
        this.revert_account_delete = _is.read(this.revert_account_delete, 6, false);
    }

    private static final long serialVersionUID = 0L;
}

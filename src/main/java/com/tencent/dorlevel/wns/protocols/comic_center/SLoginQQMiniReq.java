/*
 * Holds a QQ mini-program login request as a tagged JCE struct. writeTo sends login_type, code,
 * rawData, signature, encryptedData, iv and revert_account_delete as tags 0 to 6, and readFrom
 * reads the same numbers back. Its layout is identical to SLoginMiniReq, so equal values encode to
 * the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/***
 * QQ Mini登陆请求
 */
public final class SLoginQQMiniReq extends JceStruct {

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

    public SLoginQQMiniReq() {
    }

    /**
     * The constructors telescope: each one fills one more field in tag order, and unnamed fields
     * stay at 0 or "". A null string argument causes writeTo to omit that tag.
     */
    public SLoginQQMiniReq(int login_type) {
        this.login_type = login_type;
    }

    public SLoginQQMiniReq(int login_type, String code) {
        this.login_type = login_type;
        this.code = code;
    }

    public SLoginQQMiniReq(int login_type, String code, String rawData) {
        this.login_type = login_type;
        this.code = code;
        this.rawData = rawData;
    }

    public SLoginQQMiniReq(int login_type, String code, String rawData, String signature) {
        this.login_type = login_type;
        this.code = code;
        this.rawData = rawData;
        this.signature = signature;
    }

    public SLoginQQMiniReq(int login_type, String code, String rawData, String signature, String encryptedData) {
        this.login_type = login_type;
        this.code = code;
        this.rawData = rawData;
        this.signature = signature;
        this.encryptedData = encryptedData;
    }

    public SLoginQQMiniReq(int login_type, String code, String rawData, String signature, String encryptedData, String iv) {
        this.login_type = login_type;
        this.code = code;
        this.rawData = rawData;
        this.signature = signature;
        this.encryptedData = encryptedData;
        this.iv = iv;
    }

    public SLoginQQMiniReq(int login_type, String code, String rawData, String signature, String encryptedData, String iv, int revert_account_delete) {
        this.login_type = login_type;
        this.code = code;
        this.rawData = rawData;
        this.signature = signature;
        this.encryptedData = encryptedData;
        this.iv = iv;
        this.revert_account_delete = revert_account_delete;
    }

    /**
     * Writes in ascending tag order. Adding a field means taking a new number above 6 in both
     * writeTo and readFrom, because reusing an existing number would put its value into another
     * field.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.login_type, 0);
        // Strings are guarded against null and skipped when null. The ints at tags 0 and 6 are
        // unconditional.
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
     * All reads are optional. Int reads pass the current field as the fallback, so a stream
     * lacking tag 6 leaves revert_account_delete as it was.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.login_type = _is.read(this.login_type, 0, false);
        // No fallback is given to readString, so the field's "" default is overwritten by the
        // call's result for tag 1. That result may be null, which a later writeTo then skips.
        this.code = _is.readString(1, false);
        this.rawData = _is.readString(2, false);
        this.signature = _is.readString(3, false);
        this.encryptedData = _is.readString(4, false);
        this.iv = _is.readString(5, false);
        this.revert_account_delete = _is.read(this.revert_account_delete, 6, false);
    }

    private static final long serialVersionUID = 0L;
}

/*
 * Holds the reply to a mini-program login as a tagged JCE struct: ret, errmsg, uin, comic_token,
 * account_delete_flag and account_delete_ts under tags 0 to 5. writeTo and readFrom share that
 * numbering.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/***
 * Mini登陆请求回包
 */
public final class SLoginMiniRsp extends JceStruct {
    
    /**返回值**/
    public int ret = 0;

    /**错误信息**/
    public String errmsg = "";

    /**userid **/
    public long uin = 0;

    /**票据**/
    public String comic_token = "";

    /**账号删除标志位**/
    public int account_delete_flag = 0;

    /**账号删除时间戳**/
    public long account_delete_ts = 0;

    public SLoginMiniRsp() {
    }

    public SLoginMiniRsp(int ret) {
        this.ret = ret;
    }

    public SLoginMiniRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SLoginMiniRsp(int ret, String errmsg, long uin) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
    }

    public SLoginMiniRsp(int ret, String errmsg, long uin, String comic_token) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.comic_token = comic_token;
    }

    public SLoginMiniRsp(int ret, String errmsg, long uin, String comic_token, int account_delete_flag) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.comic_token = comic_token;
        this.account_delete_flag = account_delete_flag;
    }

    public SLoginMiniRsp(int ret, String errmsg, long uin, String comic_token, int account_delete_flag, long account_delete_ts) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.comic_token = comic_token;
        this.account_delete_flag = account_delete_flag;
        this.account_delete_ts = account_delete_ts;
    }

    /**
     * ret, uin and both delete fields are primitives and always written. Only the two strings can
     * be dropped, when null. uin goes out as a long at tag 2, between the strings.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        _os.write(this.uin, 2);
        if (null != this.comic_token) {
            _os.write(this.comic_token, 3);
        }
        _os.write(this.account_delete_flag, 4);
        _os.write(this.account_delete_ts, 5);
    }

    /**
     * Each numeric read passes the field's current value as the optional fallback, so a missing
     * tag 5 leaves account_delete_ts at 0 on a fresh object. The strings take whatever readString
     * returns for tags 1 and 3.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.uin = _is.read(this.uin, 2, false);
        this.comic_token = _is.readString(3, false);
        this.account_delete_flag = _is.read(this.account_delete_flag, 4, false);
        this.account_delete_ts = _is.read(this.account_delete_ts, 5, false);
    }

    private static final long serialVersionUID = 0L;
}

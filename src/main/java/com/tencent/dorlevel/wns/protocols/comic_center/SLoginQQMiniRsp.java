/*
 * Holds the reply to a QQ mini-program login. It adds comic_token_type at tag 4, which moves
 * account_delete_flag to tag 5 and account_delete_ts to tag 6. writeTo and readFrom use this
 * seven-tag layout.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/***
 * QQ Mini登陆请求回包
 */
public final class SLoginQQMiniRsp extends JceStruct {

    static int cache_comic_token_type = 0;
    
    /**返回值**/
    public int ret = 0;

    /**错误信息**/
    public String errmsg = "";

    /**userid**/
    public long uin = 0;

    /**票据**/
    public String comic_token = "";

    /**票据类型**/
    public int comic_token_type = 0;

    /**账号删除标志位**/
    public int account_delete_flag = 0;

    /**账号删除时间戳**/
    public long account_delete_ts = 0;

    public SLoginQQMiniRsp() {
    }

    public SLoginQQMiniRsp(int ret) {
        this.ret = ret;
    }

    public SLoginQQMiniRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SLoginQQMiniRsp(int ret, String errmsg, long uin) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
    }

    public SLoginQQMiniRsp(int ret, String errmsg, long uin, String comic_token) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.comic_token = comic_token;
    }

    /**
     * Constructor order follows tag order, so comic_token_type comes before the two account-delete
     * arguments.
     */
    public SLoginQQMiniRsp(int ret, String errmsg, long uin, String comic_token, int comic_token_type) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.comic_token = comic_token;
        this.comic_token_type = comic_token_type;
    }

    public SLoginQQMiniRsp(int ret, String errmsg, long uin, String comic_token, int comic_token_type, int account_delete_flag) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.comic_token = comic_token;
        this.comic_token_type = comic_token_type;
        this.account_delete_flag = account_delete_flag;
    }

    public SLoginQQMiniRsp(int ret, String errmsg, long uin, String comic_token, int comic_token_type, int account_delete_flag, long account_delete_ts) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.comic_token = comic_token;
        this.comic_token_type = comic_token_type;
        this.account_delete_flag = account_delete_flag;
        this.account_delete_ts = account_delete_ts;
    }

    /**
     * Only errmsg and comic_token can be left out, and only when null. All five numeric fields are
     * written every time.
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
        // Unlike SLoginMiniRsp, where the delete flag is tag 4 and the timestamp tag 5, here tag 4
        // is the token type. Bytes from one reply read as the other would put the delete flag into
        // comic_token_type and the timestamp into account_delete_flag.
        _os.write(this.comic_token_type, 4);
        _os.write(this.account_delete_flag, 5);
        _os.write(this.account_delete_ts, 6);
    }

    /**
     * Every tag is optional. Numeric reads fall back to the field's current value, and strings
     * take readString's result for tags 1 and 3.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.uin = _is.read(this.uin, 2, false);
        this.comic_token = _is.readString(3, false);
        this.comic_token_type = _is.read(this.comic_token_type, 4, false);
        this.account_delete_flag = _is.read(this.account_delete_flag, 5, false);
        this.account_delete_ts = _is.read(this.account_delete_ts, 6, false);
    }

    private static final long serialVersionUID = 0L;
}

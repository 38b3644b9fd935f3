/*
 * Holds the reply to a QB login. ret and errmsg are at tags 0 and 1, two nested session structs
 * (SUidSession and SUidSessionExt) at tags 2 and 3, and the account-delete flag and timestamp at
 * tags 4 and 5. readFrom decodes the nested structs using two static template instances.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSessionExt;

/***
 * Qb登陆请求回包
 */
public final class SLoginQbRsp extends JceStruct {
    
    /**返回值**/
    public int ret = 0;

    /**错误信息**/
    public String errmsg = "";

    /**session data**/
    public SUidSession session_data_app = null;

    /**session ext data**/
    public SUidSessionExt session_data_ext = null;

    /**账号删除标志位**/
    public int account_delete_flag = 0;

    /**账号删除时间戳**/
    public long account_delete_ts = 0;

    public SLoginQbRsp() {
    }

    public SLoginQbRsp(int ret) {
        this.ret = ret;
    }

    public SLoginQbRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * The session fields start as null rather than as empty objects. A constructor that stops
     * before them leaves them null, and writeTo then omits tags 2 and 3.
     */
    public SLoginQbRsp(int ret, String errmsg, SUidSession session_data_app) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.session_data_app = session_data_app;
    }

    public SLoginQbRsp(int ret, String errmsg, SUidSession session_data_app, SUidSessionExt session_data_ext) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.session_data_app = session_data_app;
        this.session_data_ext = session_data_ext;
    }

    public SLoginQbRsp(int ret, String errmsg, SUidSession session_data_app, SUidSessionExt session_data_ext, int account_delete_flag) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.session_data_app = session_data_app;
        this.session_data_ext = session_data_ext;
        this.account_delete_flag = account_delete_flag;
    }

    public SLoginQbRsp(int ret, String errmsg, SUidSession session_data_app, SUidSessionExt session_data_ext, int account_delete_flag, long account_delete_ts) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.session_data_app = session_data_app;
        this.session_data_ext = session_data_ext;
        this.account_delete_flag = account_delete_flag;
        this.account_delete_ts = account_delete_ts;
    }

    /**
     * The three primitive fields are always written. errmsg and both session structs are written
     * only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        // A nested struct is written as a whole value under one tag, using its own writeTo layout
        // inside.
        if (null != this.session_data_app) {
            _os.write(this.session_data_app, 2);
        }
        if (null != this.session_data_ext) {
            _os.write(this.session_data_ext, 3);
        }
        _os.write(this.account_delete_flag, 4);
        _os.write(this.account_delete_ts, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        // The shared template tells the stream which struct type to decode at tag 2. The returned
        // JceStruct is cast back to SUidSession. When the tag is absent, the optional read leaves
        // the field with whatever the call returns in that case.
        this.session_data_app = (SUidSession)_is.read(cache_session_data_app, 2, false);
        this.session_data_ext = (SUidSessionExt)_is.read(cache_session_data_ext, 3, false);
        this.account_delete_flag = _is.read(this.account_delete_flag, 4, false);
        this.account_delete_ts = _is.read(this.account_delete_ts, 5, false);
    }

    /**
     * These templates are created once, when the class loads, so they exist before the first
     * readFrom even though they are declared below it. Every SLoginQbRsp instance shares the same
     * two objects.
     */
    static SUidSession cache_session_data_app = new SUidSession();

    static SUidSessionExt cache_session_data_ext = new SUidSessionExt();

    private static final long serialVersionUID = 0L;
}

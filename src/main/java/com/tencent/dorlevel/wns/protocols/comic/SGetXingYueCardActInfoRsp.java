/*
 * Carries the result of one request as six tagged JCE fields: a result code, a message, a float
 * duration, a nick string, an expiry flag and a long left_time. writeTo emits tags 0 to 5 in
 * order, and readFrom reads the same tags back, so a new field needs an unused tag on both sides.
 * Only the two strings can be missing from the stream, because every primitive is written on each
 * call. Each constructor fills a longer prefix of the fields in the same order and leaves the rest
 * at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetXingYueCardActInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";

    public float duration = 0f;

    public String nick = "";

    public boolean is_expire = false;

    public long left_time = 0L;

    public SGetXingYueCardActInfoRsp() {
    }

    public SGetXingYueCardActInfoRsp(final int ret) {
        this.ret = ret;
    }

    public SGetXingYueCardActInfoRsp(final int ret, final String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetXingYueCardActInfoRsp(final int ret, final String errmsg, final float duration) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.duration = duration;
    }

    public SGetXingYueCardActInfoRsp(final int ret, final String errmsg, final float duration, final String nick) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.duration = duration;
        this.nick = nick;
    }

    public SGetXingYueCardActInfoRsp(final int ret, final String errmsg, final float duration, final String nick, final boolean is_expire) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.duration = duration;
        this.nick = nick;
        this.is_expire = is_expire;
    }

    public SGetXingYueCardActInfoRsp(final int ret, final String errmsg, final float duration, final String nick, final boolean is_expire, final long left_time) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.duration = duration;
        this.nick = nick;
        this.is_expire = is_expire;
        this.left_time = left_time;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        _os .write(this.ret, 0);
        if (null != this.errmsg) {
            _os .write(this.errmsg, 1);
        }
        // Float, boolean and long fields have no null case, so they are written even when they
        // hold their defaults.
        _os .write(this.duration, 2);
        if (null != this.nick) {
            _os .write(this.nick, 3);
        }
        _os .write(this.is_expire, 4);
        _os .write(this.left_time, 5);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.ret = _is .read(this.ret, 0, false);
        this.errmsg = _is .readString(1, false);
        // Each primitive read passes the current value as the fallback, so on a new object a
        // missing tag yields 0f, false or 0L.
        this.duration = _is .read(this.duration, 2, false);
        this.nick = _is .readString(3, false);
        this.is_expire = _is .read(this.is_expire, 4, false);
        this.left_time = _is .read(this.left_time, 5, false);
    }
}

/*
 * Pairs a nick string under tag 0 with a float duration under tag 1 as a JCE struct.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNotifyInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public String nick = "";

    public float duration = 0F;

    public SNotifyInfo() {
    }

    public SNotifyInfo(final String nick) {
        this.nick = nick;
    }

    public SNotifyInfo(final String nick, final float duration) {
        this.nick = nick;
        this.duration = duration;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Only nick can be skipped, when it is null, because duration is written on every call.
        if (null != this.nick) {
            _os .write(this.nick, 0);
        }
        _os .write(this.duration, 1);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.nick = _is .readString(0, false);
        // Fields are read by tag rather than by position, so duration still decodes when tag 0 is
        // missing.
        this.duration = _is .read(this.duration, 1, false);
    }
}

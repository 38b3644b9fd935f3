package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SNotifyInfo extends O0000Oo0 {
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
    public void writeTo(final O0000OOo _os) {
        // nick is number 0 and is skipped when null; duration is always written under number 1.
        if (null != this.nick) {
            _os .O000000o(this.nick, 0);
        }
        _os .O000000o(this.duration, 1);
    }

    @Override
    public void readFrom(final O0000O0o_2 _is) {
        // nick is read without its current value, unlike duration.
        this.nick = _is .O000000o(0, false);
        this.duration = _is .O000000o(this.duration, 1, false);
    }
}

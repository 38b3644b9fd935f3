package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * 启动页的按钮展示控制
 */
public final class SplashButtonCtl extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    /**
     * 控制字
     */
    public byte iButtenCtl;

    /**
     * 启动页按钮的背景色
     */
    public long iARgb;

    /**
     * 启动页的按钮样式
     */
    public byte iStyle;

    public SplashButtonCtl() {
        this.iButtenCtl = 0;
        this.iARgb = 0;
        this.iStyle = 0;
    }

    public SplashButtonCtl(byte iButtenCtl) {
        this.iButtenCtl = 0;
        this.iARgb = 0;
        this.iStyle = 0;
        this.iButtenCtl = iButtenCtl;
    }

    public SplashButtonCtl(byte iButtenCtl, long iARgb) {
        this.iButtenCtl = 0;
        this.iARgb = 0;
        this.iStyle = 0;
        this.iButtenCtl = iButtenCtl;
        this.iARgb = iARgb;
    }

    public SplashButtonCtl(byte iButtenCtl, long iARgb, byte iStyle) {
        this.iButtenCtl = 0;
        this.iARgb = 0;
        this.iStyle = 0;
        this.iButtenCtl = iButtenCtl;
        this.iARgb = iARgb;
        this.iStyle = iStyle;
    }

    /**
     * The two byte fields go through O00000Oo while the long uses O000000o; keep that pairing if a
     * field type changes.
     */
    @Override
    public void writeTo(O0000OOo output) {
        output.O00000Oo(this.iButtenCtl, 0);
        output.O000000o(this.iARgb, 1);
        output.O00000Oo(this.iStyle, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // Reads pass the current byte or long value, so each result keeps its field's type; all
        // tags use the flag false.
        this.iButtenCtl = input.O000000o(this.iButtenCtl, 0, false);
        this.iARgb = input.O000000o(this.iARgb, 1, false);
        this.iStyle = input.O000000o(this.iStyle, 2, false);
    }
}

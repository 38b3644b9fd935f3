/*
 * Controls how the launch-screen button is shown: a control byte at tag 0, a background colour
 * held in a long at tag 1 and a style byte at tag 2. All three fields are primitives, so writeTo
 * always emits every tag, while readFrom treats each one as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 启动页的按钮展示控制
 */
public final class SplashButtonCtl extends JceStruct {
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

    /**
     * Constructors set a growing prefix of the three fields, and the rest stay 0.
     */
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

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iButtenCtl, 0);
        output.write(this.iARgb, 1);
        output.write(this.iStyle, 2);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The current field value is the fallback for each read, so an absent tag keeps what the
        // object already held.
        this.iButtenCtl = input.read(this.iButtenCtl, 0, false);
        this.iARgb = input.read(this.iARgb, 1, false);
        this.iStyle = input.read(this.iStyle, 2, false);
    }
}

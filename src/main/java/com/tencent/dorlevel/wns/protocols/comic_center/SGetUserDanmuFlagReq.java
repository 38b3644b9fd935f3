/*
 * Request holding a single int that is written to and read from JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获得用户弹幕标记
 */
public final class SGetUserDanmuFlagReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * 暂时无用的字段
     */
    public int placeholder;

    public SGetUserDanmuFlagReq() {
        this.placeholder = 0;
    }

    /**
     * Resets placeholder to 0 before assigning it, following the default-then-override pattern of
     * the other classes.
     */
    public SGetUserDanmuFlagReq(int placeholder) {
        this.placeholder = 0;
        this.placeholder = placeholder;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.placeholder, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If tag 0 is absent, placeholder keeps its current value.
        this.placeholder = _is.read(this.placeholder, 0, false);
    }
}

/*
 * Holds the display controls for a corner ad and serializes them with JCE under tags 0 to 9. The
 * controls are the close-button and ad-icon flags, clickability, position and size as floats, a
 * ratio, a show interval and a play time. Every field is primitive, so writeTo emits all ten tags
 * unconditionally. readFrom reads each tag as optional and falls back to the field's current
 * value.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdCornerControlInfo extends JceStruct {
    public boolean showCloseAdBtn = false;

    /**
     * 是否展示广告icon
     */
    public boolean showAdIcon = true;

    /**
     * Unlike showAdIcon, this flag defaults to false. Because readFrom passes current values as
     * fallbacks, a fresh object decoded from a message lacking tags 1 and 2 shows the icon but is
     * not clickable.
     */
    public boolean enableClick = false;

    public float posX = 0.0F;

    public float posY = 0.0F;

    public float posH = 0.0F;

    public float posW = 0.0F;

    public float ratio = 0.0F;

    /**
     * 展示间隔
     */
    public int interval = 0;

    public int playTime = 0;

    public AdCornerControlInfo() {
    }

    public AdCornerControlInfo(boolean showCloseAdBtn, boolean showAdIcon, boolean enableClick, float posX, float posY, float posH, float posW, float ratio, int interval, int playTime) {
        this.showCloseAdBtn = showCloseAdBtn;
        this.showAdIcon = showAdIcon;
        this.enableClick = enableClick;
        this.posX = posX;
        this.posY = posY;
        this.posH = posH;
        this.posW = posW;
        this.ratio = ratio;
        this.interval = interval;
        this.playTime = playTime;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.showCloseAdBtn, 0);
        outputStream.write(this.showAdIcon, 1);
        outputStream.write(this.enableClick, 2);
        // Position, size and ratio go out through the float write overload, so changing their Java
        // type would change the wire type the reader expects at tags 3 to 7.
        outputStream.write(this.posX, 3);
        outputStream.write(this.posY, 4);
        outputStream.write(this.posH, 5);
        outputStream.write(this.posW, 6);
        outputStream.write(this.ratio, 7);
        outputStream.write(this.interval, 8);
        outputStream.write(this.playTime, 9);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.showCloseAdBtn = inputStream.read(this.showCloseAdBtn, 0, false);
        this.showAdIcon = inputStream.read(this.showAdIcon, 1, false);
        this.enableClick = inputStream.read(this.enableClick, 2, false);
        this.posX = inputStream.read(this.posX, 3, false);
        this.posY = inputStream.read(this.posY, 4, false);
        this.posH = inputStream.read(this.posH, 5, false);
        this.posW = inputStream.read(this.posW, 6, false);
        this.ratio = inputStream.read(this.ratio, 7, false);
        this.interval = inputStream.read(this.interval, 8, false);
        this.playTime = inputStream.read(this.playTime, 9, false);
    }
}

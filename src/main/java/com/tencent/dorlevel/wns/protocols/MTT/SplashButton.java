/*
 * Describes one button image on the launch screen: the image URL, the x and y positions and the
 * jump target URL, mapped to tags 0 to 3. The two positions are always written, while each URL is
 * written only when non-null. Every tag is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 启动页的按钮素材展示
 */
public final class SplashButton extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * 按钮的图片链接地址
     */
    public String sButtonUrl;

    /**
     * 按钮图片显示的x轴位置
     */
    public int iXPosition;

    /**
     * 按钮图片显示的Y轴位置
     */
    public int iYPosition;

    /**
     * 点击按钮的跳转链接
     */
    public String sJumpUrl;

    /**
     * Both URLs default to empty strings and both positions to 0. Each wider constructor resets
     * all four and then overwrites the leading ones it receives. For example, SplashButton(url,
     * 10) leaves iYPosition at 0 and sJumpUrl empty.
     */
    public SplashButton() {
        this.sButtonUrl = "";
        this.iXPosition = 0;
        this.iYPosition = 0;
        this.sJumpUrl = "";
    }

    public SplashButton(String sButtonUrl) {
        this.sButtonUrl = "";
        this.iXPosition = 0;
        this.iYPosition = 0;
        this.sJumpUrl = "";
        this.sButtonUrl = sButtonUrl;
    }

    public SplashButton(String sButtonUrl, int iXPosition) {
        this.sButtonUrl = "";
        this.iXPosition = 0;
        this.iYPosition = 0;
        this.sJumpUrl = "";
        this.sButtonUrl = sButtonUrl;
        this.iXPosition = iXPosition;
    }

    public SplashButton(String sButtonUrl, int iXPosition, int iYPosition) {
        this.sButtonUrl = "";
        this.iXPosition = 0;
        this.iYPosition = 0;
        this.sJumpUrl = "";
        this.sButtonUrl = sButtonUrl;
        this.iXPosition = iXPosition;
        this.iYPosition = iYPosition;
    }

    public SplashButton(String sButtonUrl, int iXPosition, int iYPosition, String sJumpUrl) {
        this.sButtonUrl = "";
        this.iXPosition = 0;
        this.iYPosition = 0;
        this.sJumpUrl = "";
        this.sButtonUrl = sButtonUrl;
        this.iXPosition = iXPosition;
        this.iYPosition = iYPosition;
        this.sJumpUrl = sJumpUrl;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // The field is copied into a local so that it is read once for both the null check and the
        // write.
        String str = this.sButtonUrl;
        if (str != null) {
            output.write(str, 0);
        }
        output.write(this.iXPosition, 1);
        output.write(this.iYPosition, 2);
        String str2 = this.sJumpUrl;
        if (str2 != null) {
            output.write(str2, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.sButtonUrl = input.readString(0, false);
        // Each position falls back to its current value when tag 1 or tag 2 is missing.
        this.iXPosition = input.read(this.iXPosition, 1, false);
        this.iYPosition = input.read(this.iYPosition, 2, false);
        this.sJumpUrl = input.readString(3, false);
    }
}

/*
 * Carries a page response made of a one-byte result code, two strings, and an optional byte array
 * and nested NaviRsp, encoded as JCE tags 0 to 4. Tags 0 to 2 are always written and are required
 * on read; tags 3 and 4 are written only when non-null and are read as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PageBrowserRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Static templates that tell readFrom which types tags 3 and 4 hold; the static block creates
     * each one once, and every instance shares them.
     */
    static byte[] defaultVLiteContent;
    static NaviRsp defaultNaviRsp;
    public byte resultCode = (byte) 0;
    public String lastVersionMD5 = "";
    public String content = "";
    public byte[] vLiteContent = null;
    public NaviRsp naviRsp = null;

    static {
        byte[] contentTemplate = new byte[1];
        defaultVLiteContent = contentTemplate;
        contentTemplate[0] = (byte) 0;
        defaultNaviRsp = new NaviRsp();
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.resultCode, 0);
        output.write(this.lastVersionMD5, 1);
        output.write(this.content, 2);
        if (this.vLiteContent != null) {
            output.write(this.vLiteContent, 3);
        }
        if (this.naviRsp != null) {
            output.write(this.naviRsp, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // A stream missing tag 0, 1 or 2 fails to decode because those reads pass the required
        // flag.
        this.resultCode = input.read(this.resultCode, 0, true);
        this.lastVersionMD5 = input.readString(1, true);
        this.content = input.readString(2, true);
        this.vLiteContent = (byte[]) input.read(defaultVLiteContent, 3, false);
        // The cast is needed because the stream's struct read returns the general JceStruct type.
        this.naviRsp = (NaviRsp) input.read(defaultNaviRsp, 4, false);
    }

    public PageBrowserRsp() {
    }

    public PageBrowserRsp(byte resultCode) {
        this.resultCode = resultCode;
    }

    public PageBrowserRsp(byte resultCode, String lastVersionMD5) {
        this.resultCode = resultCode;
        this.lastVersionMD5 = lastVersionMD5;
    }

    public PageBrowserRsp(byte resultCode, String lastVersionMD5, String content) {
        this.resultCode = resultCode;
        this.lastVersionMD5 = lastVersionMD5;
        this.content = content;
    }

    public PageBrowserRsp(byte resultCode, String lastVersionMD5, String content, byte[] vLiteContent) {
        this.resultCode = resultCode;
        this.lastVersionMD5 = lastVersionMD5;
        this.content = content;
        this.vLiteContent = vLiteContent;
    }

    public PageBrowserRsp(byte resultCode, String lastVersionMD5, String content, byte[] vLiteContent, NaviRsp naviRsp) {
        this.resultCode = resultCode;
        this.lastVersionMD5 = lastVersionMD5;
        this.content = content;
        this.vLiteContent = vLiteContent;
        this.naviRsp = naviRsp;
    }
}

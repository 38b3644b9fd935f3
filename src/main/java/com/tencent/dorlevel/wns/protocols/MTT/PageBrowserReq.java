/*
 * Carries the parameters of a page request, such as screen size, font size and row spacing, and
 * encodes them as JCE tags 0 to 11. writeTo emits every tag except 8, which is skipped while
 * vCharSetKey is null; readFrom demands tags 0 to 2 and treats the rest as optional. The field
 * initializers supply the values a constructor leaves unset and the fallbacks readFrom uses for
 * absent optional tags.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PageBrowserReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared one-byte array passed to readFrom only to tell the stream that tag 8 holds a byte
     * array; the static block builds it once.
     */
    static byte[] defaultVCharSetKey;
    /**
     * Non-zero defaults such as version 3, size 24 and a 240 by 320 area go out on the wire
     * unchanged unless a constructor or caller replaces them.
     */
    public int version = 3;
    public byte size = (byte) 24;
    public String lastVersionMD5 = "";
    public int special = 0;
    public int iWidth = 240;
    public int iHeight = 320;
    public int iFontSize = 16;
    public int iRowSpacing = 1;
    /**
     * Null by default, so tag 8 is absent from encoded output until a key array is assigned.
     */
    public byte[] vCharSetKey = null;
    public short wVersion = (short) 1;
    /**
     * Starts at -1, and readFrom keeps that value when tag 10 is missing because the current value
     * is the fallback.
     */
    public int iNaviTime = -1;
    public byte iTransType = (byte) 0;

    static {
        byte[] keyTemplate = new byte[1];
        defaultVCharSetKey = keyTemplate;
        keyTemplate[0] = (byte) 0;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.version, 0);
        output.write(this.size, 1);
        output.write(this.lastVersionMD5, 2);
        output.write(this.special, 3);
        output.write(this.iWidth, 4);
        output.write(this.iHeight, 5);
        output.write(this.iFontSize, 6);
        output.write(this.iRowSpacing, 7);
        // Only the array field is guarded; every other field is a primitive or a string that is
        // written directly.
        if (this.vCharSetKey != null) {
            output.write(this.vCharSetKey, 8);
        }
        output.write(this.wVersion, 9);
        output.write(this.iNaviTime, 10);
        output.write(this.iTransType, 11);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tags 0, 1 and 2 are read with the required flag, so a stream lacking any of them fails
        // to decode instead of falling back to the field's value.
        this.version = input.read(this.version, 0, true);
        this.size = input.read(this.size, 1, true);
        this.lastVersionMD5 = input.readString(2, true);
        // From tag 3 on, an absent tag leaves the field unchanged; decoding a stream with only
        // tags 0 to 2 into a new instance yields iWidth 240, iHeight 320 and iFontSize 16.
        this.special = input.read(this.special, 3, false);
        this.iWidth = input.read(this.iWidth, 4, false);
        this.iHeight = input.read(this.iHeight, 5, false);
        this.iFontSize = input.read(this.iFontSize, 6, false);
        this.iRowSpacing = input.read(this.iRowSpacing, 7, false);
        // The static template stands in for the expected type, and the field is replaced by
        // whatever the stream yields for tag 8.
        this.vCharSetKey = (byte[]) input.read(defaultVCharSetKey, 8, false);
        this.wVersion = input.read(this.wVersion, 9, false);
        this.iNaviTime = input.read(this.iNaviTime, 10, false);
        this.iTransType = input.read(this.iTransType, 11, false);
    }

    public PageBrowserReq() {
    }

    public PageBrowserReq(int version) {
        this.version = version;
    }

    public PageBrowserReq(int version, byte size) {
        this.version = version;
        this.size = size;
    }

    /**
     * Example: new PageBrowserReq(3, (byte) 24, "") sets the three required fields and keeps every
     * later field at its initializer, including the null key.
     */
    public PageBrowserReq(int version, byte size, String lastVersionMD5) {
        this.version = version;
        this.size = size;
        this.lastVersionMD5 = lastVersionMD5;
    }

    public PageBrowserReq(int version, byte size, String lastVersionMD5, int special) {
        this.version = version;
        this.size = size;
        this.lastVersionMD5 = lastVersionMD5;
        this.special = special;
    }

    public PageBrowserReq(int version, byte size, String lastVersionMD5, int special, int iWidth) {
        this.version = version;
        this.size = size;
        this.lastVersionMD5 = lastVersionMD5;
        this.special = special;
        this.iWidth = iWidth;
    }

    public PageBrowserReq(int version, byte size, String lastVersionMD5, int special, int iWidth, int iHeight) {
        this.version = version;
        this.size = size;
        this.lastVersionMD5 = lastVersionMD5;
        this.special = special;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    public PageBrowserReq(int version, byte size, String lastVersionMD5, int special, int iWidth, int iHeight, int iFontSize) {
        this.version = version;
        this.size = size;
        this.lastVersionMD5 = lastVersionMD5;
        this.special = special;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iFontSize = iFontSize;
    }

    public PageBrowserReq(int version, byte size, String lastVersionMD5, int special, int iWidth, int iHeight, int iFontSize, int iRowSpacing) {
        this.version = version;
        this.size = size;
        this.lastVersionMD5 = lastVersionMD5;
        this.special = special;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iFontSize = iFontSize;
        this.iRowSpacing = iRowSpacing;
    }

    public PageBrowserReq(int version, byte size, String lastVersionMD5, int special, int iWidth, int iHeight, int iFontSize, int iRowSpacing, byte[] vCharSetKey) {
        this.version = version;
        this.size = size;
        this.lastVersionMD5 = lastVersionMD5;
        this.special = special;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iFontSize = iFontSize;
        this.iRowSpacing = iRowSpacing;
        this.vCharSetKey = vCharSetKey;
    }

    public PageBrowserReq(int version, byte size, String lastVersionMD5, int special, int iWidth, int iHeight, int iFontSize, int iRowSpacing, byte[] vCharSetKey, short wVersion) {
        this.version = version;
        this.size = size;
        this.lastVersionMD5 = lastVersionMD5;
        this.special = special;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iFontSize = iFontSize;
        this.iRowSpacing = iRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.wVersion = wVersion;
    }

    public PageBrowserReq(int version, byte size, String lastVersionMD5, int special, int iWidth, int iHeight, int iFontSize, int iRowSpacing, byte[] vCharSetKey, short wVersion, int iNaviTime) {
        this.version = version;
        this.size = size;
        this.lastVersionMD5 = lastVersionMD5;
        this.special = special;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iFontSize = iFontSize;
        this.iRowSpacing = iRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.wVersion = wVersion;
        this.iNaviTime = iNaviTime;
    }

    /**
     * Sets all twelve fields in tag order; each shorter constructor above sets a leading subset of
     * this list.
     */
    public PageBrowserReq(int version, byte size, String lastVersionMD5, int special, int iWidth, int iHeight, int iFontSize, int iRowSpacing, byte[] vCharSetKey, short wVersion, int iNaviTime, byte iTransType) {
        this.version = version;
        this.size = size;
        this.lastVersionMD5 = lastVersionMD5;
        this.special = special;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iFontSize = iFontSize;
        this.iRowSpacing = iRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.wVersion = wVersion;
        this.iNaviTime = iNaviTime;
        this.iTransType = iTransType;
    }
}

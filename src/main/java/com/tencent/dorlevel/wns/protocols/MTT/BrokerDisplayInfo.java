/*
 * Holds display settings and converts them to and from JCE tags 0 to 7: screen width, height and
 * density, font size, row spacing, a byte array and two more byte fields. Constructors start from
 * a 240 by 320 screen at density 160, with font size 14 and row spacing 1, and then copy in a
 * leading run of arguments. All reads are optional and numeric reads fall back to the current
 * value, so these defaults survive decoding a payload that omits their tags.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BrokerDisplayInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Sample array that tells the reader the type of tag 4.
    static byte[] cache_vCharSetKey;
    public byte cFontSize;
    public byte cFontVersion;
    public byte cRowSpacing;
    public byte cSupportedImage;
    public short wScreenDensity;
    public short wScreenHeight;
    public short wScreenWidth;
    /**
     * Null by default, in which case writeTo omits tag 4; the constructors store a non-null array
     * by reference, so later edits the caller makes to it appear in the next encoding.
     */
    public byte[] vCharSetKey;

    static {
        // The one-element array is stored in the static field first and its single byte is set
        // afterwards; readFrom passes it in place of the field for tag 4.
        byte[] sampleKey = new byte[1];
        cache_vCharSetKey = sampleKey;
        sampleKey[0] = (byte) 0;
    }

    /**
     * The first four fields and the density have nonzero defaults: width 240, height 320, font
     * size 14, row spacing 1 and density 160 at tag 7. The other two bytes start at 0.
     */
    public BrokerDisplayInfo() {
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 14;
        this.cRowSpacing = (byte) 1;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
    }

    /**
     * Each longer constructor repeats these defaults and then overwrites fields in argument order.
     * For example, new BrokerDisplayInfo((short) 480) yields a 480 by 320 screen with every other
     * default in place.
     */
    public BrokerDisplayInfo(short wScreenWidth) {
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 14;
        this.cRowSpacing = (byte) 1;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wScreenWidth = wScreenWidth;
    }

    public BrokerDisplayInfo(short wScreenWidth, short wScreenHeight) {
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 14;
        this.cRowSpacing = (byte) 1;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
    }

    public BrokerDisplayInfo(short wScreenWidth, short wScreenHeight, byte cFontSize) {
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 14;
        this.cRowSpacing = (byte) 1;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
    }

    public BrokerDisplayInfo(short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing) {
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 14;
        this.cRowSpacing = (byte) 1;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
    }

    /**
     * The array is kept by reference, not copied, and passing null leaves tag 4 out of the
     * encoding.
     */
    public BrokerDisplayInfo(short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey) {
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 14;
        this.cRowSpacing = (byte) 1;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
    }

    public BrokerDisplayInfo(short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage) {
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 14;
        this.cRowSpacing = (byte) 1;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
    }

    public BrokerDisplayInfo(short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion) {
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 14;
        this.cRowSpacing = (byte) 1;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
    }

    public BrokerDisplayInfo(short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity) {
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 14;
        this.cRowSpacing = (byte) 1;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
    }

    /**
     * Every field except vCharSetKey is always written. Even an all-default instance carries tags
     * 0 to 3 and 5 to 7, with the values 240, 320, 14, 1, 0, 0 and 160.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.wScreenWidth, 0);
        output.write(this.wScreenHeight, 1);
        output.write(this.cFontSize, 2);
        output.write(this.cRowSpacing, 3);
        if (this.vCharSetKey != null) {
            output.write(this.vCharSetKey, 4);
        }
        output.write(this.cSupportedImage, 5);
        output.write(this.cFontVersion, 6);
        output.write(this.wScreenDensity, 7);
    }

    @Override
    public void readFrom(JceInputStream payload) {
        this.wScreenWidth = payload.read(this.wScreenWidth, 0, false);
        this.wScreenHeight = payload.read(this.wScreenHeight, 1, false);
        this.cFontSize = payload.read(this.cFontSize, 2, false);
        this.cRowSpacing = payload.read(this.cRowSpacing, 3, false);
        // The shared sample is passed rather than this.vCharSetKey, so the array this instance
        // held before does not feed into the result for tag 4.
        this.vCharSetKey = (byte[]) payload.read(cache_vCharSetKey, 4, false);
        this.cSupportedImage = payload.read(this.cSupportedImage, 5, false);
        this.cFontVersion = payload.read(this.cFontVersion, 6, false);
        this.wScreenDensity = payload.read(this.wScreenDensity, 7, false);
    }
}

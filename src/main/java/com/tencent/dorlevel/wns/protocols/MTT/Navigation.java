/*
 * Describes one navigation entry as a JCE struct: a name string under tag 0, raw bytes under tag
 * 1, two more strings under tags 2 and 3, and an int isCache under tag 4. Each reference field is
 * written only when non-null, isCache is always written, and every tag is optional on read.
 * NaviRsp decodes lists of these, using a default instance as its element prototype.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Navigation extends JceStruct {

    private static final long serialVersionUID = 0L;

    // Prototype value that tells the decoder to read a byte array.
    static byte[] cache_vIcon;

    public String name;

    public byte[] vIcon;

    public String wml;

    public String url;

    public int isCache;

    /**
     * Strings default to empty and vIcon to null, so a default instance writes tags 0, 2, 3 and 4
     * but no tag 1.
     */
    public Navigation() {
        this.name = "";
        this.vIcon = null;
        this.wml = "";
        this.url = "";
        this.isCache = 0;
    }

    public Navigation(String name) {
        this.name = "";
        this.vIcon = null;
        this.wml = "";
        this.url = "";
        this.isCache = 0;
        this.name = name;
    }

    public Navigation(String name, byte[] vIcon) {
        this.name = "";
        this.vIcon = null;
        this.wml = "";
        this.url = "";
        this.isCache = 0;
        this.name = name;
        this.vIcon = vIcon;
    }

    public Navigation(String name, byte[] vIcon, String wml) {
        this.name = "";
        this.vIcon = null;
        this.wml = "";
        this.url = "";
        this.isCache = 0;
        this.name = name;
        this.vIcon = vIcon;
        this.wml = wml;
    }

    public Navigation(String name, byte[] vIcon, String wml, String url) {
        this.name = "";
        this.vIcon = null;
        this.wml = "";
        this.url = "";
        this.isCache = 0;
        this.name = name;
        this.vIcon = vIcon;
        this.wml = wml;
        this.url = url;
    }

    public Navigation(String name, byte[] vIcon, String wml, String url, int isCache) {
        this.name = "";
        this.vIcon = null;
        this.wml = "";
        this.url = "";
        this.isCache = 0;
        this.name = name;
        this.vIcon = vIcon;
        this.wml = wml;
        this.url = url;
        this.isCache = isCache;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.name != null) {
            jceOutputStream.write(this.name, 0);
        }
        if (this.vIcon != null) {
            jceOutputStream.write(this.vIcon, 1);
        }
        if (this.wml != null) {
            jceOutputStream.write(this.wml, 2);
        }
        if (this.url != null) {
            jceOutputStream.write(this.url, 3);
        }
        jceOutputStream.write(this.isCache, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.name = jceInputStream.readString(0, false);
        // Only the prototype's type matters here. The decoder reads the array length from the
        // stream, so the single element in cache_vIcon does not limit the size of the decoded
        // array.
        this.vIcon = (byte[]) jceInputStream.read(Navigation.cache_vIcon, 1, false);
        this.wml = jceInputStream.readString(2, false);
        this.url = jceInputStream.readString(3, false);
        // When tag 4 is missing, isCache falls back to its current value, which is 0 on a fresh
        // instance.
        this.isCache = jceInputStream.read(this.isCache, 4, false);
    }

    static {
        (Navigation.cache_vIcon = new byte[1])[0] = 0;
    }
}

/*
 * Carries an ad label's position, image URL, type, background color and text, and converts it to
 * and from the JCE tagged binary format. writeTo and readFrom must use the same tag numbers, 0 to
 * 4, for every field to round-trip.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdMarkLableInfo extends JceStruct {
    public String bgColor = "";
    public String imageUrl = "";
    public String primeText = "";
    public byte position = 0;
    public byte type = 0;

    public AdMarkLableInfo() {
    }

    public AdMarkLableInfo(byte position, String imageUrl, byte type, String bgColor, String primeText) {
        this.position = position;
        this.imageUrl = imageUrl;
        this.type = type;
        this.bgColor = bgColor;
        this.primeText = primeText;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.position, 0);
        // Null strings are skipped, so that tag is simply absent from the output.
        if (this.imageUrl != null) {
            jceOutputStream.write(this.imageUrl, 1);
        }
        jceOutputStream.write(this.type, 2);
        if (this.bgColor != null) {
            jceOutputStream.write(this.bgColor, 3);
        }
        if (this.primeText != null) {
            jceOutputStream.write(this.primeText, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Only tag 0 is required, so decoding a stream without it fails.
        this.position = jceInputStream.read(this.position, 0, true);
        this.imageUrl = jceInputStream.readString(1, false);
        this.type = jceInputStream.read(this.type, 2, false);
        this.bgColor = jceInputStream.readString(3, false);
        this.primeText = jceInputStream.readString(4, false);
    }
}

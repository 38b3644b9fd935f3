/*
 * Holds the title lines and DSP name for an inside ad, written to and read from JCE tags 0 to 3 in
 * the order title, first subtitle, second subtitle, DSP name.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideTitleInfo extends JceStruct {
    public String dspName = "";
    public String firstSubTitle = "";
    public String secondSubTitle = "";
    public String title = "";

    public AdInsideTitleInfo() {
    }

    public AdInsideTitleInfo(String title, String firstSubTitle, String secondSubTitle, String dspName) {
        this.title = title;
        this.firstSubTitle = firstSubTitle;
        this.secondSubTitle = secondSubTitle;
        this.dspName = dspName;
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        // Each string is written only when non-null, so a null field is absent from the encoded
        // data rather than sent as an empty string.
        if (this.title != null) {
            jceOutputStream.write(this.title, 0);
        }
        if (this.firstSubTitle != null) {
            jceOutputStream.write(this.firstSubTitle, 1);
        }
        if (this.secondSubTitle != null) {
            jceOutputStream.write(this.secondSubTitle, 2);
        }
        if (this.dspName != null) {
            jceOutputStream.write(this.dspName, 3);
        }
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // All four tags are read as optional, so decoding tolerates any of them being missing.
        this.title = jceInputStream.readString(0, false);
        this.firstSubTitle = jceInputStream.readString(1, false);
        this.secondSubTitle = jceInputStream.readString(2, false);
        this.dspName = jceInputStream.readString(3, false);
    }
}

/*
 * Carries a show flag and a tip text, which are written to and read from a JCE stream as optional
 * tags 0 and 1; the flag starts as true.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdTipItem extends JceStruct {
    public boolean isShowAdTip = true;
    public String adTipText = "";

    public AdTipItem() {
    }

    public AdTipItem(boolean isShowAdTip, String adTipText) {
        this.isShowAdTip = isShowAdTip;
        this.adTipText = adTipText;
    }

    @Override
    public void writeTo(JceOutputStream _ios) {
        _ios.write(this.isShowAdTip, 0);
        // A null text is left out rather than written, so tag 1 is absent from the output.
        if (this.adTipText != null) {
            _ios.write(this.adTipText, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.isShowAdTip = _ios.read(this.isShowAdTip, 0, false);
        this.adTipText = _ios.readString(1, false);
    }
}

/*
 * Wraps one url string and moves it through a JCE stream as optional tag 0, leaving the tag out
 * when the url is null.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdUrlItem extends JceStruct {
    public String url = "";

    public AdUrlItem() {
    }

    public AdUrlItem(String url) {
        this.url = url;
    }

    @Override
    public void writeTo(JceOutputStream _ios) {
        if (this.url != null) {
            _ios.write(this.url, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.url = _ios.readString(0, false);
    }
}

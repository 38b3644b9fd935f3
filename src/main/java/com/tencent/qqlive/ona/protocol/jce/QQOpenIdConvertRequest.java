/*
 * Wraps a single target app id, which is written as optional JCE tag 0 when it is non-null and
 * read back from the same tag.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QQOpenIdConvertRequest extends JceStruct {
    public String targetAppId = "";

    public QQOpenIdConvertRequest(String targetAppId) {
        this.targetAppId = targetAppId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null id writes nothing, giving an empty struct on the wire.
        if (this.targetAppId != null) {
            out.write(this.targetAppId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.targetAppId = in.readString(0, false);
    }

    public QQOpenIdConvertRequest() {
    }
}

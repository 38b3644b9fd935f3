/*
 * Carries a name and an action URL as a JCE struct: writeTo writes name under tag 0 and actUrl
 * under tag 1, and readFrom reads the same two tags back, so the tag numbers in both methods must
 * stay in step.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CAmsInfo extends JceStruct {
    private static final long serialVersionUID = 0;

    public String name = "";
    public String actUrl = "";

    public CAmsInfo() {
    }

    public CAmsInfo(String name) {
        this.name = name;
    }

    public CAmsInfo(String name, String actUrl) {
        this.name = name;
        this.actUrl = actUrl;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Null strings are left out of the stream instead of written. The fields start as empty
        // strings, so a tag is skipped only when a caller assigns null.
        if (this.name != null) {
            output.write(this.name, 0);
        }

        if (this.actUrl != null) {
            output.write(this.actUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream data) {
        this.name = data.readString(0, false);
        this.actUrl = data.readString(1, false);
    }
}

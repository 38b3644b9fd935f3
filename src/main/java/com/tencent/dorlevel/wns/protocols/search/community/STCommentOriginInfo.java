/*
 * Wraps a single name string as JCE tag 0, written only when it is non-null. It is read back with
 * readString and no fallback, so an absent tag replaces the initial value.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STCommentOriginInfo extends JceStruct {
    public String name = "";

    public STCommentOriginInfo() {
    }

    public STCommentOriginInfo(String name) {
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        if (this.name != null) {
            jos.write(this.name, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.name = jis.readString(0, false);
    }
}

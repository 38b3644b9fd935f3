/*
 * Pairs a path string with an ext string as a JCE struct and serves as the list element in the red
 * point task list response. Each string is written only when non-null, under tags 0 and 1, and
 * read back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.redpoint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRedPointInfo extends JceStruct {
    public String path = "";
    public String ext = "";

    public SRedPointInfo() {
    }

    public SRedPointInfo(String path, String ext) {
        this.path = path;
        this.ext = ext;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String path = this.path;
        if (path != null) {
            jceOutputStream.write(path, 0);
        }
        String ext = this.ext;
        if (ext != null) {
            jceOutputStream.write(ext, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The false flag marks each tag optional, so an absent path or ext does not stop the read.
        this.path = jceInputStream.readString(0, false);
        this.ext = jceInputStream.readString(1, false);
    }
}

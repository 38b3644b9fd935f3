/*
 * Carries two strings, path and ext, as a JCE struct under tags 0 and 1; writeTo and readFrom use
 * the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRedPointInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String ext = "";
    public String path = "";

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.path != null) {
            baseAdapterPlugin.write(this.path, 0);
        }
        if (this.ext != null) {
            baseAdapterPlugin.write(this.ext, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.path = baseData.readString(0, false);
        this.ext = baseData.readString(1, false);
    }

    public SRedPointInfo() {
    }

    public SRedPointInfo(String path) {
        this.path = path;
    }

    public SRedPointInfo(String path, String ext) {
        this.path = path;
        this.ext = ext;
    }
}

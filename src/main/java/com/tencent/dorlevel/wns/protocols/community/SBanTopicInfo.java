/*
 * Wraps one string, name, as JCE tag 0; writeTo emits it unless it is null, and readFrom replaces
 * it with readString's result for that tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBanTopicInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String name;

    public SBanTopicInfo() {
        this.name = "";
    }

    /**
     * Stores the argument as given, so a null name means writeTo sends nothing.
     */
    public SBanTopicInfo(String name) {
        this.name = "";
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.name != null) {
            baseAdapterPlugin.write(this.name, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.name = baseData.readString(0, false);
    }
}

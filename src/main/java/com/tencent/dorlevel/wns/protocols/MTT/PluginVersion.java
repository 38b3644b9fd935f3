/*
 * Pairs a plugin type string with a version string and an optional map of extra string conditions,
 * encoded as JCE tags 0 to 2. Only the type at tag 0 is required. The version and the map are
 * written only when not null, and they are read back as null when their tags are absent. A static
 * sample map gives the decoder its String-to-String entry types.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class PluginVersion extends JceStruct {
    private static final long serialVersionUID = 0;
    // 插件类型
    public String sType = "";
    // 插件版本号
    public String sVersion = "";
    // 附加条件
    public Map<String, String> mSpecCond = null;

    public PluginVersion() {
    }

    public PluginVersion(String sType) {
        this.sType = sType;
    }

    public PluginVersion(String sType, String sVersion) {
        this.sType = sType;
        this.sVersion = sVersion;
    }

    public PluginVersion(String sType, String sVersion, Map<String, String> mSpecCond) {
        this.sType = sType;
        this.sVersion = sVersion;
        this.mSpecCond = mSpecCond;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.sType, 0);
        if (null != this.sVersion) {
            os.write(this.sVersion, 1);
        }
        if (null != this.mSpecCond) {
            os.write(this.mSpecCond, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.sType = is.readString(0, true);
        this.sVersion = is.readString(1, false);
        // The sample map's single entry only conveys the key and value types for decoding; when
        // tag 2 is missing, mSpecCond becomes null.
        this.mSpecCond = (Map<String, String>) is.read((Object) cacheSpecCondMap, 2, false);
    }

    static Map<String, String> cacheSpecCondMap;

    static {
        cacheSpecCondMap = new HashMap<String, String>();
        cacheSpecCondMap.put("", "");
    }
}

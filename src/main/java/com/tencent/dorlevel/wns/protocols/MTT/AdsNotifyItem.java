/*
 * Name/value string pair encoded by JCE at tags 0 and 1; AdsNotifyReq uses it as the element type
 * of its item list.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsNotifyItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public String name = "";
    public String value = "";

    public AdsNotifyItem() {
    }

    public AdsNotifyItem(String name) {
        this.name = name;
    }

    public AdsNotifyItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // A null string is left out rather than written, so the peer sees that tag as absent.
        if (this.name != null) {
            baseAdapterPlugin.write(this.name, 0);
        }
        if (this.value != null) {
            baseAdapterPlugin.write(this.value, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Neither tag is required, so a stream that lacks them still decodes without error.
        this.name = baseData.readString(0, false);
        this.value = baseData.readString(1, false);
    }
}

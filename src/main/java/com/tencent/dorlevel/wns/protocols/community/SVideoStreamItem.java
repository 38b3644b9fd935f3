/*
 * Describes one stream by its URL under tag 0 and its resolution under tag 1. Both are JCE strings
 * that are skipped when null and read back as optional. SVideoDesc keeps a list of these under its
 * tag 18.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVideoStreamItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public String resolution = "";
    public String streamUrl = "";

    /**
     * Parameter order follows the tags, stream URL first, although the fields are declared the
     * other way round.
     */
    public SVideoStreamItem(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public SVideoStreamItem(String streamUrl, String resolution) {
        this.streamUrl = streamUrl;
        this.resolution = resolution;
    }

    /**
     * SVideoDesc's static block builds one of these as the sample for its stream list.
     */
    public SVideoStreamItem() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.streamUrl != null) {
            out.write(this.streamUrl, 0);
        }
        if (this.resolution != null) {
            out.write(this.resolution, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.streamUrl = in.readString(0, false);
        this.resolution = in.readString(1, false);
    }
}

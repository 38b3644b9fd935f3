/*
 * Holds four string fields of a topic-circle record and converts them to and from the JCE tagged
 * binary format. writeTo emits each non-null field under a fixed tag from 0 to 3, and readFrom
 * reads the same tags back as optional strings. Both methods must keep the same tag-to-field
 * mapping for data to round-trip.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TopicCircleInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sKolId = "";
    public String sKolLevel = "";
    public String sPostId = "";
    public String sCircleId = "";

    public TopicCircleInfo() {
    }

    public TopicCircleInfo(String sKolId) {
        this.sKolId = sKolId;
    }

    public TopicCircleInfo(String sKolId, String sKolLevel) {
        this.sKolId = sKolId;
        this.sKolLevel = sKolLevel;
    }

    public TopicCircleInfo(String sKolId, String sKolLevel, String sPostId) {
        this.sKolId = sKolId;
        this.sKolLevel = sKolLevel;
        this.sPostId = sPostId;
    }

    public TopicCircleInfo(String sKolId, String sKolLevel, String sPostId, String sCircleId) {
        this.sKolId = sKolId;
        this.sKolLevel = sKolLevel;
        this.sPostId = sPostId;
        this.sCircleId = sCircleId;
    }

    /**
     * A field is written only when it is non-null, so a null field leaves its tag out of the
     * stream entirely; for example, setting sPostId to null produces only tags 0, 1 and 3.
     */
    @Override
    public void writeTo(JceOutputStream bao) {
            if (null != this.sKolId) {
                bao.write(this.sKolId, 0);
            }
            if (null != this.sKolLevel) {
                bao.write(this.sKolLevel, 1);
            }
            if (null != this.sPostId) {
                bao.write(this.sPostId, 2);
            }
            if (null != this.sCircleId) {
                bao.write(this.sCircleId, 3);
            }
    }

    /**
     * Every tag is read with the required flag false, so a stream lacking any of tags 0 to 3 is
     * still accepted; the tag numbers here must match those in writeTo.
     */
    @Override
    public void readFrom(JceInputStream baseData) {
        this.sKolId = baseData.readString(0, false);
        this.sKolLevel = baseData.readString(1, false);
        this.sPostId = baseData.readString(2, false);
        this.sCircleId = baseData.readString(3, false);
    }
}

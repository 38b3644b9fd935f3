/*
 * Holds the descriptive fields of one video and converts them to and from the JCE tagged binary
 * format. writeTo emits each field under a fixed tag from 0 to 7, and readFrom reads the same tags
 * back in the same order. Both methods, and any peer that decodes this struct, must agree on that
 * numbering.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVideoDesc extends JceStruct {
    /**
     * The string fields start as empty strings, so a new instance writes them. A string set to
     * null is skipped by writeTo, and its tag is left out of the output.
     */
    public String fileId = "";
    public String videoUrl = "";
    public String coverUrl = "";
    public long duration = 0;
    public long size = 0;
    public int videoWidth = 0;
    public int videoHeight = 0;
    /**
     * Defaults to 1, not 0. readFrom passes the current value as the fallback, so decoding a
     * stream that lacks tag 7 into a new instance leaves player at 1.
     */
    public int player = 1;

    public SVideoDesc() {}

    public SVideoDesc(String fileId, String videoUrl, String coverUrl, long duration, long size, int videoWidth, int videoHeight, int player) {
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.player = player;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.fileId != null) {
            jceOutputStream.write(this.fileId, 0);
        }
        if (this.videoUrl != null) {
            jceOutputStream.write(this.videoUrl, 1);
        }
        if (this.coverUrl != null) {
            jceOutputStream.write(this.coverUrl, 2);
        }
        jceOutputStream.write(this.duration, 3);
        jceOutputStream.write(this.size, 4);
        jceOutputStream.write(this.videoWidth, 5);
        jceOutputStream.write(this.videoHeight, 6);
        jceOutputStream.write(this.player, 7);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // readString takes no fallback argument, so unlike the numeric reads below it cannot keep
        // the field's prior value when the tag is absent.
        this.fileId = jceInputStream.readString(0, false);
        this.videoUrl = jceInputStream.readString(1, false);
        this.coverUrl = jceInputStream.readString(2, false);
        this.duration = jceInputStream.read(this.duration, 3, false);
        this.size = jceInputStream.read(this.size, 4, false);
        this.videoWidth = jceInputStream.read(this.videoWidth, 5, false);
        this.videoHeight = jceInputStream.read(this.videoHeight, 6, false);
        this.player = jceInputStream.read(this.player, 7, false);
    }
}

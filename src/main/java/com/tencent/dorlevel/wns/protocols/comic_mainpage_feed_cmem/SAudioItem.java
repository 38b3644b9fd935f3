/*
 * Holds one audio entry as a JCE struct made of five strings and a long duration, encoded under
 * tags 0 to 5. writeTo omits any string that is null but emits duration on every call. readFrom
 * reads the same tags in the same order, each as optional. SAudioLists carries these entries, and
 * its cache keeps a default instance as the element sample.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAudioItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String fileId;
    public String audioUrl;
    public String coverUrl;
    /**
     * Tag 3, written through the long overload on every writeTo. On read, the current value is
     * kept when the tag is absent.
     */
    public long duration;
    public String audioTitle;
    public String audioArtist;

    /**
     * Every string starts as the empty string rather than null, so a default instance writes all
     * six tags.
     */
    public SAudioItem() {
        this.fileId = "";
        this.audioUrl = "";
        this.coverUrl = "";
        this.duration = 0;
        this.audioTitle = "";
        this.audioArtist = "";
    }

    /**
     * As in PostStorageUnique, each overload resets all fields to the defaults and then overwrites
     * the leading ones in declaration order. A null argument is stored as null and dropped from
     * the output.
     */
    public SAudioItem(String fileId) {
        this.fileId = "";
        this.audioUrl = "";
        this.coverUrl = "";
        this.duration = 0;
        this.audioTitle = "";
        this.audioArtist = "";
        this.fileId = fileId;
    }

    public SAudioItem(String fileId, String audioUrl) {
        this.fileId = "";
        this.audioUrl = "";
        this.coverUrl = "";
        this.duration = 0;
        this.audioTitle = "";
        this.audioArtist = "";
        this.fileId = fileId;
        this.audioUrl = audioUrl;
    }

    public SAudioItem(String fileId, String audioUrl, String coverUrl) {
        this.fileId = "";
        this.audioUrl = "";
        this.coverUrl = "";
        this.duration = 0;
        this.audioTitle = "";
        this.audioArtist = "";
        this.fileId = fileId;
        this.audioUrl = audioUrl;
        this.coverUrl = coverUrl;
    }

    public SAudioItem(String fileId, String audioUrl, String coverUrl, long duration) {
        this.fileId = "";
        this.audioUrl = "";
        this.coverUrl = "";
        this.duration = 0;
        this.audioTitle = "";
        this.audioArtist = "";
        this.fileId = fileId;
        this.audioUrl = audioUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
    }

    public SAudioItem(String fileId, String audioUrl, String coverUrl, long duration, String audioTitle) {
        this.fileId = "";
        this.audioUrl = "";
        this.coverUrl = "";
        this.duration = 0;
        this.audioTitle = "";
        this.audioArtist = "";
        this.fileId = fileId;
        this.audioUrl = audioUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.audioTitle = audioTitle;
    }

    public SAudioItem(String fileId, String audioUrl, String coverUrl, long duration, String audioTitle, String audioArtist) {
        this.fileId = "";
        this.audioUrl = "";
        this.coverUrl = "";
        this.duration = 0;
        this.audioTitle = "";
        this.audioArtist = "";
        this.fileId = fileId;
        this.audioUrl = audioUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.audioTitle = audioTitle;
        this.audioArtist = audioArtist;
    }

    /**
     * Strings are written only when non-null, under tags 0, 1, 2, 4 and 5. Duration fills tag 3
     * unconditionally.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.fileId != null) {
            out.write(this.fileId, 0);
        }
        if (this.audioUrl != null) {
            out.write(this.audioUrl, 1);
        }
        if (this.coverUrl != null) {
            out.write(this.coverUrl, 2);
        }
        out.write(this.duration, 3);
        if (this.audioTitle != null) {
            out.write(this.audioTitle, 4);
        }
        if (this.audioArtist != null) {
            out.write(this.audioArtist, 5);
        }
    }

    /**
     * The strings are reassigned from the stream with no fallback. Duration passes its current
     * value, so a missing tag 3 leaves it unchanged.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.fileId = in.readString(0, false);
        this.audioUrl = in.readString(1, false);
        this.coverUrl = in.readString(2, false);
        this.duration = in.read(this.duration, 3, false);
        this.audioTitle = in.readString(4, false);
        this.audioArtist = in.readString(5, false);
    }
}

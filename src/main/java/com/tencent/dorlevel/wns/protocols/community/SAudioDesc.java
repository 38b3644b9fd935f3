/*
 * Describes an audio item with five strings and a long duration, mapped to JCE tags 0 to 5 in
 * field order, with duration at tag 3. The six constructors each set every field to "" or 0 and
 * then overwrite a growing prefix of them, so any argument left off the end keeps its default.
 * writeTo and readFrom walk the same tags in ascending order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAudioDesc extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String fileId;
    public String audioUrl;
    public String coverUrl;
    /**
     * The only non-string field; because it is a long, writeTo and readFrom use the long overloads
     * for tag 3.
     */
    public long duration;
    public String audioTitle;
    public String audioArtist;

    public SAudioDesc() {
        this.fileId = "";
        this.audioUrl = "";
        this.coverUrl = "";
        this.duration = 0;
        this.audioTitle = "";
        this.audioArtist = "";
    }

    public SAudioDesc(String fileId) {
        this.fileId = "";
        this.audioUrl = "";
        this.coverUrl = "";
        this.duration = 0;
        this.audioTitle = "";
        this.audioArtist = "";
        this.fileId = fileId;
    }

    public SAudioDesc(String fileId, String audioUrl) {
        this.fileId = "";
        this.audioUrl = "";
        this.coverUrl = "";
        this.duration = 0;
        this.audioTitle = "";
        this.audioArtist = "";
        this.fileId = fileId;
        this.audioUrl = audioUrl;
    }

    public SAudioDesc(String fileId, String audioUrl, String coverUrl) {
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

    /**
     * Example: new SAudioDesc("f", "u", "c", 90) leaves audioTitle and audioArtist as "", which
     * writeTo still sends at tags 4 and 5 because they are not null.
     */
    public SAudioDesc(String fileId, String audioUrl, String coverUrl, long duration) {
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

    public SAudioDesc(String fileId, String audioUrl, String coverUrl, long duration, String audioTitle) {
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

    /**
     * Full constructor; no argument is checked, so null strings are kept as null and later omitted
     * by writeTo.
     */
    public SAudioDesc(String fileId, String audioUrl, String coverUrl, long duration, String audioTitle,
            String audioArtist) {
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
     * Each string is skipped only when null, so passing null for audioUrl drops tag 1 from the
     * output while tags 0 and 2 to 5 still appear.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.fileId != null) {
            baseAdapterPlugin.write(this.fileId, 0);
        }
        if (this.audioUrl != null) {
            baseAdapterPlugin.write(this.audioUrl, 1);
        }
        if (this.coverUrl != null) {
            baseAdapterPlugin.write(this.coverUrl, 2);
        }
        // duration has no null case and is written even when 0.
        baseAdapterPlugin.write(this.duration, 3);
        if (this.audioTitle != null) {
            baseAdapterPlugin.write(this.audioTitle, 4);
        }
        if (this.audioArtist != null) {
            baseAdapterPlugin.write(this.audioArtist, 5);
        }
    }

    /**
     * The five strings take readString's result directly, while duration passes its current value
     * as the fallback for a missing tag 3.
     */
    @Override
    public void readFrom(JceInputStream baseData) {
        this.fileId = baseData.readString(0, false);
        this.audioUrl = baseData.readString(1, false);
        this.coverUrl = baseData.readString(2, false);
        this.duration = baseData.read(this.duration, 3, false);
        this.audioTitle = baseData.readString(4, false);
        this.audioArtist = baseData.readString(5, false);
    }
}

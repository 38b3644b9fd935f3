/*
 * Describes the video of a splash ad (vid, URL, time, volumn, md5, file size and two display
 * flags) and serializes it to JCE tags 0 to 7 in that order. Both constructors start from empty
 * strings, zero numbers, no volume button and muted set to true. On reading, every tag is
 * optional, and a missing numeric or boolean tag keeps the field's current value.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SplashAdVideoInfo extends JceStruct {
    public int fileSize;
    public boolean muted;
    public String md5;
    public boolean showVolumeBtn;
    public int time;
    public String vid;
    public String videoUrl;
    public int volumn;
    public SplashAdVideoInfo() {
        this.vid = "";
        this.videoUrl = "";
        this.time = 0;
        this.volumn = 0;
        this.md5 = "";
        this.fileSize = 0;
        this.showVolumeBtn = false;
        // Muted defaults to true, so a default-built object that reads a stream without tag 7
        // stays muted.
        this.muted = true;
    }

    public SplashAdVideoInfo(String vid, String videoUrl, int time, int volumn, String md5, int fileSize, boolean showVolumeBtn, boolean muted) {
        this.vid = "";
        this.videoUrl = "";
        this.time = 0;
        this.volumn = 0;
        this.md5 = "";
        this.fileSize = 0;
        this.showVolumeBtn = false;
        this.muted = true;
        this.vid = vid;
        this.videoUrl = videoUrl;
        this.time = time;
        this.volumn = volumn;
        this.md5 = md5;
        this.fileSize = fileSize;
        this.showVolumeBtn = showVolumeBtn;
        this.muted = muted;
    }

    @Override
    public final void writeTo(JceOutputStream output) {
        // Each string is written only when non-null, while the int and boolean fields are always
        // written, so tags 2, 3, 5, 6 and 7 appear in every output.
        if (this.vid != null) {
            output.write(this.vid, 0);
        }
        if (this.videoUrl != null) {
            output.write(this.videoUrl, 1);
        }
        output.write(this.time, 2);
        output.write(this.volumn, 3);
        if (this.md5 != null) {
            output.write(this.md5, 4);
        }
        output.write(this.fileSize, 5);
        output.write(this.showVolumeBtn, 6);
        output.write(this.muted, 7);
    }

    @Override
    public final void readFrom(JceInputStream input) {
        this.vid = input.readString(0, false);
        this.videoUrl = input.readString(1, false);
        this.time = input.read(this.time, 2, false);
        this.volumn = input.read(this.volumn, 3, false);
        this.md5 = input.readString(4, false);
        this.fileSize = input.read(this.fileSize, 5, false);
        this.showVolumeBtn = input.read(this.showVolumeBtn, 6, false);
        this.muted = input.read(this.muted, 7, false);
    }
}

/*
 * Describes one corner-ad resource (type code, URL, MD5 string, file size, duration, width and
 * height) encoded with JCE under tags 0 to 6. Only the two strings are skipped on write when null;
 * the five ints are always written, and readFrom treats every tag as optional.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdCornerResourceInfo extends JceStruct {
    public int type = 0;

    public String url = "";

    public String md5 = "";

    /**
     * 文件大小
     */
    public int fileSize = 0;

    /**
     * 播放时长
     */
    public int duration = 0;

    /**
     * 宽度
     */
    public int width = 0;

    /**
     * 高度
     */
    public int height = 0;

    public AdCornerResourceInfo() {
    }

    public AdCornerResourceInfo(int type, String url, String md5, int fileSize, int duration, int width, int height) {
        this.type = type;
        this.url = url;
        this.md5 = md5;
        this.fileSize = fileSize;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.type, 0);
        // url and md5 are the only fields that can be left out; a null one is omitted rather than
        // written as an empty string.
        if (this.url != null) {
            outputStream.write(this.url, 1);
        }
        if (this.md5 != null) {
            outputStream.write(this.md5, 2);
        }
        outputStream.write(this.fileSize, 3);
        outputStream.write(this.duration, 4);
        outputStream.write(this.width, 5);
        outputStream.write(this.height, 6);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each int read passes the field as its fallback, so a missing tag leaves the 0 default on
        // a fresh object.
        this.type = inputStream.read(this.type, 0, false);
        this.url = inputStream.readString(1, false);
        this.md5 = inputStream.readString(2, false);
        this.fileSize = inputStream.read(this.fileSize, 3, false);
        this.duration = inputStream.read(this.duration, 4, false);
        this.width = inputStream.read(this.width, 5, false);
        this.height = inputStream.read(this.height, 6, false);
    }
}

package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdVideoItem extends JceStruct {
    public String vid = "";
    public String url = "";
    public String md5 = "";
    public int duration = 0;
    public int width = 0;
    public int height = 0;

    public AdVideoItem() {
    }

    public AdVideoItem(String vid, String url, String md5, int duration, int width, int height) {
        this.vid = vid;
        this.url = url;
        this.md5 = md5;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vid != null) {
            os.write(vid, 0);
        }
        if (url != null) {
            os.write(url, 1);
        }
        if (md5 != null) {
            os.write(md5, 2);
        }
        os.write(duration, 3);
        os.write(width, 4);
        os.write(height, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vid = is.readString(0, false);
        url = is.readString(1, false);
        md5 = is.readString(2, false);
        duration = is.read(duration, 3, false);
        width = is.read(width, 4, false);
        height = is.read(height, 5, false);
    }
}

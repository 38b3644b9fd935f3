package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdcPoster extends JceStruct {
    public String imageUrl = "";

    public AdcPoster() {
    }

    public AdcPoster(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (imageUrl != null) {
            os.write(imageUrl, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        imageUrl = is.readString(0, false);
    }
}

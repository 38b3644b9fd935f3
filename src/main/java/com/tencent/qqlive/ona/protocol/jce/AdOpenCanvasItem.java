package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdOpenCanvasItem extends JceStruct {
    public String verticalUrl = "";
    public String horizontalUrl = "";

    public AdOpenCanvasItem() {
    }

    public AdOpenCanvasItem(String verticalUrl, String horizontalUrl) {
        this.verticalUrl = verticalUrl;
        this.horizontalUrl = horizontalUrl;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (verticalUrl != null) {
            os.write(verticalUrl, 0);
        }
        if (horizontalUrl != null) {
            os.write(horizontalUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        verticalUrl = is.readString(0, false);
        horizontalUrl = is.readString(1, false);
    }
}

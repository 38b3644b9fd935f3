package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdShareItem extends JceStruct {
    public boolean shareEnable = false;
    public boolean shareFromH5 = false;
    public String shareTitle = "";
    public String shareSubtitle = "";
    public String shareImgUrl = "";
    public String shareUrl = "";
    public String sharePage = "";

    public AdShareItem() {
    }

    public AdShareItem(boolean shareEnable, boolean shareFromH5, String shareTitle, String shareSubtitle, String shareImgUrl, String shareUrl, String sharePage) {
        this.shareEnable = shareEnable;
        this.shareFromH5 = shareFromH5;
        this.shareTitle = shareTitle;
        this.shareSubtitle = shareSubtitle;
        this.shareImgUrl = shareImgUrl;
        this.shareUrl = shareUrl;
        this.sharePage = sharePage;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shareEnable, 0);
        os.write(shareFromH5, 1);
        if (shareTitle != null) {
            os.write(shareTitle, 2);
        }
        if (shareSubtitle != null) {
            os.write(shareSubtitle, 3);
        }
        if (shareImgUrl != null) {
            os.write(shareImgUrl, 4);
        }
        if (shareUrl != null) {
            os.write(shareUrl, 5);
        }
        if (sharePage != null) {
            os.write(sharePage, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        shareEnable = is.read(shareEnable, 0, false);
        shareFromH5 = is.read(shareFromH5, 1, false);
        shareTitle = is.readString(2, false);
        shareSubtitle = is.readString(3, false);
        shareImgUrl = is.readString(4, false);
        shareUrl = is.readString(5, false);
        sharePage = is.readString(6, false);
    }
}

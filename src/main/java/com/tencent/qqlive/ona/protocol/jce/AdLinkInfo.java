package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdLinkInfo extends JceStruct {
    public boolean isValid = false;
    public String title = "";
    public String subTitle = "";
    public String fullScreenSubTitle = "";
    public String imageUrl = "";
    public String buttonTitle = "";
    public float startCount = 0.0f;
    public int bannerShowTime = 0;

    public AdLinkInfo() {
    }

    public AdLinkInfo(boolean isValid, String title, String subTitle, String fullScreenSubTitle, String imageUrl, String buttonTitle, float startCount, int bannerShowTime) {
        this.isValid = isValid;
        this.title = title;
        this.subTitle = subTitle;
        this.fullScreenSubTitle = fullScreenSubTitle;
        this.imageUrl = imageUrl;
        this.buttonTitle = buttonTitle;
        this.startCount = startCount;
        this.bannerShowTime = bannerShowTime;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(isValid, 0);
        if (title != null) {
            os.write(title, 1);
        }
        if (subTitle != null) {
            os.write(subTitle, 2);
        }
        if (fullScreenSubTitle != null) {
            os.write(fullScreenSubTitle, 3);
        }
        if (imageUrl != null) {
            os.write(imageUrl, 4);
        }
        if (buttonTitle != null) {
            os.write(buttonTitle, 5);
        }
        os.write(startCount, 6);
        os.write(bannerShowTime, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        isValid = is.read(isValid, 0, false);
        title = is.readString(1, false);
        subTitle = is.readString(2, false);
        fullScreenSubTitle = is.readString(3, false);
        imageUrl = is.readString(4, false);
        buttonTitle = is.readString(5, false);
        startCount = is.read(startCount, 6, false);
        bannerShowTime = is.read(bannerShowTime, 7, false);
    }
}

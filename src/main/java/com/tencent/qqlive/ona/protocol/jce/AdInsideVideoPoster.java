package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdInsideVideoPoster extends JceStruct {
    static AdInsideVideoTitle cache_titleInfo = new AdInsideVideoTitle();
    public AdInsideVideoTitle titleInfo = null;
    public int actionButtonType = 0;
    public boolean enableScreenClick = false;
    public int skipAdDuration = 0;
    public String skipAdtitle = "";
    public String skipAdSubtitle = "";
    static AdLongVideoInfo cache_longVideoInfo = new AdLongVideoInfo();
    static AdAction cache_buttonAction = new AdAction();
    public AdLongVideoInfo longVideoInfo = null;
    public AdAction buttonAction = null;

    public AdInsideVideoPoster() {
    }

    public AdInsideVideoPoster(AdInsideVideoTitle titleInfo, int actionButtonType, boolean enableScreenClick, int skipAdDuration, String skipAdtitle, String skipAdSubtitle) {
        this.titleInfo = titleInfo;
        this.actionButtonType = actionButtonType;
        this.enableScreenClick = enableScreenClick;
        this.skipAdDuration = skipAdDuration;
        this.skipAdtitle = skipAdtitle;
        this.skipAdSubtitle = skipAdSubtitle;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (titleInfo != null) {
            os.write(titleInfo, 0);
        }
        os.write(actionButtonType, 1);
        os.write(enableScreenClick, 2);
        os.write(skipAdDuration, 3);
        if (skipAdtitle != null) {
            os.write(skipAdtitle, 4);
        }
        if (skipAdSubtitle != null) {
            os.write(skipAdSubtitle, 5);
        }
        if (longVideoInfo != null) {
            os.write(longVideoInfo, 6);
        }
        if (buttonAction != null) {
            os.write(buttonAction, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        titleInfo = (AdInsideVideoTitle) is.read((JceStruct) cache_titleInfo, 0, false);
        actionButtonType = is.read(actionButtonType, 1, false);
        enableScreenClick = is.read(enableScreenClick, 2, false);
        skipAdDuration = is.read(skipAdDuration, 3, false);
        skipAdtitle = is.readString(4, false);
        skipAdSubtitle = is.readString(5, false);
        longVideoInfo = (AdLongVideoInfo) is.read((JceStruct) cache_longVideoInfo, 6, false);
        buttonAction = (AdAction) is.read((JceStruct) cache_buttonAction, 7, false);
    }
}

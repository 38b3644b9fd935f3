package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdEasterEggInfo extends JceStruct {
    public String vid = "";
    public boolean enableEasterEggPage = false;
    public boolean muted = false;
    public int volumn = 0;
    public boolean showActionButton = false;
    public String actionButtonText = "";
    public String actionButtonColor = "";
    public String actionButtonBackgroundColor = "";

    public AdEasterEggInfo() {
    }

    public AdEasterEggInfo(String vid, boolean enableEasterEggPage, boolean muted, int volumn, boolean showActionButton, String actionButtonText, String actionButtonColor, String actionButtonBackgroundColor) {
        this.vid = vid;
        this.enableEasterEggPage = enableEasterEggPage;
        this.muted = muted;
        this.volumn = volumn;
        this.showActionButton = showActionButton;
        this.actionButtonText = actionButtonText;
        this.actionButtonColor = actionButtonColor;
        this.actionButtonBackgroundColor = actionButtonBackgroundColor;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vid != null) {
            os.write(vid, 0);
        }
        os.write(enableEasterEggPage, 1);
        os.write(muted, 2);
        os.write(volumn, 3);
        os.write(showActionButton, 4);
        if (actionButtonText != null) {
            os.write(actionButtonText, 5);
        }
        if (actionButtonColor != null) {
            os.write(actionButtonColor, 6);
        }
        if (actionButtonBackgroundColor != null) {
            os.write(actionButtonBackgroundColor, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vid = is.readString(0, false);
        enableEasterEggPage = is.read(enableEasterEggPage, 1, false);
        muted = is.read(muted, 2, false);
        volumn = is.read(volumn, 3, false);
        showActionButton = is.read(showActionButton, 4, false);
        actionButtonText = is.readString(5, false);
        actionButtonColor = is.readString(6, false);
        actionButtonBackgroundColor = is.readString(7, false);
    }
}

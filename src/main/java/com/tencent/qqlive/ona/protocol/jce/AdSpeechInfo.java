package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdSpeechInfo extends JceStruct {
    public String mainTitle = "";
    public String subTitle = "";
    public String adWord = "";
    public int confidence = 0;
    public int openType = 0;
    public String voiceToken = "";

    public AdSpeechInfo() {
    }

    public AdSpeechInfo(String mainTitle, String subTitle, String adWord, int confidence, int openType, String voiceToken) {
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.adWord = adWord;
        this.confidence = confidence;
        this.openType = openType;
        this.voiceToken = voiceToken;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (mainTitle != null) {
            os.write(mainTitle, 0);
        }
        if (subTitle != null) {
            os.write(subTitle, 1);
        }
        if (adWord != null) {
            os.write(adWord, 2);
        }
        os.write(confidence, 3);
        os.write(openType, 4);
        if (voiceToken != null) {
            os.write(voiceToken, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        mainTitle = is.readString(0, false);
        subTitle = is.readString(1, false);
        adWord = is.readString(2, false);
        confidence = is.read(confidence, 3, false);
        openType = is.read(openType, 4, false);
        voiceToken = is.readString(5, false);
    }
}

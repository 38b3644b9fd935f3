package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdFormInfo extends JceStruct {
    static ArrayList<AdFormInputFieldInfo> cache_inputFieldArray = new ArrayList<>();
    static {
        cache_inputFieldArray.add(new AdFormInputFieldInfo());
    }
    static Map<String, String> cache_reportMap = new HashMap<>();
    static {
        cache_reportMap.put("", "");
    }
    public boolean isValid = false;
    public String title = "";
    public String buttonTitle = "";
    public String buttonSubmittedTitle = "";
    public int bannerShowTime = 0;
    public ArrayList<AdFormInputFieldInfo> inputFieldArray = null;
    public String reportUrl = "";
    public Map<String, String> reportMap = null;
    public String secretKey = "";

    public AdFormInfo() {
    }

    public AdFormInfo(boolean isValid, String title, String buttonTitle, String buttonSubmittedTitle, int bannerShowTime, ArrayList<AdFormInputFieldInfo> inputFieldArray, String reportUrl, Map<String, String> reportMap, String secretKey) {
        this.isValid = isValid;
        this.title = title;
        this.buttonTitle = buttonTitle;
        this.buttonSubmittedTitle = buttonSubmittedTitle;
        this.bannerShowTime = bannerShowTime;
        this.inputFieldArray = inputFieldArray;
        this.reportUrl = reportUrl;
        this.reportMap = reportMap;
        this.secretKey = secretKey;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(isValid, 0);
        if (title != null) {
            os.write(title, 1);
        }
        if (buttonTitle != null) {
            os.write(buttonTitle, 2);
        }
        if (buttonSubmittedTitle != null) {
            os.write(buttonSubmittedTitle, 3);
        }
        os.write(bannerShowTime, 4);
        if (inputFieldArray != null) {
            os.write(inputFieldArray, 5);
        }
        if (reportUrl != null) {
            os.write(reportUrl, 6);
        }
        if (reportMap != null) {
            os.write(reportMap, 7);
        }
        if (secretKey != null) {
            os.write(secretKey, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        isValid = is.read(isValid, 0, false);
        title = is.readString(1, false);
        buttonTitle = is.readString(2, false);
        buttonSubmittedTitle = is.readString(3, false);
        bannerShowTime = is.read(bannerShowTime, 4, false);
        inputFieldArray = (ArrayList<AdFormInputFieldInfo>) is.read(cache_inputFieldArray, 5, false);
        reportUrl = is.readString(6, false);
        reportMap = (Map<String, String>) is.read(cache_reportMap, 7, false);
        secretKey = is.readString(8, false);
    }
}

package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdRichMediaItem extends JceStruct {
    public boolean isValid = false;
    public String richMediaUrl = "";
    public String richMediaZip = "";
    public String richMediaParams = "";
    public boolean zipFailedSkipAd = false;

    public AdRichMediaItem() {
    }

    public AdRichMediaItem(boolean isValid, String richMediaUrl, String richMediaZip, String richMediaParams, boolean zipFailedSkipAd) {
        this.isValid = isValid;
        this.richMediaUrl = richMediaUrl;
        this.richMediaZip = richMediaZip;
        this.richMediaParams = richMediaParams;
        this.zipFailedSkipAd = zipFailedSkipAd;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(isValid, 0);
        if (richMediaUrl != null) {
            os.write(richMediaUrl, 1);
        }
        if (richMediaZip != null) {
            os.write(richMediaZip, 2);
        }
        if (richMediaParams != null) {
            os.write(richMediaParams, 3);
        }
        os.write(zipFailedSkipAd, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        isValid = is.read(isValid, 0, false);
        richMediaUrl = is.readString(1, false);
        richMediaZip = is.readString(2, false);
        richMediaParams = is.readString(3, false);
        zipFailedSkipAd = is.read(zipFailedSkipAd, 4, false);
    }
}

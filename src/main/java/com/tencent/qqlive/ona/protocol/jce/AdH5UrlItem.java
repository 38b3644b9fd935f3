package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdH5UrlItem extends JceStruct {
    static Map<String, String> cache_dstLinkUrlAppendParams = new HashMap<>();
    static {
        cache_dstLinkUrlAppendParams.put("", "");
    }
    public String adxSplashH5Url = "";
    public int webviewType = 0;
    public Map<String, String> dstLinkUrlAppendParams = null;
    public int h5UrlValid = 0;

    public AdH5UrlItem() {
    }

    public AdH5UrlItem(String adxSplashH5Url, int webviewType, Map<String, String> dstLinkUrlAppendParams, int h5UrlValid) {
        this.adxSplashH5Url = adxSplashH5Url;
        this.webviewType = webviewType;
        this.dstLinkUrlAppendParams = dstLinkUrlAppendParams;
        this.h5UrlValid = h5UrlValid;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (adxSplashH5Url != null) {
            os.write(adxSplashH5Url, 0);
        }
        os.write(webviewType, 1);
        if (dstLinkUrlAppendParams != null) {
            os.write(dstLinkUrlAppendParams, 2);
        }
        os.write(h5UrlValid, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        adxSplashH5Url = is.readString(0, false);
        webviewType = is.read(webviewType, 1, false);
        dstLinkUrlAppendParams = (Map<String, String>) is.read(cache_dstLinkUrlAppendParams, 2, false);
        h5UrlValid = is.read(h5UrlValid, 3, false);
    }
}

package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdActionItem extends JceStruct {
    static AdUrlItem cache_adUrl = new AdUrlItem();
    static AdDownloadItem cache_adDownload = new AdDownloadItem();
    static AdOpenAppItem cache_adOpenApp = new AdOpenAppItem();
    static AdH5UrlItem cache_adH5UrlItem = new AdH5UrlItem();
    static AdOpenCanvasItem cache_adOpenCanvasItem = new AdOpenCanvasItem();
    static AdOpenMiniProgramItem cache_adOpenMiniProgram = new AdOpenMiniProgramItem();
    static AdOpenMiniProgramItem cache_adOpenMiniGame = new AdOpenMiniProgramItem();
    public AdUrlItem adUrl = null;
    public AdDownloadItem adDownload = null;
    public AdOpenAppItem adOpenApp = null;
    public AdH5UrlItem adH5UrlItem = null;
    public AdOpenCanvasItem adOpenCanvasItem = null;
    public AdOpenMiniProgramItem adOpenMiniProgram = null;
    public AdOpenMiniProgramItem adOpenMiniGame = null;
    public int parseType = 0;

    public AdActionItem() {
    }

    public AdActionItem(AdUrlItem adUrl, AdDownloadItem adDownload, AdOpenAppItem adOpenApp, AdH5UrlItem adH5UrlItem, AdOpenCanvasItem adOpenCanvasItem, AdOpenMiniProgramItem adOpenMiniProgram, AdOpenMiniProgramItem adOpenMiniGame, int parseType) {
        this.adUrl = adUrl;
        this.adDownload = adDownload;
        this.adOpenApp = adOpenApp;
        this.adH5UrlItem = adH5UrlItem;
        this.adOpenCanvasItem = adOpenCanvasItem;
        this.adOpenMiniProgram = adOpenMiniProgram;
        this.adOpenMiniGame = adOpenMiniGame;
        this.parseType = parseType;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (adUrl != null) {
            os.write(adUrl, 0);
        }
        if (adDownload != null) {
            os.write(adDownload, 1);
        }
        if (adOpenApp != null) {
            os.write(adOpenApp, 2);
        }
        if (adH5UrlItem != null) {
            os.write(adH5UrlItem, 3);
        }
        if (adOpenCanvasItem != null) {
            os.write(adOpenCanvasItem, 4);
        }
        if (adOpenMiniProgram != null) {
            os.write(adOpenMiniProgram, 5);
        }
        if (adOpenMiniGame != null) {
            os.write(adOpenMiniGame, 6);
        }
        os.write(parseType, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        adUrl = (AdUrlItem) is.read((JceStruct) cache_adUrl, 0, false);
        adDownload = (AdDownloadItem) is.read((JceStruct) cache_adDownload, 1, false);
        adOpenApp = (AdOpenAppItem) is.read((JceStruct) cache_adOpenApp, 2, false);
        adH5UrlItem = (AdH5UrlItem) is.read((JceStruct) cache_adH5UrlItem, 3, false);
        adOpenCanvasItem = (AdOpenCanvasItem) is.read((JceStruct) cache_adOpenCanvasItem, 4, false);
        adOpenMiniProgram = (AdOpenMiniProgramItem) is.read((JceStruct) cache_adOpenMiniProgram, 5, false);
        adOpenMiniGame = (AdOpenMiniProgramItem) is.read((JceStruct) cache_adOpenMiniGame, 6, false);
        parseType = is.read(parseType, 7, false);
    }
}

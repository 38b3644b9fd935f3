package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdAction extends JceStruct {
    static AdActionItem cache_actionItem = new AdActionItem();
    static AdActionReport cache_actionReport = new AdActionReport();
    static AdHalfPageItem cache_adHalfPageItem = new AdHalfPageItem();
    public int actionType = 0;
    public int pageType = 0;
    public AdActionItem actionItem = null;
    public AdActionReport actionReport = null;
    public AdHalfPageItem adHalfPageItem = null;

    public AdAction() {
    }

    public AdAction(int actionType, int pageType, AdActionItem actionItem, AdActionReport actionReport, AdHalfPageItem adHalfPageItem) {
        this.actionType = actionType;
        this.pageType = pageType;
        this.actionItem = actionItem;
        this.actionReport = actionReport;
        this.adHalfPageItem = adHalfPageItem;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(actionType, 0);
        os.write(pageType, 1);
        if (actionItem != null) {
            os.write(actionItem, 2);
        }
        if (actionReport != null) {
            os.write(actionReport, 3);
        }
        if (adHalfPageItem != null) {
            os.write(adHalfPageItem, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        actionType = is.read(actionType, 0, false);
        pageType = is.read(pageType, 1, false);
        actionItem = (AdActionItem) is.read((JceStruct) cache_actionItem, 2, false);
        actionReport = (AdActionReport) is.read((JceStruct) cache_actionReport, 3, false);
        adHalfPageItem = (AdHalfPageItem) is.read((JceStruct) cache_adHalfPageItem, 4, false);
    }
}

package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdInSideExtraReportItem extends JceStruct {
    static Map<String, String> cache_operationReportMap = new HashMap<>();
    static {
        cache_operationReportMap.put("", "");
    }
    public String adid = "";
    public String soid = "";
    public boolean needRetryReport = false;
    public boolean needWisdomReport = false;
    public boolean needOperationReport = false;
    public Map<String, String> operationReportMap = null;

    public AdInSideExtraReportItem() {
    }

    public AdInSideExtraReportItem(String adid, String soid, boolean needRetryReport, boolean needWisdomReport, boolean needOperationReport, Map<String, String> operationReportMap) {
        this.adid = adid;
        this.soid = soid;
        this.needRetryReport = needRetryReport;
        this.needWisdomReport = needWisdomReport;
        this.needOperationReport = needOperationReport;
        this.operationReportMap = operationReportMap;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (adid != null) {
            os.write(adid, 0);
        }
        if (soid != null) {
            os.write(soid, 1);
        }
        os.write(needRetryReport, 2);
        os.write(needWisdomReport, 3);
        os.write(needOperationReport, 4);
        if (operationReportMap != null) {
            os.write(operationReportMap, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        adid = is.readString(0, false);
        soid = is.readString(1, false);
        needRetryReport = is.read(needRetryReport, 2, false);
        needWisdomReport = is.read(needWisdomReport, 3, false);
        needOperationReport = is.read(needOperationReport, 4, false);
        operationReportMap = (Map<String, String>) is.read(cache_operationReportMap, 5, false);
    }
}

/*
 * Records a failed report as a target URL, a report payload and a retry count, serialized under
 * JCE tags 0, 1 and 2 and ordered field by field through compareTo.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AdsReportFailInfo extends JceStruct implements Comparable<AdsReportFailInfo> {
    private static final long serialVersionUID = 0;
    public int iRetry = 0;
    public String sReportErrorUrl = "";
    public String sReportInfo = "";

    public AdsReportFailInfo() {
    }

    public AdsReportFailInfo(String sReportErrorUrl) {
        this.sReportErrorUrl = sReportErrorUrl;
    }

    public AdsReportFailInfo(String sReportErrorUrl, String sReportInfo) {
        this.sReportErrorUrl = sReportErrorUrl;
        this.sReportInfo = sReportInfo;
    }

    public AdsReportFailInfo(String sReportErrorUrl, String sReportInfo, int iRetry) {
        this.sReportErrorUrl = sReportErrorUrl;
        this.sReportInfo = sReportInfo;
        this.iRetry = iRetry;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Strings are read with required set to false, so a missing tag does not stop decoding of
        // the later fields.
        this.sReportErrorUrl = inputStream.readString(0, false);
        this.sReportInfo = inputStream.readString(1, false);
        this.iRetry = inputStream.read(this.iRetry, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        String reportErrorUrl = this.sReportErrorUrl;
        // Strings are written only when non-null, while iRetry at tag 2 is written every time.
        if (reportErrorUrl != null) {
            outputStream.write(reportErrorUrl, 0);
        }
        String reportInfo = this.sReportInfo;
        if (reportInfo != null) {
            outputStream.write(reportInfo, 1);
        }
        outputStream.write(this.iRetry, 2);
    }

    @Override
    public int compareTo(AdsReportFailInfo adsReportFailInfo) {
        // Ordering is lexicographic over the URL, then the info, then the retry count; the first
        // non-zero comparison is returned, so equal URLs and info with retries 1 and 3 yield a
        // negative value.
        int[] results = {JceUtil.compareTo(this.sReportErrorUrl, adsReportFailInfo.sReportErrorUrl), JceUtil.compareTo(this.sReportInfo, adsReportFailInfo.sReportInfo), JceUtil.compareTo(this.iRetry, adsReportFailInfo.iRetry)};
        for (int i = 0; i < results.length; i++) {
            if (results[i] != 0) {
                return results[i];
            }
        }
        return 0;
    }
}

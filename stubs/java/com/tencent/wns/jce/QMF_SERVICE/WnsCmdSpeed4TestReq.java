// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's speed test report (a JCE struct; fields by tag in the order its callers name
// them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Collections;

public final class WnsCmdSpeed4TestReq extends JceStruct {
    public ArrayList<WnsReportTestIpInfo> test_ip_info = null;

    public WnsCmdSpeed4TestReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (test_ip_info != null) {
            os.write(test_ip_info, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        test_ip_info = is.read(new ArrayList<WnsReportTestIpInfo>(Collections.singletonList(new WnsReportTestIpInfo())), 0, false);
    }
}

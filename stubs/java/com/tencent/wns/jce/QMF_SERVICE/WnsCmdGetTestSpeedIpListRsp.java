// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's answer with the addresses to speed-test (a JCE struct; fields by tag in the
// order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Collections;

public final class WnsCmdGetTestSpeedIpListRsp extends JceStruct {
    public ArrayList<WnsSpeedTestIpInfo> test_ip_info = null;

    public WnsCmdGetTestSpeedIpListRsp() {
    }

    public ArrayList<WnsSpeedTestIpInfo> getTest_ip_info() {
        return test_ip_info;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (test_ip_info != null) {
            os.write(test_ip_info, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        test_ip_info = is.read(new ArrayList<WnsSpeedTestIpInfo>(Collections.singletonList(new WnsSpeedTestIpInfo())), 0, false);
    }
}

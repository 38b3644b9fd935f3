// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's config request (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class mobile_get_config_req extends JceStruct {
    public int statCounter = 0;
    public int flag = 0;
    public String cookies = "";

    public mobile_get_config_req() {
    }

    public mobile_get_config_req(int statCounter, int flag, String cookies) {
        this.statCounter = statCounter;
        this.flag = flag;
        this.cookies = cookies;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(statCounter, 0);
        os.write(flag, 1);
        if (cookies != null) {
            os.write(cookies, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        statCounter = is.read(statCounter, 0, false);
        flag = is.read(flag, 1, false);
        cookies = is.readString(2, false);
    }
}

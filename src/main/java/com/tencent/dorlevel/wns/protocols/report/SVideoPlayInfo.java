/*
 * Pairs a URL with an int count as a JCE struct, with the URL at tag 0 and the count at tag 1;
 * SReportVideoPlayCountReq carries a list of these.
 */
package com.tencent.dorlevel.wns.protocols.report;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVideoPlayInfo extends JceStruct {

    public SVideoPlayInfo() {
        url = "";
        count = 0;
    }

    public SVideoPlayInfo(String url, int count) {
        this.url = url;
        this.count = count;
    }

    public String url;

    public int count;

    @Override
    public void writeTo(JceOutputStream jce) {
        // A null URL leaves tag 0 out, and readFrom does not require it.
        if (null != url) {
            jce.write(url, 0);
        }
        jce.write(count, 1);
    }

    @Override
    public void readFrom(JceInputStream jce) {
        url = jce.readString(0, false);
        count = jce.read(count, 1, false);
    }
}

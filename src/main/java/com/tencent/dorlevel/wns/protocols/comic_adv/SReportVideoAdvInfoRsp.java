/*
 * Response carrying a result code under tag 0, an error message under tag 1 and an optional
 * SAwardingInfo record under tag 2. The code and message are required on read and written
 * unconditionally, while the record is written only when set and decoded with a shared static
 * template.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportVideoAdvInfoRsp extends JceStruct {
    /**
     * Template handed to the stream so it knows which struct type to decode for tag 2.
     */
    static SAwardingInfo cache_data = new SAwardingInfo();
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";
    public SAwardingInfo data = null;

    public SReportVideoAdvInfoRsp() {
    }

    public SReportVideoAdvInfoRsp(int ret) {
        this.ret = ret;
    }

    public SReportVideoAdvInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SReportVideoAdvInfoRsp(int ret, String errmsg, SAwardingInfo data) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.data = data;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.errmsg, 1);
        SAwardingInfo sAwardingInfo = this.data;
        // When data is null, tag 2 is left out, and readFrom accepts that because the tag is read
        // as optional.
        if (sAwardingInfo != null) {
            jceOutputStream.write(sAwardingInfo, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errmsg = jceInputStream.readString(1, true);
        // The decoder returns Object, so the value is cast to SAwardingInfo.
        this.data = (SAwardingInfo) jceInputStream.read(cache_data, 2, false);
    }
}

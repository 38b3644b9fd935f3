/*
 * Carries a response cookie and the adxResponse string as optional JCE string tags 0 and 1; null
 * fields are skipped on write.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdSdkResponseInfo extends JceStruct {
    public String adxResponse = "";
    public String responseCookie = "";

    public AdSdkResponseInfo() {
    }

    /**
     * The cookie comes first and adxResponse second, following the tag order rather than the order
     * the fields are declared in.
     */
    public AdSdkResponseInfo(String responseCookie, String adxResponse) {
        this.responseCookie = responseCookie;
        this.adxResponse = adxResponse;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.responseCookie != null) {
            os.write(this.responseCookie, 0);
        }
        if (this.adxResponse != null) {
            os.write(this.adxResponse, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.responseCookie = is.readString(0, false);
        this.adxResponse = is.readString(1, false);
    }
}

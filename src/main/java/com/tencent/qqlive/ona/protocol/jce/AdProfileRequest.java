/*
 * Request carrying a request id, a list of AdProfileInfo entries and an AdRequestInfo as JCE tags
 * 0 to 2. Only the id is required when reading; the list and the request info are skipped on write
 * when null and are optional on read.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdProfileRequest extends JceStruct {
    static ArrayList<AdProfileInfo> cache_adProfileInfoList = new ArrayList<>();
    static AdRequestInfo cache_adRequestInfo;
    public ArrayList<AdProfileInfo> adProfileInfoList = null;
    public AdRequestInfo adRequestInfo = null;
    public String requestId = "";

    static {
        AdProfileInfo adProfileInfo = new AdProfileInfo();
        cache_adProfileInfoList.add(adProfileInfo);
        // Built in the static block so that tag 2 has a decoding template before any readFrom
        // call.
        cache_adRequestInfo = new AdRequestInfo();
    }

    public AdProfileRequest() {
    }

    public AdProfileRequest(String requestId, ArrayList<AdProfileInfo> adProfileInfoList, AdRequestInfo adRequestInfo) {
        this.requestId = requestId;
        this.adProfileInfoList = adProfileInfoList;
        this.adRequestInfo = adRequestInfo;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // requestId is written without a null check, to match the required read of tag 0 below;
        // keep it set, as the default "" does.
        os.write(this.requestId, 0);
        if (this.adProfileInfoList != null) {
            os.write(this.adProfileInfoList, 1);
        }
        if (this.adRequestInfo != null) {
            os.write(this.adRequestInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.requestId = is.readString(0, true);
        this.adProfileInfoList = (ArrayList) is.read((Object) cache_adProfileInfoList, 1, false);
        this.adRequestInfo = (AdRequestInfo) is.read(cache_adRequestInfo, 2, false);
    }
}

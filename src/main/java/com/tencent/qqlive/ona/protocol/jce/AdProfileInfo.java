/*
 * Holds an ad's order id, creative id and list of destination URLs, and serializes them as
 * optional JCE tags 0, 1 and 2, so writeTo and readFrom must keep the same tag numbers.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdProfileInfo extends JceStruct {
    /**
     * Prototype list holding one empty string, used only to tell the decoder that tag 2 is a list
     * of strings; it is shared by all instances and holds no real URL.
     */
    static ArrayList<String> cache_destUrlList = new ArrayList<>();
    public String creativeId = "";
    public ArrayList<String> destUrlList = null;
    public String orderId = "";
    static {
        cache_destUrlList.add("");
    }

    public AdProfileInfo() {
    }

    public AdProfileInfo(String orderId, String creativeId, ArrayList<String> destUrlList) {
        this.orderId = orderId;
        this.creativeId = creativeId;
        this.destUrlList = destUrlList;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.orderId != null) {
            os.write(this.orderId, 0);
        }
        if (this.creativeId != null) {
            os.write(this.creativeId, 1);
        }
        if (this.destUrlList != null) {
            os.write(this.destUrlList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.orderId = is.readString(0, false);
        this.creativeId = is.readString(1, false);
        this.destUrlList = (ArrayList) is.read((Object) cache_destUrlList, 2, false);
    }
}

/*
 * Response with an error code, an error message and a list of AdProfileItem entries on JCE tags 0
 * to 2. errCode is always written and is required on read, while the other two fields are optional
 * on both sides.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdProfileResponse extends JceStruct {
    static ArrayList<AdProfileItem> cache_adProfileItemList = new ArrayList<>();
    public ArrayList<AdProfileItem> adProfileItemList = null;
    public int errCode = 0;
    public String errMsg = "";

    static {
        // One template item tells the decoder the element type of the list; each decoded
        // AdProfileItem then relies on its own static templates.
        AdProfileItem adProfileItem = new AdProfileItem();
        cache_adProfileItemList.add(adProfileItem);
    }

    public AdProfileResponse() {
    }

    public AdProfileResponse(int errCode, String errMsg, ArrayList<AdProfileItem> adProfileItemList) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.adProfileItemList = adProfileItemList;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.errCode, 0);
        if (this.errMsg != null) {
            os.write(this.errMsg, 1);
        }
        if (this.adProfileItemList != null) {
            os.write(this.adProfileItemList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The current errCode is passed to the reader as its default value.
        this.errCode = is.read(this.errCode, 0, true);
        this.errMsg = is.readString(1, false);
        this.adProfileItemList = (ArrayList) is.read((Object) cache_adProfileItemList, 2, false);
    }
}

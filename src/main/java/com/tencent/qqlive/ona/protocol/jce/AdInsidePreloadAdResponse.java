/*
 * Response to an inside-ad preload request: an error code and message, lists of preload index
 * entries and template items, an ad cookie and the ad type, encoded as JCE tags 0 to 5. Both list
 * fields decode through single-element static lists that tell the reader each element's type.
 * writeTo and readFrom must keep the same tag numbers for each field.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdInsidePreloadAdResponse extends JceStruct {
    static int cache_adType = 0;
    static ArrayList<AdInsidePreloadAdIndex> cache_indexList = new ArrayList<>();
    static ArrayList<AdTempletItem> cache_templetItemList;
    public String adCookie = "";
    public int adType = 0;
    public int errCode = 0;
    public String errMsg = "";
    public ArrayList<AdInsidePreloadAdIndex> indexList = null;
    public ArrayList<AdTempletItem> templetItemList = null;

    static {
        // Each prototype list holds one default element as the element-type template for decoding
        // tags 2 and 3.
        cache_indexList.add(new AdInsidePreloadAdIndex());
        ArrayList<AdTempletItem> arrayList = new ArrayList<>();
        cache_templetItemList = arrayList;
        arrayList.add(new AdTempletItem());
    }

    public AdInsidePreloadAdResponse() {
    }

    public AdInsidePreloadAdResponse(int errCode, String errMsg, ArrayList<AdInsidePreloadAdIndex> indexList, ArrayList<AdTempletItem> templetItemList, String adCookie, int adType) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.indexList = indexList;
        this.templetItemList = templetItemList;
        this.adCookie = adCookie;
        this.adType = adType;
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        // errCode and adType are always written, even when 0, while null strings and lists are
        // omitted from the output.
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.indexList != null) {
            jceOutputStream.write(this.indexList, 2);
        }
        if (this.templetItemList != null) {
            jceOutputStream.write(this.templetItemList, 3);
        }
        if (this.adCookie != null) {
            jceOutputStream.write(this.adCookie, 4);
        }
        jceOutputStream.write(this.adType, 5);
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is the only required tag in this struct, so a stream without an error code fails
        // to decode instead of falling back to a default.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.indexList = (ArrayList) jceInputStream.read((Object) cache_indexList, 2, false);
        this.templetItemList = (ArrayList) jceInputStream.read((Object) cache_templetItemList, 3, false);
        this.adCookie = jceInputStream.readString(4, false);
        this.adType = jceInputStream.read(this.adType, 5, false);
    }
}

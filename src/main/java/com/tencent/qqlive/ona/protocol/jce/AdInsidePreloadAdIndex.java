/*
 * Holds one preloaded ad's index entry, pairing a media identity and an ad id with a list of date
 * records, and converts it to and from the JCE tagged binary format. writeTo emits the fields
 * under tags 0 to 3, and readFrom reads them back from the same tags. Both methods must agree on
 * every tag number, or fields land in the wrong members.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdInsidePreloadAdIndex extends JceStruct {
    /**
     * Holds one empty AdInsideAdDateInfo that lets the decoder learn the list's element type when
     * reading tag 3. It is shared by every instance and is only passed to the reader, never
     * changed.
     */
    static ArrayList<AdInsideAdDateInfo> cache_dateInfoList;
    public String adid = "";
    public ArrayList<AdInsideAdDateInfo> dateInfoList = null;
    public String mediaId = "";
    public String mediaType = "";

    static {
        ArrayList<AdInsideAdDateInfo> arrayList = new ArrayList<>();
        cache_dateInfoList = arrayList;
        arrayList.add(new AdInsideAdDateInfo());
    }

    public AdInsidePreloadAdIndex() {
    }

    public AdInsidePreloadAdIndex(String mediaId, String mediaType, String adid, ArrayList<AdInsideAdDateInfo> dateInfoList) {
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.adid = adid;
        this.dateInfoList = dateInfoList;
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.mediaId != null) {
            jceOutputStream.write(this.mediaId, 0);
        }
        if (this.mediaType != null) {
            jceOutputStream.write(this.mediaType, 1);
        }
        if (this.adid != null) {
            jceOutputStream.write(this.adid, 2);
        }
        if (this.dateInfoList != null) {
            jceOutputStream.write(this.dateInfoList, 3);
        }
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.mediaId = jceInputStream.readString(0, false);
        this.mediaType = jceInputStream.readString(1, false);
        this.adid = jceInputStream.readString(2, false);
        this.dateInfoList = (ArrayList) jceInputStream.read((Object) cache_dateInfoList, 3, false);
    }
}

/*
 * Holds the settings for one press-screen ad entry and converts them to and from the JCE tagged
 * binary format. readFrom and writeTo use the same tag numbers: 0 for the UI info, 1 for the
 * control info, 2 for the domain list, 3 for the match type and 4 for the show mode. Peers
 * exchanging this struct must keep those numbers aligned. The static cache_ fields are shared type
 * samples handed to the input stream, so it knows what to decode for the nested structs and the
 * string list.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsPressScreenInfo extends JceStruct {
    /**
     * Sample list whose single element tells the reader that tag 2 holds strings; it is filled in
     * the static block below and shared by every instance.
     */
    static ArrayList<String> cache_vNeedMatchDomain;
    static AdsOperateControlCommonInfo cache_stControlCommonInfo = new AdsOperateControlCommonInfo();
    static AdsOperateUICommonInfo cache_stUICommonInfo = new AdsOperateUICommonInfo();
    private static final long serialVersionUID = 0;
    public int eADSDomainMatchType = 0;
    public int eEAdsPressScreenShowMode = 0;
    public AdsOperateControlCommonInfo stControlCommonInfo = null;
    public AdsOperateUICommonInfo stUICommonInfo = null;
    public ArrayList<String> vNeedMatchDomain = null;

    public AdsPressScreenInfo() {
    }

    /**
     * The constructors fill fields in tag order, starting with the UI info; any field not passed
     * keeps its null or 0 default.
     */
    public AdsPressScreenInfo(AdsOperateUICommonInfo adsOperateUICommonInfo) {
        this.stUICommonInfo = adsOperateUICommonInfo;
    }

    public AdsPressScreenInfo(AdsOperateUICommonInfo adsOperateUICommonInfo, AdsOperateControlCommonInfo adsOperateControlCommonInfo) {
        this.stUICommonInfo = adsOperateUICommonInfo;
        this.stControlCommonInfo = adsOperateControlCommonInfo;
    }

    public AdsPressScreenInfo(AdsOperateUICommonInfo adsOperateUICommonInfo, AdsOperateControlCommonInfo adsOperateControlCommonInfo, ArrayList<String> vNeedMatchDomain) {
        this.stUICommonInfo = adsOperateUICommonInfo;
        this.stControlCommonInfo = adsOperateControlCommonInfo;
        this.vNeedMatchDomain = vNeedMatchDomain;
    }

    public AdsPressScreenInfo(AdsOperateUICommonInfo adsOperateUICommonInfo, AdsOperateControlCommonInfo adsOperateControlCommonInfo, ArrayList<String> vNeedMatchDomain, int eADSDomainMatchType) {
        this.stUICommonInfo = adsOperateUICommonInfo;
        this.stControlCommonInfo = adsOperateControlCommonInfo;
        this.vNeedMatchDomain = vNeedMatchDomain;
        this.eADSDomainMatchType = eADSDomainMatchType;
    }

    public AdsPressScreenInfo(AdsOperateUICommonInfo adsOperateUICommonInfo, AdsOperateControlCommonInfo adsOperateControlCommonInfo, ArrayList<String> vNeedMatchDomain, int eADSDomainMatchType, int eEAdsPressScreenShowMode) {
        this.stUICommonInfo = adsOperateUICommonInfo;
        this.stControlCommonInfo = adsOperateControlCommonInfo;
        this.vNeedMatchDomain = vNeedMatchDomain;
        this.eADSDomainMatchType = eADSDomainMatchType;
        this.eEAdsPressScreenShowMode = eEAdsPressScreenShowMode;
    }

    static {
        // The one element added here only marks the element type for decoding; it is a type sample
        // and not data stored in any instance.
        ArrayList<String> arrayList = new ArrayList<>();
        cache_vNeedMatchDomain = arrayList;
        arrayList.add("");
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every read passes false for required, so an absent tag does not fail the decode. The
        // cache objects only describe the type to build and are not the values kept.
        this.stUICommonInfo = (AdsOperateUICommonInfo) inputStream.read(cache_stUICommonInfo, 0, false);
        this.stControlCommonInfo = (AdsOperateControlCommonInfo) inputStream.read(cache_stControlCommonInfo, 1, false);
        this.vNeedMatchDomain = (ArrayList) inputStream.read((Object) cache_vNeedMatchDomain, 2, false);
        // The current field value is passed as the fallback, so a missing tag 3 or 4 leaves the
        // int as it was, for example 0 on a freshly built instance.
        this.eADSDomainMatchType = inputStream.read(this.eADSDomainMatchType, 3, false);
        this.eEAdsPressScreenShowMode = inputStream.read(this.eEAdsPressScreenShowMode, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        AdsOperateUICommonInfo adsOperateUICommonInfo = this.stUICommonInfo;
        // Null object fields are skipped, so their tags are absent from the output and a reader
        // sees those fields as missing.
        if (adsOperateUICommonInfo != null) {
            outputStream.write(adsOperateUICommonInfo, 0);
        }
        AdsOperateControlCommonInfo adsOperateControlCommonInfo = this.stControlCommonInfo;
        if (adsOperateControlCommonInfo != null) {
            outputStream.write(adsOperateControlCommonInfo, 1);
        }
        ArrayList<String> arrayList = this.vNeedMatchDomain;
        if (arrayList != null) {
            outputStream.write(arrayList, 2);
        }
        // The two ints are written unconditionally, so tags 3 and 4 appear in every encoding even
        // when they hold 0.
        outputStream.write(this.eADSDomainMatchType, 3);
        outputStream.write(this.eEAdsPressScreenShowMode, 4);
    }
}

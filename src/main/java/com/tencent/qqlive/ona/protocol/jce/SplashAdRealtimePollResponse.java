/*
 * Carries the realtime poll result: an error code, SDK response info, a dateKey, a list of
 * SplashAdUID entries and a selectedIndex, report flags and report info, a string-to-string
 * experiment map, realtime pull info and a best-order entry. These are encoded under Jce tags 0 to
 * 10. Reading relies on static templates that the static block at the end of the class fills in.
 * Java runs that block at class initialization, before any instance method, so its position after
 * readFrom does not matter.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SplashAdRealtimePollResponse extends JceStruct {
    static AdSdkResponseInfo cache_sdkResponseInfo = new AdSdkResponseInfo();
    static SplashAdOrderInfo cache_bestOrderInfo;
    /**
     * Declared without a value; the static block creates it as a HashMap with a single entry,
     * which serves only to tell the stream that keys and values are strings.
     */
    static Map<String, String> cache_adExperiment;
    static SplashAdRealtimePullInfo cache_realtimePullInfo;
    static ArrayList<SplashAdUID> cache_uoidSet = new ArrayList<>();
    /**
     * Template for tag 7, created in the static block; readFrom assigns updateReportInfo from what
     * the stream builds.
     */
    static AdCoreReportInfo cache_updateReportInfo;
    public String dateKey = "";
    public Map<String, String> adExperiment = null;
    public boolean isEmptyReport = false;
    public int needUpdateReportInfo = 0;
    public int errCode = 0;
    public AdSdkResponseInfo sdkResponseInfo = null;
    public SplashAdRealtimePullInfo realtimePullInfo = null;
    public AdCoreReportInfo updateReportInfo = null;
    public int selectedIndex = 0;
    public ArrayList<SplashAdUID> uoidSet = null;
    public SplashAdOrderInfo bestOrderInfo = null;

    public SplashAdRealtimePollResponse() {
    }

    public SplashAdRealtimePollResponse(int errCode, AdSdkResponseInfo sdkResponseInfo, String dateKey, ArrayList<SplashAdUID> uoidSet, int selectedIndex, boolean isEmptyReport, int needUpdateReportInfo, AdCoreReportInfo updateReportInfo, Map<String, String> adExperiment, SplashAdRealtimePullInfo realtimePullInfo, SplashAdOrderInfo bestOrderInfo) {
        this.errCode = errCode;
        this.sdkResponseInfo = sdkResponseInfo;
        this.dateKey = dateKey;
        this.uoidSet = uoidSet;
        this.selectedIndex = selectedIndex;
        this.isEmptyReport = isEmptyReport;
        this.needUpdateReportInfo = needUpdateReportInfo;
        this.updateReportInfo = updateReportInfo;
        this.adExperiment = adExperiment;
        this.realtimePullInfo = realtimePullInfo;
        this.bestOrderInfo = bestOrderInfo;
    }

    @Override
    public final void writeTo(JceOutputStream baseAdapterPlugin) {
        // errCode is written unconditionally at tag 0, so every encoded response carries it.
        baseAdapterPlugin.write(this.errCode, 0);
        if (this.sdkResponseInfo != null) {
            baseAdapterPlugin.write(this.sdkResponseInfo, 1);
        }
        if (this.dateKey != null) {
            baseAdapterPlugin.write(this.dateKey, 2);
        }
        if (this.uoidSet != null) {
            baseAdapterPlugin.write(this.uoidSet, 3);
        }
        // selectedIndex, isEmptyReport and needUpdateReportInfo are primitives and so are always
        // written, at tags 4 to 6.
        baseAdapterPlugin.write(this.selectedIndex, 4);
        baseAdapterPlugin.write(this.isEmptyReport, 5);
        baseAdapterPlugin.write(this.needUpdateReportInfo, 6);
        if (this.updateReportInfo != null) {
            baseAdapterPlugin.write(this.updateReportInfo, 7);
        }
        if (this.adExperiment != null) {
            baseAdapterPlugin.write((Map) this.adExperiment, 8);
        }
        if (this.realtimePullInfo != null) {
            baseAdapterPlugin.write(this.realtimePullInfo, 9);
        }
        if (this.bestOrderInfo != null) {
            baseAdapterPlugin.write(this.bestOrderInfo, 10);
        }
    }

    @Override
    public final void readFrom(JceInputStream baseData) {
        this.errCode = baseData.read(this.errCode, 0, false);
        this.sdkResponseInfo = (AdSdkResponseInfo) baseData.read(cache_sdkResponseInfo, 1, false);
        this.dateKey = baseData.readString(2, false);
        // uoidSet elements decode as SplashAdUID because the template list holds one.
        this.uoidSet = (ArrayList) baseData.read((Object) cache_uoidSet, 3, false);
        this.selectedIndex = baseData.read(this.selectedIndex, 4, false);
        this.isEmptyReport = baseData.read(this.isEmptyReport, 5, false);
        this.needUpdateReportInfo = baseData.read(this.needUpdateReportInfo, 6, false);
        // If tag 7 is absent, updateReportInfo becomes null whatever needUpdateReportInfo holds,
        // since the two tags are decoded independently.
        this.updateReportInfo = (AdCoreReportInfo) baseData.read(cache_updateReportInfo, 7, false);
        // The map template decides how each entry of tag 8 is decoded, with both keys and values
        // read as strings; a missing tag yields null.
        this.adExperiment = (Map) baseData.read((Object) cache_adExperiment, 8, false);
        this.realtimePullInfo = (SplashAdRealtimePullInfo) baseData.read(cache_realtimePullInfo, 9, false);
        this.bestOrderInfo = (SplashAdOrderInfo) baseData.read(cache_bestOrderInfo, 10, false);
    }

    static {
        // Creates the templates that were declared without a value and seeds cache_uoidSet with
        // one SplashAdUID; cache_sdkResponseInfo and the uoidSet list itself were already created
        // at their declarations.
        cache_uoidSet.add(new SplashAdUID());
        cache_updateReportInfo = new AdCoreReportInfo();
        cache_adExperiment = new HashMap();
        cache_adExperiment.put("", "");
        cache_realtimePullInfo = new SplashAdRealtimePullInfo();
        cache_bestOrderInfo = new SplashAdOrderInfo();
    }
}

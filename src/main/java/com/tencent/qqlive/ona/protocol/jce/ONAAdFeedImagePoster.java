/*
 * Carries the fields of an image-poster feed ad and converts them to and from the JCE tagged
 * binary format. writeTo emits tags 0 to 15 in order and readFrom reads the same tags back, all of
 * them optional. The static cache_ values serve as type templates: the stream uses them to learn
 * which struct, element or map entry types to decode for the nested and collection fields. The
 * static block fills the collection templates before any instance can be read.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ONAAdFeedImagePoster extends JceStruct {
    /**
     * These templates are shared by every instance. Their contents matter only as type samples for
     * decoding, not as data.
     */
    static AdCorner cache_corner = new AdCorner();
    static Map<String, String> cache_extraParam = null;
    static ArrayList<AdMarkLableInfo> cache_markLabelList = new ArrayList<>();
    static Map<String, AdReport> cache_report = null;
    static AdShareItem cache_shareItem = new AdShareItem();
    public String adId = "";
    public String title = "";
    public String subtitle = "";
    public AdCorner corner = null;
    public ArrayList<AdMarkLableInfo> markLabelList = null;
    public String imageUrl = "";
    public Map<String, AdReport> report = null;
    public int type = 0;
    public int picType = 0;
    public String downloadUrl = "";
    public AdShareItem shareItem = null;
    public int uiStyle = 0;
    public Map<String, String> extraParam = null;
    public String adReportKey = "";
    public String adReportParams = "";
    public int downloadType = 0;

    /**
     * Strings, structs, lists and maps that are null are skipped, so their tags are absent from
     * the output. The four int tags (7, 8, 11, 15) are always written.
     */
    @Override
    public final void writeTo(JceOutputStream out) {
        if (this.adId != null) {
            out.write(this.adId, 0);
        }
        if (this.title != null) {
            out.write(this.title, 1);
        }
        if (this.subtitle != null) {
            out.write(this.subtitle, 2);
        }
        if (this.corner != null) {
            out.write(this.corner, 3);
        }
        if (this.markLabelList != null) {
            out.write(this.markLabelList, 4);
        }
        if (this.imageUrl != null) {
            out.write(this.imageUrl, 5);
        }
        if (this.report != null) {
            out.write(this.report, 6);
        }
        out.write(this.type, 7);
        out.write(this.picType, 8);
        if (this.downloadUrl != null) {
            out.write(this.downloadUrl, 9);
        }
        if (this.shareItem != null) {
            out.write(this.shareItem, 10);
        }
        out.write(this.uiStyle, 11);
        if (this.extraParam != null) {
            out.write(this.extraParam, 12);
        }
        if (this.adReportKey != null) {
            out.write(this.adReportKey, 13);
        }
        if (this.adReportParams != null) {
            out.write(this.adReportParams, 14);
        }
        out.write(this.downloadType, 15);
    }

    @Override
    public final void readFrom(JceInputStream in) {
        this.adId = in.readString(0, false);
        this.title = in.readString(1, false);
        this.subtitle = in.readString(2, false);
        this.corner = (AdCorner) in.read(cache_corner, 3, false);
        // The template list holds one AdMarkLableInfo, which is how the stream knows what element
        // type to build. The raw cast is needed because the stream returns Object.
        this.markLabelList = (ArrayList) in.read((Object) cache_markLabelList, 4, false);
        this.imageUrl = in.readString(5, false);
        // Decoding the report map depends on its template holding one String key paired with an
        // AdReport value. The same goes for the extraParam map at tag 12, which uses a
        // String-to-String sample entry.
        this.report = (Map) in.read((Object) cache_report, 6, false);
        this.type = in.read(this.type, 7, false);
        this.picType = in.read(this.picType, 8, false);
        this.downloadUrl = in.readString(9, false);
        this.shareItem = (AdShareItem) in.read(cache_shareItem, 10, false);
        this.uiStyle = in.read(this.uiStyle, 11, false);
        this.extraParam = (Map) in.read((Object) cache_extraParam, 12, false);
        this.adReportKey = in.readString(13, false);
        this.adReportParams = in.readString(14, false);
        this.downloadType = in.read(this.downloadType, 15, false);
    }

    public ONAAdFeedImagePoster(String adId, String title, String subtitle, AdCorner corner, ArrayList<AdMarkLableInfo> markLabelList, String imageUrl, Map<String, AdReport> report, int type, int picType, String downloadUrl, AdShareItem shareItem, int uiStyle, Map<String, String> extraParam, String adReportKey, String adReportParams, int downloadType) {
        this.adId = adId;
        this.title = title;
        this.subtitle = subtitle;
        this.corner = corner;
        this.markLabelList = markLabelList;
        this.imageUrl = imageUrl;
        this.report = report;
        this.type = type;
        this.picType = picType;
        this.downloadUrl = downloadUrl;
        this.shareItem = shareItem;
        this.uiStyle = uiStyle;
        this.extraParam = extraParam;
        this.adReportKey = adReportKey;
        this.adReportParams = adReportParams;
        this.downloadType = downloadType;
    }

    public ONAAdFeedImagePoster() {
    }

    static {
        // Runs after the static field initialisers, so the two maps declared null are created here
        // before any readFrom can use them. Each collection gets exactly one sample entry, with an
        // empty-string key for the maps, to give the decoder its element and entry types.
        cache_markLabelList.add(new AdMarkLableInfo());
        cache_report = new HashMap();
        cache_report.put("", new AdReport());
        cache_extraParam = new HashMap();
        cache_extraParam.put("", "");
    }
}

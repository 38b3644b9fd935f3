/*
 * Fetches the playable address of one ad video from a media info server and turns the XML reply
 * into Video entries. The constructor fixes the server address from the config.
 * requestAndParseVideoInfo then sends the query, keeps the returned Document and parses its vi
 * items into the videos list. getVideos, getDocument and getErrorCode report only what the latest
 * request produced. Each call appends to videos again without clearing it first.
 */
package com.tencent.qqlive.qadutils;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.adInfo.QAdMindInfoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADVcSystemInfo;
import com.tencent.qqlive.qadcore.data.AdCoreHttpRequest;
import com.tencent.qqlive.qadcore.data.AdCoreParam;
import com.tencent.qqlive.qadcore.network.AdCoreInternetService;
import com.tencent.qqlive.qadcore.utility.XmlParser;
import com.tencent.qqlive.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class QAdVidUrlInfo {
    private static final String TAG = "[RICHMEDIA]QADVidInfo";
    /**
     * Stays null until a request returns a Document, and also stays null when the reply is not
     * XML.
     */
    private Document doc;
    private String adVid;
    private String definition;
    /**
     * Holds only items that passed every check in parseUrlItem, in reply order.
     */
    private ArrayList<Video> videos = new ArrayList<>(4);
    private String vidInfoURL;
    /**
     * Text of /root/em from the last parsed reply; null before any reply has been parsed.
     */
    private String errorCode;

    /**
     * The endpoint is resolved once, here, so a config change after construction does not affect
     * this instance.
     */
    public QAdVidUrlInfo(String vid, String definition) {
        this.adVid = vid;
        this.definition = definition;
        vidInfoURL = getVInfoUrl();
    }

    /**
     * The network call runs on the calling thread, because httpGetXml's result is used directly.
     */
    public void requestAndParseVideoInfo() {
        requestData();
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    /**
     * fileSize is not a constructor argument; parseUrlItem sets it after building the object.
     */
    public static class Video {
        public Video(String vid, String url, String md5) {
            this.vid = vid;
            this.url = url;
            this.md5 = md5;
        }

        public String vid;
        public String url;
        public String md5;
        public int fileSize;
    }

    /**
     * Uses the configured mediaServer when the config, its field, or the field's text is present
     * and non-empty; otherwise it falls back to the built-in default endpoint.
     */
    private String getVInfoUrl() {
        QAdMindInfoConfig config = QAdCommonConfigManager.shareInstance().getMindInfoConfig();
        if (config == null || config.mediaServer == null || config.mediaServer.length() == 0) {
            return "http://vv.video.qq.com/getvmind?";
        }
        return config.mediaServer;
    }

    private void requestData() {
        doc = requestInfo(adVid);
        if (doc != null) {
            parseUrlItem(doc);
        } else {
            QAdLog.d(TAG, "VidInfo doc is null");
        }
    }

    /**
     * Reads each vi node and keeps it only if it has a vid, a numeric size, an md5, and a first
     * url that passes the checks below.
     */
    private void parseUrlItem(Document doc) {
        errorCode = XmlParser.getNodeTextValue(doc, "/root/em");
        ArrayList<Node> viNodeList = XmlParser.getNodeList(doc, "/root/vl/vi[*]");
        for (Node node : viNodeList) {
            //video item info
            String vid = XmlParser.getNodeTextValue(node, "vi/vid");
            // The clip-level size and md5 (cl/ci) are tried first. The whole-file fs/fmd5 are read
            // only when both clip values are missing, so one clip value on its own still fails the
            // check below.
            String fs = XmlParser.getNodeTextValue(node, "vi/cl/ci/cs");
            String fmd5 = XmlParser.getNodeTextValue(node, "vi/cl/ci/cmd5");
            if (fs == null && fmd5 == null) {
                //请求单段，解析fs和fmd5
                fs = XmlParser.getNodeTextValue(node, "vi/fs");
                fmd5 = XmlParser.getNodeTextValue(node, "vi/fmd5");
            }
            if (QADUtil.isNumeric(fs) && !TextUtils.isEmpty(fmd5) && !TextUtils.isEmpty(vid)) {
                ArrayList<Node> urlItemList = XmlParser.getNodeList(node, "vi/ul/ui[*]");
                if (!QADUtil.isEmpty(urlItemList)) {
                    // Only the first ui entry is used; any other entries in the same vi are
                    // ignored.
                    Node urlItemNode = urlItemList.get(0);
                    String url = XmlParser.getNodeTextValue(urlItemNode, "ui/url");
                    if (url != null) {
                        url = addParam(url, "sdtfrom", "v5000");
                        Video video = new Video(vid, url, fmd5);
                        video.fileSize = Integer.parseInt(fs);
                        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("vid-to-url success, video item=").append(video);
                        StringOptimizer.recycleStringBuilder(sb);
                        QAdLog.d(TAG, sb.toString());
                        // Even after it is logged, an item with a zero size or a non-HTTP url is
                        // dropped here.
                        if (video.fileSize > 0 && AppUtils.isHttpUrl(url)) {
                            this.videos.add(video);
                        }
                    }
                }
            }
        }
    }

    /**
     * Always adds "&key=value", putting a "?" first when there is none. For example, "a/b" becomes
     * "a/b?&sdtfrom=v5000" and "a/b?x=1" becomes "a/b?x=1&sdtfrom=v5000". A null url is returned
     * unchanged.
     */
    private String addParam(String url, String key, String value) {
        if (url != null) {
            if (!url.contains("?")) {
                StringBuilder sb;
                sb = StringOptimizer.obtainStringBuilder().append(url).append("?");
                StringOptimizer.recycleStringBuilder(sb);
                url = sb.toString();
            }
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append(url).append("&").append(key).append("=").append(value);
            StringOptimizer.recycleStringBuilder(sb);
            url = sb.toString();
        }
        return url;
    }

    private static final String PLATFORM = AdCoreParam.PLATFORM_VALUE;
    private static final String DTYPE = "1";

    /**
     * Builds the query parameters for one vid at the current definition and returns the reply as a
     * DOM Document, or null.
     */
    private Document requestInfo(String vid) {

        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("vids", vid);
        infoMap.put("otype", "xml");
        infoMap.put("appVer", "1.0");
        infoMap.put("encryptVer", "1.0");
        infoMap.put("platform", PLATFORM);
        infoMap.put("defn", definition);
        // definition must be non-null here, because getSpeed switches on it and a switch on a null
        // String throws NullPointerException.
        infoMap.put("speed", getSpeed(definition));
        infoMap.put("dtype", DTYPE);
        infoMap.put("device", String.valueOf(QADVcSystemInfo.getPlayerLevel()));
        infoMap.put("clip", "1");
        infoMap.put("appaid", "1");
        AdCoreHttpRequest request = new AdCoreHttpRequest(vidInfoURL);
        request.setUa(" qqlive/tad1.0 ");
        request.setDataMap(infoMap);
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("vid to url, requestInfo, vid=").append(vid);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.d(TAG, sb.toString());
        Object result = AdCoreInternetService.httpGetXml(request);
        // Any non-Document result, including null, becomes null; requestData treats that as a
        // failed request.
        return result instanceof Document ? (Document) result : null;
    }

    /**
     * Maps "sd" to 100, "hd" to 200 and "shd" to 400. Any other definition gets the same 200 as
     * "hd".
     */
    private String getSpeed(String definition) {
        String speed;
        switch (definition) {
            case "sd":
                speed = "100";
                break;
            case "hd":
                speed = "200";
                break;
            case "shd":
                speed = "400";
                break;
            default:
                speed = "200";
                break;
        }
        return speed;
    }

    public Document getDocument() {
        return doc;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

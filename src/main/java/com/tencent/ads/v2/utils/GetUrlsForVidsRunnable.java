/*
 * Looks up playback URLs for a set of video ids and hands them to a JavaScript callback in an
 * MRAID view. run joins the ids and builds a VidInfo from the request. It then maps each id to the
 * first URL of its matching item in a JSON object and injects callback('json') into the view. Both
 * the request and the view are held weakly, so if either has been collected the run ends without a
 * callback.
 */
package com.tencent.ads.v2.utils;

import android.text.TextUtils;

import com.tencent.adcore.plugin.AdCoreBaseMraidAdView;
import com.tencent.ads.data.VidInfo;
import com.tencent.ads.view.AdRequest;
import com.tencent.caster.lib.StringOptimizer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

public class GetUrlsForVidsRunnable implements Runnable {

    private String[] vidArray;
    private WeakReference<AdRequest> adRequestWeakReference;
    private WeakReference<AdCoreBaseMraidAdView> baseMraidAdViewWeakReference;
    private String callback;

    public GetUrlsForVidsRunnable(String[] vidArray, AdRequest adRequest, AdCoreBaseMraidAdView baseMraidAdView,
                                  String callback) {
        super();
        this.vidArray = vidArray;
        this.adRequestWeakReference = new WeakReference<>(adRequest);
        this.baseMraidAdViewWeakReference = new WeakReference<>(baseMraidAdView);
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Ids are joined with a pipe for a single VidInfo lookup, e.g. {"v1","v2"} becomes
            // "v1|v2".
            String vids = TextUtils.join("|", vidArray);
            AdRequest adRequest = adRequestWeakReference.get();
            if (adRequest != null) {
                VidInfo vidInfo = new VidInfo(adRequest, vids);
                ArrayList<VidInfo.UrlItem> urlItemList = vidInfo.getUrlItemList();
                JSONObject jsonObj = new JSONObject();
                // An id with no matching item is left out of the JSON; if several items share an
                // id, the last one wins because put overwrites the key.
                for (String vid : vidArray) {
                    for (VidInfo.UrlItem urlItem : urlItemList) {
                        if (vid.equals(urlItem.getVid())) {
                            jsonObj.put(vid, urlItem.getUrlList().get(0));
                        }
                    }
                }
                AdCoreBaseMraidAdView baseMraidAdView = baseMraidAdViewWeakReference.get();
                if (baseMraidAdView != null) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    // The JSON is escaped because it sits inside a single-quoted JS string
                    // literal, giving e.g. cb('{"v1":"u"}').
                    sb.append(callback).append("('").append(escapeJsString(jsonObj.toString())).append("')");
                    StringOptimizer.recycleStringBuilder(sb);
                    baseMraidAdView.injectJavaScript(sb.toString());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Escapes the characters that would end or break a single-quoted JavaScript literal:
     * backslash, single quote, CR, LF and U+2028/U+2029, which JavaScript treats as line
     * terminators. For example it's becomes it\'s. The 16 extra capacity leaves room for a few
     * escapes before the builder has to grow.
     */
    private static String escapeJsString(String value) {
        StringBuilder out = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                // Backslash is doubled first so escapes already in the JSON, such as \", survive
                // the JavaScript string parse.
                case '\\':
                    out.append("\\\\");
                    break;
                case '\'':
                    out.append("\\'");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case 0x2028:
                    out.append("\\u2028");
                    break;
                case 0x2029:
                    out.append("\\u2029");
                    break;
                default:
                    out.append(c);
                    break;
            }
        }
        return out.toString();
    }
}

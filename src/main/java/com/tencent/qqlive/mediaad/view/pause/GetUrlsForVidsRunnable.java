/*
 * Looks up playable URLs for a list of video ids and returns them to a JavaScript callback in a
 * MRAID ad view. run joins the ids with "|", has QAdVidUrlInfo fetch and parse the video info, and
 * builds a JSON object mapping each id that came back to its URL. The result is injected as
 * callback('json') only if the ad view has not been garbage-collected in the meantime.
 */
package com.tencent.qqlive.mediaad.view.pause;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.plugin.AdCoreBaseMraidAdView;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdVidUrlInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

public class GetUrlsForVidsRunnable implements Runnable {
    private String[] vidArray;
    private String vidFmt;
    /**
     * Held weakly so this task does not keep the ad view alive; if the view is gone when the
     * results arrive, they are dropped.
     */
    private WeakReference<AdCoreBaseMraidAdView> baseMraidAdViewWeakReference;
    private String callback;

    public GetUrlsForVidsRunnable(String[] vidArray, String vidFmt, AdCoreBaseMraidAdView baseMraidAdView, String callback) {
        this.vidArray = vidArray;
        this.vidFmt = vidFmt;
        this.baseMraidAdViewWeakReference = new WeakReference<>(baseMraidAdView);
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String formatVids = TextUtils.join("|", vidArray);
            String vidFmt = this.vidFmt;

            QAdVidUrlInfo vidInfo = new QAdVidUrlInfo(formatVids, vidFmt);
            vidInfo.requestAndParseVideoInfo();
            ArrayList<QAdVidUrlInfo.Video> videoList = vidInfo.getVideos();

            JSONObject callbackData = new JSONObject();
            // Ids with no matching video are left out, a duplicate id writes the same key again,
            // and putOpt skips a null URL.
            for (String tempVid : vidArray) {
                for (QAdVidUrlInfo.Video video : videoList) {
                    if (tempVid.equals(video.vid)) {
                        callbackData.putOpt(tempVid, video.url);
                    }
                }
            }

            AdCoreBaseMraidAdView baseMraidAdView = baseMraidAdViewWeakReference.get();
            if (baseMraidAdView != null) {
                // escape for a single-quoted JavaScript string literal
                String callbackJson = callbackData.toString().replace("\\", "\\\\").replace("'", "\\'");
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(callback).append("('").append(callbackJson).append("')");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                baseMraidAdView.injectJavaScript(stringBuilder.toString());
            }
        } catch (Exception e) {
            // Any failure, such as a null id array or a failed lookup, is only logged, and the
            // callback is not called.
            QAdLog.e("GetUrlsForVidsRunnable ", e);
        }
    }
}

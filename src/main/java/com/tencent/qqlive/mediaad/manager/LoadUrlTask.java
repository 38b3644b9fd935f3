/*
 * Reads the whole text of a URL in the background, or of an app asset when the URL starts with the
 * android_asset file prefix. doInBackground records the parsed base URL and returns the content.
 * onPostExecute then hands both to the listener's onLoadUrlSuccess on the main thread.
 */
package com.tencent.qqlive.mediaad.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.mraid.AdCoreMraidUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class LoadUrlTask extends AsyncTask<String, Void, String> {
    public static final String TAG = "[QAd]LoadUrlTask";
    private String baseUrl;
    private QAdAnchorRichMediaManager.OnRichMediaAdDownloadListener mListener;
    private Context mContext;

    public LoadUrlTask(Context context, QAdAnchorRichMediaManager.OnRichMediaAdDownloadListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected String doInBackground(String... urls) {
        // With no context it returns an empty string and baseUrl stays null, yet onPostExecute
        // still reports success with those values.
        if (this.mContext == null) {
            return "";
        }
        // Only the first argument passed to execute is read.
        String urlString = urls[0];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        InputStream in = null;
        // Parsed before the try, so baseUrl is set even when reading later fails.
        this.baseUrl = AdCoreMraidUtils.parseBaseUrl(urlString);
        try {
            // Built for both branches, so a malformed string throws here and goes to the catch
            // block even when it is meant as an asset path.
            URL url = new URL(urlString);
            if (urlString.startsWith("file:///android_asset/")) {
                String assetPath = urlString.replace("file:///android_asset/", "");
                in = this.mContext.getAssets().open(assetPath);
            } else {
                in = url.openStream();
            }
            if (in != null) {
                // Copies in 16 KB chunks until read returns -1 at end of stream.
                byte[] byteArray = new byte[16384];
                for (int i = in.read(byteArray); i != -1; i = in.read(byteArray)) {
                    byteArrayOutputStream.write(byteArray, 0, i);
                }
            }
            // Decodes the bytes with the platform default charset.
            return byteArrayOutputStream.toString();
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("LoadUrlTask error.")
                    .append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.e(TAG, builder.toString());
            // On failure it returns whatever was read before the error, possibly empty, and the
            // listener still gets onLoadUrlSuccess, so partial content cannot be told apart from
            // complete content.
            return byteArrayOutputStream.toString();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (this.mListener != null) {
            this.mListener.onLoadUrlSuccess(this.baseUrl, result);
        }
    }
}

package com.tencent.qqlive.qadcore.network;

import android.net.Uri;

import com.tencent.qqlive.qadcore.data.AdCoreHttpRequest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in (the ad SDK's internet service, missing from the tree): a GET of the request's address with
 * its values as the query, the answer parsed as XML; null when the request or the parse fails.
 */
public class AdCoreInternetService {
    public static Object httpGetXml(AdCoreHttpRequest request) {
        HttpURLConnection connection = null;
        try {
            Uri.Builder builder = Uri.parse(request.getUrl()).buildUpon();
            if (request.getDataMap() != null) {
                for (Map.Entry<String, String> entry : request.getDataMap().entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (request.getUa() != null) {
                connection.setRequestProperty("User-Agent", request.getUa());
            }
            try (InputStream in = connection.getInputStream()) {
                return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

/*
 * Runs two commands through the base proxy's sendData. "dsrAuth" asks for an access token using an
 * app id and secret, and "dsr" sends data with that token and collects the sentences that come
 * back. sendDsrAuthorization and sendDsr store their arguments in fields before sending, because
 * addHostParams reads those fields to fill the matching host's parameters. handleResponse writes
 * its outcome into shared state: the inherited isSuccess, errCode and errMsg, plus token,
 * expiredTime, ret and dsrResults. Callers read that state back through the getters.
 */
package com.tencent.adcore.tad.serverproxy;

import android.text.TextUtils;

import com.tencent.adcore.tad.core.network.AbstractServerProxy;
import com.tencent.adcore.tad.core.network.CommManager;
import com.tencent.adcore.tad.core.network.Host;
import com.tencent.adcore.tad.core.network.ICommCallback;
import com.tencent.adcore.tad.core.network.IServerProxyListener;
import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DsrServerProxy extends AbstractServerProxy {

    private static String SERVER_PARAMS_GRANT_TYPE = "grant_type";
    private static String SERVER_PARAMS_APPID = "appid";
    private static String SERVER_PARAMS_APP_SECRET = "secret";
    private static String SERVER_PARAMS_TOKEN = "access_token";
    private String token;
    private long expiredTime;
    private String appId;
    private String appSecret;
    private int ret;

    private ArrayList<DsrResult> dsrResults = new ArrayList<>();

    public DsrServerProxy(CommManager commManager, IServerProxyListener listener) {
        super(commManager, listener);
    }

    public String getToken() {
        return token;
    }

    /**
     * Autoboxes the primitive field, so it never returns null. It returns 0 before any successful
     * auth and -1 when the auth reply lacked "expires_in".
     */
    public Long getExpired() {
        return expiredTime;
    }

    @Override
    protected void addHostParams(String command, Host host) {
        // Credentials are added only when the host has no url set; otherwise the auth request goes
        // out without them.
        if ("dsrAuth".equals(command)) {
            if (TextUtils.isEmpty(host.url)) {
                host.params.put(SERVER_PARAMS_GRANT_TYPE, "client_credential");
                host.params.put(SERVER_PARAMS_APPID, appId);
                host.params.put(SERVER_PARAMS_APP_SECRET, appSecret);
            }
        } else if ("dsr".equals(command)){
            host.params.put(SERVER_PARAMS_TOKEN, token);
        }
    }

    public void sendDsrAuthorization(String appid, String appsecret) {
        appId = appid;
        appSecret = appsecret;
        // The auth request carries no body; only the host parameters added in addHostParams
        // identify the app.
        sendData(ICommCallback.MODE.READ, null, "dsrAuth", 1, 5000);
    }

    public void sendDsr(String token, byte[] data) {
        // Clearing before sending means results from the previous call can't be read while this
        // request is pending.
        dsrResults.clear();
        this.token = token;
        sendData(ICommCallback.MODE.READ_WRITE, data, "dsr", 1, 5000);
    }

    @Override
    protected void handleResponse(String command, byte[] response) {
        JSONObject jsonResponse = null;

        try {
            // If decoding or parsing fails, jsonResponse stays null and the whole result block
            // below is skipped.
            String responseStr = new String(response, "utf-8");
            StringBuilder responseSb = StringOptimizer.obtainStringBuilder();
            // the auth response carries the access token, so its body is not logged
            responseSb.append("received response:").append("dsrAuth".equals(command) ? "<redacted>" : responseStr);
            StringOptimizer.recycleStringBuilder(responseSb);
            SLog.i(getClass().getName(), responseSb.toString());
            jsonResponse = new JSONObject(responseStr);
        } catch (JSONException e) {
            isSuccess = false;
            errMsg = "parse response error";
        } catch (UnsupportedEncodingException e) {
            isSuccess = false;
            errMsg = "parse response error";
        }

        if (jsonResponse != null) {
            try {
                if ("dsrAuth".equals(command)) {
                    // Either key alone marks failure, so a reply such as {"errcode":0} is still
                    // treated as an error.
                    if (jsonResponse.has("errcode") || jsonResponse.has("errmsg")) {
                        isSuccess = false;
                        errCode = jsonResponse.optString("errcode");
                        errMsg = jsonResponse.optString("errmsg");
                    } else {
                        isSuccess = true;
                        token = jsonResponse.optString("access_token", "");
                        // A missing "access_token" gives "", and a missing "expires_in" gives -1.
                        expiredTime = jsonResponse.optLong("expires_in", -1);
                    }
                } else if ("dsr".equals(command)) {
                    dsrResults.clear();
                    // A missing "ret" gives -1, which falls into the failure branch.
                    ret = jsonResponse.optInt("ret", -1);
                    if (ret == 0) {
                        isSuccess = true;
                        // If "res" lacks "sentences", or an entry isn't an object, the
                        // JSONException is caught below. isSuccess stays true, and dsrResults
                        // keeps only the entries added before the throw.
                        if (jsonResponse.has("res")) {
                            JSONArray resArr = jsonResponse.getJSONObject("res").getJSONArray("sentences");
                            for (int i = 0; i < resArr.length(); i++) {
                                DsrResult dsrResult = DsrResult.from(resArr.getJSONObject(i));
                                dsrResults.add(dsrResult);
                            }
                        }


                    } else {
                        isSuccess = false;
                        errCode = jsonResponse.optString("errcode");
                        errMsg = jsonResponse.optString("errmsg");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    public int getRet() {
        return ret;
    }

    public ArrayList<DsrResult> getDsrResults() {
        return dsrResults;
    }

    public static class DsrResult {
        public String text;
        public float confidence;
        public float similarity;
        public String comment;

        /**
         * Missing text or comment becomes "", and missing confidence or similarity becomes NaN
         * after the cast to float.
         */
        public static DsrResult from(JSONObject jsonObject) {
            DsrResult dsrResult = new DsrResult();
            dsrResult.text = jsonObject.optString("text");
            dsrResult.confidence = (float) jsonObject.optDouble("confidence");
            dsrResult.similarity = (float) jsonObject.optDouble("similarity");
            dsrResult.comment = jsonObject.optString("comment");
            return dsrResult;
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            // Produces the form [text;confidence;similarity;comment].
            sb.append("[").append(text).append(";").append(String.format("%2f", confidence)).
                    append(";").append(String.format("%2f", similarity)).
                    append(";").append(comment).append("]");
            return sb.toString();
        }
    }
}

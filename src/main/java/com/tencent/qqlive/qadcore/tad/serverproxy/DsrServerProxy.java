/*
 * Runs a two-step request flow against a server through the inherited sendData. First it sends an
 * authorization request carrying the app id and secret, and the response yields an access token
 * and its expiry. Then it posts voice bytes with that token and parses the response into a list of
 * DsrResult entries. The send methods store appId, appSecret and token in fields, and the
 * addHostParams and handleResponse overrides read and update them. Callers should finish the auth
 * step before passing its token to sendDsr.
 */
package com.tencent.qqlive.qadcore.tad.serverproxy;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.adcore.tad.core.network.AbstractServerProxy;
import com.tencent.adcore.tad.core.network.CommManager;
import com.tencent.adcore.tad.core.network.Host;
import com.tencent.adcore.tad.core.network.ICommCallback;
import com.tencent.adcore.tad.core.network.IServerProxyListener;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DsrServerProxy extends AbstractServerProxy {
    /**
     * Query-parameter keys added to the request host: "access_token" for the "dsr" action, the
     * other three for "dsrAuth".
     */
    private static String SERVER_PARAMS_GRANT_TYPE = "grant_type";
    private static String SERVER_PARAMS_APPID = "appid";
    private static String SERVER_PARAMS_APP_SECRET = "secret";
    private static String SERVER_PARAMS_TOKEN = "access_token";
    private String appId;
    private String appSecret;
    private String token;
    /**
     * Copied from the auth response's "expires_in", or -1 when that key is absent.
     */
    private long expiredTime;
    /**
     * Last "ret" of a "dsr" response: 0 means success, and a missing key gives -1.
     */
    private int ret;
    /**
     * Cleared both when sending and when a "dsr" response arrives, so it holds only entries from
     * the latest parsed response.
     */
    private ArrayList<DsrResult> dsrResults = new ArrayList<>();

    public DsrServerProxy(CommManager commManager, IServerProxyListener iServerProxyListener) {
        super(commManager, iServerProxyListener);
    }

    public String getToken(){
        return token;
    }

    public Long getExpired(){
        return expiredTime;
    }

    /**
     * For "dsrAuth", credentials are added only when host.url is non-empty. They come from fields
     * set by sendDsrAuthorization, which must assign them before calling sendData.
     */
    @Override protected void addHostParams(String action, Host host) {
        if ("dsrAuth".equals(action)) {
            if (!TextUtils.isEmpty(host.url)) {
                host.params.put(SERVER_PARAMS_GRANT_TYPE,"client_credential");
                host.params.put(SERVER_PARAMS_APPID, appId);
                host.params.put(SERVER_PARAMS_APP_SECRET,appSecret);
            }
        } else if ("dsr".equals(action)){
            host.params.put(SERVER_PARAMS_TOKEN,token);
        }
    }

    public void sendDsrAuthorization(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
        // Sends in READ mode with no body under action "dsrAuth"; the values 1 and 5000 are passed
        // to sendData unchanged.
        sendData(ICommCallback.MODE.READ, null, "dsrAuth" , 1,  5000);
    }


    public  void  sendDsr(String access_token,  byte [] voice){
        dsrResults.clear();
        // The token is stored before sendData so addHostParams can put it in the "access_token"
        // param; voice goes as the body in READ_WRITE mode.
        token = access_token;
        sendData(ICommCallback.MODE.READ_WRITE,voice,"dsr",1,5000);

    }

    /**
     * Decodes the bytes as UTF-8 JSON and sets the inherited isSuccess, errCode and errMsg per
     * action. If decoding fails, obj stays null and nothing further is parsed.
     */
    @Override protected void handleResponse(String action , byte[] response) {
        JSONObject obj = null;

        try {
            String responseData = new String(response, "utf-8");
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("received response:").append(responseData);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(getClass().getName(), builder.toString());
            obj = new JSONObject(responseData);
        } catch (JSONException | UnsupportedEncodingException e) {
            isSuccess = false;
            errMsg = "parse response error";
        }
        if (obj != null) {
            try {
                if ("dsrAuth".equals(action)) {
                    // Either error key marks failure, even if a token is also present.
                    if(obj.has("errcode") || obj.has("errmsg")){
                        isSuccess = false;
                        errCode = obj.optString("errcode");
                        errMsg = obj.optString("errmsg");
                    } else {
                        token = obj.optString("access_token", "");
                        // An empty or missing "access_token" counts as failure; for example
                        // {"expires_in":7200} gives isSuccess false and expiredTime 7200.
                        isSuccess = !TextUtils.isEmpty(token);
                        expiredTime = obj.optLong("expires_in",-1);
                    }
                }
                else if ("dsr".equals(action)){
                    dsrResults.clear();
                    ret = obj.optInt("ret",-1);
                    // For example, {"ret":0} without "res" succeeds with an empty list, while a
                    // missing "ret" becomes -1 and fails.
                    if(ret == 0){
                        isSuccess = true;
                        if(obj.has("res")){
                            // A "res" without "sentences" throws JSONException, caught below,
                            // leaving isSuccess true and no results. A bad entry partway keeps the
                            // entries added before it.
                            JSONArray array = obj.getJSONObject("res").getJSONArray("sentences");
                            for(int i= 0; i < array.length(); i++){
                                DsrResult dsrResult = DsrResult.from(array.getJSONObject(i));
                                dsrResults.add(dsrResult);
                            }
                        }
                    }
                    else {
                        isSuccess = false;
                        errCode = obj.optString("errcode");
                        errMsg = obj.optString("errmsg");
                    }
                }
            } catch (JSONException  e){
                e.printStackTrace();
            }
        }

    }

    public  int getRet(){
        return ret;
    }

    /**
     * Returns the live list rather than a copy, so the next sendDsr empties it.
     */
    public ArrayList<DsrResult> getDsrResults() {
        return dsrResults;
    }


    public static class DsrResult{
        public String text;
        public float confidence;
        public float similarity;
        public String comment;

        /**
         * Missing "text" or "comment" give empty strings, and missing numeric keys give NaN from
         * optDouble.
         */
        public static DsrResult from(JSONObject obj){
            DsrResult dsrResult = new DsrResult();
            dsrResult.text  = obj.optString("text");
            dsrResult.confidence = (float)obj.optDouble("confidence");
            dsrResult.similarity = (float)obj.optDouble("similarity");
            dsrResult.comment = obj.optString("comment");
            return  dsrResult;
        }

        public String toString(){
            StringBuffer buffer =  new StringBuffer();
            buffer.append("[").append(text).append(";").append(String.format("%2f",confidence)).append(";").append(String.format("%2f",similarity)).append(";").append(comment).append("]") ;
            return buffer.toString();
        }
    }
}

/*
 * Sends a GET to a click endpoint, parses the JSON reply into a ClickCGIResponse and hands it to a
 * listener. onAttach must come first, because parseResponse drops the reply without calling the
 * listener unless the attached Context is still alive; onDetach clears it. One request id is kept
 * at a time, and starting a request cancels the one before it. The landing URL gets an install
 * flag appended only when the append-params map yields a non-empty "__ISINSTALL__" value and a
 * package name is given.
 */
package com.tencent.qqlive.qadcommon.split_page.click_cgi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.adbase.IQADHttpRequestTaskListener;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;
import com.tencent.qqlive.qadutils.QAdLog;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class ClickCgiPresenter {

    private static final String TAG = "ClickCgiPresenter";
    private WeakReference<Context> mContextRef;
    /**
     * -1 means no request has been sent yet, and cancelRequest skips the cancel in that case.
     */
    private int mRequestId = -1;

    public void onAttach(Context context) {
        mContextRef = new WeakReference<>(context);
    }

    public void cancelRequest() {
        if (mRequestId != -1) {
            QADUtilsConfig.getServiceHandler().cancelRequest(mRequestId);
        }
    }

    public void requestSpaAdClickCGI(final String url, final String packageName, final Map<String, String> dstLinkUrlAppendParams,
                                     final ClickCgiListener listener) {

        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("RequestSpaAdClickCGI , do request, url = ")
                .append(url);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.i(TAG, stringBuilder.toString());
        // Cancels the earlier request before its id is overwritten, so the id kept below always
        // belongs to the newest request.
        QADUtilsConfig.getServiceHandler().cancelRequest(mRequestId);
        mRequestId = QADUtilsConfig.getServiceHandler().sendGetRequest(url, null, new IQADHttpRequestTaskListener() {
            @Override
            public void onFinish(int httpReturnCode, Map<String, String> headers, byte[] body) {
                parseResponse(httpReturnCode, body, packageName, dstLinkUrlAppendParams, listener);
            }
        });

    }

    private void parseResponse(int httpReturnCode, byte[] body, String pkgName, Map<String, String> dstLinkUrlAppendParams, ClickCgiListener listener) {
        // A reply arriving after onDetach, or after the Context was collected, is ignored and the
        // listener never hears of it.
        if (mContextRef == null || mContextRef.get() == null) {
            return;
        }
        ClickCGIResponse clickCGIResponse = new ClickCGIResponse();
        // Starts as request-failed. Only an HTTP code of 0 replaces it below, so any other code
        // reaches the listener as -10001 with no URL.
        clickCGIResponse.setErrCode(ClickCGIResponse.ERROR_HTTP_REQUEST_FAILED);
        clickCGIResponse.setHttpRetCode(httpReturnCode);
        if (httpReturnCode == ClickCGIResponse.HTTP_REQUEST_OK) {
            try {
                String bodyString = new String(body, "UTF-8");
                if (!TextUtils.isEmpty(bodyString)) {
                    JSONObject resObject = new JSONObject(bodyString);
                    clickCGIResponse.setCgiRetCode(resObject.optInt("ret"));
                    JSONObject dataObject = resObject.optJSONObject("data");
                    if (dataObject != null) {
                        String targetUrl = dataObject.optString("dstlink");
                        // The package name is passed as checkIntellectJump's second argument. So
                        // the flag is appended only when both a package name and a non-empty
                        // __ISINSTALL__ value are present.
                        if (checkIntellectJump(dstLinkUrlAppendParams, pkgName)) {
                            QAdLog.d("商家智能跳转 ", targetUrl);
                            targetUrl = QAdUrlUtil.appendIsInstalledParam(QAdUrlUtil.getKey(dstLinkUrlAppendParams, "__ISINSTALL__"), targetUrl, pkgName);
                            QAdLog.d("商家智能跳转 ", targetUrl);
                        }
                        String clickId = dataObject.optString("clickid");
                        clickCGIResponse.setTargetUrl(targetUrl);
                        clickCGIResponse.setClickId(clickId);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                QAdLog.i(TAG, throwable.getMessage());
                // Any failure, such as malformed JSON, throws away the fields parsed so far,
                // including httpRetCode and cgiRetCode. The result then reaches the listener as
                // -10002 with both codes at 0.
                clickCGIResponse = new ClickCGIResponse();
            }
            // Success is judged only by a non-empty target URL. For example, a reply of
            // {"ret":0,"data":{"clickid":"x"}} still yields -10002.
            clickCGIResponse.setErrCode(TextUtils.isEmpty(clickCGIResponse.getTargetUrl()) ? ClickCGIResponse.ERROR_HTTP_RESPONSE_PARSE_FAILED : ClickCGIResponse.HTTP_REQUEST_OK);
        }

        if (listener != null) {
            listener.onFinish(clickCGIResponse);
        }
    }

    public void onDetach() {
        mContextRef = null;
    }

    /**
     * The value is looked up through QAdUrlUtil.getKey. All three conditions must hold, and a null
     * map stops the check before any lookup.
     */
    public static boolean checkIntellectJump(Map<String, String> dstLinkUrlAppendParams, String targetUrl) {
        return dstLinkUrlAppendParams != null
                && !TextUtils.isEmpty(QAdUrlUtil.getKey(dstLinkUrlAppendParams, "__ISINSTALL__")) //有效补参条件
                && !TextUtils.isEmpty(targetUrl);
    }


    public interface ClickCgiListener {
        /**
         * 请求结果
         *
         * @param clickCGIResponse 返回结果
         */
        void onFinish(@NonNull ClickCGIResponse clickCGIResponse);
    }

}

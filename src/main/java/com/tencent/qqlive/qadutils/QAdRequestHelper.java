/*
 * Thin static front for network requests that looks up the service handler on each call and
 * delegates JCE requests, HTTP GET/POST requests and cancellation to it. Any Throwable from the
 * lookup or from the delegated call is caught and logged by its message, so callers never see an
 * exception.
 */
package com.tencent.qqlive.qadutils;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqlive.qadconfig.adbase.IQADHttpRequestTaskListener;
import com.tencent.qqlive.qadconfig.adbase.IQAdProtocolListener;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;

import java.util.HashMap;

public class QAdRequestHelper {

    public static final String TAG = "QAdRequestHelper";

    /**
     * Jce协议请求
     */
    public static int sendJceRequest(JceStruct jceStruct, IQAdProtocolListener listener) {
        // Returns the handler's request id on success. -1 means either that no handler is
        // available or that the call threw, and the caller cannot tell these two cases apart.
        try {
            QADServiceHandler service = QADUtilsConfig.getServiceHandler();
            if (service != null) {
                return service.sendJceRequest(jceStruct, listener);
            }
        } catch (Throwable t) {
            // getMessage can be null, in which case a null message is passed to the log callback.
            QAdLog.e(TAG, t.getMessage());
        }
        return -1;
    }

    /**
     * Jce协议请求不带context
     */
    public static int sendJceRequestNoContext(JceStruct jceStruct, IQAdProtocolListener listener) {
        try {
            QADServiceHandler service = QADUtilsConfig.getServiceHandler();
            if (service != null) {
                return service.sendJceRequestNoContext(jceStruct, listener);
            }
        } catch (Throwable t) {
            QAdLog.e(TAG, t.getMessage());
        }
        return -1;
    }

    /**
     * get请求
     */
    public static int sendGetRequest(String url, HashMap<String, String> params, IQADHttpRequestTaskListener listener) {
        try {
            QADServiceHandler service = QADUtilsConfig.getServiceHandler();
            if (service != null) {
                return service.sendGetRequest(url, params, listener);
            }
        } catch (Throwable t) {
            QAdLog.e(TAG, t.getMessage());
        }

        return -1;
    }

    /**
     * post请求
     */
    public static int sendPostRequest(String url, HashMap<String, String> params, IQADHttpRequestTaskListener listener) {
        try {
            QADServiceHandler service = QADUtilsConfig.getServiceHandler();
            if (service != null) {
                return service.sendPostRequest(url, params, listener);
            }
        } catch (Throwable t) {
            QAdLog.e(TAG, t.getMessage());
        }
        return -1;
    }

    /**
     * 取消请求
     */
    public static void cancelRequest(int reqID) {
        // reqID is handed to the handler unchanged. If the handler is missing or the call throws,
        // the caller has nothing to check beyond the log.
        try {
            QADServiceHandler service = QADUtilsConfig.getServiceHandler();
            if (service != null) {
                service.cancelRequest(reqID);
            }
        } catch (Throwable t) {
            QAdLog.e(TAG, t.getMessage());
        }
    }
}

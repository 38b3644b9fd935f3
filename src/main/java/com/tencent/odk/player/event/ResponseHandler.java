/*
 * Base HTTP callback that turns a server response into a call to onDataReceived with the parsed
 * JSON or a call to onFinished. Every abnormal case is reported to ErrorReporter under the report
 * type given to the constructor. Subclasses supply both hooks: onFinished runs whenever no data is
 * delivered, and it is skipped once onDataReceived has been reached, even if that hook throws.
 * Responses other than a 200 with a body go through handleErrorCode before onFinished.
 */
package com.tencent.odk.player.event;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.net.util.HttpCallback;
import com.tencent.net.util.OdkLog;

import org.json.JSONObject;

public abstract class ResponseHandler implements HttpCallback {
    protected Context context;
    private String eventName;
    /**
     * Passed unchanged to every ErrorReporter call; the constructor always replaces the initial
     * value.
     */
    private int reportType = 1;

    public abstract void onDataReceived(JSONObject jSONObject);

    public abstract void onFinished();

    public ResponseHandler(Context context, String name, int type) {
        this.context = context;
        this.eventName = name;
        this.reportType = type;
    }

    @Override
    public void onResult(int statusCode, String resultString, Throwable error) {
        // The whole response body is written to the debug log together with the status code.
        StringBuilder encryData = StringOptimizer.obtainStringBuilder().append(this.eventName).append(" return code: ").append(statusCode).append(" result :").append(resultString);
        StringOptimizer.recycleStringBuilder(encryData);
        OdkLog.logDebug(encryData.toString());
        // Only a 200 with a non-null, non-empty body is parsed; anything else is reported by
        // handleErrorCode and then finished.
        if (statusCode == 200 && !TextUtils.isEmpty(resultString)) {
            boolean received = false;
            try {
                JSONObject jsonObj = new JSONObject(resultString);
                // A body that lacks the checked field, or holds a non-zero value in it, is
                // reported as 4003 and ends in onFinished rather than onDataReceived.
                if (!jsonObj.has("") || jsonObj.getInt("") != 0) {
                    StringBuilder message = StringOptimizer.obtainStringBuilder().append("prase result ret != 0 , result = ").append(resultString);
                    StringOptimizer.recycleStringBuilder(message);
                    ErrorReporter.getInstance(this.context).report(null, 4003, message.toString(), this.reportType);
                    onFinished();
                } else if (jsonObj.has("")) {
                    StringBuilder message = StringOptimizer.obtainStringBuilder().append(this.eventName).append(" error data msg e :").append(jsonObj.optInt(""));
                    StringOptimizer.recycleStringBuilder(message);
                    ErrorReporter.getInstance(this.context).report(null, 4007, message.toString(), this.reportType);
                    // received is set before the hook runs, so an exception thrown by
                    // onDataReceived is reported as 4006 without a following onFinished.
                    received = true;
                    onDataReceived(jsonObj);
                } else {
                    received = true;
                    onDataReceived(jsonObj);
                }
            } catch (Throwable e) {
                OdkLog.logErrorThrowable("on event send callback", e);
                StringBuilder message = StringOptimizer.obtainStringBuilder().append("prase result error : ").append(e.toString()).append(" , result = ").append(resultString);
                StringOptimizer.recycleStringBuilder(message);
                ErrorReporter.getInstance(this.context).report(e, 4006, message.toString(), this.reportType);
                if (!received) {
                    onFinished();
                }
            }
        } else {
            handleErrorCode(statusCode, resultString, error);
            onFinished();
        }
    }

    /**
     * Maps the status to a report: -1 becomes 4005 with the throwable and the raw message, and
     * 4008 to 4012 are reported under their own values without a throwable. Any other non-200
     * status, such as 503, becomes 4004 with the message error reponse code is 503. A 200 reaches
     * this method only when the body was empty and is reported as 4006.
     */
    private void handleErrorCode(int statusCode, String errorMsg, Throwable error) {
        if (statusCode == -1) {
            ErrorReporter.getInstance(this.context).report(error, 4005, errorMsg, this.reportType);
            return;
        }
        if (statusCode == 4008) {
            ErrorReporter.getInstance(this.context).report(null, 4008, errorMsg, this.reportType);
        } else if (statusCode == 4012) {
            ErrorReporter.getInstance(this.context).report(null, 4012, errorMsg, this.reportType);
        } else if (statusCode == 4011) {
            ErrorReporter.getInstance(this.context).report(null, 4011, errorMsg, this.reportType);
        } else if (statusCode == 4010) {
            ErrorReporter.getInstance(this.context).report(null, 4010, errorMsg, this.reportType);
        } else if (statusCode == 4009) {
            ErrorReporter.getInstance(this.context).report(null, 4009, errorMsg, this.reportType);
        } else if (statusCode != 200) {
            StringBuilder message = StringOptimizer.obtainStringBuilder().append("error reponse code is ").append(statusCode);
            StringOptimizer.recycleStringBuilder(message);
            ErrorReporter.getInstance(this.context).report(error, 4004, message.toString(), this.reportType);
        } else if (TextUtils.isEmpty(errorMsg)) {
            ErrorReporter.getInstance(this.context).report(error, 4006, "server return data is empty", this.reportType);
        }
    }
}

/*
 * Turns the outcome of an HTTP request into a call of onSendSuccess with the parsed JSON reply or
 * onSendFailed with a report code, and reports each problem to ExceptionReportManager with the
 * sendType tag. A 200 status with a non-empty body is parsed, and it succeeds only when its ret
 * field is 0. Any other status, or an empty body, goes to handleError, which maps the status to a
 * report code.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.HttpCallback;
import com.tencent.caster.lib.StringOptimizer;

import org.json.JSONObject;

public abstract class BaseSendCallback
    implements HttpCallback
{

    private int sendType;
    protected Context context;
    private String eventName;

    public BaseSendCallback(Context context, String s, int i)
    {
        // The default of 1 is overwritten by i two lines later, so the argument is what every
        // report carries as its tag.
        sendType = 1;
        this.context = context;
        eventName = s;
        sendType = i;
    }

    @Override
    public void onResult(int i, String s, Throwable throwable)
    {
        // A 500 with any body, or a 200 with an empty body, skips parsing and goes to handleError.
        if(i == 200 && !TextUtils.isEmpty(s))
        {
            // Set just before onSendSuccess, so an exception thrown by the subclass's success
            // handler is still reported as 4006 but does not also trigger onSendFailed.
            boolean successCalled = false;
            try
            {
                JSONObject jsonobject = new JSONObject(s);
                // A missing ret field is treated like a non-zero one and gives failure code 4003.
                if(jsonobject.has("ret") && jsonobject.getInt("ret") == 0)
                {
                    // An e field in a reply whose ret is 0 is reported as 4007 with its int value,
                    // but the send still counts as a success.
                    if(jsonobject.has("e"))
                    {
                        ExceptionReportManager manager = ExceptionReportManager.getInstance(context);
                        StringBuilder stringbuilder = StringOptimizer.obtainStringBuilder().append(eventName).append(" error data msg e :").append(jsonobject.optInt("e"));
                        StringOptimizer.recycleStringBuilder(stringbuilder);
                        manager.reportWithStatus(null, 4007, stringbuilder.toString(), sendType);
                    }
                    successCalled = true;
                    onSendSuccess(jsonobject);
                } else
                {
                    ExceptionReportManager manager = ExceptionReportManager.getInstance(context);
                    StringBuilder stringbuilder = StringOptimizer.obtainStringBuilder().append("prase result ret != 0 , result = ").append(s);
                    StringOptimizer.recycleStringBuilder(stringbuilder);
                    manager.reportWithStatus(null, 4003, stringbuilder.toString(), sendType);
                    onSendFailed(4003);
                }
            }
            catch(Throwable throwable1)
            {
                // Catches JSON parse errors as well as anything thrown by the report calls or
                // onSendSuccess, and the full body is appended to the 4006 report.
                DebugLog.logError("on event send callback", throwable1);
                ExceptionReportManager manager = ExceptionReportManager.getInstance(context);
                StringBuilder stringbuilder = StringOptimizer.obtainStringBuilder().append("prase result error : ").append(throwable1.toString()).append(" , result = ").append(s);
                StringOptimizer.recycleStringBuilder(stringbuilder);
                manager.reportWithStatus(throwable1, 4006, stringbuilder.toString(), sendType);
                if(!successCalled)
                {
                    onSendFailed(4006);
                }
            }
        } else
        {
            StringBuilder stringbuilder = StringOptimizer.obtainStringBuilder();
            stringbuilder.append(eventName);
            stringbuilder.append(" return code: ");
            stringbuilder.append(i);
            stringbuilder.append(" result :");
            stringbuilder.append(s);
            stringbuilder.append(" , error : ");
            stringbuilder.append(throwable);
            StringOptimizer.recycleStringBuilder(stringbuilder);
            DebugLog.logDebug(stringbuilder.toString());
            handleError(i, s, throwable);
        }
    }

    /**
     * Reports the status and calls onSendFailed with the same code. A status of -1 becomes 4005
     * with the throwable attached. Statuses 4008 to 4012 pass through as themselves. Any other
     * non-200 becomes 4004, so 503 is reported as "error reponse code is 503". A 200 arrives here
     * only with an empty body and gives 4006.
     */
    private void handleError(int i, String s, Throwable throwable)
    {
        if(i == -1)
        {
            ExceptionReportManager.getInstance(context).reportWithStatus(throwable, 4005, s, sendType);
            onSendFailed(4005);
        } else
        if(i == 4008)
        {
            ExceptionReportManager.getInstance(context).reportWithStatus(null, 4008, s, sendType);
            onSendFailed(4008);
        } else
        if(i == 4012)
        {
            ExceptionReportManager.getInstance(context).reportWithStatus(null, 4012, s, sendType);
            onSendFailed(4012);
        } else
        if(i == 4011)
        {
            ExceptionReportManager.getInstance(context).reportWithStatus(null, 4011, s, sendType);
            onSendFailed(4011);
        } else
        if(i == 4010)
        {
            ExceptionReportManager.getInstance(context).reportWithStatus(null, 4010, s, sendType);
            onSendFailed(4010);
        } else
        if(i == 4009)
        {
            ExceptionReportManager.getInstance(context).reportWithStatus(null, 4009, s, sendType);
            onSendFailed(4009);
        } else
        if(i != 200)
        {
            ExceptionReportManager manager = ExceptionReportManager.getInstance(context);
            StringBuilder stringbuilder = StringOptimizer.obtainStringBuilder().append("error reponse code is ").append(i);
            StringOptimizer.recycleStringBuilder(stringbuilder);
            manager.reportWithStatus(throwable, 4004, stringbuilder.toString(), sendType);
            onSendFailed(4004);
        } else
        if(TextUtils.isEmpty(s))
        {
            ExceptionReportManager.getInstance(context).reportWithStatus(throwable, 4006, "server return data is empty", sendType);
            onSendFailed(4006);
        }
    }

    /**
     * Receives the report code, for example 4003 for a non-zero ret or 4006 for an unparsable or
     * empty reply.
     */
    public abstract void onSendFailed(int i);

    public abstract void onSendSuccess(JSONObject jsonobject);
}

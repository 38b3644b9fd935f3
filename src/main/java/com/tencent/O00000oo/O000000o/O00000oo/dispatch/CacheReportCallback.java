/*
 * Handles the reply to a record-count upload. An empty body or a non-200 status only logs an error
 * message that includes the status code, and only a 200 with a non-empty body calls
 * EventReporter.markRecordResent.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.device.util.DebugLog;
import com.tencent.device.util.HttpCallback;
import com.tencent.caster.lib.StringOptimizer;

public class CacheReportCallback
    implements HttpCallback
{

    private Context context;

    public CacheReportCallback(Context context, String s)
    {
        this.context = context;
    }

    @Override
    public void onResult(int i, String s, Throwable throwable)
    {
        // The empty check comes first, so a 200 with an empty body is logged as a failure, and a
        // non-200 with an empty body gets the message without body text.
        if(TextUtils.isEmpty(s))
        {
            StringBuilder stringbuilder = StringOptimizer.obtainStringBuilder();
            stringbuilder.append("\u4E0A\u62A5\u7F13\u5B58\u8BB0\u5F55\u6570\u5931\u8D25\uFF0C\u9519\u8BEF\u7801\uFF1A");
            stringbuilder.append(i);
            stringbuilder.append(",\u9519\u8BEF\u4FE1\u606F\u4E3A\u7A7A");
            StringOptimizer.recycleStringBuilder(stringbuilder);
            DebugLog.logErrorMessage(stringbuilder.toString());
        } else
        if(i != 200)
        {
            StringBuilder stringbuilder1 = StringOptimizer.obtainStringBuilder();
            stringbuilder1.append("\u4E0A\u62A5\u7F13\u5B58\u8BB0\u5F55\u6570\u5931\u8D25\uFF0C\u9519\u8BEF\u7801\uFF1A");
            stringbuilder1.append(i);
            stringbuilder1.append(",\u9519\u8BEF\u4FE1\u606F\uFF1A");
            stringbuilder1.append(s);
            StringOptimizer.recycleStringBuilder(stringbuilder1);
            DebugLog.logErrorMessage(stringbuilder1.toString());
        } else
        {
            // Reached only for status 200 with a non-empty body, and the body's content is never
            // inspected.
            EventReporter.getInstance(context).markRecordResent();
        }
    }
}

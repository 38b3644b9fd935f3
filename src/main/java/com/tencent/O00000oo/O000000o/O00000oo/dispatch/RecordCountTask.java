/*
 * Posts a record count as a query string to StatConfig2's report URL, with the reply handled by
 * CacheReportCallback. It does this only when NetworkMonitor2 reports that a network is available.
 * An exception from building or posting is logged rather than propagated to the caller of run.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import android.content.Context;

import com.tencent.core.StatConfig2;
import com.tencent.device.info.DeviceInfo2;
import com.tencent.device.info.UserInfoHelper;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.FlowUtils;
import com.tencent.device.util.HttpUtil;

public class RecordCountTask
    implements Runnable
{

    private long count;
    private Context context;

    public RecordCountTask(Context context, long l)
    {
        count = 0L;
        this.context = context;
        count = l;
    }

    @Override
    public void run()
    {
        if(NetworkMonitor2.getInstance(context).isNetworkAvailable())
        {
            try
            {
                // String.getBytes encodes the body with the platform default charset.
                String s = buildReportQuery();
                HttpUtil.post(StatConfig2.getReportUrl(), s.getBytes(), new CacheReportCallback(context, s));
            }
            catch(Throwable throwable)
            {
                DebugLog.logError("send record num", throwable);
            }
        }
    }

    /**
     * Fills in the constructor's count, the app key, user id, ROM info, model and device id,
     * leaves omgid, omgbizid and appid empty, and then passes the result through
     * FlowUtils.sanitize.
     */
    private String buildReportQuery()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("BossId=");
        stringbuilder.append("YOUR_BOSS_ID");
        stringbuilder.append("&Pwd=");
        stringbuilder.append("YOUR_BOSS_PASSWORD");
        stringbuilder.append("&count=");
        stringbuilder.append(count);
        stringbuilder.append("&appkey=");
        stringbuilder.append(UserInfoHelper.getAppKey(context));
        stringbuilder.append("&ui=");
        stringbuilder.append(UserInfoHelper.getUserId(context));
        stringbuilder.append("&omgid=");
        stringbuilder.append("&omgbizid=");
        stringbuilder.append("&ov=");
        stringbuilder.append(DeviceInfo2.getCachedRomInfo(context));
        stringbuilder.append("&md=");
        // Ampersands become hyphens so the model cannot split into extra fields, for example "A&B"
        // becomes "A-B".
        stringbuilder.append(DeviceInfo2.getDeviceModel(context).replaceAll("&", "-"));
        stringbuilder.append("&appid=");
        stringbuilder.append("&av=");
        stringbuilder.append(DeviceInfo2.getDeviceId(context));
        stringbuilder.append("&sv=");
        stringbuilder.append("5.1.9.012");
        stringbuilder.append("&_dc=");
        // Math.random in [0, 1), scaled to the non-negative long range and rounded, gives a random
        // value for each request.
        stringbuilder.append(Math.round(9.2233720368547758E+018D * Math.random()));
        return FlowUtils.sanitize(stringbuilder.toString());
    }
}

/*
 * Posts a count of locally cached records to a separate report URL as a form-style string, and
 * only while the network monitor reports a connection. The payload combines the count with app,
 * user and device fields, and UploadResultCallback handles the reply. Any exception while building
 * or posting is logged and dropped.
 */
package com.tencent.odk.player.event;

import android.content.Context;

import com.tencent.core.StatConfig2;
import com.tencent.config.store.DeviceInfo2;
import com.tencent.config.store.UserRepository;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.HttpPoster;
import com.tencent.net.util.OdkLog;

public class RecordCountReporter implements Runnable {

	private Context context;
	private long count = 0;

	public RecordCountReporter(Context context, long count) {
		this.context = context;
		this.count = count;
	}
	
	@Override
	public void run() {
		// When offline the run returns at once and does not retry.
		if(!NetworkMonitor2.getInstance(context).isConnected()){ // 只有在网络正常的时候上报
			return;
		}  
		try {
			String strData = buildPayload();
			HttpPoster.post(StatConfig2.getBossReportUrl(), strData.getBytes(), new UploadResultCallback(context, strData));
		} catch (Throwable t) {
			OdkLog.logErrorThrowable("send record num", t);
		}
	}

	 
	
	private String buildPayload() {
		StringBuilder builder = new StringBuilder();
		// Several fields are sent empty, and the device model has each & replaced by - so that it
		// cannot split into an extra field.
		builder.append("BossId=").append("YOUR_BOSS_ID").append("&Pwd=").append("YOUR_BOSS_PASSWORD")
				.append("&count=").append(count) 
				.append("&appkey=").append(UserRepository.getAppKey(context))
				.append("&ui=").append(UserRepository.getUserId(context))
				.append("&omgid=").append("")
				.append("&omgbizid=").append("")
				.append("&ov=").append(DeviceInfo2.getSdkVersion(context))
				.append("&md=").append(DeviceInfo2.getModel(context).replaceAll("&", "-"))
				.append("&appid=").append("")
				.append("&av=").append(DeviceInfo2.getAppInfo(context))
				.append("&sv=").append("4.2.7")
				.append("&_dc=").append(Math.round(Long.MAX_VALUE * Math.random()));
		return CommonUtils.sanitize(builder.toString());
	}

 

}

/*
 * Interprets the reply to a record-count upload. An empty body or a non-200 code is logged as an
 * error, and only a 200 with a body tells OdkPlayer that the resend was sent.
 */
package com.tencent.odk.player.event;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.net.util.HttpCallback;
import com.tencent.net.util.OdkLog;

public class UploadResultCallback implements HttpCallback {

	private Context context;

	public UploadResultCallback(Context context, String data) {
		this.context = context;
	}

	@Override
	public void onResult(int code, String resp, Throwable error) {
		// This check comes first, so a 200 with an empty body is still logged as a failure.
		if (TextUtils.isEmpty(resp)) {
			StringBuilder sb = StringOptimizer.obtainStringBuilder()
					.append("上报缓存记录数失败，错误码：").append(code).append(",错误信息为空");
			StringOptimizer.recycleStringBuilder(sb);
			OdkLog.logError(sb.toString());
		} else if (code != 200) {
			StringBuilder sb = StringOptimizer.obtainStringBuilder()
					.append("上报缓存记录数失败，错误码：").append(code).append(",错误信息：")
					.append(resp);
			StringOptimizer.recycleStringBuilder(sb);
			OdkLog.logError(sb.toString());// 打印errorLog
		} else {
			// Reached only with code 200 and a non-empty response.
			OdkPlayer.getInstance(context).markResendSent();
		}

	}

}

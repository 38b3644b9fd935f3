/*
 * Holds one MID record parsed from JSON, and checks its id through ReportUtils.isValidHash.
 */
package com.tencent.report.mid;

import android.text.TextUtils;

import com.tencent.device.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MidInfo {
	public String id;
	public long timestamp;
	public int type;
	public int ratio;

	public boolean isValid() {
		return ReportUtils.isValidHash(this.id, this.type, true);
	}

	/**
	 * Returns null for empty text, unparsable JSON, or JSON without a non-null "id". Otherwise
	 * "ra", "tm" and "type" fill ratio, timestamp and type when present and otherwise leave them
	 * 0. For example, {"id":"x","type":1} gives id x, type 1 and ratio 0.
	 */
	public static MidInfo parse(String text) {
		MidInfo midInfo = null;
		if (!TextUtils.isEmpty(text)) {
			try {
				JSONObject json = new JSONObject(text);
				if (!json.isNull("id")) {
					midInfo = new MidInfo();
					midInfo.id = json.getString("id");
				}
				if (midInfo != null && !json.isNull("ra")) {
					midInfo.ratio = json.getInt("ra");
				}
				if (midInfo != null && !json.isNull("tm")) {
					midInfo.timestamp = json.getLong("tm");
				}
				if (midInfo != null && !json.isNull("type")) {
					midInfo.type = json.getInt("type");
				}
			} catch (JSONException e) {
				DebugLog.logWarnWithThrowable("parse", e);
			}
		}
		return midInfo;
	}
}

/*
 * Parts of one parsed jsbridge URL. An sn of -1 means none, and args is null when the URL was too
 * short to parse.
 */
package com.tencent.hybrid.plugin.handler;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeParseResult extends JsApiParseResult {
	public String businessName = "";
	public String methodName = "";
	public long sn = -1;
	public String[] args;
	public String url = "";

	/**
	 * Returns args[0] parsed as a JSON object, or an empty object when args is null, empty, or not
	 * valid JSON.
	 */
	public JSONObject jsonArguments() {
		JSONObject jsonObj;
		try {
			jsonObj = (args != null && args.length > 0) ? new JSONObject(args[0]) : new JSONObject();
		} catch (JSONException e) {
			jsonObj = new JSONObject();
		}
		return jsonObj;
	}
	@Override
	public String getNameSpace() {
		return businessName;
	}
	@Override
	public String getMethodName() {
		return methodName;
	}
}

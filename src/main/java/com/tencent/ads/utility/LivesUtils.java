/*
 * Decides whether an ad of a given numeric type is requested over JCE. Three checks must pass: the
 * type must map to a non-empty name, the app-level switch must be on, and the SDK's
 * comma-separated type list must contain that exact name. Every other case returns false, and each
 * decision is logged.
 */
package com.tencent.ads.utility;

import com.tencent.adcore.utility.SLog;

import android.text.TextUtils;

import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AppAdConfig;
import com.tencent.caster.lib.StringOptimizer;

public class LivesUtils {
	private static final String TAG = LivesUtils.class.getSimpleName();
	
	/**
	 * 是否以jce请求广告
	 * 判断广告位类型列表配置
	 * @param adType  广告位类型
	 */
	public static boolean checkAdLoadByJce(int adType) {
		// An unmapped type yields an empty name, and that alone returns false.
		String adTypeString = Utils.getAdType(adType);
		if(TextUtils.isEmpty(adTypeString)) {
			return false;
		}
		
		// The app-level switch overrides the type list: when it is off, no type loads by JCE.
		if(!AppAdConfig.getInstance().isLoadByJce()) {
			final StringBuilder sb = StringOptimizer.obtainStringBuilder();
			sb.append("checkAdLoadByJce - adType(").append(adType)
				.append("): app config is close");
			StringOptimizer.recycleStringBuilder(sb);
			com.tencent.adcore.utility.SLog.i(TAG, sb.toString());
			return false;
		}
		String typeListConfig = AdConfig.getInstance().getAdTypeListOfLoadAdByJce();
		if(!TextUtils.isEmpty(typeListConfig)) {
			boolean isLoadByJce = false;
			// Entries are matched exactly without trimming; for example, the list "x,y" matches
			// the name "y", but "x, y" does not, because the entry is " y".
			String[] typeArray = typeListConfig.split(",");
			for(String type: typeArray) {
				if(type != null && type.equals(adTypeString)) {
					isLoadByJce = true;
					break;
				}
			}
			final StringBuilder sb = StringOptimizer.obtainStringBuilder();
			sb.append("checkAdLoadByJce - adType(").append(adType)
				.append("): sdk config is ")
				.append(isLoadByJce ? "open" : "close");
			StringOptimizer.recycleStringBuilder(sb);
			com.tencent.adcore.utility.SLog.i(TAG, sb.toString());
			return isLoadByJce;
		} else {
			final StringBuilder sb = StringOptimizer.obtainStringBuilder();
			sb.append("checkAdLoadByJce - adType(").append(adType)
				.append("): sdk config is empty");
			StringOptimizer.recycleStringBuilder(sb);
			com.tencent.adcore.utility.SLog.i(TAG, sb.toString());
		}
		return false;
	}

}

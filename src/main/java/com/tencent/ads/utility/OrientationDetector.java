/*
 * Works out the screen orientation, either from the context's current configuration or with a rule
 * that compares an ad's size to the screen size. isPortrait and isLandscape both use the
 * configuration-based overload.
 */
package com.tencent.ads.utility;

import com.tencent.adcore.utility.SLog;

import android.content.Context;
import android.content.res.Configuration;

import com.tencent.caster.lib.StringOptimizer;

public class OrientationDetector {

	public static int getScreenOrientation(Context context) {
		int screenOrientation = Configuration.ORIENTATION_UNDEFINED;
		try {
			// Any failure, such as a null context, leaves the result as ORIENTATION_UNDEFINED.
			screenOrientation = context.getResources().getConfiguration().orientation;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return screenOrientation;
	}
	
	/**
	 * Screen and ad sizes are reduced to their long and short sides, so their width and height
	 * order does not matter; needW and needH are only checked for being zero.
	 */
	public static int getScreenOrientation(Context context, int adW, int adH, int needW, int needH) {
		int screenOrientation = Configuration.ORIENTATION_UNDEFINED;
		
		int w = Math.max(Utils.sWidth, Utils.sHeight);
		int h = Math.min(Utils.sWidth, Utils.sHeight);
		int adMax = Math.max(adW, adH);
		int adMin = Math.min(adW, adH);

		final StringBuilder sb = StringOptimizer.obtainStringBuilder();
		sb.append("screenW: ").append(w)
			.append(", screenH:").append(h)
			.append(", adW:").append(adMax).append(", adH:").append(adMin);
		StringOptimizer.recycleStringBuilder(sb);
		SLog.d("OrientationDetector", sb.toString());
		// Landscape is chosen when either side of the ad matches the screen; for example, on a
		// 1920×1080 screen an 1920×800 ad is landscape.
		if (w == adMax || h == adMin) {
			screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
		} else { // 横竖屏的一个活动的状态
			if (needW != 0 && needH != 0) {
				// With needW and needH both nonzero, a 1000×600 ad on a 1920×1080 screen is under
				// 1536 and 864, so it is portrait; an ad at or over 80% on either side stays
				// UNDEFINED.
				if (adMax < w * 0.8 && adMin < h * 0.8) {
					screenOrientation = Configuration.ORIENTATION_PORTRAIT;
				}
			} else {
				screenOrientation = context.getResources().getConfiguration().orientation;
			}
		}
		
		return screenOrientation;
	}
	
	public static boolean isPortrait(Context context) {
		return getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
	}
	
	public static boolean isLandscape(Context context) {
		return getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
	}
}

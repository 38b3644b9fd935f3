/*
 * Holds one rule that maps a video duration range to an ad count and a total ad duration. A rule
 * comes either from a comma-separated string or from three built-in defaults. parseFromString
 * returns null for any malformed or negative field instead of a partial rule.
 */
package com.tencent.ads.offline;

import android.text.TextUtils;

import com.tencent.ads.utility.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;

public class OfflineRule {

	private static final int FRAGMENT_SUM = 4;
	private int adDura;
	private int adSum;
	/**
	 * MAX_VALUE stands for an open upper bound, which stays in place when the string has no fourth
	 * field.
	 */
	private int videoMaxDura = Integer.MAX_VALUE;
	private int videoMinDura;

	public int getAdDura() {
		return adDura;
	}

	public int getAdSum() {
		return adSum;
	}

	public int getVideoMaxDura() {
		return videoMaxDura;
	}

	public int getVideoMinDura() {
		return videoMinDura;
	}

	/**
	 * The format is "adDura,adSum,videoMinDura[,videoMaxDura]". For example "15,1,2,10" gives
	 * adDura 15, adSum 1, min 2 and max 10, while "30,4,30" leaves max unbounded.
	 */
	public static OfflineRule parseFromString(String rule) {
		if (TextUtils.isEmpty(rule)) {
			return null;
		}
		String[] sub = rule.split(",");
		// Only three or four fields are accepted.
		if (Utils.isEmpty(sub) || sub.length > FRAGMENT_SUM || sub.length < FRAGMENT_SUM - 1
				|| !Utils.isNumeric(sub[0])) {
			return null;
		}
		OfflineRule or = new OfflineRule();
		or.adDura = Integer.parseInt(sub[0]);
		if (or.adDura < 0 || !Utils.isNumeric(sub[1])) {
			return null;
		}
		or.adSum = Integer.parseInt(sub[1]);
		if (or.adSum < 0 || !Utils.isNumeric(sub[2])) {
			return null;
		}
		or.videoMinDura = Integer.parseInt(sub[2]);
		if (or.videoMinDura < 0) {
			return null;
		}
		if (sub.length == FRAGMENT_SUM) {
			if (!Utils.isNumeric(sub[3])) {
				return null;
			}
			or.videoMaxDura = Integer.parseInt(sub[3]);
			// Zero is allowed for the first three fields, but the maximum must be positive;
			// nothing compares it with the minimum.
			if (or.videoMaxDura <= 0) {
				return null;
			}
		}

		return or;
	}

	/**
	 * Three consecutive tiers that share their boundaries: 2–10 with one ad of 15, 10–30 with two
	 * ads of 30, and 30 upward with four ads of 60.
	 */
	public static ArrayList<OfflineRule> defaultRules() {
		ArrayList<OfflineRule> defaultRules = new ArrayList<OfflineRule>(FRAGMENT_SUM);
		OfflineRule s0 = new OfflineRule();
		s0.videoMaxDura = 10;
		s0.videoMinDura = 2;
		s0.adSum = 1;
		s0.adDura = 15;
		defaultRules.add(s0);

		OfflineRule s1 = new OfflineRule();
		s1.videoMinDura = 10;
		s1.videoMaxDura = 30;
		s1.adSum = 2;
		s1.adDura = 30;
		defaultRules.add(s1);

		OfflineRule s2 = new OfflineRule();
		s2.videoMinDura = 30;
		s2.adSum = 4;
		s2.adDura = 60;
		defaultRules.add(s2);
		return defaultRules;
	}

	@Override
	public String toString() {
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		// The order is min-max-adDura-adSum, so the first default prints "2-10-15-1".
		sb.append(videoMinDura).append("-").append(videoMaxDura).append("-").append(adDura)
				.append("-").append(adSum);
		StringOptimizer.recycleStringBuilder(sb);
		return sb.toString();
	}
}

/*
 * Represents one scheduled ad slot on a playback timeline: an ad type, its position time, and a
 * window around that time. The second constructor derives the window from AdConfig's head and tail
 * durations for the type. isConflicted tests two windows for overlap, compareTo orders slots by
 * start time with type 9 always first, and getPriority ranks slots by ad type.
 */
package com.tencent.ads.data;

import com.tencent.ads.service.AdConfig;
import com.tencent.ads.utility.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.io.Serializable;

/**
 * 定时器实体类
 */
public class AdTickerInfo implements Serializable, Comparable<AdTickerInfo> {
	private int adType; // caster AdType
	private int subType; // subType
	private int index; // 该类型广告的顺序
	private int time; // 位置的时刻
	private int startingTime; // 本次的时刻(含头)
	private int endingTime; // 本次的时刻(含尾)
	private int playMode = 0;
	private String key = "";

	/**
	 * Sets only the type, start and time; endingTime, subType and index stay 0, so the window's
	 * end reads as 0.
	 */
	public AdTickerInfo(int adType, int startingTime, int time) {
		this.adType = adType;
		this.startingTime = startingTime;
		this.time = time;
	}

	/**
	 * The window bounds come from the type's head and tail durations: time 600 with head 5 and
	 * tail 10 gives startingTime 595 and endingTime 610.
	 */
	public AdTickerInfo(int adType, int subType, int time, int index) {
		this.adType = adType;
		this.subType = subType;
		this.time = time;
		this.index = index;
		this.startingTime = time
				- AdConfig.getInstance().getAdHeadDuration(Utils.getAdType(adType));
		this.endingTime = time
				+ AdConfig.getInstance().getAdTailDuration(Utils.getAdType(adType));
	}

	public void setPlaymode(int playMode) {
		this.playMode = playMode;
	}

	public int getPlaymode() {
		return this.playMode;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public int getAdType() {
		return adType;
	}

	public int getSubType() {
		return subType;
	}

	public int getTime() {
		return time;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public int getStartTime() {
		return startingTime;
	}

	/**
	 * Returns the same time field as getTime.
	 */
	public int getInterval() {
		return time;
	}

	/**
	 * Types 4, 5, 6 and 8 map to 100, 50, 50 and 60; every other type returns -1.
	 */
	public int getPriority() {
		int p = -1;
		switch (adType) {
		case 4:
			p = 100;
			break;
		case 5:
			p = 50;
			break;
		case 6:
			p = 50;
			break;
		case 8:
			p = 60;
			break;
		}
		return p;
	}

	/**
	 * Equality is identity only, which matches the inherited hashCode, so two tickers with equal
	 * fields still count as different.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true when the two windows overlap, bounds included. For example,
	 * [595, 610] against [610, 620] counts as a conflict.
	 */
	public boolean isConflicted(AdTickerInfo at) {
		if ((startingTime <= at.startingTime && endingTime >= at.startingTime)
				|| (startingTime <= at.endingTime && endingTime >= at.endingTime)
				|| (at.startingTime <= startingTime && at.endingTime >= endingTime)) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		StringBuilder builder = StringOptimizer.obtainStringBuilder();
		builder.append("adType:").append(adType).append("-subType:")
				.append(subType).append("-index:").append(index).append("-time:")
				.append(time).append("[").append(startingTime).append(":")
				.append(endingTime).append("]");
		StringOptimizer.recycleStringBuilder(builder);
		return builder.toString();
	}

	@Override
	public int compareTo(AdTickerInfo at) {
		// An entry with adType 9 sorts ahead of every entry of another type, and two such entries
		// tie. All others sort by ascending startingTime.
		if (adType == 9 || at.adType == 9) {
			if (adType == at.adType) {
				return 0;
			}
			return adType == 9 ? -1 : 1;
		}

		// A start of 595 against 610 gives -15, so the earlier window sorts first.
		return (startingTime - at.startingTime);
	}

}

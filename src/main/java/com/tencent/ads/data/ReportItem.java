/*
 * Holds one report URL with either a single report time or a begin, end and range window, plus its
 * report type and whether it has been pinged. All of these are plain mutable fields that callers
 * update through setters.
 */
package com.tencent.ads.data;

import com.tencent.caster.lib.StringOptimizer;

import java.io.Serializable;

public class ReportItem implements Serializable {

	/**
	 * A fixed id keeps serialized items readable across builds, as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 5592076173502819895L;
	private String url; // 上报的url
	private int reportType; // 上报的类型
	private int reportTime; // 上报的时间
	private boolean isPinged; // 是否已经上报
	private int reportBegin; // 上报的起始时间
	private int reportEnd; // 上报的结束时间
	private int reportRange; // 上报的时间间隔

	public ReportItem(String u, int time) {
		url = u;
		reportTime = time;
		isPinged = false;
	}

	/**
	 * Leaves reportTime and reportType at 0 and isPinged false, the Java defaults.
	 */
	public ReportItem(String url, int begin, int end, int range) {
		this.url = url;
		reportBegin = begin;
		reportEnd = end;
		reportRange = range;
	}

	public String getUrl() {
		return url;
	}

	public int getReportTime() {
		return reportTime;
	}

	public int getReportType() {
		return reportType;
	}

	public boolean isPinged() {
		return isPinged;
	}

	public void setUrl(String u) {
		url = u;
	}

	public void setReportTime(int time) {
		reportTime = time;
	}

	public void setReportType(int type) {
		reportType = type;
	}

	public void setPinged(boolean pinged) {
		isPinged = pinged;
	}

	public int getReportBegin() {
		return reportBegin;
	}

	public int getReportEnd() {
		return reportEnd;
	}

	public int getReportRange() {
		return reportRange;
	}

	public void setReportBegin(int time) {
		reportBegin = time;
	}

	public void setReportEnd(int time) {
		reportEnd = time;
	}

	public void setReportRange(int time) {
		reportRange = time;
	}

	/**
	 * Prints only reportTime and url, so a range-style item shows reportTime:0.
	 */
	@Override
	public String toString() {
		StringBuilder builder = StringOptimizer.obtainStringBuilder();
		builder.append("ReportItem[reportTime:").append(reportTime)
				.append("-->").append(url).append("]");
		StringOptimizer.recycleStringBuilder(builder);
		return builder.toString();
	}
}

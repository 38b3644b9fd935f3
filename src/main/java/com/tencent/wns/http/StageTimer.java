/*
 * Holds a start, five stage and an end timestamp for one request and turns them into five step
 * durations and a total, with -1 marking costs not computed or negative.
 */
package com.tencent.wns.http;

public class StageTimer {
	long start;
	long stage1;
	long stage2;
	long stage3;
	long stage4;
	long stage5;
	long end;

	long step1Cost = -1;
	long step2Cost = -1;
	long step3Cost = -1;
	long step4Cost = -1;
	long step5Cost = -1;
	long totalCost = -1;

	public void computeCosts() {
		step1Cost = stage1 - start;
		step2Cost = stage2 - stage1;
		step3Cost = stage3 - stage2;
		step4Cost = stage4 - stage3;
		step5Cost = stage5 - stage4;
		totalCost = end - start;

		step1Cost = clampNegative(step1Cost);
		step2Cost = clampNegative(step2Cost);
		step3Cost = clampNegative(step3Cost);
		step4Cost = clampNegative(step4Cost);
		step5Cost = clampNegative(step5Cost);
		totalCost = clampNegative(totalCost);
	}

	/**
	 * E.g. stage2 left at 0 with stage1 = 500 gives -500, reported as -1.
	 */
	private long clampNegative(long value) {
		if (value < 0) {
			return -1;
		} else {
			return value;
		}
	}
};

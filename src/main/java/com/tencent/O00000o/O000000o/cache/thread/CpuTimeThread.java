/*
 * Thread subtype exposing a stored cpuTime that the pool compares against its limit.
 */
package com.tencent.O00000o.O000000o.cache.thread;

public final class CpuTimeThread extends Thread {
	private long cpuTime;

	public final long getCpuTime() {
		return this.cpuTime;
	}
}

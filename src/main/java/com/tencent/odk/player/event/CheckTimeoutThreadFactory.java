/*
 * Creates the threads for the send-timeout scheduler and names each one with a fixed prefix and a
 * running number.
 */
package com.tencent.odk.player.event;

import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class CheckTimeoutThreadFactory implements ThreadFactory {

	/**
	 * Starts at 1, so threads are named with #1, #2 and so on; the atomic counter keeps the
	 * numbers distinct even if threads are created concurrently.
	 */
	private final AtomicInteger counter = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {
		StringBuilder sb = StringOptimizer.obtainStringBuilder()
				.append("player_odk_check_timeout#")
				.append(counter.getAndIncrement());
		StringOptimizer.recycleStringBuilder(sb);
		String name = sb.toString();
		Thread thread = new Thread(r, name);

		return thread;
	}

}

/*
 * Creates non-daemon, normal-priority threads named "<name>_<pool>_thread_<n>". The pool number
 * comes from a static counter shared by every factory, and n counts per factory from 1, e.g. a
 * first factory built with "io" yields io_1_thread_1, then io_1_thread_2. Threads join the
 * security manager's thread group when one is installed, otherwise the creating thread's group.
 */
package com.tencent.O00000o.O000000o.cache.thread;

import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
	private static final AtomicInteger poolNumber = new AtomicInteger(1);
	private final ThreadGroup group;
	private final String namePrefix;
	private final AtomicInteger threadNumber = new AtomicInteger(1);

	public NamedThreadFactory2(String name) {
		SecurityManager securityManager = System.getSecurityManager();
		this.group = securityManager != null ? securityManager.getThreadGroup()
				: Thread.currentThread().getThreadGroup();
		StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
		obtainStringBuilder.append(name);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder.append("_").append(poolNumber.getAndIncrement()).append("_thread_"));
		this.namePrefix = obtainStringBuilder.toString();
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		ThreadGroup threadGroup = this.group;
		StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
		obtainStringBuilder.append(this.namePrefix);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder.append(this.threadNumber.getAndIncrement()));
		// A stack size of 0 leaves the platform default.
		Thread thread = new Thread(threadGroup, runnable, obtainStringBuilder.toString(), 0);
        if (thread.isDaemon()) {
			thread.setDaemon(false);
		}
        try {
            // 5 is Thread.NORM_PRIORITY; if setting it throws, the trace is printed and the thread
            // is still returned.
            thread.setPriority(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
		return thread;
	}
}

/*
 * Uncaught-exception handler the pool installs before deliberately ending a worker; it only prints
 * the stack trace.
 */
package com.tencent.O00000o.O000000o.cache.thread;

final class PrintingExceptionHandler implements Thread.UncaughtExceptionHandler {
	PrintingExceptionHandler(
			LeakSafeThreadPool leakSafeThreadPool) {
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable th) {
		th.printStackTrace();
	}
}

/*
 * Provides a lock on a hidden file named ".<name>.lock" inside a given directory, held through a
 * FileChannel lock on that file. lock() opens the file, retries the channel lock every 50 ms for
 * about one second, and registers the instance in a static map if it succeeds. If setTimeout was
 * given a positive value before lock(), the instance posts itself on a shared Handler so that
 * run() releases the lock when the delay ends. unlock() or release() frees the lock, closes the
 * file, cancels that pending timeout and can drop the registration.
 */
package com.tencent.shareprefrence.filelock;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.shareprefrence.core.SharedPrefConfig;
import com.tencent.shareprefrence.core.SharedPrefExecutors;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;

/**
 * 方便操作文件锁
 *
 */

@SuppressLint("CreateNewThread")
public class FileLocker implements Runnable {
	// Log
	public static String TAG = "QBFileLock";
	/**
	 * Shared dummy value, so lockHolders works as a set of instances.
	 */
	private static Object PRESENT = new Object();
	private static Object mapLock = new Object();
	/**
	 * Created lazily in register() and always accessed under mapLock. It holds each instance whose
	 * lock() succeeded until release(true) removes it.
	 */
	private static HashMap<FileLocker, Object> lockHolders = null;

	private static Handler handler = null; // 只需要运行一个回调超时对应FileLock， 因此可使用共享的Handler。

	// 文件锁
	File lockFile = null; // 一般为 .*.lock格式的文件
	RandomAccessFile raFile = null;
	FileLock fileLock = null;
	/**
	 * Milliseconds, because lock() passes it to Handler.postDelayed.
	 */
	long timeout = 0; // 0:表示永不超时

	@SuppressWarnings("StringBufferReplaceableByString")
	public FileLocker(File parentDir, String name) {
		StringBuilder builder = StringOptimizer.obtainStringBuilder();
		// For example, name "prefs" gives ".prefs.lock" in parentDir. The file itself is only
		// created when lock() opens it in "rw" mode.
		builder.append(".").append(name).append(".lock");
		StringOptimizer.recycleStringBuilder(builder);
        String lockFileName = builder.toString();
		lockFile = new File(parentDir, lockFileName);
	}

	/**
	 * Lazily builds the Handler shared by every instance, using double-checked locking on the
	 * class. It prefers the looper from SharedPrefExecutors and starts its own HandlerThread only
	 * when that looper is null.
	 */
	Handler obtainHandler() {
		if (handler == null) {
			synchronized (FileLocker.class) {
				if (handler == null) {
					Looper oLoop = SharedPrefExecutors.getLooper3();
					if (oLoop == null) {
						HandlerThread th = new HandlerThread("QBFileLock.Thread");
						th.start();
						oLoop = th.getLooper();
					}
					handler = new Handler(oLoop);
				}
			}
		}
		return handler;
	}

	public void setTimeout(long val) {
		this.timeout = val;
	}

	public synchronized void lock() {
		try {
			raFile = new RandomAccessFile(lockFile, "rw");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (raFile != null) {
			FileChannel inChannel = raFile.getChannel();
			if (inChannel != null) {
				if (timeout > 0) {
					// The timer starts before the lock is acquired, so time spent waiting counts
					// toward the timeout.
					obtainHandler().postDelayed(this, timeout);
				}
				FileLock lock = null;
				long t1 = System.currentTimeMillis();
				// FileChannel.lock() blocks until granted. When it throws instead, the loop sleeps
				// 50 ms and tries again. Once 1000 ms have passed in total, it gives up and
				// fileLock stays null. Math.abs makes a backward jump of the clock also count as
				// elapsed time.
				while (true) {
					try {
						lock = inChannel.lock();
						if (lock != null)
							break;
					} catch (Exception e) {
						e.printStackTrace();
						SharedPrefConfig.getInstance().log(TAG, ">>> lock failed, sleep...");
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (Math.abs(System.currentTimeMillis() - t1) >= 1000)
						break;
				}
				fileLock = lock;

				// debug
				SharedPrefConfig config = SharedPrefConfig.getInstance();
				StringBuilder builder = StringOptimizer.obtainStringBuilder();
				builder.append(">>> lock [").append(lockFile.getName()).append("] cost: ").append(System.currentTimeMillis() - t1);
				StringOptimizer.recycleStringBuilder(builder);
				config.log(TAG, builder.toString());
			}
		}
		// Only an instance that actually obtained the lock is registered.
		if (fileLock != null) {
			register();
		}
	}

	void register() {
		synchronized (mapLock) {
			if (lockHolders == null) {
				lockHolders = new HashMap<FileLocker, Object>();
			}
			lockHolders.put(this, PRESENT);
		}
	}

	void unregister() {
		synchronized (mapLock) {
			if (lockHolders != null) {
				lockHolders.remove(this);
			}
		}
	}

	public void unlock() {
		release(true);
	}

	/**
	 * Every step null-checks and then clears its field, so calling this again does nothing
	 * harmful. Passing false leaves the instance in lockHolders.
	 */
	public synchronized void release(boolean unregister) {
		SharedPrefConfig config = SharedPrefConfig.getInstance();
		StringBuilder builder = StringOptimizer.obtainStringBuilder();
		builder.append(">>> release lock: ").append(lockFile.getName());
		StringOptimizer.recycleStringBuilder(builder);
		config.log(TAG, builder.toString());
		if (fileLock != null) {
			try {
				fileLock.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			fileLock = null;
		}
		if (raFile != null) {
			try {
				raFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			raFile = null;
		}
		// Cancels a pending timeout so run() does not fire after a manual unlock.
		if (handler != null && timeout > 0) {
			handler.removeCallbacks(this);
		}
		if (unregister) {
			unregister();
		}
	}

	// 只针对timeout情况。
	@Override
	public void run() {
		SharedPrefConfig.getInstance().log(TAG, ">>> releaseLock on TimeOut");
		unlock();
	}
}

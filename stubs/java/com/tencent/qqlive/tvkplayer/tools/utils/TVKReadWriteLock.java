// Stand-in for the TVK player's lock helper (not in the tree): a read/write lock whose write side has a
// condition a caller waits on (with a timeout) until another thread signals it.
package com.tencent.qqlive.tvkplayer.tools.utils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TVKReadWriteLock {
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final Condition writeCondition = lock.writeLock().newCondition();

    public Lock readLock() {
        return lock.readLock();
    }

    public void write() {
        lock.writeLock().lock();
    }

    public void unWriteLock() {
        lock.writeLock().unlock();
    }

    /** Waits (the write lock held) until signalled or timeOutMs passes; false on a timeout. */
    public boolean writeLockCondWait(long timeOutMs) {
        try {
            return writeCondition.await(timeOutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public void writeLockCondSignalAll() {
        writeCondition.signalAll();
    }
}

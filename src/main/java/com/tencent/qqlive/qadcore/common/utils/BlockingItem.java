/*
 * Single-slot handoff between threads: put stores a value and wakes one waiting taker, while take
 * and tryTake remove the value under the same lock. peek reads without locking and relies on the
 * volatile field, and it does not clear the slot.
 */
package com.tencent.qqlive.qadcore.common.utils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BlockingItem<T> {
    private volatile T item;
    final Lock lock = new ReentrantLock();
    final Condition notEmpty = lock.newCondition();


    /**
     * Overwrites any value not yet taken, and putting null empties the slot without waking anyone.
     */
    public void put(T item){
        lock.lock();

        try {
            this.item = item;

            if(item != null) {
                notEmpty.signal();
            }
        }finally {
            lock.unlock();
        }
    }

    public T take() throws InterruptedException {
        lock.lock();
        try {
            while(item == null) {
                notEmpty.await();
            }

            T x = item;
            item = null;
            return x;
        }finally {
            lock.unlock();
        }
    }

    /**
     * Each wait restarts the full timeout, so after a wake-up that finds the slot already emptied
     * the total wait can exceed timeout; null means a wait ran out.
     */
    public T tryTake(long timeout) throws InterruptedException {
        lock.lock();
        try {
            for (;;)
            {
                if (item != null)
                {
                    T x = item;
                    item = null;
                    return x;
                }

                if (!notEmpty.await(timeout, TimeUnit.MILLISECONDS)) {
                    return null;
                }
            }
        }finally {
            lock.unlock();
        }
    }

    public T peek() {
        return item;
    }
}

/*
 * Caches at most one StringBuilder: acquire takes the cached one or creates one, release refills
 * the empty slot, and counters track creations against requests.
 */
package com.tencent.caster.lib;

/**
 * StringBuilder的缓存池，只会缓存一个StringBuilder；
 * 且包含了一个获取并释放StringBuilder的计数情况;
 */
class StringBuilderPool {

    private long newCount = 0;
    private long getCount = 0;
    private StringBuilder builder = null;

    StringBuilder acquire() {
        getCount++;

        StringBuilder target = builder;
        if(target == null) {
            newCount++;
            target = new StringBuilder();
        } else {
            builder = null;
        }

        target.setLength(0);

        return target;
    }

    void release(StringBuilder target) {
        // A second builder released while the slot is full is simply dropped.
        if(builder == null) {
            builder = target;
        }
    }

    @KeepStringBuilder
    String getStatistics() {
        return newCount + "/" + getCount;
    }
}

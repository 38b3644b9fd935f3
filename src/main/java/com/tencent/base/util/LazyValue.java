/*
 * Builds the value with create on the first getValue call, under the instance lock; a null result
 * is recreated on the next call.
 */
package com.tencent.base.util;

public abstract class LazyValue<T> {
    private T value;

    protected abstract T create();

    public final T getValue() {
        T t;
        synchronized (this) {
            if (this.value == null) {
                this.value = create();
            }
            t = this.value;
        }
        return t;
    }
}

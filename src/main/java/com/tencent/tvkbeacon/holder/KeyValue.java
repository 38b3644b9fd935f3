/*
 * Holds a public, mutable key string paired with a value of any type.
 */
package com.tencent.tvkbeacon.holder;

/**
 * 键值
 */
public final class KeyValue<T> {
    public String key;
    public T value;
}

package com.tencent.mobileqq.util;

/**
 * Stand-in for the QQ util library's LongSparseArray (not served): the Android class of the same
 * name gives the members this project calls (append, get).
 */
public class LongSparseArray<E> extends android.util.LongSparseArray<E> {
}

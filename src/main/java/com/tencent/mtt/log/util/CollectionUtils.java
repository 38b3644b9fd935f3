/*
 * Null-tolerant collection helpers: an outward alternating index search, list insertion that keeps
 * a length cap by dropping the head element, and iteration that passes only non-null items or
 * values to a callback interface.
 */
package com.tencent.mtt.log.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtils {

    /**
     * 从起点开始向两侧交替搜寻, 到达边界后沿另一方向继续
     *
     * @param anchor    搜寻起点
     * @param dataCount 数据量
     * @param maxStep   最大搜寻步长
     * @param filter    过滤条件
     */
    public static void searchCircular(int anchor, int dataCount, int maxStep, IndexFilter filter) {
        if (dataCount <= 0) return;
        if (anchor < 0 || anchor >= dataCount) return;
        if (maxStep < -1) return;

        // A maxStep of -1 means no limit beyond dataCount; otherwise at most maxStep indices are
        // tried, and a maxStep of 0 tries none.
        int max = (-1 == maxStep) ? dataCount : Math.min(maxStep, dataCount);

        int sign = 1;
        boolean backward = true;
        int base = anchor;
        // The loop stops at the first index the filter accepts. The range check keeps
        // out-of-bounds indices away from the filter, and a null filter simply runs through all
        // the steps.
        for (int i = 0; i < max && !(filter != null && anchor >= 0 && anchor < dataCount && filter.accept(anchor)); i++) {
            // On reaching an edge, the search stops alternating and walks the other way only; for
            // anchor 2 of 5 the indices tried are 2, 3, 1, 4, 0.
            if (base == 0) {
                sign = 1;
                backward = false;
            } else if (base == dataCount - 1) {
                sign = -1;
                backward = false;
            }
            // Each step moves i+1 places from the last base. While alternating, the sign flips and
            // the new index becomes the base, which produces the zigzag.
            anchor = (i + 1) * sign + base;
            if (backward) {
                sign *= -1;
                base = anchor;
            }
        }
    }

    /**
     * @param collection 容器
     * @param pos        添加位置
     * @param element    待添加的对象
     * @param limit      队列长度限制
     */
    public static void addWithLimit(List collection, int pos, Object element, int limit) {
        // A pos of -1 means append at the end under the same limit.
        if (-1 == pos) {
            addWithLimit(collection, element, limit);
        } else if (null != collection && null != element) {
            int size = collection.size();
            // One head element is dropped when the list is full, when pos is past the end, or when
            // pos reaches the limit; for example, with limit 3, size 3 and pos 1, index 0 is
            // removed and the element lands at index 1.
            if (size >= limit || pos > size || pos >= limit) {
                collection.remove(0);
            }
            // pos is clamped to the current size, so a position that is too large appends.
            collection.add(Math.min(pos, collection.size()), element);
        }
    }

    /**
     * @param collection       集合对象
     * @param consumerCallback 消费者回调接口
     */
    public static void forEachNonNull(List collection, ItemConsumer consumerCallback) {
        if (isEmpty(collection)) return;
        if (null == consumerCallback) return;

        // Reads by index and skips null entries; the size is re-read on each pass.
        for (int i = 0; i < collection.size(); i++) {
            Object e = collection.get(i);
            if (null != e) {
                consumerCallback.accept(e);
            }
        }
    }

    /**
     * @param collection 容器
     * @param elemet     待添加的对象
     * @param limit      队列长度限制
     */
    public static void addWithLimit(List collection, Object elemet, int limit) {
        if (null != collection && null != elemet) {
            // Only one head element is removed per call, so a list already longer than limit stays
            // that long.
            if (collection.size() >= limit) {
                collection.remove(0);
            }
            collection.add(elemet);
        }
    }

    /**
     * map的值迭代容器
     *
     * @param collection       集合容器
     * @param consumerCallback 值迭代接口
     */
    public static void forEachValue(Map collection, ValueConsumer consumerCallback) {
        if (collection == null || consumerCallback == null) return;
        Set es = collection.entrySet();
        if (es.size() > 0) {
            for (Object obj : es) {
                if (obj != null) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object val = entry.getValue();
                    // Entries with null values are skipped, unlike forEachEntry, which passes
                    // every non-null entry.
                    if (val != null) {
                        consumerCallback.accept(val);
                    }
                }
            }
        }
    }

    /**
     * map的键值对迭代
     *
     * @param collection       集合容器
     * @param consumerCallback 键值对迭代接口
     */
    public static void forEachEntry(Map collection, EntryConsumer consumerCallback) {
        if (collection == null || consumerCallback == null) return;
        Set es = collection.entrySet();
        if (es.size() > 0) {
            for (Object obj : es) {
                if (obj != null) {
                    Map.Entry entry = (Map.Entry) obj;
                    consumerCallback.accept(entry);
                }
            }
        }
    }

    /**
     * 为所有键设置同一个值
     *
     * @param collection   集合容器
     * @param keys         键容器
     * @param defaultValue 默认值
     */
    public static void putAllKeys(Map collection, Set keys, Object defaultValue) {
        if (null == collection || null == keys || keys.isEmpty()) return;

        for (Object key : keys) {
            // A null defaultValue puts nothing at all, and null keys are skipped.
            if (null != key && null != defaultValue) {
                collection.put(key, defaultValue);
            }
        }
    }

    /**
     * 添加所有非null且不重复的元素
     *
     * @param source           源数组
     * @param targetCollection 目标集合
     */
    public static void addAllNonNull(Object[] source, Collection targetCollection) {
        if (targetCollection != null && !isEmpty(source)) {
            for (Object e : source) {
                // contains keeps repeats out of the target, including repeats inside source
                // itself.
                if (e != null && !targetCollection.contains(e)) {
                    targetCollection.add(e);
                }
            }
        }
    }

    public static boolean isEmpty(Collection source) {
        return source == null || source.isEmpty();
    }

    public static boolean isEmpty(Object[] source) {
        return source == null || source.length == 0;
    }

    /**
     * 判断数组下标是否越界
     *
     * @param arr   待判断的数组
     * @param index 下标
     * @return 是否越界
     */
    public static boolean isInvalidIndex(Object[] arr, int index) {
        // True means the index cannot be used: the array is null, or the index is negative or past
        // the end.
        return arr == null || index < 0 || index >= arr.length;
    }
}

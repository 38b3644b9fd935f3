package com.tencent.nijigen.danmaku.cache;

import com.tencent.mobileqq.cache.QQLruCache;
import com.tencent.nijigen.danmaku.data.DanmakuInfo;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;

public final class VideoDanmakuCache extends QQLruCache<VideoDanmakuCache.SectionLongRange, DanmakuInfo> {
    public static final int DANMAKU_CACHE_TAG_ID = 1000;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private final HashSet<SectionLongRange> rangeList;

    protected int sizeOf(VideoDanmakuCache.SectionLongRange key, DanmakuInfo value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        return value.memorySize();
    }

    // Returns the cached entry whose section matches and whose range contains the offset.
    public final DanmakuInfo getDanmakuCache(String sectionId, long offsetTs) {
        Intrinsics.checkParameterIsNotNull(sectionId, "sectionId");
        Iterator iterator = this.rangeList.iterator();

        Object found;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                VideoDanmakuCache.SectionLongRange it = (VideoDanmakuCache.SectionLongRange)element;
                if (!Intrinsics.areEqual((Object)sectionId, (Object)it.getSectionId()) || !it.getRange().a(offsetTs)) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        VideoDanmakuCache.SectionLongRange key = (VideoDanmakuCache.SectionLongRange)found;
        return key != null?(DanmakuInfo)this.get(key):null;
    }

    public DanmakuInfo put(SectionLongRange key, DanmakuInfo value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.rangeList.add(key);
        return (DanmakuInfo)super.put(key, value);
    }

    protected void entryRemoved(boolean evicted, SectionLongRange key, DanmakuInfo oldValue, DanmakuInfo newValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        super.entryRemoved(evicted, key, oldValue, newValue);
        if (newValue == null) {
            this.rangeList.remove(key);
        }
    }

    public static final class SectionLongRange {
        private final String sectionId;
        private final LongRange range;

        public final String getSectionId() {
            return this.sectionId;
        }

        public final LongRange getRange() {
            return this.range;
        }

        public SectionLongRange(String sectionId, LongRange range) {
            super();
            Intrinsics.checkParameterIsNotNull(sectionId, "sectionId");
            Intrinsics.checkParameterIsNotNull(range, "range");
            this.sectionId = sectionId;
            this.range = range;
        }

        public boolean equals(Object other) {
            VideoDanmakuCache.SectionLongRange otherRange = (VideoDanmakuCache.SectionLongRange)(!(other instanceof VideoDanmakuCache.SectionLongRange)?null:other);
            return otherRange != null?Intrinsics.areEqual((Object)this.sectionId, (Object)otherRange.sectionId) && Intrinsics.areEqual(this.range, otherRange.range):false;
        }

        public int hashCode() {
            return this.sectionId.hashCode() + this.range.hashCode();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public VideoDanmakuCache(int memoryCacheSize) {
        super(1000, memoryCacheSize, 1);
        this.rangeList = new HashSet<>();
    }
}

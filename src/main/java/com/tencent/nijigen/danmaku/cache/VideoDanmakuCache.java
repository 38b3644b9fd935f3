package com.tencent.nijigen.danmaku.cache;

import com.tencent.mobileqq.cache.QQLruCache;
import com.tencent.nijigen.danmaku.data.DanmakuInfo;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0006\u0018\0 \u00192\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0002\u0019\u001aB\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J,\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u00022\b\u0010\u000f\u001a\u0004\u0018\u00010\u00032\b\u0010\u0010\u001a\u0004\u0018\u00010\u0003H\u0014J\u0018\u0010\u0011\u001a\u0004\u0018\u00010\u00032\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015J\u001a\u0010\u0016\u001a\u0004\u0018\u00010\u00032\u0006\u0010\u000e\u001a\u00020\u00022\u0006\u0010\u0017\u001a\u00020\u0003H\u0016J\u0018\u0010\u0018\u001a\u00020\u00052\u0006\u0010\u000e\u001a\u00020\u00022\u0006\u0010\u0017\u001a\u00020\u0003H\u0014R\u001e\u0010\u0007\u001a\u0012\u0012\u0004\u0012\u00020\u00020\bj\b\u0012\u0004\u0012\u00020\u0002`\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b", d2 = {"Lcom/tencent/nijigen/danmaku/cache/VideoDanmakuCache;", "Lcom/tencent/mobileqq/cache/QQLruCache;", "Lcom/tencent/nijigen/danmaku/cache/VideoDanmakuCache$SectionLongRange;", "Lcom/tencent/nijigen/danmaku/data/DanmakuInfo;", "memoryCacheSize", "", "(I)V", "rangeList", "Ljava/util/HashSet;", "Lkotlin/collections/HashSet;", "entryRemoved", "", "evicted", "", "key", "oldValue", "newValue", "getDanmakuCache", "sectionId", "", "offsetTs", "", "put", "value", "sizeOf", "Companion", "SectionLongRange", "app_release"})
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
        this.rangeList.remove(key);
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\b\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0013\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u0001H\u0096\u0002J\b\u0010\u000e\u001a\u00020\u000fH\u0016R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u0010", d2 = {"Lcom/tencent/nijigen/danmaku/cache/VideoDanmakuCache$SectionLongRange;", "", "sectionId", "", "range", "Lkotlin/ranges/LongRange;", "(Ljava/lang/String;Lkotlin/ranges/LongRange;)V", "getRange", "()Lkotlin/ranges/LongRange;", "getSectionId", "()Ljava/lang/String;", "equals", "", "other", "hashCode", "", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/nijigen/danmaku/cache/VideoDanmakuCache$Companion;", "", "()V", "DANMAKU_CACHE_TAG_ID", "", "app_release"})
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

package com.tencent.dorlevel.utils;

import android.graphics.Bitmap;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.CountingLruMap;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.memory.SharedByteArray;
import com.tencent.dorlevel.danmaku.manager.BoodoMangaDanmakuManager;
import com.tencent.dorlevel.reader.decoder.MangaImageLoader;
import com.tencent.dorlevel.reader.decoder.RecyclingBitmapDrawable;
import com.tencent.dorlevel.startup.step.FrescoStep;

import master.flame.danmaku.controller.CacheInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MemoryUtil {
    public static final MemoryUtil INSTANCE = new MemoryUtil();
    private static final Object lock = new Object();
    private static final HashMap<Integer, WeakReference<Bitmap>> bitmapRefPool = new HashMap<>();
    private static final AtomicReference<WeakReference<BoodoMangaDanmakuManager>> danmakuManagerRef = new AtomicReference(null);

    private MemoryUtil() {
    }

    public final String dumpMemoryInfo() {
        // The reader's MangaImageLoader keeps no encoded-file or bitmap cache in this build, only the reusable pool.
        return "[Reader] Reusable bitmap pool size is " + ConvertUtil.INSTANCE.byteSize2String2(MangaImageLoader.Companion.getReusableBitmapPoolSize()) + "\n[Reader] Total bitmap size is " + ConvertUtil.INSTANCE.byteSize2String2(calcBitmapSize()) + "\n[Reader] Danmaku cache size is " + dumpDanmakuCacheSize() + "\n" + calcFrescoUsedMemory();
    }

    public final void recordBitmapRef(RecyclingBitmapDrawable recyclingBitmapDrawable) {
        Intrinsics.checkParameterIsNotNull(recyclingBitmapDrawable, "bitmapDrawable");
        synchronized (lock) {
            Bitmap bitmap = recyclingBitmapDrawable.getBitmap();
            if (bitmap != null) {
                bitmapRefPool.put(Integer.valueOf(bitmap.hashCode()), new WeakReference(bitmap));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public final void updateDanmakuManager(BoodoMangaDanmakuManager boodoMangaDanmakuManager) {
        danmakuManagerRef.set(new WeakReference(boodoMangaDanmakuManager));
    }

    private final String dumpDanmakuCacheSize() {
        WeakReference weakReference = (WeakReference) danmakuManagerRef.get();
        long usedSize;
        long totalSize;
        if (weakReference != null) {
            BoodoMangaDanmakuManager boodoMangaDanmakuManager = (BoodoMangaDanmakuManager) weakReference.get();
            if (boodoMangaDanmakuManager != null) {
                CacheInfo cacheInfo = boodoMangaDanmakuManager.getCacheInfo();
                if (cacheInfo != null) {
                    usedSize = cacheInfo.usedSize;
                    totalSize = cacheInfo.totalSize;
                    return ConvertUtil.INSTANCE.byteSize2String2(usedSize) + "/" + ConvertUtil.INSTANCE.byteSize2String2(totalSize);
                }
            }
        }
        usedSize = 0;
        totalSize = 0;
        return ConvertUtil.INSTANCE.byteSize2String2(usedSize) + "/" + ConvertUtil.INSTANCE.byteSize2String2(totalSize);
    }

    private final long calcBitmapSize() {
        long totalBytes = 0;
        synchronized (lock) {
            Iterator it = bitmapRefPool.entrySet().iterator();
            while (it.hasNext()) {
                Bitmap bitmap = (Bitmap) ((WeakReference) ((Map.Entry) it.next()).getValue()).get();
                // Drop references to collected or recycled bitmaps
                if (bitmap == null || bitmap.isRecycled()) {
                    it.remove();
                } else {
                    totalBytes += bitmap.getAllocationByteCount();
                }
            }
            Unit unit = Unit.INSTANCE;
        }
        return totalBytes;
    }

    private final String calcFrescoUsedMemory() {
        StringBuilder stringBuilder = new StringBuilder();
        if (Fresco.hasBeenInitialized()) {
            for (com.facebook.common.memory.MemoryTrimmable trimmable : FrescoStep.FrescoMemoryTrimmableRegistry.INSTANCE.getMemoryTrimmables()) {
                if (trimmable instanceof CountingMemoryCache) {
                    stringBuilder.append(getCountingMemoryCache((CountingMemoryCache) trimmable));
                } else if (trimmable instanceof SharedByteArray) {
                    stringBuilder.append(getSharedByteArrayCache((SharedByteArray) trimmable));
                }
            }
        }
        String result = stringBuilder.toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) result, "result.toString()");
        return result;
    }

    private final String getSharedByteArrayCache(SharedByteArray sharedByteArray) {
        long size = 0;
        try {
            // Fresco keeps the shared byte array in a private field
            Field declaredField = SharedByteArray.class.getDeclaredField("mByteArraySoftRef");
            Intrinsics.checkExpressionValueIsNotNull((Object) declaredField, "byteArraySoftRefField");
            declaredField.setAccessible(true);
            Object value = declaredField.get(sharedByteArray);
            if (!(value instanceof com.facebook.common.references.OOMSoftReference)) {
                value = null;
            }
            com.facebook.common.references.OOMSoftReference softRef = (com.facebook.common.references.OOMSoftReference) value;
            if (softRef != null) {
                byte[] bytes = (byte[]) softRef.get();
                if (bytes != null) {
                    size = (long) bytes.length;
                } else {
                    size = 0;
                }
            } else {
                size = 0;
            }
        } catch (Exception ignored) {
        }
        return "[Fresco] shared byte array pool size is " + ConvertUtil.INSTANCE.byteSize2String2(size) + "\n";
    }

    private final String getCountingMemoryCache(CountingMemoryCache<?, ?> countingMemoryCache) {
        long cachedSize = 0;
        long exclusiveSize;
        try {
            // Fresco keeps both entry maps in private fields
            Field declaredField = CountingMemoryCache.class.getDeclaredField("mCachedEntries");
            Field declaredField2 = CountingMemoryCache.class.getDeclaredField("mExclusiveEntries");
            Intrinsics.checkExpressionValueIsNotNull((Object) declaredField, "cachedEntriesField");
            declaredField.setAccessible(true);
            Intrinsics.checkExpressionValueIsNotNull((Object) declaredField2, "exclusiveEntries");
            declaredField2.setAccessible(true);
            Object obj = declaredField.get(countingMemoryCache);
            if (!(obj instanceof CountingLruMap)) {
                obj = null;
            }
            CountingLruMap cachedEntries = (CountingLruMap) obj;
            obj = declaredField2.get(countingMemoryCache);
            if (!(obj instanceof CountingLruMap)) {
                obj = null;
            }
            CountingLruMap exclusiveEntries = (CountingLruMap) obj;
            cachedSize = cachedEntries != null ? cachedEntries.getSizeInBytes() : 0;
            exclusiveSize = exclusiveEntries != null ? exclusiveEntries.getSizeInBytes() : 0;
        } catch (Exception e) {
            exclusiveSize = 0;
        }
        return "[Fresco] cachedEntriesMapCache is " + ConvertUtil.INSTANCE.byteSize2String2(cachedSize) + "\n[Fresco] exclusiveEntriesMapCache is " + ConvertUtil.INSTANCE.byteSize2String2(exclusiveSize) + "\n";
    }
}

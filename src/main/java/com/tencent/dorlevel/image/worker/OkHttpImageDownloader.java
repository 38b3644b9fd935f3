package com.tencent.dorlevel.image.worker;

import com.tencent.dorlevel.downloader.DownloaderCallback;
import com.tencent.dorlevel.downloader.IDownloader;
import com.tencent.dorlevel.downloader.DownloaderFactory;
import com.tencent.dorlevel.downloader.image.ImageDownloader;
import com.tencent.dorlevel.image.interfaces.IImageDownloadCallback;
import com.tencent.dorlevel.image.interfaces.IImageDownloader;
import com.tencent.dorlevel.image.interfaces.ImageDownloadTask;
import com.tencent.dorlevel.image.model.ImageLoadException;
import com.tencent.dorlevel.view.DataConvertExtentionKt;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public final class OkHttpImageDownloader implements IImageDownloader {
    static final KProperty[] $$delegatedProperties = new KProperty[] {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OkHttpImageDownloader.class), "downloader", "getDownloader()Lcom/tencent/dorlevel/downloader/IDownloader;"))};
    private static final int ERROR_BUFFER_IS_NULL = -1;
    public static final OkHttpImageDownloader.Companion Companion = new OkHttpImageDownloader.Companion(null);
    private final Lazy downloader$delegate = LazyKt.lazy((Function0) new Function0<IDownloader>() {
        @Override
        public IDownloader invoke() {
            return DownloaderFactory.INSTANCE.get(1);
        }
    });
    private final ConcurrentHashMap<String, ImageDownloadTask> taskCache = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Set<IImageDownloadCallback>> callbackCache = new ConcurrentHashMap();

    public void pause() {
    }

    public void returnByteArray(byte[] data) {
    }

    public void resume() {
    }

    public ImageDownloadTask obtainDownloadTask(String url, IImageDownloadCallback callback) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        ImageDownloadTask it = (ImageDownloadTask)this.taskCache.get(url);
        if(it == null) {
            it = new ImageDownloadTask(url);
            ((Map)this.taskCache).put(url, it);
        }

        Intrinsics.checkExpressionValueIsNotNull(it, "taskCache[url] ?: ImageD\u2026{ taskCache[url] = this }");
        if(callback != null) {
            Set set = (Set)this.callbackCache.get(url);
            Set set1 = set;
            if(set == null) {
                Set newSet = Collections.synchronizedSet(new HashSet());
                Set prev = (Set)this.callbackCache.putIfAbsent(url, newSet);
                set1 = prev != null ? prev : newSet;
            }

            ((Collection)set1).add(callback);
        }

        return it;
    }

    public void dispatchTask(final ImageDownloadTask task) {
        if (task != null) {
            final LinkedList callbacks = new LinkedList();
            Set cb = (Set) this.callbackCache.get(task.url);
            if (cb != null) {
                callbacks.addAll(cb);
            }

            if (task.status.compareAndSet(0, 1)) {
                Iterator it = ((LinkedList) callbacks).iterator();
                while (it.hasNext()) {
                    ((IImageDownloadCallback) it.next()).onDownloadStart();
                }

                task.status.set(1);
                IDownloader downloader = this.getDownloader();
                String url = task.url;
                Intrinsics.checkExpressionValueIsNotNull(url, "task.url");
                downloader.download(url, new DownloaderCallback() {
                    public void onSuccess(String source, String path, Object extraInfo) {
                        Intrinsics.checkParameterIsNotNull(source, "source");
                        Intrinsics.checkParameterIsNotNull(path, "path");
                        ImageDownloader.ImageData data = extraInfo instanceof ImageDownloader.ImageData
                                ? (ImageDownloader.ImageData) extraInfo : null;
                        if (data != null) {
                            task.status.set(2);
                            Iterator it = OkHttpImageDownloader.this.snapshotCallbacks(task.url).iterator();

                            while (it.hasNext()) {
                                ((IImageDownloadCallback) it.next()).onDownloaded(data.getData(), data.getLength());
                            }

                            OkHttpImageDownloader.this.clearTask(task);
                        } else {
                            onFailure(source, ERROR_BUFFER_IS_NULL, "on success but buffer is null", extraInfo);
                        }
                    }

                    public void onProgress(String source, int percent) {
                        Intrinsics.checkParameterIsNotNull(source, "source");
                        Iterator it = OkHttpImageDownloader.this.snapshotCallbacks(task.url).iterator();

                        while (it.hasNext()) {
                            ((IImageDownloadCallback) it.next()).onDownloading(percent);
                        }

                    }

                    public void onFailure(String source, int errorCode, String errroMsg, Object extraInfo) {
                        Intrinsics.checkParameterIsNotNull(source, "source");
                        task.status.set(3);
                        Iterator it = OkHttpImageDownloader.this.snapshotCallbacks(task.url).iterator();

                        while (it.hasNext()) {
                            IImageDownloadCallback cb = (IImageDownloadCallback) it.next();
                            cb.onDownloadFailed((Throwable) (new ImageLoadException(errorCode, errroMsg != null ? DataConvertExtentionKt.toStringExt(errroMsg) : null)));
                        }

                        OkHttpImageDownloader.this.clearTask(task);
                    }
                });
            }
        }

    }

    public void cancelTask(ImageDownloadTask task) {
        if(task != null) {
            this.clearTask(task);
        }

    }

    private final void clearTask(ImageDownloadTask task) {
        this.taskCache.remove(task.url);
        this.callbackCache.remove(task.url);
        if(task.status.get() == 0 || task.status.get() == 1) {
            IDownloader downloader = this.getDownloader();
            String url = task.url;
            Intrinsics.checkExpressionValueIsNotNull(url, "task.url");
            downloader.cancel(url);
        }

    }

    private LinkedList snapshotCallbacks(String url) {
        LinkedList callbacks = new LinkedList();
        Set cb = (Set) this.callbackCache.get(url);
        if (cb != null) {
            callbacks.addAll(cb);
        }
        return callbacks;
    }

    private final IDownloader getDownloader() {
        Lazy delegate = this.downloader$delegate;
        KProperty property = $$delegatedProperties[0];
        return (IDownloader)delegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

    }
}

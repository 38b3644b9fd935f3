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
import kotlin.Metadata;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 15}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0010#\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\n\n\u0002\u0010\u0012\n\u0002\b\u0002\u0018\0 \u001d2\u00020\u0001:\u0001\u001dB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0010\u001a\u00020\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\u000fH\u0016J\u0010\u0010\u0013\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u000fH\u0002J\u0012\u0010\u0014\u001a\u00020\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\u000fH\u0016J\u001a\u0010\u0015\u001a\u00020\u000f2\u0006\u0010\u0016\u001a\u00020\u00052\b\u0010\u0017\u001a\u0004\u0018\u00010\u0007H\u0016J\b\u0010\u0018\u001a\u00020\u0011H\u0016J\b\u0010\u0019\u001a\u00020\u0011H\u0016J\u0012\u0010\u001a\u001a\u00020\u00112\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0016R \u0010\u0003\u001a\u0014\u0012\u0004\u0012\u00020\u0005\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\u00060\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001b\u0010\b\u001a\u00020\t8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\f\u0010\r\u001a\u0004\b\n\u0010\u000bR\u001a\u0010\u000e\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u000f0\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e", d2 = {"Lcom/tencent/dorlevel/image/worker/OkHttpImageDownloader;", "Lcom/tencent/dorlevel/image/interfaces/IImageDownloader;", "()V", "callbackCache", "Ljava/util/concurrent/ConcurrentHashMap;", "", "", "Lcom/tencent/dorlevel/image/interfaces/IImageDownloadCallback;", "downloader", "Lcom/tencent/dorlevel/downloader/IDownloader;", "getDownloader", "()Lcom/tencent/dorlevel/downloader/IDownloader;", "downloader$delegate", "Lkotlin/Lazy;", "taskCache", "Lcom/tencent/dorlevel/image/interfaces/ImageDownloadTask;", "cancelTask", "", "task", "clearTask", "dispatchTask", "obtainDownloadTask", "url", "callback", "pause", "resume", "returnByteArray", "data", "", "Companion", "app_release"})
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
                Set newSet = (Set)(new HashSet());
                ((Map)this.callbackCache).put(url, newSet);
                set1 = newSet;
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

            if (task.status.get() == 0) {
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
                            Iterator it = ((LinkedList) callbacks).iterator();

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
                        Iterator it = ((LinkedList) callbacks).iterator();

                        while (it.hasNext()) {
                            ((IImageDownloadCallback) it.next()).onDownloading(percent);
                        }

                    }

                    public void onFailure(String source, int errorCode, String errroMsg, Object extraInfo) {
                        Intrinsics.checkParameterIsNotNull(source, "source");
                        task.status.set(3);
                        Iterator it = ((LinkedList) callbacks).iterator();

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

    private final IDownloader getDownloader() {
        Lazy delegate = this.downloader$delegate;
        KProperty property = $$delegatedProperties[0];
        return (IDownloader)delegate.getValue();
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/dorlevel/image/worker/OkHttpImageDownloader$Companion;", "", "()V", "ERROR_BUFFER_IS_NULL", "", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

    }
}

/*
 * Singleton that loads images through the Fresco image pipeline and keeps bitmaps in an in-memory
 * LRU cache keyed by url. getThumbnail checks that cache first, then builds a request, subscribes
 * a StaticBaseDataSubscriber on the IO executor and returns null, so results arrive later through
 * the listener. The subscriber is registered in mDataSubscriberHashMap by url and passes the
 * pipeline result to extractBitmap. extractBitmap stores a bitmap through onCompleted and reports
 * completion or failure via NotifyResult. cancel and timeouts detach a subscriber by clearing its
 * references, so a later pipeline result is neither cached nor reported.
 */
package com.tencent.qqlive.imagelib.imagecache;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.ImageLibConfig;
import com.tencent.qqlive.imagelib.binary.ColorBinaryPostprocessor;
import com.tencent.qqlive.imagelib.utils.FileUtil;
import com.tencent.qqlive.imagelib.utils.UIUtils;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.MemoryWarningManager;
import com.tencent.qqlive.utils.ThreadManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class ImageCacheManager extends BaseGetThumbnail{
    public static final String TAG = "ImageCacheManager";
	/**
	 * Divisor of the maximum heap size that sets the cache limit: with 15 the cache holds about
	 * 1/15 of the heap, counted in bitmap bytes by LruCacheManager.
	 */
	private static final int CACHE_MEMORY_RATIO = 15;
	private LruCacheManager<Bitmap> mCache;
	/**
	 * Shared resize target of screen width by screen height; getResizeOptions recomputes it only
	 * while it is null.
	 */
	private static ResizeOptions RESIZE_OPTIONS = new ResizeOptions(UIUtils.getScreenWidth(), UIUtils.getScreenHeight());
	private static class InstanceHolder {
		private static ImageCacheManager sInstance = new ImageCacheManager();
	}
	/**
	 * In-flight subscribers keyed by url; a second request for the same url replaces the entry,
	 * and clearListener removes an entry only while it still maps to that subscriber.
	 */
	public ConcurrentHashMap<String,StaticBaseDataSubscriber> mDataSubscriberHashMap = new ConcurrentHashMap<String, StaticBaseDataSubscriber>();
	/**
	 * No-op listener used by getThumbnail(String), for callers that only want the bitmap placed in
	 * the cache.
	 */
	private ImageCacheRequestListener mImageCacheRequestListener = new ImageCacheRequestListener() {

		@Override
		public void requestFailed(String imageUrl) {

		}

		@Override
		public void requestCompleted(RequestResult result) {


		}

		@Override
		public void requestCancelled(String imageUrl) {

		}
	};
	public static ImageCacheManager getInstance() {
		return InstanceHolder.sInstance;
	}

	/**
	 * checkInit runs only when an Application is available; the cache is created either way, sized
	 * at 1/CACHE_MEMORY_RATIO of the heap.
	 */
	private ImageCacheManager() {
		Application context = AndroidUtils.getCurrentApplication();
		if (context != null) {
			ImageLibConfig.checkInit(context);
		}
		mCache = new LruCacheManager<Bitmap>(CACHE_MEMORY_RATIO);
	}

	/**
	 * 同步调用, 从内存缓存中拿缓存, 根据URL来拿
     */
	public Bitmap getCacheBitmap(String url) {
		if(TextUtils.isEmpty(url)) {
			return null;
		}
		// Returns null on a miss, or when LruCacheManager catches an exception, with no validity
		// check on the bitmap.
		return mCache.get(url);
	}
	
	/**
	 * 将bitmap缓存到内存中, key为url
	 */
	public void cacheBitmap(String url, Bitmap bitmap) {
		// Empty urls and null or recycled bitmaps are skipped, so the cache never receives a null
		// key or value.
		if(!TextUtils.isEmpty(url) && bitmap != null && !bitmap.isRecycled()) {
			mCache.put(url, bitmap);
		}
	}

    /**
     * 异步调用, 仅下载到BitmapCache中
     */
	public void prefetchToBitmapCache(String url) {
	    if(!TextUtils.isEmpty(url)) {
	        Uri uri = Uri.parse(url);
	        if(FileUtil.isValidUri(uri)) {
	            // Uses the same resize and postprocessor settings as getThumbnail, and passes no
	            // listener, so nobody is told the outcome.
	            ImageRequestBuilder builder = getImageRequestBuilder(uri);
	            ImageRequest request = builder.O0000o0O();
	            Fresco.getImagePipeline().O00000o0(request, null);
            }
        }
    }

    /**
     * 同步调用, 从缓存拿ThumbnailImageView的缩略图
     */
    public Bitmap getThumbnailFromCache(String url) {
		if(TextUtils.isEmpty(url)) {
			return null;
		}

		Bitmap bitmap = mCache.get(url);
		// Unlike getCacheBitmap, a cached bitmap that UIUtils.isValidBitmap rejects is not
		// returned.
		if(UIUtils.isValidBitmap(bitmap)) {
			return bitmap;
		}
		return null;
	}

    /**
     * 异步调用, 只拿bitmap图, 使用默认的内部RequestListener
     */
	public Bitmap getThumbnail(String url) {
		return getThumbnail(url, mImageCacheRequestListener);
	}

	/**
	 * Same path as getThumbnail; animated results are delivered only when the listener implements
	 * ImageCacheAnimImageListener.
	 */
	public Bitmap getAnimImage(String url, ImageCacheRequestListener requestListener) {
		return getThumbnail(url, requestListener);
	}

    /**
     * 异步调用, 没有超时限制
     */
    @Override
	public Bitmap getThumbnail(String url, ImageCacheRequestListener requestListener) {
		// A timeout of 0 makes startTimeOutCheck post nothing, so the request never times out.
		return getThumbnail(url, requestListener, 0);
	}

    /**
     * 异步调用, 根据url拿图
     * @param timeOutMillTime 超时时间
     */
    public Bitmap getThumbnail(String url, ImageCacheRequestListener requestListener, int timeOutMillTime) {
		// Empty urls return null without any callback, while invalid uris are reported to the
		// listener as failed.
		if(TextUtils.isEmpty(url)) {
			return null;
		}
        Uri uri = Uri.parse(url);
        if (!FileUtil.isValidUri(uri)) {
            NotifyResult.notifyFailed(requestListener, url);
            return null;
        }
        boolean animRequestListener = requestListener instanceof ImageCacheAnimImageListener;
		Bitmap bitmap = mCache.get(url);
		// A valid cached bitmap is reported with isCache true; plain listeners stop here, but
		// animated listeners go on so the pipeline can also deliver the animated result.
		if (UIUtils.isValidBitmap(bitmap)) {
			NotifyResult.notifyCompleted(requestListener, bitmap, url, true);
			if (!animRequestListener) {
				return bitmap;
			}
		}

        // 构建请求失败时按无效uri处理
        try {
            // Trying the builder once up front turns an exception into a failure callback instead
            // of letting it reach the caller.
            getImageRequestBuilder(uri).O0000o0O();
        } catch (Exception e) {
            uri = null;
        }
        if(uri == null){
            NotifyResult.notifyFailed(requestListener, url);
            return null;
        }
        ImageDecodeOptions imageDecodeOptions;
        // Animated listeners may supply their own decode options; null falls back to a chain with
        // the extra O00000Oo(true) call, while other listeners get only O000000o(true).
        if (requestListener instanceof ImageCacheAnimImageListener) {
            imageDecodeOptions = ((ImageCacheAnimImageListener) requestListener).getImageDecodeOptions();
            if (imageDecodeOptions == null) {
                imageDecodeOptions = ImageDecodeOptions.O00000Oo().O000000o(true).O00000Oo(true).O0000OOo();
            }
        } else {
            imageDecodeOptions = ImageDecodeOptions.O00000Oo().O000000o(true).O0000OOo();
        }

        ImageRequest request = getImageRequestBuilder(uri).setImageDecodeOptions(imageDecodeOptions).O0000o0O();
        DataSource<CloseableReference<CloseableImage>> dataSource
                = Fresco.getImagePipeline().O000000o(request, null);

        // The timeout starts in the subscriber's constructor, so it is counted from before
        // subscription.
        StaticBaseDataSubscriber baseDataSubscriber = new StaticBaseDataSubscriber(this, requestListener, url, timeOutMillTime);
        // Registered before subscribing so that a result delivered right away can still find and
        // remove its own entry; otherwise a stale entry would be left in the map.
        mDataSubscriberHashMap.put(url,baseDataSubscriber);
        // Pipeline callbacks run on the IO executor, so extractBitmap and onCompleted run off the
        // main thread, and NotifyResult moves listener calls back to it.
        dataSource.subscribe(baseDataSubscriber, ThreadManager.getInstance().getIoExecutor());
		// Always null here; the bitmap, if any, arrives later through the listener.
		return null;
	}

    private ImageRequestBuilder getImageRequestBuilder(Uri uri) {
        // Every request is resized toward the screen size, and the ColorBinaryPostprocessor is
        // attached only while it reports useColorBinary.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(getResizeOptions());
        if(ColorBinaryPostprocessor.getInstance().useColorBinary()) {
            builder.setPostprocessor(ColorBinaryPostprocessor.getInstance());
        }

        return builder;
    }

    private ResizeOptions getResizeOptions() {
		// If the screen size is not yet positive, the field stays null and null is returned.
		if(RESIZE_OPTIONS == null) {
			int width = UIUtils.getScreenWidth();
			int height = UIUtils.getScreenHeight();
			if(width > 0 && height > 0) {
				RESIZE_OPTIONS = new ResizeOptions(width, height);
			}
		}
		return RESIZE_OPTIONS;
	}

	/**
	 * Only detaches the subscriber; the pipeline request keeps running, and because the manager
	 * reference is also cleared, its result is neither cached nor reported.
	 */
	public void cancel(String url){
		if (!TextUtils.isEmpty(url)) {
			StaticBaseDataSubscriber subscriber;
			subscriber = mDataSubscriberHashMap.get(url);
			if(subscriber != null) {
				subscriber.clearListener();
			}
		}
	}

	private void extractBitmap(DataSource<CloseableReference<CloseableImage>> dataSource, ImageCacheRequestListener requestListener, String imageUrl) {
		// This reference is closed in the finally block, so the pipeline's bitmap is used only
		// inside this method; onCompleted caches the value returned by UIUtils.copyBitmap instead.
		CloseableReference<CloseableImage> closeableImageDeferencer = dataSource.O00000o();
		// A null reference produces no callback at all.
		if (closeableImageDeferencer != null) {
			try {
				CloseableImage closeableImage = closeableImageDeferencer.O000000o();
				if (closeableImage instanceof CloseableBitmap) {
					Bitmap bitmap = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
					if(UIUtils.isValidBitmap(bitmap)) {
						onCompleted(bitmap, imageUrl, requestListener, false);
					} else {
						NotifyResult.notifyFailed(requestListener, imageUrl);
					}
				} else if (closeableImage instanceof CloseableAnimatedImage){
					CloseableAnimatedImage closeableAnimatedImage = (CloseableAnimatedImage)closeableImage;
					AnimatedImageResult imageResult = closeableAnimatedImage.getImageResult();
					// Animated listeners get the full result directly on the calling IO thread;
					// the preview bitmap is then cached with isCache true only when the url has no
					// entry, so no second completion is sent.
					if (requestListener instanceof ImageCacheAnimImageListener) {
						((ImageCacheAnimImageListener) requestListener).requestAnimImageCompleted(imageResult, imageUrl);
						Bitmap bitmap = mCache.get(imageUrl);
						if (bitmap == null) {
							bitmap = getPreviewBitmap(imageResult);
							if(UIUtils.isValidBitmap(bitmap)) {
								onCompleted(bitmap, imageUrl, requestListener, true);
							}
						}
					} else {
						// Other listeners receive only the preview bitmap, as an ordinary
						// completion.
						Bitmap bitmap = getPreviewBitmap(imageResult);
						if(UIUtils.isValidBitmap(bitmap)) {
							onCompleted(bitmap, imageUrl, requestListener, false);
						} else {
							NotifyResult.notifyFailed(requestListener, imageUrl);
						}
					}


				} else {
					// Any other image type is reported as a failure.
					NotifyResult.notifyFailed(requestListener, imageUrl);
				}
			} finally {
				closeableImageDeferencer.close();
			}			
		}
	}

	private Bitmap getPreviewBitmap(AnimatedImageResult imageResult) {
        Bitmap bitmap = null;
        if (imageResult != null) {
            // Returns null when the result or the reference from O00000o0 is null.
            CloseableReference<Bitmap> bitmapReference = imageResult.O00000o0();
            if (bitmapReference != null) {
                bitmap = bitmapReference.O000000o();
            }
        }
        return bitmap;
	}

	/**
	 * With isCache true the caller has already reported success, so a null url or copy skips
	 * caching silently; with isCache false the listener gets the same copy that was cached.
	 */
	private void onCompleted(Bitmap bitmap, String imageUrl, ImageCacheRequestListener requestListener, boolean isCache){
		try {
			Bitmap copyBitmap = UIUtils.copyBitmap(bitmap);
			if (imageUrl == null || copyBitmap == null) {
				if (!isCache) {
					NotifyResult.notifyFailed(requestListener, imageUrl);
				}
			} else {
				mCache.put(imageUrl, copyBitmap);
				if (!isCache) {
					NotifyResult.notifyCompleted(requestListener, copyBitmap, imageUrl);
				}
			}
		} catch (OutOfMemoryError error) {
			// Memory errors and null pointers are reported as failures whatever isCache is; an
			// OutOfMemoryError also signals MemoryWarningManager and requests a GC.
			NotifyResult.notifyFailed(requestListener, imageUrl);
			MemoryWarningManager.getInstance().SystemOutOfMemory();
			System.gc();
		} catch (NullPointerException e){
			NotifyResult.notifyFailed(requestListener, imageUrl);
		}
	}

	/**
	 * One subscriber per request, holding the manager and listener weakly: a listener with no
	 * other strong reference may be collected first and then gets no callback. Each callback locks
	 * on mCacheManagerReference, so a timeout and a result for the same request run one after the
	 * other.
	 */
	public static class StaticBaseDataSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
		WeakReference<ImageCacheManager> mCacheManagerReference;
		WeakReference<ImageCacheRequestListener> mListenerReference;
		String mUrl;
		/**
		 * Main-thread handler shared by all subscribers for their timeout runnables.
		 */
		private static Handler sHandler = new Handler(Looper.getMainLooper());
		private Runnable mTimeOutRunnable;
		public StaticBaseDataSubscriber(ImageCacheManager imageCacheManager, ImageCacheRequestListener imageCacheRequestListener, String url, int timeOutMillTime){
			mCacheManagerReference = new WeakReference<ImageCacheManager>(imageCacheManager);
			mListenerReference = new WeakReference<ImageCacheRequestListener>(imageCacheRequestListener);
			mUrl = url;
			startTimeOutCheck(timeOutMillTime);

		}
		private void startTimeOutCheck(int timeOutMillTime){
			// Example: 3000 schedules onTimeOut 3 seconds after construction; 0 or a negative
			// value schedules nothing.
			if(timeOutMillTime > 0){
				mTimeOutRunnable = new Runnable() {
					@Override
					public void run() {
						onTimeOut();
					}
				};
				sHandler.postDelayed(mTimeOutRunnable, timeOutMillTime);
			}
		}
		public void clearListener(){
			ImageCacheManager manager = mCacheManagerReference.get();
			if(manager != null){
				// The two-argument remove drops the entry only if it still points to this
				// subscriber, so a newer request for the same url keeps its entry.
				manager.mDataSubscriberHashMap.remove(mUrl, this);
			}
			mCacheManagerReference.clear();
			mListenerReference.clear();
		}

		private void stopTimeOutCheck(){
			// 只移除本次请求的超时检查, sHandler为所有请求共用
			if (sHandler != null && mTimeOutRunnable != null) {
				sHandler.removeCallbacks(mTimeOutRunnable);
			}
		}
		private void onTimeOut(){
			synchronized (mCacheManagerReference){
				// The listener is read before clearListener clears it; a result arriving later
				// then finds no manager and is dropped.
				ImageCacheRequestListener imageCacheRequestListener = mListenerReference.get();
				clearListener();
				NotifyResult.notifyFailed(imageCacheRequestListener, mUrl);
			}
		}

		@Override
		protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
			synchronized (mCacheManagerReference){
				ImageCacheManager imageCacheManager = mCacheManagerReference.get();
				ImageCacheRequestListener imageCacheRequestListener = mListenerReference.get();
				// Both references are read first because clearListener clears them, and the
				// timeout is cancelled so it cannot fire later.
				stopTimeOutCheck();
				clearListener();
				if(imageCacheManager != null){
					imageCacheManager.extractBitmap(dataSource,imageCacheRequestListener, mUrl);
				}
			}
		}

		@Override
		protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
			synchronized (mCacheManagerReference){
				ImageCacheRequestListener imageCacheRequestListener = mListenerReference.get();
				stopTimeOutCheck();
				clearListener();
				NotifyResult.notifyFailed(imageCacheRequestListener, mUrl);

				StringBuilder sb = StringOptimizer.obtainStringBuilder();
				sb.append("loadImageFail, url = ").append(mUrl);
				StringOptimizer.recycleStringBuilder(sb);
				Log.e(TAG, sb.toString(), dataSource.O00000oo());
			}


		}

		@Override
		public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
			synchronized (mCacheManagerReference){
				ImageCacheRequestListener imageCacheRequestListener = mListenerReference.get();
				stopTimeOutCheck();
				clearListener();
				NotifyResult.notifyCancel(imageCacheRequestListener, mUrl);
				ImageCacheManager imageCacheManager = mCacheManagerReference.get();
				if(imageCacheManager != null){
					imageCacheManager.mDataSubscriberHashMap.remove(mUrl);
				}
				if (dataSource != null) {
					dataSource.O0000OOo();
				}
			}

		}
	}

}

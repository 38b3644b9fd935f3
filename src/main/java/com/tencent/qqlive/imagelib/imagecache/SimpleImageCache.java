package com.tencent.qqlive.imagelib.imagecache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SimpleImageCache { 
	private static final int CACHE_MEMORY_RATIO = 20;
	private static final String SCHEME_MEM_CACHE = "memcache://";
	private LruCacheManager<Bitmap> mCache;
	private final Map<String, WeakReference<Bitmap>> mMemoryWeakCache = new LinkedHashMap<String, WeakReference<Bitmap>>();
	/**
	 * Counter for generated keys; it is incremented under the mMemoryWeakCache lock, so no key is
	 * issued twice.
	 */
	private long mMemCacheKey;
	
	private static class InstanceHolder {
		private static SimpleImageCache sInstance = new SimpleImageCache();
	}
    public static SimpleImageCache getInstance() {
        return InstanceHolder.sInstance;
    }

    private SimpleImageCache() {
    	mCache = new LruCacheManager<Bitmap>(CACHE_MEMORY_RATIO);
    }

    public Bitmap getBitmapFromCache(String imageUrl) {
    	if(TextUtils.isEmpty(imageUrl)) {
    		return null;
		}
    	Bitmap bitmap;

		bitmap = mCache.get(imageUrl);
		// 缓存的bitmap已失效时, 同时移除弱引用缓存中的记录
		if (!UIUtils.isValidBitmap(bitmap)) {
			synchronized (mMemoryWeakCache) {
				mMemoryWeakCache.remove(imageUrl);
				return null;
			}
		}
    	return bitmap;
    }
    
    public String cacheBitmap(Bitmap bitmap) {
    	if(bitmap != null) {
    		String url = null;
			synchronized (mMemoryWeakCache) {
				// The scan prunes entries whose bitmap was collected, and takes the first key
				// whose bitmap is this same instance, compared by identity, not equals.
				if (mMemoryWeakCache.size() > 0) {
					Iterator<Map.Entry<String, WeakReference<Bitmap>>> it = mMemoryWeakCache.entrySet().iterator();
					Map.Entry<String, WeakReference<Bitmap>> entry;
					Bitmap b;
					while (it.hasNext()) {
						entry = it.next();
						b = entry.getValue().get();
						if (b == null) {
							it.remove();
						} else {
							if (bitmap == b) {
								if (url == null) {
									url = entry.getKey();
								}
							}
						}
					}
				}
				if (url == null) {
					StringBuilder sb = StringOptimizer.obtainStringBuilder().append(SCHEME_MEM_CACHE).append(++mMemCacheKey);
					StringOptimizer.recycleStringBuilder(sb);
					url = sb.toString();
					mCache.put(url, bitmap);
					mMemoryWeakCache.put(url, new WeakReference<Bitmap>(bitmap));
				}
				return url;
			}
    	} else {
    		// A null bitmap throws instead of returning a key.
    		throw new NullPointerException("bitmap is null");
    	}
    }

	public void getBitmap(final String url, final ImageCacheRequestListener listener) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Bitmap bitmap = getBitmapFromCache(url);
		if(bitmap != null) {
			NotifyResult.notifyCompleted(listener, bitmap, url);
		} else {
			// On a miss, the image is loaded through SimpleImageManager and the result is stored
			// under the caller's url in both maps before it is reported.
			SimpleImageManager.getInstance().getThumbnail(url, new ImageCacheRequestListener() {
				@Override
				public void requestFailed(String imageUrl) {
					NotifyResult.notifyFailed(listener, imageUrl);
				}
				
				@Override
				public void requestCompleted(RequestResult result) {
					Bitmap bitmap = result.getBitmap();
					synchronized (mMemoryWeakCache) {
						mCache.put(url, bitmap);
						mMemoryWeakCache.put(url, new WeakReference<Bitmap>(bitmap));
					}
					NotifyResult.notifyCompleted(listener, bitmap, url);
				}
				
				@Override
				public void requestCancelled(String imageUrl) {
					NotifyResult.notifyCancel(listener, imageUrl);
				}
			});
		}
	}

}

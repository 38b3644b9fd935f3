/*
 * Generic LRU cache keyed by string, with a limit set as a fraction of the maximum heap; bitmaps
 * and bitmap-backed drawables are weighed in bytes. It registers itself with MemoryWarningManager
 * and empties itself on a memory warning.
 */
package com.tencent.qqlive.imagelib.imagecache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import androidx.collection.LruCache;

import com.tencent.qqlive.imagelib.view.ShapedDrawable;
import com.tencent.qqlive.utils.MemoryWarningManager;

public class LruCacheManager<T> implements MemoryWarningManager.IMemoryWarningListener {
	private LruCache<String, T> mCache;

	public LruCacheManager(int memoryRatio) {
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// Example: a 256 MB heap with ratio 15 gives 268435456 / 15 = 17895697 bytes.
		int maxSize = maxMemory / memoryRatio;
		mCache = new LruCache<String, T>(maxSize) {
			
			@Override
			protected int sizeOf(String key, T value) {
				if (value == null) {
					return 0;
				}
				// Values of other types fall back to getCustomSize, which is 0 unless a subclass
				// overrides it.
				return getCommonSize(value) == 0 ? getCustomSize(value) : getCommonSize(value);
			}
			
		};
		MemoryWarningManager.getInstance().register(this);
	}
	
	private int getCommonSize(T value) {
		if (value instanceof Bitmap) {
    		return getByteCount((Bitmap) value);
    	} else if (value instanceof BitmapDrawable) {
    		return getByteCount(((BitmapDrawable) value).getBitmap());
    	} else if (value instanceof ShapedDrawable) {
    		return getByteCount(((ShapedDrawable) value).getBitmap());
    	}
		return 0;
	}
	
	private static int getByteCount(Bitmap value) {
		if (value == null) {
			return 0;
		}
		// Example: a 1080-pixel-wide ARGB_8888 row of 4320 bytes times 1920 rows weighs 8294400.
		return value.getHeight() * value.getRowBytes();
	}
	
	protected int getCustomSize(T value) {
    	return 0;
    }

	public T get(String url) {
		T img = null;
		try {
			// Exceptions, such as the NullPointerException LruCache throws for a null key, are
			// logged and turn into null.
			img = mCache.get(url);
		} catch (Exception e) {
			Log.e("LruCacheManager", "get: ", e);
		}

		return img;
	}

	public void put(String url, T img) {
		try {
			// A null key or value makes LruCache throw; the exception is logged and nothing is
			// stored.
			mCache.put(url, img);
		} catch (Exception e) {
			Log.e("LruCacheManager", "put: ", e);
		}
	}
	
	public void trimToSize(int memorySize) {
		mCache.trimToSize(memorySize);
	}

	@Override
	public void onMemoryWarning() {
		mCache.evictAll();
	}

}

package com.tencent.dorlevel.reader.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.tencent.dorlevel.image.AppHolder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@link BitmapDrawable} subclass that is able to keep track of it's
 * {@link Bitmap}'s "in use" status and thus determine automatically when it
 * should be recycled.
 */
public class RecyclingBitmapDrawable extends BitmapDrawable {
    private volatile int     inUse        = 0;
    private volatile int     displayCount = 0;  // How many ui image_views are displaying this drawable;
    private volatile boolean pendingRecycle;
    private final    AtomicBoolean recycled = new AtomicBoolean(false);

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
        AppHolder.Callback callback = AppHolder.Companion.get();
        if (callback != null) {
            callback.register(this);
        }
    }

    /**
     * Adding a display marks the drawable as pending recycle, so only a drawable that was
     * displayed at least once can be recycled. Removing a display rechecks whether it can be
     * recycled now.
     */
    public void adjustDisplayCount(boolean add) {
        synchronized (this) {
            if (add) {
                displayCount++;
                pendingRecycle = true;
            } else {
                displayCount--;
                recycleIfUnused();
            }
        }
    }

    /**
     * Notify the drawable that its in-use state has changed.
     *
     * @param inUse Whether the drawable is in use or not
     */
    public synchronized void setInUse(boolean inUse) {
        // inUse is a flag, not a counter. Several true calls are undone by a single false call.
        if (inUse) {
            this.inUse = 1;
        } else {
            this.inUse = 0;
            recycleIfUnused();
        }
    }

    public synchronized void setPendingRecycle(boolean pendingRecycle) {
        this.pendingRecycle = pendingRecycle;
    }

    public synchronized boolean isRecycled() {
        return recycled.get();
    }

    /**
     * Recycles the bitmap once, when the drawable is neither in use nor
     * displayed, is pending recycle and has no callback attached.
     */
    private synchronized void recycleIfUnused() {
        // Every condition must hold. The counts are compared with <= 0, so a display count driven
        // below zero still allows recycling. A drawable still attached to a view through its
        // callback is kept. The compareAndSet makes the recycle happen at most once.
        if (inUse <= 0 && displayCount <= 0
                && pendingRecycle && hasValidBitmap()
                && getCallback() == null
                && recycled.compareAndSet(false, true)) {
            // Reach here if this drawable is not being displayed/used and thus fully unused.
            MangaImageLoader.Companion.recycle(getBitmap());
        }
    }

    /**
     * A bitmap that is null or already recycled must not be recycled again.
     */
    private synchronized boolean hasValidBitmap() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

}

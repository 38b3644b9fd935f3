/*
 * Adds a bitmap to the shared reuse pool when the Flowable is subscribed, then emits a single 0
 * and completes.
 */
package com.tencent.dorlevel.reader.decoder

import android.graphics.Bitmap
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.lang.ref.WeakReference

class RecycleBitmapSubscriber(private val bitmap: Bitmap) : FlowableOnSubscribe<Int> {

    override fun subscribe(emitter: FlowableEmitter<Int>) {
        synchronized(MangaImageLoader.REUSABLE_BITMAPS) {
            // Referents are compared with equals, so a bitmap already pooled is not added twice;
            // cleared references never match.
            if (MangaImageLoader.REUSABLE_BITMAPS.none { it.get() == bitmap }) {
                MangaImageLoader.REUSABLE_BITMAPS.add(WeakReference(bitmap))
                // keep no more than 10 bitmap.
                if (MangaImageLoader.REUSABLE_BITMAPS.size > 10) {
                    // Drops the head entry, bringing the pool back to at most 10.
                    MangaImageLoader.REUSABLE_BITMAPS.poll()
                }
            }
        }
        emitter.onNext(0)
        emitter.onComplete()
    }
}

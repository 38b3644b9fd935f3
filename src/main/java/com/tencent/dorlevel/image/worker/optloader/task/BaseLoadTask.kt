package com.tencent.dorlevel.image.worker.optloader.task

import com.tencent.dorlevel.image.image.IImageLoadCallback
import com.tencent.dorlevel.image.model.LoadTask
import com.tencent.dorlevel.image.worker.optloader.OptImageLoader
import java.lang.ref.WeakReference

/**
 * A task that reads a picture's bytes for a loader (written from AssetLoadTask's, FileLoadTask's and
 * LoadThumbnailTask's calls; neither version holds it): it holds the loader and the callback weakly, so a view that
 * is gone is not kept by a task still queued; the subclass reports through the callback from its job.
 */
abstract class BaseLoadTask(loader: OptImageLoader, val url: String?, callback: IImageLoadCallback?) : LoadTask() {
    protected val loaderRef = WeakReference(loader)
    protected val callbackRef = WeakReference(callback)

    override fun release() {
        loaderRef.clear()
        callbackRef.clear()
    }

    override fun onLoadJobCancelled() {
        release()
    }

    override fun onLoadJobEnd() {
    }

    override fun onLoadJobStart() {
    }

    companion object {
        /** Height of the strips in which a tall picture is decoded. */
        const val splitHeight = 2048

        /** Drops a task that can do nothing more: it ends as cancelled. */
        fun recycle(task: LoadTask) {
            task.cancel(false)
        }
    }
}

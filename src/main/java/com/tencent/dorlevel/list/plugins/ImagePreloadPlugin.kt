package com.tencent.dorlevel.list.plugins

import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.tencent.dorlevel.adapter.plugin.AdapterLifecyclePlugin
import com.tencent.dorlevel.list.adapter.IAdapter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData

/**
 * While the feed list scrolls down, fetches into the disk cache the images of the next few posts
 * below the last visible one, so they show at once when reached.
 */
class ImagePreloadPlugin<T : BaseData>(private val preloadCount: Int = 6) : AdapterLifecyclePlugin<T> {

    private var lastPreloaded = -1

    private var observedAdapter: RecyclerView.Adapter<*>? = null

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            lastPreloaded = -1
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            rewindTo(positionStart)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            rewindTo(positionStart)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            rewindTo(positionStart)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            rewindTo(minOf(fromPosition, toPosition))
        }
    }

    private fun rewindTo(position: Int) {
        if (position <= lastPreloaded) {
            lastPreloaded = position - 1
        }
    }

    override fun onAdapterScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val rvAdapter = recyclerView.adapter
        if (rvAdapter !== observedAdapter) {
            observedAdapter?.unregisterAdapterDataObserver(dataObserver)
            rvAdapter?.registerAdapterDataObserver(dataObserver)
            observedAdapter = rvAdapter
            lastPreloaded = -1
        }
        if (dy <= 0) {
            return
        }
        val adapter = recyclerView.adapter as? IAdapter<*> ?: return
        val lastVisible = when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> lm.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            else -> -1
        }
        if (lastVisible < 0) {
            return
        }
        val end = minOf(lastVisible + preloadCount, adapter.getItemCount() - 1)
        for (position in maxOf(lastVisible + 1, lastPreloaded + 1)..end) {
            val post = adapter.getItem(position) as? PostData ?: continue
            post.getImgList().forEach { image ->
                val url = image.thumbURL
                if (!url.isNullOrEmpty()) {
                    Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(Uri.parse(url)), null)
                }
            }
        }
        if (end > lastPreloaded) {
            lastPreloaded = end
        }
    }
}

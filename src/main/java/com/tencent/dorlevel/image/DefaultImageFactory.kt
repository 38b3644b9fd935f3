/*
 * Creates image views for callers. `init` sets up `TileImageLoader` with the application context.
 * `createImageView` first checks that both `DefaultImageLoader` and `TileImageLoader` report
 * initialized, then chooses the view class from `params`. `init` here only initializes
 * `TileImageLoader`, so `DefaultImageLoader` must already be initialized before any view is
 * created.
 */
package com.tencent.dorlevel.image

import android.app.Application
import android.content.Context
import com.tencent.dorlevel.image.worker.DefaultImageLoader
import com.tencent.dorlevel.image.bitmap.pool.TileImageLoader
import com.tencent.dorlevel.image.image.IImageFactory
import com.tencent.dorlevel.image.image.IImageView
import com.tencent.dorlevel.image.impl.ListImageView
import com.tencent.dorlevel.image.impl.PageImageView
import com.tencent.dorlevel.utils.Logger2

class DefaultImageFactory : IImageFactory {
    override fun init(context: Context) {
        // If the context's `applicationContext` is not an `Application`, this cast throws
        // `ClassCastException`.
        TileImageLoader.initialize(context.applicationContext as Application)
    }

    override fun createImageView(context: Context, params: Any?): IImageView {
        checkInitialization()
        // `params` is compared by equality against the string constants. For example, passing
        // "view_like_page_item" yields a `PageImageView`, while null or any non-matching object
        // takes the `else` branch.
        return when (params) {
            VIEW_LIKE_LIST_ITEM -> ListImageView(context)
            VIEW_LIKE_PAGE_ITEM -> PageImageView(context)
            // unknown type: fall back to the list item view
            else -> ListImageView(context)
        }
    }

    private fun checkInitialization() {
        // The check fails if either loader is uninitialized.
        if (!DefaultImageLoader.isInitialized() || !TileImageLoader.isInitialized()) {
            val exception = RuntimeException("DefaultImageLoader has not been initialized.")
            // The exception is logged before it is thrown, so every failed `createImageView` call
            // leaves a log entry as well as propagating.
            Logger2.error(TAG, exception.message, exception)
            throw exception
        }
    }

    companion object {
        private const val TAG = "DefaultImageFactory"
        const val VIEW_LIKE_LIST_ITEM = "view_like_list_item"
        const val VIEW_LIKE_PAGE_ITEM = "view_like_page_item"
    }
}

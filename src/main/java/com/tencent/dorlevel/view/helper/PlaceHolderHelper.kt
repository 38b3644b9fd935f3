/*
 * Hands out placeholder drawables by resource id from two caches: a fixed set loaded by preload
 * into a SparseArray, and a six-entry LruCache filled on demand by getPlaceHolder. Both paths
 * create drawables through createForResource, which logs and returns null on any error.
 */
package com.tencent.dorlevel.view.helper

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.SparseArray
import com.tencent.caster.lib.StringOptimizer
import android.util.LruCache
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.loadBitmap
import com.tencent.dorlevel.utils.view.getSimpleName

object PlaceHolderHelper {

    /**
     * Holds at most six drawables, because LruCache counts each entry as one by default; putting a
     * seventh drops the least recently used.
     */
    private val drawableCache = LruCache<Int, Drawable>(6)

    /**
     * Loaded once on first access and then shared by every caller.
     */
    val adaptablePlaceHolderBitmap: Bitmap? by lazy {
        loadBitmap(R.drawable.avatar_placeholder)
    }

    // 预加载后常驻的占位图, 不会被LRU淘汰
    private val alwaysUseCache = SparseArray<Drawable>()

    /**
     * Looks in the resident cache, then the LRU cache, then loads fresh. A null result is not
     * cached, so an id that fails to load is retried and logged on each call.
     */
    fun getPlaceHolder(res: Int): Drawable? {

        var drawable: Drawable? = alwaysUseCache[res]

        if (drawable == null) {
            drawable = drawableCache[res]
        }

        if (drawable == null) {
            drawable = createForResource(res)
            if (drawable != null) {
                drawableCache.put(res, drawable)
            }
        }

        return drawable
    }

    /**
     * An id requested before this runs lands in the LRU cache. Afterwards the resident copy is
     * found first.
     */
    fun preload() {

        preloadAlwaysDrawable(R.drawable.native_img_loading_l)

        preloadAlwaysDrawable(R.drawable.native_img_error_l)

        preloadAlwaysDrawable(R.drawable.waterfall_audio_default_cover)

        preloadAlwaysDrawable(R.drawable.feeds_play)

        preloadAlwaysDrawable(R.drawable.epoch_feed_bottom_mask)

        preloadAlwaysDrawable(R.drawable.avatar_placeholder)

        preloadAlwaysDrawable(R.drawable.feeds_unlike_close_btn)

        preloadAlwaysDrawable(R.drawable.new_feeds_separate_dot)

        preloadAlwaysDrawable(R.drawable.feeds_img_count)

        preloadAlwaysDrawable(R.drawable.feed_label_anime)

        preloadAlwaysDrawable(R.drawable.feed_label_comic)

        preloadAlwaysDrawable(R.drawable.feed_label_post)

    }

    private fun preloadAlwaysDrawable(resourceId: Int) {
        val drawable = createForResource(resourceId)
        if (drawable != null) {
            alwaysUseCache.put(resourceId, drawable)
        }
    }

    private fun createForResource(resId: Int): Drawable? {
        try {
            return BaseApplicationLike.gApplicationLike.application.resources.getDrawable(resId)
        } catch (e: Throwable) {
            val tag = getSimpleName(this)
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("create ")
                    .append(resId)
                    .append(" fail ")
                    .append(e.message)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.error(
                    tag,
                    builder.toString()
            )
        }
        return null
    }

}

package com.tencent.dorlevel.gallery.adapter

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Base of the gallery's page transformers: hides the pages beyond the neighbours when asked, keeps
 * the pages stacked in place when paging is off, then lets the subclass transform the page.
 */
abstract class GalleryBaseTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.alpha = if (hideOffscreenPages() && (position <= -1f || position >= 1f)) 0f else 1f
        page.translationX = if (isPagingEnabled()) 0f else -page.width * position
        onTransform(page, position)
    }

    protected open fun hideOffscreenPages(): Boolean = true

    protected open fun isPagingEnabled(): Boolean = false

    protected abstract fun onTransform(page: View, position: Float)
}

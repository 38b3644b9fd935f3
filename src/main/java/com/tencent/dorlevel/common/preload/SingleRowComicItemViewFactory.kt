/*
 * Builds comic feed item views for four view types. Each one inflates a shared comic wrapper
 * layout and fills its content stub with one of two layouts. It then expands the title header stub
 * and one of two bottom-container stubs, chosen by the recommend flag.
 */
package com.tencent.dorlevel.common.preload

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.tencent.dorlevel.R
import com.tencent.dorlevel.list.framework.GlobalViewHolderCreator

class SingleRowComicItemViewFactory : ViewFactory {
    override fun createView(parent: ViewGroup, viewType: Int): View? {
        return when (viewType) {
            1022 -> getOldComicView(parent, R.layout.base_img_post_item)
            1024 -> getOldComicView(parent, R.layout.comic_cover_item)
            2036 -> getOldComicView(parent, R.layout.base_img_post_item, true)
            2037 -> getOldComicView(parent, R.layout.comic_cover_item, true)
            else -> null
        }
    }

    private fun getOldComicView(group: ViewGroup, layout: Int, isRecommend: Boolean = false): View {
        val rootView = GlobalViewHolderCreator.createView(group, R.layout.base_comic_feed_item)
        val stub = rootView.findViewById<ViewStub>(R.id.base_comic_container)
        // The content stub is skipped if it is missing. The header and bottom stubs are inflated
        // without a null check.
        stub ?.apply {
            layoutResource = layout
            inflate()
        }
        rootView.findViewById<ViewStub>(R.id.titleHeadFLayout_stub).inflate()
        // 2036 and 2037 get the recommend-style bottom, and 1022 and 1024 get the new-style
        // bottom.
        if (isRecommend) {
            rootView.findViewById<ViewStub>(R.id.recommend_style_bottom_container_stub).inflate()
        } else {
            rootView.findViewById<ViewStub>(R.id.new_style_bottom_container_stub).inflate()
        }
        return rootView
    }
}

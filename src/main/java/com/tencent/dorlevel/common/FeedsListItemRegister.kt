package com.tencent.dorlevel.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.list.framework.GlobalViewHolderCreator
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchMangaViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchPostTextViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchUserViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.TitleHintViewHolder

/**
 * The search result rows' holders by view type (the search table of the list item register);
 * other types are left to the next creator.
 */
class FeedsListItemRegister : ViewHolderCreator {
    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        return when (viewType) {
            3 -> TitleHintViewHolder(GlobalViewHolderCreator.createView(parent, R.layout.base_summary_item))
            5 -> SearchMangaViewHolder(GlobalViewHolderCreator.createView(parent, R.layout.base_manga_item))
            6 -> SearchUserViewHolder(GlobalViewHolderCreator.createView(parent, R.layout.base_user_item))
            1002 -> SearchPostTextViewHolder(postView(parent, R.layout.base_text_post_item))
            else -> null
        }
    }

    /**
     * A post row: the post shell with its body stub filled by [layout], then the common header and
     * the bottom bar.
     */
    private fun postView(parent: ViewGroup, layout: Int): View {
        val view = GlobalViewHolderCreator.createView(parent, R.layout.base_post_item)
        view.findViewById<ViewStub>(R.id.base_post_container)?.run {
            layoutResource = layout
            inflate()
        }
        view.findViewById<ViewStub>(R.id.post_header_stub).run {
            layoutResource = R.layout.post_item_header
            inflate()
        }
        view.findViewById<ViewStub>(R.id.bottom_old_container_stub).inflate()
        return view
    }
}

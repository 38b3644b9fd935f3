package com.tencent.dorlevel.common

import android.content.Context
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.list.framework.GlobalViewHolderCreator
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchMangaViewHolder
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
            else -> null
        }
    }
}

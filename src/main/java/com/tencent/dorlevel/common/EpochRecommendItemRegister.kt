package com.tencent.dorlevel.common

import android.content.Context
import android.view.ViewGroup
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.ComicItemView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.PostMediaItemView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.PostTextItemView
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.PostAudioViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.ComicViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.PostMediaViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.PostTextViewHolder

/**
 * The recommend feed's holders by view type (as the list's type transitions give them); other
 * types are left to the next creator.
 */
class EpochRecommendItemRegister : ViewHolderCreator {
    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        return when (viewType) {
            2019 -> PostMediaViewHolder(PostMediaItemView(parent.context))
            2020 -> ComicViewHolder(ComicItemView(parent.context))
            2021 -> PostTextViewHolder(PostTextItemView(parent.context))
            // An audio post: the media row with an audio player in its cover's place.
            2022 -> PostAudioViewHolder(PostMediaItemView(parent.context, true))
            else -> null
        }
    }
}

/*
 * Binds audio post rows in browse history. It adds audio media binding on top of the base post
 * binding and turns off the title in the shared helper.
 */
package com.tencent.dorlevel.navigation.mine.history.viewholder

import android.view.View
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostAudioBindHelper
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.view.data.PostData

class PostHistoryAudioViewHolder(itemView: View) : BasePostHistoryViewHolder(itemView) {

    private val audioBindHelper: PostAudioBindHelper = PostAudioBindHelper()

    init {
        // Runs before any bind, so every bind of this holder uses the helper with the title turned
        // off.
        getBindHelper().needTitle = false
    }

    override fun bindMediaView(data: ProfileDynamicItemData) {
        // The cast throws ClassCastException if the item is not a PostData.
        audioBindHelper.bindView(data as PostData, this)
    }
}

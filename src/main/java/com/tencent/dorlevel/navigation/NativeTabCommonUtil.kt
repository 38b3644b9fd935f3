package com.tencent.dorlevel.navigation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.av.common.IAVPlayer

/**
 * Helpers shared by the native feed tabs.
 */
object NativeTabCommonUtil {

    /**
     * Pauses every audio/video player playing inside [container] (the item's media container; the
     * whole item view when null) of a feed item whose visibility changed.
     */
    fun pauseVideoAudioPlay(holder: RecyclerView.ViewHolder, container: ViewGroup? = null) {
        val group = container ?: holder.itemView as? ViewGroup ?: return
        pausePlayers(group)
    }

    private fun pausePlayers(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is IAVPlayer) {
                if (child.isPlaying) {
                    child.pause(false)
                }
            } else if (child is ViewGroup) {
                pausePlayers(child)
            }
        }
    }
}

/*
 * Click handler that bindComic attaches to each comic image. It opens the manga reader at the
 * item's section, then reports the tap to the feed listener.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View

import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.utils.extensions.toActivity
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.widget.LaputaViewHolder

import org.json.JSONObject

/**
 * Opens the reader only when both contentId and sectionId are non-empty and the context resolves
 * to an activity. The listener is notified in every case.
 */
class ComicImageClickListener(val image: ComicFeedItemData.Image, val builder: ComicFeedItemBuilder, val mediaContainer: AutoBreakLayout, val context: Context, val widthOfPerImg: Int, val data: ComicFeedItemData, val listener: OnViewClickListener?, val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!data.contentId.isNullOrEmpty() && !data.sectionId.isNullOrEmpty()) {
            context.toActivity()?.let {
                // The ?: "" fallbacks only satisfy the non-null parameters, since the check above
                // already requires both ids to be non-empty.
                MangaReaderActivity.openReader(it, data.contentId
                        ?: "", sectionId = data.sectionId ?: "", sectionTitle = "", sourceOfEntrance = JSONObject().apply {
                    // sourceOfEntrance is a JSON string holding the entry source and the tap time
                    // in epoch milliseconds.
                    put("from", "from_recommend")
                    put("timeStamp", System.currentTimeMillis())
                }.toString())
            }
        }
        // This runs after the reader is opened. The position is read at tap time, not at bind
        // time.
        listener?.onViewClick(view, data, holder.layoutPosition)
    }
}

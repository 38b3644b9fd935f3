/*
 * Adds audio reporting to post search results. On exposure it runs the base report, then tells the
 * VisibleAudioView with id post_audio_view, if the holder has one, to report its own exposure.
 * AudioPlayListener keeps a post, tab name and search word, and reports a search exposure each
 * time play is clicked.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.widget.visible.VisibleAudioView
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.builder.BaseItemBuilder

internal class SearchPostAudioReportBehavior : SearchReportBehavior<PostData>() {

    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.onExposure(list, viewHolder)
        (findView(R.id.post_audio_view, viewHolder) as VisibleAudioView?)?.reportExposure()
    }

    class AudioPlayListener(val data: PostData,
                            val tabname: String,
                            val searchWord: String) : VideoUserActionListener {
        /**
         * fourth_id carries the post's position as text, or is empty for anonymous posts.
         */
        override fun onPlayClick() {
            BaseItemBuilder.reportExposureAboutSearch(
                    tabName = tabname,
                    third_id = searchWord,
                    obj_type = data.reportObjType,
                    ret_id = data.reportRetId,
                    to_uin = data.reportToUin,
                    fourth_id = if (data.isAnonymous) "" else data.position.toString())
        }
    }
}

package com.tencent.dorlevel.search.epoch.item.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.navigation.visible.VisibleAudioView
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.report.SearchReportHelper

internal class SearchPostAudioReportBehavior : SearchReportBehavior<PostData>() {

    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.onExposure(list, viewHolder)
        (findView(R.id.post_audio_view, viewHolder) as VisibleAudioView?)?.reportExposure()
    }

    class AudioPlayListener(val data: PostData,
                            val tabname: String,
                            val searchWord: String) : VideoUserActionListener {
        override fun onPlayClick() {
            SearchReportHelper.reportExposureAboutSearch(
                    tabname = tabname,
                    searchWord = searchWord,
                    bookId = if (data.isAnonymous) "" else "",
                    recmdSource = "",
                    objType = data.reportObjType,
                    pageTypeCode = data.reportRetId,
                    reportToUin = data.reportToUin,
                    posIndex = if (data.isAnonymous) "" else data.position.toString())
        }
    }
}

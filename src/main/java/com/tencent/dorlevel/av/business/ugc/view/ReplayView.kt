package com.tencent.dorlevel.av.business.ugc.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.view.data.PostData

/**
 * The related-videos list of the replay screen; its adapter is a [RelatedVideoAdapter].
 */
class ReplayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    fun setVertical(isVertical: Boolean) {
        (adapter as? RelatedVideoAdapter)?.isVertical = isVertical
    }

    fun setVideos(videos: List<PostData>) {
        (adapter as? RelatedVideoAdapter)?.setAdapterData(videos)
    }
}

package com.tencent.dorlevel.navigation.recommend

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RecommendTipData
import com.tencent.dorlevel.view.helper.PostHelper

/**
 * Taps on the recommend tab's rows (RecommendFragment), as ReaderFeedsHelper does for the reader's feeds: the
 * page's own actions go back to it through [OnSpecialClickListener]; a post opens its detail page (and shows its
 * tags), a comic feed its page; each open is reported.
 */
object RecommendClickUtil {

    fun onViewClick(activity: Activity, view: View, data: BaseData, position: Int, pageId: String, specialClickListener: OnSpecialClickListener) {
        when (view.id) {
            R.id.negative_feedback -> return specialClickListener.showFeedbackMenuImpl(view, data, position)
            R.id.re_refresh_btn -> return specialClickListener.clickRefreshBtnImpl()
            R.id.prise -> return RecommendNavigator.onPriseClick(data, activity, view)
        }
        when (data) {
            is RecommendTipData -> specialClickListener.removeRecommendTipDataImpl(data)
            is PostData -> {
                PostHelper.openPostDetailPage(activity, data, pageId)
                RecommendNavigator.reportClick(data, position, 105)
                specialClickListener.insertTagFeedImpl(data, position)
            }
            is ComicFeedItemData -> {
                data.sectionId?.takeIf { it.isNotEmpty() }?.let { HybridHelper.openHybridActivity(activity, it) }
                RecommendNavigator.reportClick(data, position, if (data.recommendType == 100) 117 else 115)
            }
        }
    }

    fun onLabelClick(pageId: String, activity: Activity?, view: View, jumpUrl: String, tag: PostData.TagItem, data: BaseData, position: Int) {
        RecommendNavigator.onLabelClick(pageId, activity, jumpUrl, tag, data)
    }
}

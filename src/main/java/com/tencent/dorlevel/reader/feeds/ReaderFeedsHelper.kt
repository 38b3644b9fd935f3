/*
 * Routes a click in the reader's feed list. Clicks on the item_guess_what_you_chasing views and on
 * the negative_feedback button are handled by view id and stop there. Any other click is handled
 * by the data's type. A PostData click opens the post detail page, reports the click and asks the
 * listener to insert a tag feed. A ComicFeedItemData click opens a hybrid page for its section and
 * reports the click.
 */
package com.tencent.dorlevel.reader.feeds

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.navigation.recommend.OnSpecialClickListener
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper
import com.tencent.dorlevel.wns.protocols.PostProtocols

object ReaderFeedsHelper {
    /**
     * Page id passed to the recommend navigator and to the post detail page.
     */
    private const val PAGE_ID = "138"

    /**
     * 点击事件，显示反馈menu
     */
    fun onViewClick(activity: FragmentActivity, view: View, data: BaseData, position: Int, specialClickListener: OnSpecialClickListener,
                    comicId: String) {
        // The view id checks run first and return, so a click on these views never reaches the
        // data-type handling below, whatever the data is.
        when (view.id) {
            // 用户想看的跳转
            R.id.item_guess_what_you_chasing, R.id.item_guess_what_you_chasing_more -> {
                RecommendNavigator.navigate(activity, view, data, position, PAGE_ID, specialClickListener)
                return
            }

            // 点击顶部x 显示反馈menu
            R.id.negative_feedback -> {
                specialClickListener.showFeedbackMenuImpl(view, data, position)
                return
            }
        }

        // Data of any type other than these two is ignored.
        when (data) {
            is PostData -> {
                PostHelper.openPostDetailPage(activity, data, PAGE_ID)
                RecommendNavigator.reportClick(data, position, 105, trackSection = comicId)
                specialClickListener.insertTagFeedImpl(data, position)
            }
            is ComicFeedItemData -> {
                // With a null sectionId no page is opened, but the click is still reported below.
                val sectionId = data.sectionId
                if (sectionId != null) {
                    // A BaseActivity gets the hybrid page with protocol data built from the item.
                    // Any other activity falls back to opening the section by id alone.
                    val baseActivity = activity as? BaseActivity
                    if (baseActivity != null) {
                        HybridPageOpener.open(baseActivity, sectionId, PostProtocols.buildProtocolData(data), "")
                    } else {
                        // fallback to force activity if activity is not base activity
                        HybridHelper.openHybridActivity(activity, sectionId)
                    }
                }
                // Example: recommendType 100 reports action 117; any other value reports 115.
                val actionType = if (data.recommendType == 100)
                    117
                else
                    115
                RecommendNavigator.reportClick(data, position, actionType, trackSection = comicId)
            }
        }

    }
}

/*
 * Handles clicks inside history post rows by view id, using the row's ProfileDynamicItemData.
 * Author and cover clicks open the author's profile, and topic tags and labels open hybrid pages.
 * Other view ids start the post detail and immersive video screens, like the post, or request
 * deletion. Comment clicks and whole-row clicks both post HistoryToHybridEvent over RxBus, with
 * true for the comment view and false for the row, so a subscriber opens the page. Deletion is
 * also posted as an event rather than applied here.
 */
package com.tencent.dorlevel.navigation.mine.history.behavior

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.mine.history.event.HistoryToHybridEvent
import com.tencent.dorlevel.navigation.mine.history.event.MangaHistoryDeleteEvent
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper
import java.util.ArrayList

class HistoryPostClickBehavior : BaseFeedBehavior<ProfileDynamicItemData>() {

    companion object {
    }

    override fun onViewClick(view: View, data: ProfileDynamicItemData, position: Int, activity: Activity) {
        when (view.id) {
            R.id.su_post_author_name,
            R.id.su_post_cover ->
                if (data.author == AccountUtil.LoginState.getUid()) {
                    ToastUtil2.instance.show2(
                        activity,
                        activity.resources.getString(R.string.click_myself_post_hint))
                } else {
                    ProfileActivity.openProfileActivity(activity, data.author)
                }

            R.id.su_post_comments -> RxBus.instance.post(HistoryToHybridEvent(data, true))
            R.id.post_video_view -> {
                // Two screens are started one after the other: the post detail page with source
                // "130", then the immersive video activity with "168".
                PostHelper.openPostDetailPageWithView(
                    activity, data, "130", itemView = view)
                ImmersiveVideoActivity.openImmersiveVideoActivity(activity, data, "168")
            }
            R.id.su_post_tag_topic -> {
                // Only the first tag is used. An empty tag list, or a null or empty jumpUrl,
                // leaves the click without effect.
                data.tags.firstOrNull()?.let {
                    if (!TextUtils.isEmpty(it.jumpUrl)) {
                        it.jumpUrl?.let { url ->
                            LogUtil.instance.debug("HistoryPostClickBehavior", "conduct url is $url")
                            HybridHelper.openHybridActivity(activity, url)
                        }
                    }
                }
            }

            R.id.su_post_bottom_prise -> {
                RecommendNavigator.onPriseClick(data, activity, view)
            }

            R.id.label -> {
                (view.tag as? PostData.TagItem)?.jumpUrl?.let {
                    HybridHelper.openHybridActivity(activity, it)
                }
            }

            R.id.su_post_delete -> {
                // The delete event carries a one-element list holding this post's id, with type
                // code 1.
                val delData = ArrayList<String>().apply {
                    add(data.postId)
                }
                RxBus.instance.post(MangaHistoryDeleteEvent(1, delData))
                // After the delete request is posted, a report is sent with an empty pageId and
                // extInfo and with the post's report type and id.
                ReportHelper.report(
                    ReportManager2,
                    pageId = "",
                    objType = data.reportObjType,
                    objId = data.reportRetId,
                    extInfo = "")
            }
        }
    }

    override fun onItemViewClick(view: View, data: ProfileDynamicItemData, position: Int, activity: Activity) {
        // A tap anywhere else on the row posts the same event as the comment view, but with false.
        RxBus.instance.post(HistoryToHybridEvent(data, false))
    }
}

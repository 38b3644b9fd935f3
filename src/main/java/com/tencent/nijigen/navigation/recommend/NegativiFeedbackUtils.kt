/*
 * Shows a negative-feedback popup for a feed item and sends the feedback the user picks.
 * showNegativeFeedbackMenu logs a report, builds or reuses a NegativeFeedbackMenu, and fills it
 * with a feedback type and tag items chosen by the item's concrete data class. It then places the
 * menu below or above the anchor, dims the window and logs a second report. onNegativeFeedbackSend
 * handles the follow-up: it removes the item through the listener, sends the request through
 * RecommendUtil and logs a report. The listener supplies every page-specific report field and the
 * topic names to hide.
 */
package com.tencent.nijigen.navigation.recommend

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.tencent.nijigen.R
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.view.data.BannerData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.nijigen.view.data.ConductData
import com.tencent.dorlevel.view.data.PostData

object NegativiFeedbackUtils {
    const val TAG = "NegativiFeedbackUtils"

    fun showNegativeFeedbackMenu(activity: Activity?,
                                 anchorView: View, dataSource: BaseData,
                                 menu: NegativeFeedbackMenu?,
                                 feedbackSendListener: OnNegativeFeedbackSendListener,
                                 position: Int = -1) {
        // Sent before any null or type check, so it goes out even when activity is null or
        // dataSource is a type the menu does not support.
        ReportManager.reportBizData(
                pageId = feedbackSendListener.getReportPageId(),
                eventId = "2", idx = "29566",
                param_exOper = feedbackSendListener.getExOper(dataSource),
                actionType = dataSource.reportObjType, retId = dataSource.reportRetId,
                param_forthId = feedbackSendListener.getForthId(dataSource),
                param_toUin = feedbackSendListener.getToUin(dataSource),
                param_ft = feedbackSendListener.getFeedbackFt(),
                ext2 = feedbackSendListener.getFeedbackExt2(dataSource),
                ext3 = dataSource.itemState.toString(),
                reserves3 = dataSource.reportPosition)
        activity?.let {
            val menuPaddingDp = activity.resources.getDimensionPixelSize(R.dimen.normal_padding)
            val screenWidth = activity.resources.displayMetrics.widthPixels
            // The menu spans the screen minus padding on both sides, e.g. 1080 - 2 * 32 = 1016
            // pixels wide.
            val menuWidth = screenWidth - menuPaddingDp * 2
            val screenHeight = activity.resources.displayMetrics.heightPixels
            (menu
                    ?: NegativeFeedbackMenu(activity, menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        setOnNegativeFeedbackSendListener(feedbackSendListener)
                        feedbackSendListener.setMenu(this)
                        setPosition(position)
                        setOnDismissListener {
                            setBackgroundAlpha(activity, 1f)
                        }
                    }).apply {
                // Any type other than these four returns from showNegativeFeedbackMenu itself, so
                // no menu is shown and only the first report has been sent.
                when (dataSource) {
                    is PostData -> {
                        val tagList: MutableList<NegativeFeedbackMenu.TagItem> = mutableListOf()

                        // Uses the first tag's name, which is null when the post has no tags.
                        if (feedbackSendListener.shouldShowDislikeTopicInMenu()) {
                            tagList += NegativeFeedbackMenu.TagItem(false,
                                    name = dataSource.tagList.firstOrNull()?.name)
                        }

                        // A topic item is added only when exactly one tag has category 1. For
                        // example, tags [A(1), B(2)] filter to [A] and add A unless its name is in
                        // the listener's filter list; two category-1 tags add nothing.
                        dataSource.tagList
                                .filter { it.category == 1 }
                                .apply {
                                    if (this.size == 1) {
                                        // 根据来源进行过滤
                                        val filterTag = this[0]
                                        val needFilterNameList = feedbackSendListener.needFilterTopicName()
                                        if (!needFilterNameList.contains(filterTag.name)) {
                                            tagList += NegativeFeedbackMenu.TagItem(false, name = filterTag.name)
                                        }
                                    }
                                }

                        setupConfig(NegativeFeedbackMenu.FeedbackType.FEEDBACK_TOPIC, tagList)
                    }
                    is ComicFeedItemData -> {

                        if (dataSource.comicType == 100) {
                            setupConfig(NegativeFeedbackMenu.FeedbackType.FEEDBACK_VIDEO)
                        } else {
                            // Always yields one item. When the tag list is empty, its id and name
                            // are both null.
                            val tagItems = dataSource.tagList
                                    .firstOrNull().run {
                                        arrayListOf(NegativeFeedbackMenu.TagItem(true,
                                                id = this?.tagId, name = this?.tagName))
                                    }

                            setupConfig(NegativeFeedbackMenu.FeedbackType.FEEDBACK_COMIC, tagItems)
                        }
                    }
                    is BannerData -> setupConfig(NegativeFeedbackMenu.FeedbackType.FEEDBACK_BANNER)
                    is ConductData -> setupConfig(NegativeFeedbackMenu.FeedbackType.FEEDBACK_CONDUCT)
                    else -> return
                }

                val menuHeight = this.getApproximateHeight()
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                // Show the menu above the anchor when there is not enough room below it
                val showUp = (screenHeight - location[1] < menuHeight)
                // Shifts left by the anchor's x and right by the padding. For example, an anchor
                // at x 200 with 32 padding gives 32 - 200 = -168.
                val offsetX = menuPaddingDp - location[0]
                // Example: screen height 1920, anchor at y 1500 and menu height 600 leave 420 <
                // 600 below, so showUp is true and offsetY is -600.
                val offsetY = if (showUp) -menuHeight else 0
                // Dims the window while the menu is open; for a menu created here, the dismiss
                // listener sets alpha back to 1.
                setBackgroundAlpha(activity, 0.4f)
                show(anchorView, offsetX, offsetY, showUp, dataSource)
                // Repeats the first report's fields with a different event and idx, and is sent
                // only once the menu has been shown.
                ReportManager.reportBizData(
                    pageId = feedbackSendListener.getReportPageId(),
                    eventId = "3", idx = "30213",
                    param_exOper = feedbackSendListener.getExOper(dataSource),
                    actionType = dataSource.reportObjType, retId = dataSource.reportRetId,
                    param_forthId = feedbackSendListener.getForthId(dataSource),
                    param_toUin = feedbackSendListener.getToUin(dataSource),
                    param_ft = feedbackSendListener.getFeedbackFt(),
                    ext2 = feedbackSendListener.getFeedbackExt2(dataSource),
                    ext3 = dataSource.itemState.toString(),
                    reserves3 = dataSource.reportPosition)
                LogUtil.d(TAG, "ext2=${feedbackSendListener.getFeedbackExt2(dataSource)}")
            }
        }
    }

    fun onNegativeFeedbackSend(activity: Activity?,
                               reasonFlag: Long, filterType: Int?, filterParam: String?,
                               dataSrc: BaseData?,
                               feedbackSendListener: OnNegativeFeedbackSendListener,
                               position: Int) {
        // A null dataSrc does nothing. Otherwise the item is removed from the feed and the toast
        // is shown before the type check, so an unsupported type is removed without sending a
        // request or report.
        dataSrc.takeIf { it != null }?.let { src ->
            feedbackSendListener.removeFeedsListData(src)
            activity?.apply {
                ToastUtil.show(this, "我们会为你减少类似推荐")
            }
            // These defaults remain for BannerData and ConductData, which set only newsId, so
            // those requests carry an empty author, pageType 0 and no algorithm info.
            var algoInfo: AlgorithmInfo? = null
            // A null filterType or filterParam gives a null list rather than an empty one.
            val paramIdList = filterType?.let { arrayListOf<Int>(it) }
            val paramNameList = filterParam?.let { arrayListOf<String>(it) }
            var newsId: String = ""
            var authorId: String = ""
            var pageType: Int = 0

            when (src) {
                is PostData -> {
                    newsId = src.postId
                    authorId = src.postAuthor.uin.toString()
                    pageType = src.postItemType
                    algoInfo = src.algorithmInfo
                }
                is ComicFeedItemData -> {
                    newsId = src.id
                    authorId = src.contentId ?: ""
                    // comicType 100 maps to pageType 2 and any other value to 1, matching the
                    // video/comic split in the menu.
                    pageType = if (src.comicType == 100) 2 else 1
                    algoInfo = src.algorithmInfo
                }

                is BannerData -> {
                    newsId = src.id
                }
                is ConductData -> {
                    newsId = src.id
                }
                else -> return
            }

            // reasonFlag is narrowed to Int here, which keeps only its low 32 bits, while the
            // report below sends the full Long as a string.
            RecommendUtil.negativeFeedback(reasonFlag.toInt(), newsId, authorId, src.page_Id, pageType, algoInfo, paramIdList, paramNameList) {
                LogUtil.d(TAG, "send negative feedback. result: $it")
            }

            ReportManager.reportBizData(
                pageId = feedbackSendListener.getReportPageId(),
                eventId = "2", idx = "29567",
                param_zoneId = reasonFlag.toString(),
                param_exOper = feedbackSendListener.getExOper(src),
                actionType = src.reportObjType, retId = src.reportRetId,
                param_forthId = feedbackSendListener.getForthId(src),
                param_toUin = feedbackSendListener.getToUin(src),
                param_ft = feedbackSendListener.getFeedbackFt(),
                ext2 = feedbackSendListener.getFeedbackExt2(src),
                ext3 = src.itemState.toString(),
                reserves3 = src.reportPosition
            )
        }
    }

    private fun setBackgroundAlpha(activity: Activity?, alpha: Float) {
        activity?.apply {
            // The attributes are written back to the window, because changing the fetched
            // LayoutParams object alone does not update the window.
            val lp = window.attributes
            lp.alpha = alpha
            window.attributes = lp
        }
    }
}

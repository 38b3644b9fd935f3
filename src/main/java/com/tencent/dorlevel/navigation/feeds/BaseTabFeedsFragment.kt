/*
 * Serves as the shared base fragment for feed tabs. It inflates the subclass's layout, turns off
 * pull refresh and builds the feed list, and starts the first load only when isNeedRequestData is
 * set. Clicks from feed items arrive in onViewClick and are dispatched by view id: follow or
 * unfollow, open a profile, open a post or immersive video, like, or show negative feedback.
 * Several branches then pass a numeric action type to the subclass's algorithmActionReport.
 * Subclasses supply the layout, list setup, report page id and reporting.
 */
package com.tencent.dorlevel.navigation.feeds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseTabFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.navigation.recommend.FeedOperationHelper
import com.tencent.dorlevel.navigation.recommend.NegativeFeedbackMenu
import com.tencent.dorlevel.navigation.recommend.OnNegativeFeedbackSendListener
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.view.helper.PostHelper
import com.tencent.dorlevel.wns.protocols.community.DubProductExtInfo

abstract class BaseTabFeedsFragment : BaseTabFragment(), OnNegativeFeedbackSendListener, OnViewClickListener {

    /**
     * Only setPosition is called on this menu, in showNegativeFeedbackMenu, and that call is
     * skipped while the field is null.
     */
    private var negativeFeedbackMenu: NegativeFeedbackMenu? = null
    /**
     * 产生过曝光数据的item
     */
    protected val exposureItems: HashSet<Int> = HashSet()

    var totalFeedCnt: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on each creation, so a recreated fragment counts feeds from zero again.
        totalFeedCnt = 0L
    }

    override fun doOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // framework attaches the view.
        return inflater.inflate(getLayoutResourceId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull refresh is disabled before the subclass builds its list in initFeedRecyclerView.
        setPullRefreshEnabled(false)
        initFeedRecyclerView()
        // The status bar update and first load happen only when this tab must fetch data;
        // otherwise the view is built with no request.
        if (isNeedRequestData) {
            updateStatusBar(false)
            onFirstViewCreated()
        }
    }

    override fun onLabelClick(v: View, jumpUrl: String, tag: PostData.TagItem, data: BaseData, position: Int) {
        RecommendNavigator.onLabelClick(getReportPageId(), activity, jumpUrl, tag, data)
    }

    override fun onViewClick(v: View, data: BaseData, position: Int) {
        // A detached fragment ignores the click entirely, with no navigation and no report.
        val activity = activity ?: return
        // A missing or unparsable reportPosition becomes 0, so reports still carry a position.
        val refPos: Int = data.reportPosition.toIntOrDefault(0)
        when (v.id) {
            R.id.follow_wrapper -> {
                val followView = v.findViewById<Button>(R.id.follow)
                if (data is UserData) {
                    // followState 0 sends request type 1 (follow); any other state sends 0
                    // (unfollow). No algorithm report is made for users.
                    if (data.followState == 0) {
                        NativeFollowNetworkUtil.follow(activity, 1, data, followView, data.reportRetId, data.reportObjType)
                    } else {
                        NativeFollowNetworkUtil.follow(activity, 0, data, followView, data.reportRetId, data.reportObjType)
                    }
                }
                if (data is PostData) {
                    // For posts the author's followStatus decides: 0 follows and reports action
                    // 103, otherwise it unfollows and reports 104.
                    if (data.userInfo.followStatus == 0) {
                        NativeFollowNetworkUtil.follow(activity, 1, data, followView, data.reportRetId, data.reportObjType)
                        algorithmActionReport(data, refPos, 103)
                    } else {
                        NativeFollowNetworkUtil.follow(activity, 0, data, followView, data.reportRetId, data.reportObjType)
                        algorithmActionReport(data, refPos, 104)
                    }
                }
            }

            // Avatar and name clicks share one branch. Posts open the author's profile by uin, and
            // comic items open the commenter's profile.
            R.id.cover, R.id.name -> {
                if (data is PostData) {
                    this.activity?.let {
                        ProfileActivity.openProfileActivity(it, data.userInfo.uin)
                    }
                } else if (data is ComicFeedItemData) {
                    this.activity?.let {
                        // A null or empty commentUin opens nothing, but the click is still
                        // reported below.
                        if (!data.commentUin.isNullOrEmpty()) {
                            ProfileActivity.openProfileActivity(it, data.commentUin.toLongOrDefault())
                        }
                    }
                }

                // Action 102 is reported for every data type here, even when no profile was
                // opened.
                algorithmActionReport(data, refPos, 102)

                LogUtil.debug(TAG, "user click the follower's head portrait")
                // 点击头像的日志上报
            }

            R.id.layout_item_post -> {
                if (data is PostData) {
                    val dubProductInfo: DubProductExtInfo? = data.dubProductExtInfo
                    // A dubProductType of 1 or more opens the immersive video screen with source
                    // "101" and its own report, and skips algorithmActionReport. Type 0 or a null
                    // dubProductExtInfo opens the post detail page and reports 105.
                    if (dubProductInfo != null && dubProductInfo.dubProductType > 0) {// 视频类型的点击
                        val currentActivity = this.activity ?: return
                        ImmersiveVideoActivity.openImmersiveVideoActivity(currentActivity, data, "101", view, algorithmBundle = data.algorithmInfo)
                        ImmersiveVideoActivity.report(data, "101", refPos)
                    } else {
                        PostHelper.openPostDetailPageWithTransition(activity, data, getReportPageId())
                        LogUtil.debug(TAG, "get in feedId:" + data.feedId)
                        algorithmActionReport(data, refPos, 105)
                    }
                }
            }

            R.id.comments -> {
                if (data is PostData) {
                    // The comment button opens the same detail page without the transition and
                    // reports action 112 instead of 105.
                    PostHelper.openPostDetailPage(activity, data, getReportPageId())
                    LogUtil.debug(TAG, "get in feedId:" + data.feedId)
                    algorithmActionReport(data, refPos, 112)
                }
            }

            // The like is handled wholly by RecommendNavigator; no algorithm report is made here.
            R.id.prise -> RecommendNavigator.onPriseClick(data, activity, v)

            R.id.post_img_left, R.id.post_img_middle, R.id.post_img_right -> {
                when (data) {
                    is ComicFeedItemData -> {
                        // On a comic item, a click on the image view reports 116 and a click on
                        // any other view reports 117.
                        if (v is SimpleDraweeView) {
                            RecommendNavigator.onItemClick(data, position, 116)
                        } else {
                            RecommendNavigator.onItemClick(data, position, 117)
                        }
                    }
                    is PostData -> {
                        when (data.postType) {
                            // Only post types 1 and 6 respond. A dubbed post (dubProductType > 0, as
                            // above) picks action 106 over 105;
                            // other post types ignore the click.
                            1, 6 -> RecommendNavigator.onItemClick(data, position, if ((data.dubProductExtInfo?.dubProductType ?: 0) > 0) 106 else 105)
                        }
                    }
                }
            }

            // The clicked view's screen position is passed so the menu can be placed next to it.
            R.id.negative_feedback -> showNegativeFeedbackMenu(v, data, position, locationOfAnchor = ViewUtil.getLocationOnScreen(v))

            else -> {
            }
        }
    }

    override fun onRefreshClick() {
        super.onRefreshClick()
        // The feeds reload after the base class has handled the refresh click.
        refreshFeeds()
    }

    /**
     * The default reports nothing and returns false; subclasses override it to report exposure for
     * an item.
     */
    protected open fun reportDataItemExposure(data: BaseData?, position: Int): Boolean = false

    fun showNegativeFeedbackMenu(anchor: View, data: BaseData, position: Int, hasAnchorView: Boolean = true, locationOfAnchor: IntArray) {
        negativeFeedbackMenu?.setPosition(position)
        // This fragment is passed in as the OnNegativeFeedbackSendListener, so sent feedback comes
        // back to it.
        FeedOperationHelper.showNegativeFeedback(activity, data, this, FeedOperationHelper.FeedActionConfig(anchor, hasAnchorView, locationOfAnchor))
    }

    /**
     * Both are intentionally empty here; subclasses override them where needed.
     */
    override fun leftClick() {}
    override fun removeFeedsListData(data: BaseData?) {}

    /**
     * durationTime defaults to 0. Click paths in this class always pass the default.
     */
    abstract fun algorithmActionReport(data: BaseData?, position: Int, actionType: Int, durationTime: Long = 0)

    /**
     * Called from [onViewCreated] when [isNeedRequestData] is true.
     */
    abstract fun onFirstViewCreated()

    abstract fun getLayoutResourceId(): Int

    companion object {
        private const val TAG = "BaseTabFeedsFragment"
    }

    /**
     * init recyclerview like feeds content list.
     */
    abstract fun initFeedRecyclerView()

    /**
     * @return Report data pageId.
     */
    abstract fun getReportPageId(): String
}

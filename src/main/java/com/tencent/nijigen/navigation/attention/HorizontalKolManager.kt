/*
 * Handles a horizontal strip of recommended accounts that sits as one row inside an outer
 * RecyclerView. It turns taps on the strip's cards into profile or hybrid page openings, follow
 * and unfollow requests, card removals and reports. The inner RecyclerView and its adapter are
 * looked up again through the outer list's view holder at the stored row position, so
 * setHorizontalKOLRecommendItemPosition must be given a real position before any adapter operation
 * has an effect. After a successful follow it may insert a QQ-friend card and animate the inner
 * list forward by about one item. Network subscriptions go into one CompositeDisposable, and
 * onDestroy clears it.
 */
package com.tencent.nijigen.navigation.attention

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseActivity
import com.tencent.nijigen.R
import com.tencent.nijigen.account.login
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.list.base.BaseTypeTransitionAdapter
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.nijigen.navigation.attentiontab.FollowData
import com.tencent.nijigen.navigation.attentiontab.FollowNetwork
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.nijigen.statistics.report
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.extensions.toLongOrDefault
import com.tencent.dorlevel.view.DataSyncFromType
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.view.dataSyncPostFollow
import com.tencent.dorlevel.widget.BaseItemHolder
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestedUserReq
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestedUserRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import org.json.JSONObject

class HorizontalKolManager(activity: BaseActivity, followData: FollowData?, recyclerView: RecyclerView?) {

    /**
     * Reassigned on every doAdapterAction call, so it only holds the adapter found by the latest
     * lookup.
     */
    private var horizontalKOLRecommendItemAdapter: BaseTypeTransitionAdapter<BaseData, BaseItemHolder>? = null
    private var innerRecyclerView: RecyclerView? = null
    /**
     * Pixels already scrolled by the current animation; transScrollTo uses it to scroll only the
     * per-frame difference, and it is reset to 0 when the animation ends or is cancelled.
     */
    private var accumulateDistance: Int = 0
    private var animator: ValueAnimator? = null
    /**
     * -1 means the row position is unknown, and doAdapterAction then does nothing.
     */
    private var horizontalKOLRecommendItemPosition: Int = -1
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun setHorizontalKOLRecommendItemPosition(value: Int) {
        horizontalKOLRecommendItemPosition = value
    }

    fun onDestroy() {
        // clear() disposes the pending requests but leaves the container usable, so later adds
        // still work.
        this.compositeDisposable.clear()
    }

    val mIdList: ArrayList<Long> = ArrayList()
    /**
     * A weak reference, so this manager does not keep the activity alive; once it is collected the
     * activity getter yields null and every activity?.let block is skipped.
     */
    private var activityReference: Reference<BaseActivity>? = WeakReference<BaseActivity>(activity)
    private var followData: FollowData? = followData
    private var recyclerView: RecyclerView? = recyclerView

    /**
     * Dispatches on the id of the tapped view; pos is the card's position inside the inner strip
     * and is passed on to reports and adapter edits.
     */
    fun onViewClick(v: View, key: BaseData, pos: Int) {
        when (v.id) {
            R.id.su_kol_recommend_cover -> {
                (key as? RecommendKOLData)?.apply {
                    ProfileActivity.openProfileActivity(v.context, uin.toLongOrDefault())
                    ReportManager2.report(
                        page = page_Id,
                        actionId = "",
                        id = "",
                        position = pos.toString(),
                        returnId = "",
                        toUin = uin
                    )
                }
            }
            R.id.su_find_friends_button, R.id.su_kol_avatar_layout -> {
                // Only cards that carry qqFriend data react to these two views; other cards are
                // ignored.
                if (key is RecommendKOLData && key.qqFriend != null) {
                    //反馈给后台  点击 QQ好友
                    ReportManager2.report(
                        page = key.page_Id,
                        actionId = "",
                        id = "",
                        status = ""
                    )
                    //打开QQ好友主页
                    activity?.let {
                        // A null jump URL becomes an empty string, so the hybrid page is still
                        // opened.
                        HybridHelper.openHybridActivity(it, key.qqFriend?.qqFriendJumpUrl ?: "")
                    }
                }
            }
            R.id.su_kol_recommend_follow -> {
                doFollowAction(key, pos)
            }
            R.id.su_kol_recommend_close_iv -> {
                // For account cards this removes the card at pos, reports the user as uninterested
                // and shows a toast; the close report below is sent for any card type.
                val data: BaseData? = key
                if (data is RecommendKOLData) {
                    doAdapterAction {
                        LogUtil.debug(TAG, "find the innerAdapter")
                        it?.removeAdapterPlugin(pos)
                    }
                    // A uin that cannot be parsed is sent to the server as 0.
                    reportUninterestedUser(data.uin.toLongOrDefault(0L))
                    this.activity?.let {
                        ToastUtil2.show(it, R.string.kol_close_kol_tips)
                    }
                }
                //关闭
                ReportManager2.report(
                    page = key.page_Id,
                    actionId = "",
                    id = "",
                    toUin = key.reportToUin, //关注的uin
                    status = ""
                )
            }
            R.id.horizontal_kol_recommend_item_layout -> {
                val data: BaseData? = key
                if (data is RecommendKOLData) {
                    activity?.let {
                        // With an empty uin, return leaves onViewClick entirely, so the report
                        // below is skipped too.
                        if (data.uin.isEmpty()) {
                            LogUtil.debug(TAG, "")
                            return
                        }
                        ProfileActivity.openProfileActivity(it, data.uin.toLongOrDefault())
                    }
                    ReportManager2.report(
                        page = key.page_Id,
                        actionId = "",
                        id = "",
                        objType = "",
                        socialUin = "",
                        objId = key.reportToUin,
                        status = ""
                    )
                }

            }
            else -> {
            }
        }
    }

    /**
     * If the row is not currently bound in the outer list, findHolder returns null and the data is
     * dropped without notice.
     */
    fun addAdapterData(kolList: List<BaseData?>) {
        doAdapterAction {
            it?.setAdapterData(kolList)
            LogUtil.debug(TAG, "addAdapterData")
        }
    }

    fun dataSyncPostFollow(extra: JSONObject?, dataSyncFromType: DataSyncFromType) {
        doAdapterAction {
            it?.dataSyncPostFollow(
                extra,
                dataSyncFromType
            )
            LogUtil.debug(TAG, "dataSyncPostFollow")
        }
    }

    /**
     * Scrolls the inner strip past the visible part of its first card, overshooting by a seventh
     * of that card's width and then settling back; called only after a successful follow.
     */
    private fun setSmoothAnimation() {
        findInnerRecyclerView()
        val rv = innerRecyclerView ?: return
        // When the layout manager is not a LinearLayoutManager, position 0 is used; if no view
        // exists at the chosen position, the method returns without animating.
        val firstVisiblePosition = (rv.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val itemView = rv.layoutManager?.findViewByPosition(firstVisiblePosition) ?: return
        // Right edge of the first visible card, which is how much of it remains on screen (x is
        // negative when it is partly scrolled off).
        val itemViewWidth = itemView.x.toInt() + itemView.measuredWidth
        val itemViewRealWidth = itemView.width
        val parkTime = itemViewRealWidth / OFFSET_OF_WIDTH
        /**
         * 按照第一个视图的宽度进行滑动
         */
        val firstEffectiveDistance = if (itemViewWidth > parkTime) itemViewWidth else itemView.measuredWidth //滑动的有效距离
        val secondEffectiveDistance = firstEffectiveDistance - parkTime

        // Example: x = -40, width 300 gives itemViewWidth 260 and parkTime 300 / 7 = 42, so the
        // values run 0 → 302 → 218 over one second.
        animator = ValueAnimator.ofInt(0, firstEffectiveDistance + parkTime, secondEffectiveDistance)
        animator?.duration = ANIMATION_DURATION
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Resetting here lets the next animation start from a zero baseline.
            override fun onAnimationEnd(animation: Animator) {
                accumulateDistance = 0
            }

            override fun onAnimationCancel(animation: Animator) {
                accumulateDistance = 0
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator?.addUpdateListener {
            // Frames whose value is not an Int are ignored.
            val value = it.animatedValue as? Int ?: return@addUpdateListener
            transScrollTo(rv, value)
        }
        animator?.start()
    }

    /**
     * Finds the inner RecyclerView once and caches it; later calls do not search again and return
     * false, and true is returned only on the first successful lookup.
     */
    private fun findInnerRecyclerView(): Boolean {
        if (innerRecyclerView == null) {
            val holder = findHolder()
            innerRecyclerView = holder?.itemView?.findViewById(R.id.inner_rv)
            if (innerRecyclerView != null) {
                // While the user touches the strip, a running animation is paused so it does not
                // fight the drag.
                innerRecyclerView!!.setOnTouchListener { _, _ ->
                    if (null != animator && animator!!.isRunning) {
                        animator?.pause()
                    }
                    // Returning false leaves the touch unconsumed, so normal scrolling still
                    // happens.
                    false
                }
                return true
            }
        }
        return false
    }

    fun setOuterRecyclerView(rv: RecyclerView?){
        this.recyclerView = rv
    }

    /**
     * Animated values are totals, so only the difference is scrolled each frame; for example,
     * values 0, 50 and 120 scroll by 50 and then by 70.
     */
    private fun transScrollTo(recyclerView: RecyclerView, distance: Int) {
        recyclerView.scrollBy(distance - accumulateDistance, 0)
        accumulateDistance = distance
    }

    private fun findHolder() : RecyclerView.ViewHolder? {

        // Returns null when no outer list is set or when the row at that position is not currently
        // laid out.
        return recyclerView?.findViewHolderForAdapterPosition(this.horizontalKOLRecommendItemPosition)
    }

    private val activity: BaseActivity? get() = activityReference?.get()

    /**
     * Resolves the adapter fresh each time; the action may still receive null when the inner
     * list's adapter is not a BaseTypeTransitionAdapter.
     */
    private fun doAdapterAction(action: (BaseTypeTransitionAdapter<BaseData, BaseItemHolder>?) -> Unit) {
        if (-1 == this.horizontalKOLRecommendItemPosition) {
            return
        }
        val holder = findHolder() ?: return
        val rv = holder.itemView?.findViewById<RecyclerView?>(R.id.inner_rv) ?: return
        horizontalKOLRecommendItemAdapter = rv.adapter as? BaseTypeTransitionAdapter<BaseData, BaseItemHolder>
        action(horizontalKOLRecommendItemAdapter)
    }

    private fun doFollowAction(key: BaseData, pos: Int) {
        // Users who are not logged in are sent to login, and no follow request is made.
        if (AccountUtil.isLogin()) {
            if (key is RecommendKOLData) {
                // The report reads followStatus before any response arrives, so it describes the
                // action that was attempted.
                executeFollowAction(key, pos)
                //点击关注
                followActionReport(key)
            }
        } else {
            activity?.let {
                AccountUtil.login(it)
            }
        }
    }

    companion object {
        const val ANIMATION_DURATION = 1000L
        const val OFFSET_OF_WIDTH = 7
        const val TAG = "HorizontalKolManager"
    }

    private fun executeFollowAction(key: RecommendKOLData, pos: Int) {
        // A followStatus of 0 becomes action 1, and any other status becomes 0; the QQ-friend
        // insert and the animation run only for action 1.
        val actionType = if (key.followStatus == 0) 1 else 0
        this.activity?.let {
            NativeFollowNetworkUtil.follow(
                it,
                7,
                actionType,
                key.uin.toLongOrDefault(),
                key.reportRetId,
                key.reportObjType
            ) { retId, _, _ ->
                if (retId != -1) {
                    // A retId of -1 in the callback skips both the insert and the animation.
                    if (key.isQQFriend && 1 == actionType) {
                        addQQFriendItem(key, pos)
                    }
                    //满足动画功能
                    if (checkShowAnimationCondition(key, actionType)) {
                        setSmoothAnimation()
                    }
                }
            }
        }
    }

    //关注的点击事件
    private fun followActionReport(key: RecommendKOLData) {
        // Each value is chosen from followStatus in the same way as executeFollowAction's action,
        // so 0 gives the first branch.
        val status = if (key.followStatus == 0) "2" else "3"
        val followId = if (key.followStatus == 0) "20010" else "20011"
        val followType = if (key.followStatus == 0) "1" else "2"
        ReportManager2.report(
            id = followId,
            objType = if (key.followStatus == 0) "" else "",
            objId = key.reportToUin,
            objSource = followType,
            followSource = if (!key.isQQFriend) "" else "",
            status = status,
            page = key.page_Id,
            actionId = "",
            socialUin = "",
            returnId = ""
        )
        //上报事实数据
        RecommendUtil.algorithmReportWithExtend(
                true,
                if (key.followStatus == 0) 103 else 104,
                key.uin,
                key.page_Id,
                key.position,
                scene = RecommendUtil.reportScene,
                postItemType = key.postItemType,
                reportInfo = key.reportExt2,
                sourceId = 6806499
        )

    }

    private fun checkShowAnimationCondition(
        key: RecommendKOLData,
        actionType: Int
    ): Boolean {
        // Animates only on action 1, and not for a QQ-friend card while followData says it is not
        // logged in, because addQQFriendItem may insert a card in that case; a null followData
        // does not block the animation.
        return 1 == actionType && !(followData?.isLogin() == false && key.isQQFriend)
    }

    /**
     * MT服务上报用户不喜欢
     * @param id
     */
    private fun reportUninterestedUser(id: Long) {
        // Runs on the background scheduler; the response and any error are only logged.
        compositeDisposable.add(
            WnsClient.instance
                .sendWnsRequest(
                    ToServiceMsg.build<SReportUninterestedUserReq> {
                        setCmd("community.ReportMtServer.ReportMtServerObj/ReportUninterestedUser")
                        val req = SReportUninterestedUserReq()
                        val vecUids = ArrayList<Long>()
                        // The request carries exactly one uid, the dismissed account.
                        vecUids.add(id)
                        req.vecUids = vecUids
                        setRequestPacket(req)
                    },
                    SReportUninterestedUserRsp::class.java
                )
                .subscribeOn(ThreadManager2.Schedulers.background)
                .subscribe(
                    { resp ->
                        LogUtil.debug(TAG, "reportUninterestedUser id is $id" + resp.rsp.ret)
                    }, { e ->
                        LogUtil.error(TAG, "reportUninterestedUser error " + e.message)
                    }
                )
        )
    }

    /**
     * Fetches QQ-friend data after a QQ friend is followed and stores it in followData; it may
     * then insert a friend card after the followed card.
     */
    private fun addQQFriendItem(key: BaseData, pos: Int) {
        compositeDisposable.add(
            FollowNetwork.qqFriends
                .subscribe(
                    { resp ->
                        LogUtil.debug(TAG, "getQQFriends success")
                        followData?.setQqFriend(resp)
                        // No friend count or an empty list means there is nothing to show, so no
                        // card is inserted.
                        if (resp.qqFriendBoodoNum <= 0 || resp.qqFriendList.isEmpty()) {
                            return@subscribe
                        }
                        // Inserts only while followData's login flag is false and then sets it to
                        // true, so later follows do not add another card; a null followData also
                        // skips the insert.
                        if (followData?.isLogin() == false) {
                            doAdapterAction {
                                // pos + 1 places the new card directly after the card that was
                                // just followed.
                                it?.insertAdapterData(pos + 1, RecommendKOLData(32).apply {
                                    qqFriend = resp
                                    isQQFriend = true
                                    dataFrom = key.dataFrom
                                })
                            }
                            followData?.setLogin(true)
                            //曝光
                            ReportManager2.report(page = key.page_Id, actionId = "", id = "", status = "")
                        }
                    }, { e ->
                        val errorCode :Int? = (e as? WnsBusinessException)?.code ?: ReadHelper.nullDataErrorCode
                        val errorMsg :String? = (e as? WnsBusinessException)?.errorMsg ?: e.message?:""
                        LogUtil.debug(TAG,"errorCode="+errorCode+"errorMsg="+errorMsg)
                    })
        )
    }
}

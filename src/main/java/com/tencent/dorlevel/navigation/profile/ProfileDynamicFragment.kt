package com.tencent.dorlevel.navigation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.OnRVVerticalScrollListener
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.view.helper.PostHelper
import com.tencent.dorlevel.view.toProfileDynamicAdapterData
import com.tencent.dorlevel.wns.protocols.community.SPersonalDynamicReq
import com.tencent.dorlevel.wns.protocols.community.SPersonalDynamicRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlin.properties.Delegates

/**
 * The "dynamic" page of the profile (Me) tab: the posts of the profile's user, paged from the
 * server by the last feed's time stamp, pinned posts marked from the response's topTopic.
 */
class ProfileDynamicFragment : BaseFragment() {

    companion object {
        private const val TAG = "ProfileDynamicFragment"
        private const val CMD_PERSONAL_DYNAMIC = "community.PersonalPageMtServer.PersonalPageMtObj/getPersonalDynamicV2"
        private const val PAGE_SIZE = 10
        private const val FIRST_FEED_TS = 0L
        private const val PAGE_ID = "119"
    }

    private var mUin = 0L
    private var mPersonalInfoData: ProfileInfoData? = null
    private var mAdapter: BaseVisibleAdapter<BaseData> by Delegates.notNull()
    private var mEmptyHintView: LinearLayout? = null
    private var mLastFeedTs = FIRST_FEED_TS
    private var mTopCount = 0
    private var mIsRefreshing = false
    private var mNoMoreData = false
    private val mLoadingData = PostLoadingData()
    private val mBottomHintData = PostToBottomHintData()

    private val mOnPostScroll = object : OnRVVerticalScrollListener("NavigationActivity_ProfileTab_Dynamic") {
        override fun onScrolledUpToBottomByTargetPosition4Preload() {
            // One page request at a time, and none once the server reported the end.
            if (!mIsRefreshing && !mNoMoreData) {
                mIsRefreshing = true
                mAdapter.addPostLoadingItem(mLoadingData)
                initDynamicListData(mUin, PAGE_SIZE, mLastFeedTs)
            }
        }
    }

    private val mViewClickListener = object : OnViewClickListener {
        override fun onViewClick(v: View, data: BaseData, position: Int) {
            val context = activity ?: return
            if (data !is ProfileDynamicItemData) {
                return
            }
            when (v.id) {
                R.id.profile_dynamic_item_comments ->
                    PostHelper.openProfilePostCommentPage(context, data, mPersonalInfoData, PAGE_ID)
                else ->
                    PostHelper.openProfilePostDetailPage(context, data, mPersonalInfoData, PAGE_ID)
            }
        }
    }

    /**
     * The page shows the posts of [uin]; the next page request asks for that user's posts.
     */
    fun update(uin: Long) {
        mUin = uin
    }

    fun setPersonalInfo(profileInfoData: ProfileInfoData) {
        mPersonalInfoData = profileInfoData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { mAdapter = BaseVisibleAdapter(it) }
        mAdapter.mContainer = this
        mAdapter.mOnViewClickListener = mViewClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_dynamic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view_profile_dynamic)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addOnScrollListener(mOnPostScroll)
        }
        mEmptyHintView = view.findViewById(R.id.empty_profile_dynamic_hint)
        mEmptyHintView?.findViewById<TextView>(R.id.txt_empty_hint)?.setText(R.string.empty_dynamic_hint)
    }

    /**
     * Requests [length] posts of [uin] older than [lastFeedTs] (0: the first page, which replaces
     * the list). The list is filled by the mapped chain subscribed here; the raw response
     * observable is returned for callers that wait on every page of the Me tab.
     */
    fun initDynamicListData(uin: Long, length: Int, lastFeedTs: Long): Observable<FromServiceMsg<SPersonalDynamicRsp>> {
        val isFirstPage = lastFeedTs == FIRST_FEED_TS
        val req = SPersonalDynamicReq().apply {
            this.uin = uin
            feedsLength = length
            this.lastFeedTs = lastFeedTs
            topCount = if (isFirstPage) 0 else mTopCount
        }
        val observable = WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build<SPersonalDynamicReq> {
            cmd = CMD_PERSONAL_DYNAMIC
            requestPacket = req
        }, SPersonalDynamicRsp::class.java)
        addDisposable(observable.map { msg ->
            val rsp = msg.data
            val topTopic = rsp.topTopic ?: emptyMap<String, Long>()
            val items = ArrayList<BaseData>()
            rsp.list?.forEach { feed ->
                items.add(feed.toProfileDynamicAdapterData(false).apply {
                    isTopFlag = topTopic.containsKey(feed.id)
                })
            }
            mLastFeedTs = rsp.lastFeedTs
            mTopCount = rsp.topCount
            mNoMoreData = rsp.isEnd == 1
            items
        }.subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ArrayList<BaseData>> { items ->
                    mAdapter.removePostLoadingItem(mLoadingData)
                    mAdapter.removePostToBottomHintItem(mBottomHintData)
                    if (isFirstPage) {
                        mAdapter.resetAdapterData(items)
                        mEmptyHintView?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        mAdapter.addAdapterData(items)
                    }
                    if (mNoMoreData && mAdapter.itemCount > 0) {
                        mAdapter.addPostToBottomHintItem(mBottomHintData)
                    }
                    mIsRefreshing = false
                    mOnPostScroll.setMScrolledToTargetPositionApartFromBottom4Preload(false)
                }, Consumer<Throwable> { e ->
                    mAdapter.removePostLoadingItem(mLoadingData)
                    mIsRefreshing = false
                    val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
                    val errorMsg = (e as? WnsException)?.errorMsg ?: e.message ?: ""
                    LogUtil.d(TAG, "errorCode = $errorCode,errorMsg = $errorMsg")
                }))
        return observable
    }
}

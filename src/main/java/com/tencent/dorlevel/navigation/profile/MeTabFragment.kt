/*
 * Shows a user's profile page: header, follow and fan counts, BooCoin balance, medal, and a pager
 * with a dynamic-feed tab and a collection tab. The uin comes from the arguments, or falls back to
 * the signed-in user, and update() turns it into one of three page states in mUserState; nearly
 * every click handler and layout choice branches on that state. The profile request fills
 * mPersonalInfoData, and initPersonalInfoView paints it. Pull-to-refresh runs that request
 * together with the child fragments' list requests and hides the spinner once all have emitted.
 * DataSyncManager events, RxBus publish events and a UserInfoManager observer patch the page in
 * place between refreshes.
 */
package com.tencent.dorlevel.navigation.profile

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.BaseTabFragment
import com.tencent.dorlevel.DataSyncManager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.im.IMManager
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.login.UserInfoManager
import com.tencent.dorlevel.message.im.ChatActivity
import com.tencent.dorlevel.navigation.ProfileIntroActivity
import com.tencent.dorlevel.navigation.PersonInfoRequest
import com.tencent.dorlevel.navigation.PersonalInfoMapper
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.pay.GetAccountBalance
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.share.ShareDialogHelper
import com.tencent.dorlevel.startup.step.MidasStep
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.upload.PublishEvent
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.load
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.MonitorUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.widget.NativeErrorView
import com.tencent.dorlevel.widget.actionsheet.ActionSheet
import com.tencent.dorlevel.widget.actionsheet.ActionSheetFactory
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoReq
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function5
import org.json.JSONObject
import java.util.ArrayList
import java.util.Observer
import kotlin.properties.Delegates

class MeTabFragment : BaseTabFragment(), SwipeRefreshLayout.OnRefreshListener, NativeErrorView.OnStateChangeListener {
    companion object {

        private const val TAG = "MeTabFragment"

        /**
         * Values that update() writes to mUserState: HOST is the signed-in user's own page,
         * VISITOR is the own-uid page while not logged in, and UNKNOW is any other user's page.
         */
        const val HOST = 1

        const val VISITOR = 2

        const val UNKNOW = 3

        /**
         * GUEST has the same value as UNKNOW, so a test against either one matches the same state.
         */
        const val GUEST = 3

        /**
         * Compared with ProfileInfoData.sex in initPersonalInfoView; any other value hides the
         * gender icon.
         */
        const val MALE = 1

        const val FEMALE = 2

        /**
         * Argument key read by initConfig; when it is missing, the page shows the signed-in user's
         * uid.
         */
        const val KEY_UIN = "uin"

        /**
         * Used with DYNAMIC_LAST_FEED_TS on every dynamic-list load here, so each reload fetches
         * the first 10 items from the start rather than paging on.
         */
        const val DYNAMIC_FEED_LENGTH = 10

        const val DYNAMIC_LAST_FEED_TS: Long = 0

        const val COLLECT_START_OF_SCREEN = 0

        /**
         * Passed to ViewPager.offscreenPageLimit, so pages within two positions of the current one
         * keep their views alive.
         */
        const val OFF_SCREEN_PAGE = 2

        /**
         * Delay in milliseconds between the end of a refresh and the moment dismissRefresh hides
         * the spinner and shows the result toast.
         */
        const val SWIPE_REFRESH_LAYOUT_DELAY = 1000L

        /**
         * Preference file that holds the per-uin boolean read in
         * createDefaultFunctionActionSheets; the key is the uin as a string.
         */
        const val PROFILE_SP_NAME = "profile_sp"

        /**
         * These internal helpers give other classes in the module read access to private page
         * state, plus the follow-UI refresh and the share title.
         */
        internal fun getUin(fragment: MeTabFragment): Long = fragment.mUin

        internal fun getProfileData(fragment: MeTabFragment): ProfileInfoData? = fragment.mPersonalInfoData

        internal fun refreshFollowUi(fragment: MeTabFragment) = fragment.refreshFollowState()

        internal fun getShareTitle(fragment: MeTabFragment): String = fragment.getString(R.string.share_to_friend)

        /** The page's user state: [HOST] (1) on the signed-in user's own page. */
        internal fun getFollowStatus(fragment: MeTabFragment): Int = fragment.mUserState

        /**
         * The bundle, when given, becomes the arguments, so KEY_UIN and "tabClickTime" must be put
         * in it before the fragment is created.
         */
        fun newInstance(bundle: Bundle? = null): MeTabFragment =
            MeTabFragment().apply {
                if (null != bundle) {
                    arguments = bundle
                }
            }

        /**
         * Tab titles. Index 0 labels the dynamic fragment and index 1 the collection fragment, in
         * the order initViewPagerAndTabLayout adds them, and the same list feeds the tab layout.
         */
        var tab_names: Array<String> = arrayOf("动态", "收藏")
    }

    /**
     * Timestamp from the "tabClickTime" argument. When it is non-zero, the "timeLog" debug lines
     * log the request and first-resume times; when it is 0, they are skipped.
     */
    private var mTabClickTime: Long = 0

    private var mView: View? = null
    private var avatarCover: View? = null //头像
    private var avatarImage: SimpleDraweeView? = null //头像
    private var coverImage: SimpleDraweeView? = null //头像背景
    private var name: TextView? = null //用户名称
    private var intro: TextView? = null //个人简介
    private var sex: ImageView? = null //性别图标
    private var booCoinNum: TextView? = null //BooCoin数量
    private var followNum: TextView? = null //关注数
    private var fans: View? = null //粉丝
    private var fansNum: TextView? = null //粉丝数
    private var medal: View? = null //勋章
    private var medalNum: TextView? = null //勋章数量
    private var medalIcon: SimpleDraweeView? = null //勋章图标
    private var editProfileText: TextView? = null //编辑资料
    private var sendMessageText: TextView? = null //发起会话
    private var booCoinNumContainer: View? = null //BooCoin
    private var follow: View? = null //关注
    private var followFansContainer: View? = null //关注，粉丝，勋章
    private var followUserContainer: View? = null //访客视图关注用户的布局
    private var sendMessageContainer: View? = null //发起会话的布局
    private var followUserText: TextView? = null //关注用户文字
    private var followUserImage: ImageView? = null //关注用户
    private var avatarLogin: TextView? = null//访客头像登录
    private var medalContainer: View? = null //勋章容器
    /**
     * Uin of the profile on screen. update() sets it, and every request and URL built here uses
     * it.
     */
    private var mUin: Long = 0
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Set when onRefresh starts and cleared only by the delayed task in dismissRefresh, so a
     * second pull during a refresh is ignored.
     */
    private var mIsRefreshing = false
    /**
     * Latest profile data. It stays null until the first response or observer update, and most
     * click handlers return early while it is null.
     */
    private var mPersonalInfoData: ProfileInfoData? = null
    /**
     * Set by a successful publish while the page is hidden; refreshDynamicList consumes it on
     * resume or unhide.
     */
    private var mIsDynamicListChanged = false    //发表动态成功后动态列表是否需要刷新
    /**
     * Set by a BooCoin sync event on the host page; refreshBooCoin consumes it.
     */
    private var mIsBooCoinChanged = false //BooCoin是否变化
    private var informationCard: View? = null
    //个人页是否显示挂卡入口
    //左数第二个按钮（暂命名为Right2）作为挂卡入口
    private var showWangKa = false

    /**
     * Whether dismissRefresh shows a result toast. The main-tab re-click, the refresh button and a
     * successful login set it to true; a failed login sets it to false.
     */
    private var mIsShowRefreshTips = true

    /**
     * Toast text chosen by updateRefreshTips after each refresh; it stays empty until the first
     * refresh finishes.
     */
    private var mRefreshTips = ""

    private var profileInfoView: View? = null //个人信息视图

    /**
     * The three child fragments are created with the page and reused. The first two are pager
     * tabs, while the history fragment is only refreshed from here.
     */
    internal var mProfileDynamicFragment: ProfileDynamicFragment = ProfileDynamicFragment()

    private var mProfileCollectFragment: ProfileCollectFragment = ProfileCollectFragment()

    private var mProfileHistoryFragment: ProfileHistoryFragment = ProfileHistoryFragment()

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it, so onDestroy relies on
     * onCreate having run.
     */
    private var mUserInfoObserver: Observer by Delegates.notNull()

    /**
     * Keeps the first-resume timing log and the MidasStep to the first onResume only.
     */
    private var mIsFirstShow = true

    /**
     * True when the shown uin equals the current uid. onLoginStatusChanged uses it to decide
     * whether the page should follow the new account.
     */
    internal var mIsNotGuest: Boolean = true

    internal var mUserState: Int = 1   //1,用户，2：访客 ,3:游客

    init {
        subscribeAccountChange { }
    }

    /**
     * Recomputes the page state for a uin and passes the uin to all three child fragments. With
     * current uid 100: uin 100 while logged in gives HOST, uin 100 while logged out gives VISITOR,
     * and uin 200 gives UNKNOW. It does not redraw views; callers follow up with a refresh.
     */
    fun update(uin: Long) {
        val currUser: Long = AccountUtil.getUid()
        mUin = uin
        mIsNotGuest = currUser == mUin //访客和用户
        if (mIsNotGuest) {
            mUserState = if (!AccountUtil.isLogin()) VISITOR else HOST //登录或未登录
        } else {
            mUserState = UNKNOW
        }

        mProfileDynamicFragment.update(uin)
        mProfileCollectFragment.update(uin)
        mProfileHistoryFragment.update(uin)
    }

    private fun initConfig() {
        // A missing argument and missing arguments both fall back to the current uid, so a bare
        // newInstance() opens the user's own page.
        val uin: Long = arguments?.getLong(KEY_UIN, AccountUtil.getUid()) ?: AccountUtil.getUid()
        update(uin)
    }

    /**
     * Looks up the header views and wires their click handlers. Views missing from the layout stay
     * null, and the null-safe calls skip them.
     */
    private fun initProfileView(view: View?) {
        if (view == null) {
            return
        }
        avatarCover = view.findViewById(R.id.profile_avatar_cover)
        avatarLogin = view.findViewById(R.id.tv_avatar_login)
        profileInfoView = view.findViewById(R.id.personal_information) //个人信息
        profileInfoView?.apply {
            name = findViewById(R.id.tv_profile_name)
            intro = findViewById(R.id.tv_profile_intro)
            sex = findViewById(R.id.img_profile_gender)
            booCoinNumContainer = findViewById(R.id.boo_coin_container)
            booCoinNum = findViewById(R.id.tv_boo_coin)
            followNum = findViewById(R.id.tv_profile_follow_num)
            fansNum = findViewById(R.id.tv_profile_fans_num)
            medalNum = findViewById(R.id.tv_profile_medal_num)
            editProfileText = findViewById(R.id.tv_profile_edit)
            coverImage = findViewById(R.id.img_me_tab_top_cover)
            avatarImage = findViewById(R.id.img_profile_avatar)
            follow = findViewById(R.id.follow) //关注
            fans = findViewById(R.id.fans)
            medal = findViewById(R.id.medal) //勋章
            followFansContainer = findViewById(R.id.follow_fans_container) //关注，粉丝，勋章view
            followUserContainer = findViewById(R.id.profile_follow_container) //访客视图关注布局
            sendMessageContainer = findViewById(R.id.profile_message_container) //访客视图发起会话布局
            sendMessageText = findViewById(R.id.tv_profile_message) //访客视图发起回话文字
            followUserText = findViewById(R.id.tv_profile_follow) //访客视图关注文字
            followUserImage = findViewById(R.id.img_profile_followed) //访客视图关注图标
            informationCard = findViewById(R.id.me_tab_information_card)
            medalContainer = findViewById(R.id.medal_container)
            medalIcon = findViewById(R.id.iv_medal)
        }

        // The intro page gets the text currently shown, which can be the default or visitor intro
        // when the profile intro is blank. Nothing opens until profile data has loaded.
        intro?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                ReportManager.reportBizData("119", null, null, null, "2", "20223")
                if(mPersonalInfoData == null){
                    return
                }
                val introStr: String? = intro?.text.toString()
                val introIntent = Intent(activity, ProfileIntroActivity::class.java)
                introIntent.putExtra(ProfileIntroActivity.PROFILE_INTRO, introStr)
                startActivity(introIntent)
            }
        })

        // 发起会话
        sendMessageContainer?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // A visitor account is sent to login. Otherwise the chat opens with the profile's
                // name and medal fields, and the target uin is reported.
                val currentData = mPersonalInfoData ?: return
                activity?.let {
                    if (AccountUtil.isVisitor()) {
                        AccountUtil.login(it)
                    } else {
                        ChatActivity.openChatActivity(activity = it,
                                identify = currentData.uin.toString(),
                                nickName = currentData.name,
                                medalId = currentData.medalInfo.medal_lv_id.toString(),
                                medalIcon = currentData.medalInfo.medal_lv_img,
                                medalDetail = currentData.medalInfo.medal_detail_url,
                                source = 1)

                        ReportManager.reportBizData("119", null, null, null, "2", "29572",
                                null, null, null, null, null, null, null, null,
                                currentData.uin.toString())
                    }
                }
            }
        })

        //BB
        booCoinNumContainer?.setOnClickListener {
            ReportManager.reportBizData("119", null, null, null, "2", "20221")
            // Opens the balance detail page only when the profile supplied a URL; before the data
            // loads, the click just reports.
            val bbUrl: String? = mPersonalInfoData?.leftBbDetailUrl
            if (bbUrl != null) {
                activity?.let { HybridHelper.openHybridActivity(it, bbUrl) }
            }
        }

        //编辑资料
        editProfileText?.setOnClickListener {
            ReportManager.reportBizData("119", null, null, null, "2", "20222")
            val url = mPersonalInfoData?.editUserDetailUrl
            if (url != null) {
                activity?.let { HybridHelper.openHybridActivity(it, url) }
            }
        }

        //关注
        follow?.setOnClickListener {
            ReportManager.reportBizData("119", null, null, null, "2", "20179", null, null, "0")
            val followUrl: String? = mPersonalInfoData?.followDetailUrl
            if (followUrl != null) {
                activity?.let { HybridHelper.openHybridActivity(it, followUrl) }
            }
        }

        //粉丝
        fans?.setOnClickListener {
            // Report parameters show whether there are new fans. For example, newFansNum 3 reports
            // "1" and "3", while 0 reports "2" and an empty string.
            val currentData = mPersonalInfoData ?: return@setOnClickListener
            val param1: String = if (currentData.newFansNum > 0) "1" else "2"
            val param2: String = if (currentData.newFansNum > 0) currentData.newFansNum.toString() else ""
            ReportManager.reportBizData("119", null, null, null, "2", "20178",
                    null, null, null, null, null, null, null, null, null,
                    0L, null, 0, null, null, param1, param2)
            val fansUrl: String? = currentData.fansDetailUrl
            if (fansUrl != null) {
                activity?.let { HybridHelper.openHybridActivity(it, fansUrl) }
            }
        }

        //勋章
        medal?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // On someone else's page, a user with no medals (medal_count 0 or unknown) makes
                // the badge inert. On the host page, it always opens.
                val ctx: Context? = activity ?: return
                if(mUserState != HOST && !(mPersonalInfoData?.medalInfo?.medal_count?:0 > 0)){
                    return
                }
                var medalUrl: String = mPersonalInfoData?.medalInfo?.medal_detail_url
                        ?: "https://h5.example/pages/app/user/medal.html?_bdwv=305&_bdwvx=4&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF"
                if(medalUrl.isBlank()){
                    medalUrl = "https://h5.example/pages/app/user/medal.html?_bdwv=305&_bdwvx=4&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF"
                }
                // Pages other than the host's get the viewed uin appended to the medal URL, so the
                // page shows that user's medals. A null or blank URL has already fallen back to
                // the fixed medal page.
                val realUrl = if (mUserState != HOST) UrlUtil.addParamToUrl(medalUrl, "uin=" + mUin) else medalUrl
                HybridHelper.openHybridActivity(ctx!!, realUrl)
                ReportManager.reportBizData("119", null, null,
                        if (mUserState == HOST) "1" else "2", "2", "29773")
            }
        })

        // Same navigation as the medal badge, but without the medal-count check, and it reports
        // the medal level id.
        medalContainer?.setOnClickListener {
            // 勋章容器
            val ctx: Context? = activity ?: return@setOnClickListener
            var medalUrl: String = mPersonalInfoData?.medalInfo?.medal_detail_url
                    ?: "https://h5.example/pages/app/user/medal.html?_bdwv=305&_bdwvx=4&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF"
            if(medalUrl.isBlank()){
                medalUrl = "https://h5.example/pages/app/user/medal.html?_bdwv=305&_bdwvx=4&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF"
            }
            val realUrl = if (mUserState != HOST) UrlUtil.addParamToUrl(medalUrl, "uin=" + mUin) else medalUrl
            HybridHelper.openHybridActivity(ctx!!, realUrl)
            ReportManager.reportBizData("119", null, null,
                    if (mUserState == HOST) "1" else "2", "2", "29774",
                    null, null, null, null, null,
                    mPersonalInfoData?.medalInfo?.medal_lv_id.toStringExt())
        }

        //关注用户
        followUserContainer?.setOnClickListener(followUserClickListener())

        // 头像点击
        avatarImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // 未登录时弹出登录框
                if (mUserState == VISITOR) {
                    showLoginDiLogUtil()
                    return
                }
                // A VISITOR is sent to login instead. For anyone else, a non-empty avatar opens
                // the gallery at position 0 with that single image.
                mPersonalInfoData?.let {
                    if (it.avatar.isNotEmpty()) {
                        val picArray = ArrayList<String>().apply {
                            add(it.avatar)
                        }

                        activity?.let { PickerActivity.openGallery(it, 0, picArray, 0) }
                    }
                }
            }
        })

        // 访客头像登录
        avatarLogin?.setOnClickListener { showLoginDiLogUtil() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the value is already set while the base class creates the
        // fragment.
        mTabClickTime = arguments?.getLong("tabClickTime", 0) ?: 0
        super.onCreate(savedInstanceState)
        errorViewShowFlags = 2L

        if (mTabClickTime != 0L) {
            LogUtil.d("MeTabFragment.timeLog", "MeTabFragment tab click time: ${mTabClickTime} ms")
        }

        // Must run before anything reads mUserState or mUin. The sync callbacks, the observer and
        // doOnCreateView all depend on the state it sets.
        initConfig()
        initIMSDK()

        // 监听数据同步
        var dataSync = DataSyncManager(this)
        // Sync callbacks from other screens. Most of them act only on the host page, because they
        // describe the signed-in user.
        dataSync.setOnDataSync(object : DataSyncManager.OnDataSync {

            // Only flags the change; the balance is fetched later by refreshBooCoin on resume or
            // unhide.
            override fun onBoocoinChanged(event: StateSyncEvent) {
                // 只有是用户页才会响应, 游客和访客不会有后续操作
                if (mUserState == HOST) {
                    mIsBooCoinChanged = true
                }
            }

            // Merges the JSON into the existing profile and repaints it. With no profile loaded
            // yet, the merge and the repaint do nothing.
            override fun onUserInfoChanged(data: JSONObject?) {
                if (mUserState != HOST) {
                    return
                }
                LogUtil.d(TAG,data.toString())
                // 填充信息
                convertJsonToInfoData(data)
                mPersonalInfoData?.let { initPersonalInfoView(it) }
            }

            override fun onPostFollow(data: JSONObject?) {
                LogUtil.d(TAG,data.toString())
                // 关注和粉丝数量的计算
                if (data != null && data.has("type")) {
                    val typeStr : String = data.optString("type")
                    val type : Int? = typeStr.toIntOrNull()
                    if (mUserState == HOST) {
                        // 关注数量
                        var currentFollowNum = followNum?.text.toString().toIntOrDefault()
                        if(type != null && type == 1){
                            currentFollowNum ++
                        }else {
                            currentFollowNum --
                        }
                        followNum?.setText(currentFollowNum.toString())
                    } else {
                        // 粉丝数量
                        var currentFansNum = fansNum?.text.toString().toIntOrDefault()
                        if(type != null && type == 1){
                            currentFansNum ++
                        }else{
                            currentFansNum --
                        }
                        fansNum?.setText(currentFansNum.toString())
                    }
                }
            }

            override fun onMainTabSingleClick(data: JSONObject?) {
                LogUtil.d(TAG,data.toString())
                // 再次点击我的Tab时刷新
                if (data != null && data.optInt("index") == 4) {
                    // A logged-out user gets no refresh. Otherwise the spinner is shown by hand,
                    // because onRefresh does not show it itself.
                    if (AccountUtil.isLogin()) {
                        mSwipeRefreshLayout?.isRefreshing = true
                        mIsShowRefreshTips = true
                        onRefresh()
                    }
                }
            }
        })

        // Publish events arrive on the main thread, and addDisposable ties the subscription to
        // this fragment.
        addDisposable(RxBus.toFlowable(PublishEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> handlePublishEvent(event) })
        // Profile changes pushed by UserInfoManager. Only a ret of 0 with non-null user info
        // replaces mPersonalInfoData on the host page, and the page is repainted right away.
        mUserInfoObserver = UserInfoManager.addUserInfoObserver { wrapper ->
            if (mUserState == HOST && wrapper.ret == 0 && null != wrapper.userInfo) {
                mPersonalInfoData = wrapper.userInfo
                mPersonalInfoData?.userFlag = wrapper.userInfo?.userFlag ?: 0
                mPersonalInfoData?.videoVipLevel = wrapper.userInfo?.videoVipLevel ?: 0
                mPersonalInfoData?.txVideoVipUrl = wrapper.userInfo?.txVideoVipUrl ?: ""
                mPersonalInfoData?.let { initPersonalInfoView(it) }
            }
        }
    }


    private fun initIMSDK() {
        if (!IMManager.hasInit()) {
            IMManager.init()
        }
    }

    /**
     * Only type 1 with a success flag matters. A visible page reloads its feed at once; a hidden
     * page sets mIsDynamicListChanged for the next show.
     */
    private fun handlePublishEvent(event: PublishEvent) {
        when(event.type){
            1->{
                if (event.arg?.getBoolean("key_is_task_success", false) == true) {
                    if (isVisible) {
                        mProfileDynamicFragment.initDynamicListData(mUin, DYNAMIC_FEED_LENGTH, DYNAMIC_LAST_FEED_TS)
                    } else {
                        mIsDynamicListChanged = event.arg?.getBoolean("key_is_task_success", false) ?: false
                    }
                }
            }
        }
    }

    /**
     * Views are looked up before refreshProfileUi sets their visibility from the state computed in
     * onCreate.
     */
    override fun doOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_me_tab, container, false)
        initProfileView(contentView) //初始化个人信息
        initViewPagerAndTabLayout(contentView)//初始化viewpage和tablayout
        initSwipeRefreshLayout(contentView)
        refreshProfileUi()
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initTitleBar()
        // The returned observable is not used here; the subscription made inside
        // initPersonInfoData paints the page.
        initPersonInfoData(mUin, view)
        // mView is set only here, so onRefresh does nothing until the view exists.
        mView = view
    }

    /**
     * Becoming visible again re-runs the deferred updates: the balance, the dynamic list when
     * flagged, the layout state and the history list.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.d("MeTabFragment", "onHiddenChanged  $hidden")
        if (!hidden) {
            ReportManager.reportBizData("119", null, null, null, "1", "10024")
            refreshBooCoin()
            refreshDynamicList()
            refreshProfileUi()
            mProfileHistoryFragment.refreshHistoryList()
            if(showWangKa){
                ReportManager.reportBizData("119", null, null, null, "3", "30164")
            }
            if(mPersonalInfoData!=null) {
                // Another uin is reported only after the profile has loaded.
                if (mPersonalInfoData?.uin != AccountUtil.getUid()) {
                    ReportManager.reportBizData("119", null, null, null, "3", "30219",
                            null, null, null, null, null, null, null, null,
                            mPersonalInfoData?.uin.toString())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ReportManager.reportBizData("119", null, null, null, "1", "10024")

        // The branch runs once per fragment instance.
        if (mIsFirstShow) {
            if (mTabClickTime != 0L) {
                LogUtil.d("MeTabFragment.timeLog", "MeTabFragment first onResume time: ${System.currentTimeMillis()} ms")
            }
            mIsFirstShow = false

            MidasStep("DelayedMidasStep").doStep()
        }
        ReportManager.reportBizData("119", null, null, if(mUserState == HOST) "1" else "2", "3", "30252")
        refreshBooCoin()
        refreshDynamicList()
        // false keeps the title-bar right button as it is; only visibilities are reset.
        refreshProfileUi(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addUserInfoObserver call in onCreate.
        UserInfoManager.removeUserInfoObserver(mUserInfoObserver)
        // Drops this page's pending callbacks on the UI handler, the delayed dismissRefresh, so it
        // does not touch views after destroy.
        ThreadManager.getUIHandler().removeCallbacksAndMessages(this)
    }

    /**
     * Another user's page gets the share and block sheet; the host and visitor pages open the
     * share-page screen with a host flag.
     */
    override fun rightClick() {
        ReportManager.reportBizData(
            "119",
            null,
            null,
            if(mUserState == HOST) "1" else "2",
            "2",
            "29662"
        )
        if (mUserState == UNKNOW) {
            showShareActionSheet()
        } else {
            activity?.let { SharePersonalPageActivity.openSharePersonalPageActivity(it, mUin, mUserState == HOST) }
        }
    }


    override fun right2Click() {
        super.right2Click()
        context?.let {
            ToastUtil.show(
                it, getString(R.string.wang_ka_tips)
            )
        }
        ReportManager.reportBizData("119", null, null, null, "2", "20463")
    }

    override fun leftClick() {
        return //called when the left navi button is clicked
    }

    //用户uin，请求条目数量，请求的起始地址（0）
    override fun onRefresh() {
        // A refresh already running, or a view not yet created, makes this call do nothing.
        if(!mIsRefreshing) {
            mView?.let {
                mIsRefreshing = true
                // This observable has its own subscription inside initPersonInfoData that updates
                // the UI; here it only tells when the profile request has answered.
                val o1: Observable<FromServiceMsg<SPersonalInfoRsp>> = initPersonInfoData(mUin, it)

                val o2 = mProfileDynamicFragment.initDynamicListData(mUin, DYNAMIC_FEED_LENGTH, DYNAMIC_LAST_FEED_TS)

                val o5 = mProfileCollectFragment.initCollectListData(mUin, COLLECT_START_OF_SCREEN)

                val o6 = mProfileHistoryFragment.refreshMangaHistoryList()

                val o7 = mProfileHistoryFragment.refreshPostHistoryList()

                // 所有请求都返回后再刷新界面
                Observable.combineLatest(o1, o2, o5, o6, o7,
                        Function5<Any, Any, Any, Any, Any, Boolean> { _, _, _, _, _ -> true })
                        .subscribeOn(ThreadManager.Schedulers.wns)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            // combineLatest emits only after all five sources have emitted, so the
                            // UI refreshes once every request has answered at least once. Any
                            // single error skips to the error consumer.
                            refreshUI()
                            updateRefreshTips(true)
                            dismissRefresh()
                        }, Consumer {
                            // Errors still repaint from whatever data is held, choose the failure
                            // tip and log the code. A non-WnsException keeps the default code from
                            // ReadHelper.
                            refreshUI()
                            updateRefreshTips(false)
                            dismissRefresh()

                            var errorCode: Int = ReadHelper.UN_WNS_ERROR_CODE
                            var errorMsg: String = ""
                            if (it is WnsException) {
                                errorCode = it.errorCode
                                errorMsg = it.errorMsg ?: it.message ?: ""
                            } else {
                                errorMsg = it.message ?: ""
                            }
                            LogUtil.d(TAG, "errorCode = $errorCode,errorMsg = $errorMsg")
                        }, Action { dismissRefresh() })
            }
        }
    }

    /**
     * Login success and failure both recompute state and refresh; only success shows the result
     * toast.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        onLoginStatusChanged(true)
    }

    override fun onLoginFailure() {
        super.onLoginFailure()
        onLoginStatusChanged(false)
    }

    /**
     * A user-requested refresh always shows the result toast.
     */
    override fun onRefreshClick() {
        super.onRefreshClick()
        mIsShowRefreshTips = true
        onRefresh()
    }

    /**
     * On the user's own page, the page moves to the newly signed-in uid. On another user's page,
     * the uin is re-read from the arguments and only the state is recomputed.
     */
    private fun onLoginStatusChanged(isShowRefreshTips: Boolean) {
        if (mIsNotGuest) {
            update(AccountUtil.getUid())
        } else {
            initConfig()
        }
        initTitleBar()
        mIsShowRefreshTips = isShowRefreshTips
        onRefresh()
    }

    /**
     * Clears the flag after starting the load, so each publish reloads the list once.
     */
    private fun refreshDynamicList() {
        if (mIsDynamicListChanged) {
            mProfileDynamicFragment.initDynamicListData(mUin, DYNAMIC_FEED_LENGTH, DYNAMIC_LAST_FEED_TS)
            mIsDynamicListChanged = false
        }
    }


    /**
     * Hides the spinner after SWIPE_REFRESH_LAYOUT_DELAY, posted with this fragment as the token
     * so onDestroy can drop it. A refresh can call this twice, from onNext and onComplete; the
     * mIsRefreshing check makes the second task do nothing.
     */
    private fun dismissRefresh() {
        MonitorUtil.monitor(5, "me-tab", System.currentTimeMillis())
        ThreadManager.getUIHandler().postAtTime({
            if (mIsRefreshing) {
                mSwipeRefreshLayout?.isRefreshing = false
                mIsRefreshing = false
                // The toast goes below the title bar at the top of the screen and is skipped while
                // the tip text is still empty.
                if (mIsShowRefreshTips && !TextUtils.isEmpty(getRefreshTips())) {
                    activity?.let {
                        ToastUtil.show(
                            it,
                            getRefreshTips(),
                            Gravity.TOP,
                            0,
                            getTipsOffset()
                        )
                    }
                }
            }
        }, this, SystemClock.uptimeMillis() + SWIPE_REFRESH_LAYOUT_DELAY)
    }


    private fun initSwipeRefreshLayout(view: View?) {
        mSwipeRefreshLayout = view?.findViewById(R.id.swipe_refresh_layout)
        mSwipeRefreshLayout?.setOnRefreshListener(this)
    }


    /**
     * The host page shows edit and follow/fans views. Another user's page shows follow, message
     * and counts. A visitor sees only the avatar login prompt.
     */
    private fun refreshProfileUi(refreshActionBar: Boolean = true) {
        if (mUserState == HOST) {
            if (refreshActionBar) {
                titleBar.setRightButton(9, this)
            }
            editProfileText?.visibility = View.VISIBLE //编辑资料
            followUserContainer?.visibility = View.GONE //关注
            sendMessageContainer?.visibility = View.GONE //发起会话
            followFansContainer?.visibility = View.VISIBLE //我的关注，粉丝
            avatarLogin?.visibility = View.GONE //登录||注册
        } else {
            if (refreshActionBar) {
                titleBar.setRightButton(10, this)
            }
            editProfileText?.visibility = View.GONE
            followUserContainer?.visibility = if (mUserState == UNKNOW) View.VISIBLE else View.GONE
            sendMessageContainer?.visibility = if (mUserState == UNKNOW) View.VISIBLE else View.GONE
            followFansContainer?.visibility = if (mUserState == UNKNOW) View.VISIBLE else View.GONE
            avatarLogin?.visibility = if (mUserState == VISITOR) View.VISIBLE else View.GONE
        }
    }

    /**
     * The sheet is configured by ShareSheetConfigurator, then given this page's items. Any
     * exception while showing it is logged, not thrown.
     */
    private fun showShareActionSheet() {
        try {
            activity?.let {
                val shareDialog = ShareDialogHelper.build {
                    ShareSheetConfigurator(it, this@MeTabFragment).invoke(this)
                    mActionSheetItems = createDefaultFunctionActionSheets()
                }
                shareDialog.show()
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "actionSheet.show exception=$e", e)
        }
    }

    /**
     * Unfollow confirmation. The red button goes to ShowActionSheetClickListener, and the cancel
     * button, dismiss and cancel paths do not unfollow.
     */
    internal fun showActionSheet() {
        activity?.let {
            val actionSheet = ActionSheet.create(it)
            actionSheet.setMainTitle("确认要取消关注吗( °ー°〃)")
            actionSheet.addButton("取消关注", ActionSheet.RED_STYLE_BTN)
            actionSheet.addCancelButton("我手滑了")
            actionSheet.setOnButtonClickListener(ShowActionSheetClickListener(actionSheet, this))
            actionSheet.setOnDismissListener(object : ActionSheet.OnDismissListener {
                override fun onDismiss() {
                    LogUtil.d(TAG, "actionSheet dismissed, showing=${actionSheet.isShowing}")
                }
            })
            // Cancelling, for example by pressing back, closes the sheet without unfollowing.
            actionSheet.setOnCancelListener(DialogInterface.OnCancelListener { actionSheet.dismiss() })
            actionSheet.show()
        }
    }

    /**
     * Returns two rows: share page, block toggle and report in the first, and an empty second row.
     */
    internal fun createDefaultFunctionActionSheets(): Array<ArrayList<ActionSheetItem>> {
        val ignoreActionSheet = ActionSheetFactory.createIgnoreActionSheet()
        // Preference read by delegate, with false as the default. While the uin is not marked, the
        // item offers to block; after that, it offers to cancel.
        val isBlockUser by PreferenceExt.preference(PROFILE_SP_NAME, mUin.toString(), false, true)
        ignoreActionSheet.label = BaseApplicationLike.gApplicationLike.application
            .getString(if (!isBlockUser) R.string.share_ignore else R.string.cancel_ignore)
        ignoreActionSheet.textSize = resources.getDimension(R.dimen.me_tab_action_sheet_label_size)
        return arrayOf(
            ArrayList<ActionSheetItem>().apply { add(ActionSheetFactory.createSharePersonalPageActionSheet()); add(ignoreActionSheet); add(ActionSheetFactory.createReportActionSheet()) },
            ArrayList<ActionSheetItem>().apply { }
        )
    }


    /**
     * Also called after login, so it must be safe to repeat. The title starts empty and
     * transparent, and initPersonalInfoView later fills in the name.
     */
    private fun initTitleBar() {
        titleBar.setLeftButtonVisibility(View.VISIBLE)
        if(showWangKa) {
            titleBar.setRightButton2(7, this)
        }
        setTitleBarScrollChange(
            false, 0, 0, 255, true,
            "", "", Color.WHITE, Color.BLACK
        )
        titleBar.doTransparent()
        isShowSettingIcon(true)
        isShowWangKaIcon(false)
    }

    /**
     * Builds the two-tab pager and links collapsing of the header to the title bar and to
     * pull-to-refresh.
     */
    private fun initViewPagerAndTabLayout(view: View?) {
        val adapter = ViewPagerAdapter(childFragmentManager).apply {
            addFragment(mProfileDynamicFragment, tab_names[0])//动态
            bindChild(mProfileDynamicFragment)
            addFragment(mProfileCollectFragment, tab_names[1])//收藏
        }

        view?.apply {
            findViewById<View>(R.id.personal_information_container).apply {
                // The header container stays at least one title bar tall, so the pinned area is
                // never hidden under the title bar.
                minimumHeight = BoodoBaseTitleBar.titleBarHeightImpl(BaseApplicationLike.getBaseApplication().application)
            }
            findViewById<ViewPager>(R.id.view_pager).let { pager ->
                pager.offscreenPageLimit = OFF_SCREEN_PAGE
                pager.adapter = adapter
                pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        LogUtil.d(TAG, "page selected: ${adapter.getPageTitle(position)}, current item is ${pager.currentItem}")
                    }
                })
                findViewById<TabLayoutEx>(R.id.navigation_dynamic_favorite_tab).let { tabLayout ->
                    tabLayout.setTabMode(0)
                    tabLayout.setHandleBusinessCallback(object : TabLayoutEx.HandleBusinessCallback {
                        override fun handleBusiness(position: Int) {
                            LogUtil.d(TAG, "tab selected: $position")
                        }
                    })
                    TabLayoutExUtils.setChangeFontSizeTabLayout(tabLayout, pager, tab_names.asList())
                }
                findViewById<AppBarLayout>(R.id.appBar_Layout).apply {
                    addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                        override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                            // The AppBarLayout offset is zero when expanded and negative when
                            // collapsing. For example, i = -120 gives mScrollPos 120, which drives
                            // the title-bar fade.
                            mScrollPos = -i
                            updateTitleBarWhenScrollChange(mScrollPos, mIsShade)
                            updateUserInfoTitleBarWhenScrollChanged(mScrollPos)

                            // Pull-to-refresh works only when the header is fully expanded, so a
                            // downward drag while collapsed scrolls the header instead of starting
                            // a refresh.
                            if (i < 0) {
                                mSwipeRefreshLayout?.isEnabled = false
                            } else {
                                mSwipeRefreshLayout?.isEnabled = true
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Fetches the balance only after a change event. The flag is cleared right after the request
     * is sent, so a failed fetch is not retried until the next event.
     */
    fun refreshBooCoin() {
        if (mIsBooCoinChanged) {//BooCoin变化后刷新余额
            GetAccountBalance().execute().subscribe(Consumer {
                val booCoin = it ?: return@Consumer
                booCoinNum?.text = booCoin.toString()
                LogUtil.d("MeTabFragment", "booCoin is $booCoin")
            }, Consumer<Throwable> {
                LogUtil.d(TAG, "refreshBooCoin error: ${it.message}")
            })
            mIsBooCoinChanged = false
        }
    }


    /**
     * Sends the personal-info request and returns the raw response stream. The subscription added
     * here maps the response into a fresh ProfileInfoData, hands it to the dynamic and history
     * fragments, and repaints the header on the main thread; errors are only logged.
     */
    private fun initPersonInfoData(uin: Long, view: View): Observable<FromServiceMsg<SPersonalInfoRsp>> {
        if (mTabClickTime != 0L) {
            LogUtil.d("MeTabFragment.timeLog", "MeTabFragment personal info request server time: ${System.currentTimeMillis()} ms")
        }

        SPersonalInfoReq().apply {
            this.uin = uin
            this.type = 0
        }.let { req ->
            val request = ToServiceMsg.build(PersonInfoRequest(req))
            return WnsClient.INSTANCE.sendWnsRequest(request, SPersonalInfoRsp::class.java).apply {
                addDisposable(map(PersonalInfoMapper(ProfileInfoData()))
                        .subscribeOn(ThreadManager.Schedulers.wns)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<ProfileInfoData> { info ->
                            mPersonalInfoData = info
                            mProfileDynamicFragment.setPersonalInfo(info)
                            mProfileHistoryFragment.setPersonalInfo(info)
                            initPersonalInfoView(info!!)

                            if (mTabClickTime != 0L) {
                                LogUtil.d("MeTabFragment.timeLog", "MeTabFragment personal info refresh UI time: ${System.currentTimeMillis()} ms")
                            }
                        }, Consumer<Throwable> {
                            LogUtil.d(TAG, "initPersonInfoData error: ${it.message}")
                        }))
            }
        }
    }


    /**
     * Paints every header field from the data, then resets the follow button and the state-based
     * visibilities.
     */
    private fun initPersonalInfoView(data: ProfileInfoData) {
        val visitorName = if (mUserState == VISITOR) getString(R.string.visitor_profile_name) else ""
        val visitorIntro = if (mUserState == VISITOR) getString(R.string.visitor_profile_intro) else getString(R.string.default_profile_intro)
        // Blank names and intros fall back to visitor strings on a VISITOR page. Other pages get
        // an empty name and the default intro.
        name?.text = if (data.name.isNotBlank()) data.name else visitorName //姓名
        intro?.text = if (data.intro.isNotBlank()) data.intro else visitorIntro //个人简介
        intro?.setIncludeFontPadding(mUserState != VISITOR)
        booCoinNum?.text = data.leftBb.toString() //bocoin
        followNum?.text = data.focusNum.toString() //关注数
        fansNum?.text = data.fansNum.toString() //粉丝数
        medalNum?.text = data.medalInfo.medal_count.toString() //勋章数

        // 勋章背景显示
        if (!TextUtils.isEmpty(data.medalInfo.medal_lv_img)) {
            medalContainer?.visibility = View.VISIBLE
            medalIcon?.let {
                // The medal icon is requested at 19dp square; the container is hidden when there
                // is no medal image URL.
                val size = ConvertUtil.dp2px(19f)
                FrescoUtil.load(
                        simpleDraweeView = it,
                        url = Uri.parse(data.medalInfo.medal_lv_img),
                        desiredWidth = size,
                        desiredHeight = size,
                        notifyListener = true
                )
            }
        } else {
            medalContainer?.visibility = View.GONE
        }

        when (data.sex) {
            MALE -> {
                sex?.visibility = View.VISIBLE
                sex?.setImageResource(R.drawable.icon_profile_male)
            }
            FEMALE -> {
                sex?.visibility = View.VISIBLE
                sex?.setImageResource(R.drawable.icon_profile_female)
            }
            else -> {
                sex?.visibility = View.GONE
            }
        }


        // 封面
        val coverUrl = data.cover
        coverImage?.let {
            FrescoUtil.load(it, Uri.parse(coverUrl), 0, 0, null, false)
            LogUtil.d(TAG,"cover url is ${data.cover}.")
        }


        // 获得头像
        val avatarUrl = data.avatar
        avatarImage?.let {
            ImageLoader.load(it, Uri.parse(avatarUrl), 0, 0, null, false, null, true)
            LogUtil.d(TAG,"avatar url is ${data.avatar}.")
        }

        // 头像底图添加
        avatarCover?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The drawable is rebuilt on every repaint. A software layer is set first so it draws in
        // software.
        avatarCover?.background = HeadCoverDrawable().also {
            it.setBorderWidth(ConvertUtil.dp2px(2f))
            it.setColor(Color.argb(0, 255, 255, 255))
            it.setVTagSize(Point(ConvertUtil.dp2px(18f), ConvertUtil.dp2px(20f)))
            it.setDrawVTag((data.userFlag and UserData.TALENT) == 1 && (data.userFlag and UserData.CERTIFICATION) == 2)
        }


        // Shows the loaded name as the title-bar text while keeping the transparent style set in
        // initTitleBar.
        setTitleBarScrollChange(
            false, 0, 0, 255, true,
            "", name?.text.toString(), Color.WHITE, Color.BLACK
        )
        refreshFollowState()
        refreshProfileUi()
    }


    /**
     * A followed user gets a gray button with the followed icon and the message text; an
     * unfollowed user gets a red button with the follow text.
     */
    internal fun refreshFollowState() {
        followUserContainer?.let {
            if (mPersonalInfoData?.hasFollowed() == true) {
                it.setBackgroundResource(R.drawable.btn_gray_background)
                followUserText?.visibility = View.GONE //关注用户文字
                followUserImage?.visibility = View.VISIBLE //关注用户图标
                sendMessageText?.visibility = View.VISIBLE //发起会话
            } else {
                it.setBackgroundResource(R.drawable.btn_red_background)
                followUserText?.visibility = View.VISIBLE
                followUserImage?.visibility = View.GONE
                sendMessageText?.visibility = View.GONE
            }
        }
    }

    /**
     * Reports the click. When already following, it asks to confirm the unfollow; otherwise it
     * only redraws the follow button.
     */
    private fun followUserClickListener(): (View) -> Unit {
        return {
            if(mPersonalInfoData?.hasFollowed() == true){
                ReportManager.reportBizData("119", null, null, null, "2", "20125")
                showActionSheet()
            }else {
                ReportManager.reportBizData("119", null, null, null, "2", "20124")
                refreshFollowState()
            }
        }
    }

    /**
     * Routes a login outcome into the same handlers as the base class callbacks; a cancel counts
     * as a failure.
     */
    private fun showLoginDiLogUtil() {
        activity?.let {
            AccountUtil.login(it, loginCallback = object: LoginDialog.LoginCallback{
                override fun onSuccess() {
                    onLoginSuccess()
                }

                override fun onFailure() {
                    onLoginFailure()
                }

                override fun onCancel() {
                    onLoginFailure()
                }
            })
        }
    }


    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so a position
     * indexes matching entries.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
    }

    /**
     * Only the outcome of the last refresh is kept; dismissRefresh shows it.
     */
    private fun updateRefreshTips(isUpdateSuccess: Boolean) {
        mRefreshTips = if (isUpdateSuccess) {
            "- 更新成功 -"
        } else {
            "- 电波连接失败 -"
        }
    }

    fun getRefreshTips(): String {
        return mRefreshTips
    }

    /**
     * The toast's vertical offset equals the title-bar height, so it appears just under the bar.
     */
    fun getTipsOffset(): Int {
        return titleBar.getTitleBarHeight()
    }

    /**
     * Merges a sync payload into the loaded profile. Keys under "profile" replace cover, avatar,
     * name, intro and sex; top-level "medalId" and "medalUrl" replace the medal fields. For
     * example, {"profile":{"name":"A"}} changes only the name. With no profile loaded, nothing
     * changes.
     */
    private fun convertJsonToInfoData(data: JSONObject?) {
        val profile = data?.optJSONObject("profile")
        if (profile != null) {
            mPersonalInfoData?.apply {
                cover = if (profile.has("cover")) profile.optString("cover") else mPersonalInfoData?.cover ?: ""
            }
            mPersonalInfoData?.apply {
                avatar = if (profile.has("avatar")) profile.optString("avatar") else mPersonalInfoData?.avatar ?: ""
            }
            mPersonalInfoData?.apply {
                name = if (profile.has("name")) profile.optString("name") else mPersonalInfoData?.name ?: ""
            }
            mPersonalInfoData?.apply {
                intro = if (profile.has("intro")) profile.optString("intro") else mPersonalInfoData?.intro ?: ""
            }
            mPersonalInfoData?.apply {
                sex = if (profile.has("sex")) profile.optInt("sex") else mPersonalInfoData?.sex ?: UNKNOW
            }
        }
        mPersonalInfoData?.apply {
            medalInfo.apply {
                medal_lv_id = if (data != null && data.has("medalId")) data.optInt("medalId") else mPersonalInfoData?.medalInfo?.medal_lv_id ?: 0
            }
        }
        mPersonalInfoData?.apply {
            medalInfo.apply {
                medal_lv_img = if (data != null && data.has("medalUrl")) data.optString("medalUrl") else mPersonalInfoData?.medalInfo?.medal_lv_img ?: ""
            }
        }
    }
}

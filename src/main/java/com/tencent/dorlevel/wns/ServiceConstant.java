/*
 * Holds the command names a client uses to address remote service methods, as public string
 * constants on one final class. Most values are a module path, a slash, then a method name; some
 * constants hold only the module part shared by a family of commands. Every String here is a
 * compile-time constant, so Java copies its value into each calling class when that class is
 * compiled, and a changed value reaches callers only after they are recompiled. The class keeps no
 * mutable state, and its single object, INSTANCE, exists for code that needs an object rather than
 * static access.
 */
package com.tencent.dorlevel.wns;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated from outside;
 * the constants are listed roughly alphabetically by name, and that order carries no meaning for
 * the values.
 */
public final class ServiceConstant {
    /**
     * Splitting at the slash gives the module NFA.AdsStatServer.AdsStatObj and the method
     * doReport; every public command below splits the same way, except the two public MODULE
     * constants, which have no slash.
     */
    public static final String CMD_AD_REPORT = "NFA.AdsStatServer.AdsStatObj/doReport";
    /**
     * Equals CMD_ALGORITHM_REPORT_MODULE followed by "/reportRealTimeData", so the two must change
     * together to stay consistent.
     */
    public static final String CMD_ALGORITHM_REPORT = "community.ReportMtServer.ReportMtServerObj/reportRealTimeData";
    /**
     * Module part only; CMD_ALGORITHM_REPORT, CMD_AV_PLAY_COUNT_REPORT,
     * CMD_REPORT_UNINTERESTED_PGC and CMD_REPORT_UNINTERESTED_UGC each equal this value plus a
     * slash and a method name. Being private, it cannot be used to build names outside this class.
     */
    private static final String CMD_ALGORITHM_REPORT_MODULE = "community.ReportMtServer.ReportMtServerObj";
    /**
     * The buy-module commands here, CMD_APP_PURCHASE_GET_COUPONLIST, CMD_BUY_COMIC and
     * CMD_CANCEL_PAY all start with the value of CMD_APP_PURCHASE_MODULE followed by a slash.
     */
    public static final String CMD_APP_PURCHASE_GET_ACCOUNT_BALANCE = "comic_buy_mt_svr/GetCouponNum";
    public static final String CMD_APP_PURCHASE_GET_COUPONLIST = "comic_buy_mt_svr/GetCouponList";
    /**
     * Public module part with no method name, unlike the full commands around it; the four
     * commands that start with it append a slash and the method.
     */
    public static final String CMD_APP_PURCHASE_MODULE = "comic_buy_mt_svr";
    /**
     * Starts with the value of CMD_APP_UPGRADE_MODULE; CMD_APP_UPGRADE_REPORT shares that module
     * and differs only in the method part.
     */
    public static final String CMD_APP_UPGRADE_CHECK = "community_app_version_upgrade_check/checkAppVersionUpgrade";
    private static final String CMD_APP_UPGRADE_MODULE = "community_app_version_upgrade_check";
    public static final String CMD_APP_UPGRADE_REPORT = "community_app_version_upgrade_check/reportInstallInfo";
    /**
     * Paired by name with the CMD_AV_PLAY_COUNT_REPORT$annotations method at the end of the class;
     * renaming this constant without renaming that method breaks the pairing, since nothing else
     * links them.
     */
    public static final String CMD_AV_PLAY_COUNT_REPORT = "community.ReportMtServer.ReportMtServerObj/reportVideoPlayCount";
    /**
     * First of the relation-chain commands; this one, CMD_FOLLOW, CMD_FOLLOWER_UPDATE,
     * CMD_GET_FANS_LIST, CMD_GET_UN_ATTENTION_FLAG, CMD_GET_UN_ATTETION_LIST,
     * CMD_PULL_FOLLOWER_LIST and CMD_UNFOLLOW all start with FOLLOW_MODULE plus a slash.
     */
    public static final String CMD_BATCH_FOLLOW = "community.RelationchainMtServer.RelationchainMtObj/messFollow";
    public static final String CMD_BUY_COMIC = "comic_buy_mt_svr/BuyComicSection";
    public static final String CMD_CANCEL_PAY = "comic_buy_mt_svr/CancelBuyComicSection";
    public static final String CMD_CHECK_LOGIN_Guide = "community.NewGuideMtServer.NewGuideMtObj/checkLoginGuide";
    public static final String CMD_COLLECT_COMIC = "comic_new_collect_mt_svr/CollectComic";
    /**
     * CMD_COMIC_ACCOUNT_LOGIN, CMD_PUSH_REGISTER and CMD_PUSH_UNREGISTER use the same comic_login
     * module with different method parts.
     */
    public static final String CMD_COMIC_ACCOUNT_CHECKLOGIN = "comic_login/check_login";
    public static final String CMD_COMIC_ACCOUNT_LOGIN = "comic_login/login";
    public static final String CMD_COMIC_GET_CATEGORY_LIST = "comic_category_mt_svr/GetAppVideoCategoryList";
    /**
     * A separate string from CMD_COMIC_GET_CATEGORY_LIST with a different method part, so choosing
     * one constant or the other selects a different remote method.
     */
    public static final String CMD_COMIC_GET_CATEGORY_LIST_V2 = "comic_category_mt_svr/GetComicCategoryListV2";
    public static final String CMD_COMIC_GET_NEXT_WORKS = "comic.AppMainPageMtServer.AppMainPageMtObj/GetNextWorks";
    public static final String CMD_COMIC_REPORT_ON_LINE = "community.AppReportDataMtServer.AppReportDataMtObj/ReportOnline";
    /**
     * Shares the CountMtObj module with CMD_PRISE, CMD_READ_REPORT and CMD_REPORT_DANMAKU.
     */
    public static final String CMD_COMPLAIN_REPORT = "community.CountMtServer.CountMtObj/ComplainReport";
    public static final String CMD_CONFIG_REQUEST = "Comm.ConfigurationMtServer.ConfigurationMtObj/getConf";
    public static final String CMD_DATA_REPORT = "bodong_app_reportdata/reportData";
    public static final String CMD_DATA_VIDEO_ERROR_REPORT = "bodong_app_reportdata/ReportVideoData";
    public static final String CMD_DELETE_POSTS = "community.PublishMtServer.PublishMtObj/deleteFeed";
    public static final String CMD_DISCUSSION = "community.DiscussMtServer.DiscussMtObj/GetDiscussDigestList";
    public static final String CMD_FOLLOW = "community.RelationchainMtServer.RelationchainMtObj/follow";
    public static final String CMD_FOLLOWER_UPDATE = "community.RelationchainMtServer.RelationchainMtObj/isMyFollowUserPostFeeds";
    public static final String CMD_GET_AD_DATA = "ComicAdv.CommercializationAdvSvr.CommercializationAdvObj/GetBatchAdsData";
    public static final String CMD_GET_AD_STRATEGY = "ComicAdv.CommercializationAdvSvr.CommercializationAdvObj/GetAdsInterval";
    public static final String CMD_GET_ANIMATION_SECTION_LIST = "comic_basic_operate_mt_svr/GetVideoContentList";
    public static final String CMD_GET_ANIMATION_SUMMARY_INFO = "comic_basic_operate_mt_svr/GetVideoSummaryInfo";
    public static final String CMD_GET_BOODO_DANMU_COLOR_LIST = "comic_danmu_mt_svr/GetBoodoDanmuColorList";
    public static final String CMD_GET_COMIC_CATEGORY_LIST_RANDOM = "comic_category_mt_svr/GetComicCategoryListRandom";
    public static final String CMD_GET_COMIC_COLLECT_STATUS = "comic_new_collect_mt_svr/GetCollectStatus";
    public static final String CMD_GET_COMIC_TAB_FEEDS_DATA = "ComicTab.ComicTabSvr.ComicTabServantObj/GetTabInfo";
    public static final String CMD_GET_COMIC_UPDATETS_AND_STATUS = "comic_reader_mt_svr/GetComicUpdateTsAndStatus";
    public static final String CMD_GET_COMMENT_DANMAKU = "comic_comment_v2_mt_svr/GetCommentDanmu";
    /**
     * Holds exactly the same string as CMD_POST_RECOMMEND_ID, so anything keyed on the string
     * value cannot tell the two constants apart.
     */
    public static final String CMD_GET_COMMUNITY_FEEDS_LIST = "community.MainPageMtServer.MainPageMtObj/getCommunityRecommendFeedsId";
    public static final String CMD_GET_COMMUNITY_OPERATE_LIST = "community.MainPageMtServer.MainPageMtObj/getCommunityOperateList";
    public static final String CMD_GET_COMMUNITY_TAG_LIST = "community.MainPageMtServer.MainPageMtObj/getCommunityTabList";
    public static final String CMD_GET_DUB_IMMERSIVE_FEEDS = "community.BoodoDubMtServer.BoodoDubMtObj/getDubProductList";
    public static final String CMD_GET_EMERGENCY_INFORMATION = "emergency_information_mt_svr/GetEmergencyInformation";
    public static final String CMD_GET_FANS_LIST = "community.RelationchainMtServer.RelationchainMtObj/getFansList";
    public static final String CMD_GET_FEEDS_DATA = "community.MainPageMtServer.MainPageMtObj/getAppComicFeeds";
    public static final String CMD_GET_FEEDS_ENTRANCE = "comic.AppMainPageMtServer.AppMainPageMtObj/GetEntrance";
    public static final String CMD_GET_FEEDS_MODULE = "comic.AppMainPageMtServer.AppMainPageMtObj/GetModule";
    public static final String CMD_GET_FESTIVE_LIST = "community.FestiveMtServer.FestiveMtObj/GetFestiveList";
    public static final String CMD_GET_GIFT_INFO = "community.GiftInfoServer.GiftInfoObj/getGiftInfo";
    public static final String CMD_GET_HOT_LABELS = "community.PublishMtServer.PublishMtObj/getHotTag";
    public static final String CMD_GET_IMMERSIVE_FEEDS = "community.MainPageMtServer.MainPageMtObj/getImmersiveFeeds";
    public static final String CMD_GET_INTERACT_LIST = "comic_msg_center_mt_svr/getInteractList";
    public static final String CMD_GET_LABEL_LIST = "community.PublishMtServer.PublishMtObj/getTagList";
    public static final String CMD_GET_POST_WITH_RECORD_ID = "community.PostMtServer.PostMtObj/getCommunityFeedsInfo";
    public static final String CMD_GET_QQ_FRIENDS = "community.FansServer.FansObj/getBoodoQQFriendNum";
    public static final String CMD_GET_RANKING_BY_TAG = "community.TopMtServer.TopMtObj/GetTopicTopData";
    public static final String CMD_GET_RANKING_DESCRIPTION = "community.TopMtServer.TopMtObj/GetDescription";
    public static final String CMD_GET_RANKING_TAGS = "community.TopMtServer.TopMtObj/GetTopicTop";
    public static final String CMD_GET_RANK_MUSIC_LIST = "community.QQMusicMtServer.QQMusicMtObj/GetRankMusicList";
    public static final String CMD_GET_READER_FEEDS = "comic_reader_mt_svr/GetReaderFeeds";
    /**
     * Holds exactly the same string as CMD_POST_RECOMMEND_LIST; both start with
     * CMD_RECOMMEND_POST_MODULE, as does CMD_GET_POST_WITH_RECORD_ID.
     */
    public static final String CMD_GET_RECOMMEND_POST_LIST = "community.PostMtServer.PostMtObj/getCommunityFeedsList";
    public static final String CMD_GET_RED_POINT_INFO = "community_RedPointTaskMtServer/GetRedPointInfo";
    public static final String CMD_GET_SECTION_DETAIL = "comic_basic_operate_mt_svr/getAllContentListWithPayStatus";
    public static final String CMD_GET_SECTION_PAYINFO = "comic_basic_operate_mt_svr/GetSectionPayInfo";
    public static final String CMD_GET_SPLASH_LABELS = "community.NewGuideMtServer.NewGuideMtObj/getNewGuideInfo";
    public static final String CMD_GET_SUBSCRIBE_TAB = "community.BoodoSubscribeTabMtServer.BoodoSubscribeTabMtObj/GetSubscribeTab";
    public static final String CMD_GET_SYS_MSG_LIST = "comic_msg_center_mt_svr/getSysMsgList";
    public static final String CMD_GET_UNREAD_MSG_TOTAL = "comic_msg_center_mt_svr/getUnreadMsgTotal";
    /**
     * The method part of the value is setUnFollowMsgFold; go by the value rather than the GET in
     * the constant name when deciding what this command calls.
     */
    public static final String CMD_GET_UN_ATTENTION_FLAG = "community.RelationchainMtServer.RelationchainMtObj/setUnFollowMsgFold";
    public static final String CMD_GET_UN_ATTETION_LIST = "community.RelationchainMtServer.RelationchainMtObj/getFollowListV2";
    public static final String CMD_GET_USER_DANMAKU_FLAG = "comic_user_config_mt_svr/GetUserDanmuFlag";
    public static final String CMD_GET_VIDEO_CATEGORY_LIST_RANDOM = "comic_category_mt_svr/GetAppVideoCategoryListRandom";
    public static final String CMD_GET_VOUCHER_LIST = "comic_voucher_mt_svr/GetComicVoucherList";
    /**
     * Paired by name with the CMD_HISTORY_ADD$annotations method below; the history constants from
     * CMD_PROFILE_HISTORY_CLEAR to CMD_PROFILE_HISTORY_SETWATCHPOINT use the same module with
     * other method parts.
     */
    public static final String CMD_HISTORY_ADD = "community.BrowsingHistoryServer.BrowsingHistoryObj/Add";
    public static final String CMD_HTTP_AGENT = "community.HttpAgentMtServer.HttpAgentMtServerObj/DoHttpRequest";
    /**
     * Built during class initialization; because the String fields are compile-time constants,
     * their values are fixed before this line runs, wherever it sits among them.
     */
    public static final ServiceConstant INSTANCE = new ServiceConstant();
    public static final String CMD_MANGA_RECOMMEND = "comic_recommend_mt_svr/GetSearchRecommend";
    public static final String CMD_MINE_TAB_COMIC = "comic_card_collect_mt_svr/UpdateComicDisplay";
    public static final String CMD_MINE_TAB_TASK_CENTER = "community.AppTaskCenterMtServer.AppTaskCenterMtObj/GetMyTabSignInInfo";
    public static final String CMD_MINE_TAB_USERINFO = "community.PersonalPageMtServer.PersonalPageMtObj/getMyTabInfo";
    public static final String CMD_MODIFY_SPLASH_LABELS = "community.NewGuideMtServer.NewGuideMtObj/modifyNewGuideInfo";
    public static final String CMD_OPE_TAB = "community.MainPageMtServer.MainPageMtObj/getBoodoOperateList";
    public static final String CMD_PAY_WITH_READ_COUPON = "comic_basic_operate_mt_svr/ConsumeReadCoupon";
    public static final String CMD_PAY_WITH_WELFARE = "PayCareCenter.PayCareSvr.PayCareObj/PayWithWelfare";
    public static final String CMD_POST_DANMAKU = "comic_danmu_mt_svr/PostBoodoDanmu";
    public static final String CMD_POST_ICON_OPERATION_INFO = "community.MainPageMtServer.MainPageMtObj/getCommunityIconOperateInfo";
    /**
     * Same string as CMD_GET_COMMUNITY_FEEDS_LIST, so changing one without the other makes the two
     * names address different methods.
     */
    public static final String CMD_POST_RECOMMEND_ID = "community.MainPageMtServer.MainPageMtObj/getCommunityRecommendFeedsId";
    /**
     * Same string as CMD_GET_RECOMMEND_POST_LIST; the two names are interchangeable as long as
     * both values stay identical.
     */
    public static final String CMD_POST_RECOMMEND_LIST = "community.PostMtServer.PostMtObj/getCommunityFeedsList";
    public static final String CMD_POST_VIDEO_DANMAKU = "comic_danmu_mt_svr/PostVideoDanmu";
    public static final String CMD_PRISE = "community.CountMtServer.CountMtObj/Prise";
    public static final String CMD_PROFILE_DYNAMIC = "community.PersonalPageMtServer.PersonalPageMtObj/getPersonalDynamic";
    public static final String CMD_PROFILE_HISTORY_CLEAR = "community.BrowsingHistoryServer.BrowsingHistoryObj/Clear";
    public static final String CMD_PROFILE_HISTORY_DEL = "community.BrowsingHistoryServer.BrowsingHistoryObj/Del";
    public static final String CMD_PROFILE_HISTORY_GET = "community.BrowsingHistoryServer.BrowsingHistoryObj/Get";
    public static final String CMD_PROFILE_HISTORY_GETREADSTATUS = "community.BrowsingHistoryServer.BrowsingHistoryObj/GetReadStatus";
    public static final String CMD_PROFILE_HISTORY_MERGE = "community.BrowsingHistoryServer.BrowsingHistoryObj/Merge";
    public static final String CMD_PROFILE_HISTORY_SETWATCHPOINT = "community.BrowsingHistoryServer.BrowsingHistoryObj/SetWatchpoint";
    public static final String CMD_PROFILE_INFO = "community.PersonalPageMtServer.PersonalPageMtObj/getPersonalInfo";
    public static final String CMD_PUBLISH_CATEGORY_TAG = "community.TagMtServer.TagMtServerObj/getCommunityPublishCategoryTag";
    public static final String CMD_PUBLISH_RECOMMEND_ORIGINAL_WORKS = "community.PublishMtServer.PublishMtObj/GetRecommendOriginals";
    public static final String CMD_PULL_COLLECT_LIST = "comic_collect_mt_svr/getMyCollectList";
    public static final String CMD_PULL_DIRECT_WORD = "community.CommSearchMtServer.CommSearchMtObj/GetDirectSearchConfig";
    public static final String CMD_PULL_FOLLOWER_LIST = "community.RelationchainMtServer.RelationchainMtObj/getCommunityMyFollowUserFeedsList";
    public static final String CMD_PULL_HOT_WORD = "community.CommSearchMtServer.CommSearchMtObj/GetHotWordList";
    public static final String CMD_PULL_KOL = "community.MainPageMtServer.MainPageMtObj/getCommunityRecommendFamousList";
    public static final String CMD_PULL_SEARCH_TIPS = "community.CommSearchMtServer.CommSearchMtObj/GetSearchTips";
    public static final String CMD_PUSH_HEART_BEAT = "community.AppPushMtServer.AppPushMtObj/PushCmdHeartBeat";
    /**
     * Despite the PUSH prefix in the name, the value sits under the comic_login module, as does
     * CMD_PUSH_UNREGISTER.
     */
    public static final String CMD_PUSH_REGISTER = "comic_login/report_app_info";
    public static final String CMD_PUSH_UNREGISTER = "comic_login/loginout_report_app_info";
    public static final String CMD_QUERY_COMIC_DETAIL = "comic_basic_operate_mt_svr/QueryComicDetail";
    public static final String CMD_QUERY_COMIC_SECTION_BUY_INFO = "comic_basic_operate_mt_svr/QueryComicSectionBuyInfo";
    public static final String CMD_QUERY_DANMAKU_BATCH = "comic_danmu_mt_svr/QueryBoodoDanmuBatch";
    public static final String CMD_QUERY_READ_PROGRESS = "comic_basic_operate_mt_svr/QueryReadProgress";
    public static final String CMD_QUERY_SECTION_DETAIL = "comic_basic_operate_mt_svr/QuerySectionDetail";
    public static final String CMD_QUERY_SIGN_IN_STATE = "community.AppTaskCenterMtServer.AppTaskCenterMtObj/QuerySignInRewardState";
    public static final String CMD_QUERY_USER_BUY_INFO = "comic_basic_operate_mt_svr/QueryUserBuyInfo";
    public static final String CMD_QUERY_VIDEO_DANMAKU = "comic_danmu_mt_svr/QueryVideoDanmu";
    /**
     * Paired by name with the CMD_READ_REPORT$annotations method at the end of the class, so a
     * rename has to cover both.
     */
    public static final String CMD_READ_REPORT = "community.CountMtServer.CountMtObj/ReadReport";
    public static final String CMD_RECEIVE_GIFT = "community.GiftInfoServer.GiftInfoObj/receiveGift";
    /**
     * Module part shared by CMD_GET_COMMUNITY_FEEDS_LIST, CMD_GET_COMMUNITY_OPERATE_LIST,
     * CMD_GET_COMMUNITY_TAG_LIST, CMD_GET_FEEDS_DATA, CMD_GET_IMMERSIVE_FEEDS, CMD_OPE_TAB,
     * CMD_POST_ICON_OPERATION_INFO, CMD_POST_RECOMMEND_ID, CMD_PULL_KOL and
     * CMD_SEND_COMMUNITY_EXPOSE_REPORT.
     */
    private static final String CMD_RECOMMEND_MAIN_PAGE_MODULE = "community.MainPageMtServer.MainPageMtObj";
    private static final String CMD_RECOMMEND_POST_MODULE = "community.PostMtServer.PostMtObj";
    /**
     * Module part shared by CMD_PUBLISH_CATEGORY_TAG, CMD_RECORDING_GET_DUB_SOURCE,
     * CMD_RECORDING_GET_DUB_TAB, CMD_TAG_MODULE_LIST and CMD_TAG_RECOMMEND_LIST.
     */
    private static final String CMD_RECOMMEND_TAG_SERVER_MODULE = "community.TagMtServer.TagMtServerObj";
    /**
     * Same string as CMD_TAG_MODULE_LIST, so both names address one remote method while the values
     * match.
     */
    public static final String CMD_RECORDING_GET_DUB_SOURCE = "community.TagMtServer.TagMtServerObj/getTagCommonModuleList";
    public static final String CMD_RECORDING_GET_DUB_TAB = "community.TagMtServer.TagMtServerObj/getCommunityTagDetailInfo";
    public static final String CMD_RECORDING_GET_SOUND_BGM_CLASSIFY = "community.BoodoDubMtServer.BoodoDubMtObj/getSoundAndBGMClassify";
    public static final String CMD_RECORDING_GET_SOUND_BGM_DETAIL = "community.BoodoDubMtServer.BoodoDubMtObj/getSoundAndBGMDetail";
    public static final String CMD_RECORDING_GET_SOURCE = "community.BoodoDubMtServer.BoodoDubMtObj/getDubMaterialList";
    public static final String CMD_RECORDING_GUIDE_STATUS = "community.BoodoDubMtServer.BoodoDubMtObj/handleUserNewGuide";
    public static final String CMD_REGISTER_IM_USER = "community.IMCloudMtServer.IMCloudMtObj/registerUser";
    /**
     * Its object segment is ReportMtObj, not the ReportMtServerObj in CMD_ALGORITHM_REPORT_MODULE,
     * so this value does not start with that module constant; CMD_REPORT_MUSIC_PLAY is the same.
     */
    public static final String CMD_REPORT_CLICK_RANKING = "community.ReportMtServer.ReportMtObj/ReportRecommendCard";
    public static final String CMD_REPORT_DANMAKU = "community.CountMtServer.CountMtObj/ComplainDanmuReport";
    public static final String CMD_REPORT_MUSIC_PLAY = "community.ReportMtServer.ReportMtObj/ReportPlayMusic";
    public static final String CMD_REPORT_READ_TIME = "comic_read_time_mt_svr/ReportPicReadTime";
    public static final String CMD_REPORT_SCORE_APP = "community.AppReportDataMtServer.AppReportDataMtObj/ReportScoreApp";
    public static final String CMD_REPORT_TOUCH_FEEDS = "community.AppReportDataMtServer.AppReportDataMtObj/ReportTouchFeeds";
    public static final String CMD_REPORT_UNINTERESTED_PGC = "community.ReportMtServer.ReportMtServerObj/reportUninterestFeed";
    public static final String CMD_REPORT_UNINTERESTED_UGC = "community.ReportMtServer.ReportMtServerObj/reportUninterestTopic";
    public static final String CMD_SAVE_READ_PROGRESS = "comic_basic_operate_mt_svr/SaveReadProgress";
    public static final String CMD_SEARCH = "community.CommSearchMtServer.CommSearchMtObj/SearchList";
    public static final String CMD_SEND_COMMENT = "comic_comment_v2_mt_svr/PostComment";
    public static final String CMD_SEND_COMMUNITY_EXPOSE_REPORT = "community.MainPageMtServer.MainPageMtObj/sendCommunityExposeReport";
    public static final String CMD_SUBAREA = "community.PartitionMtServer.PartitionMtObj/getCategoryListEx";
    public static final String CMD_TAG_GET_PUSH_DETAIL = "community.AppPushControlServer.AppPushControlObj/GetPushOpenDetail";
    /**
     * Equal in value to CMD_RECORDING_GET_DUB_SOURCE; editing just one of them splits the two
     * apart.
     */
    public static final String CMD_TAG_MODULE_LIST = "community.TagMtServer.TagMtServerObj/getTagCommonModuleList";
    public static final String CMD_TAG_RECOMMEND_LIST = "community.TagMtServer.TagMtServerObj/getTagRecommModuleList";
    public static final String CMD_TAG_SET_PUSH_OPEN_STATE = "community.AppPushControlServer.AppPushControlObj/SetPushOpenState";
    public static final String CMD_TVK_GET_TOKEN = "community.TencentVideoMtServer.TencentVideoMtObj/GetTxVideoToken";
    public static final String CMD_TVK_REFRESH_TOKEN = "community.TencentVideoMtServer.TencentVideoMtObj/RefreshTxVideoToken";
    /**
     * Public module part for the two token commands above it, each of which is this value plus a
     * slash and a method name.
     */
    public static final String CMD_TVK_TOKEN_MODULE = "community.TencentVideoMtServer.TencentVideoMtObj";
    public static final String CMD_UNFOLLOW = "community.RelationchainMtServer.RelationchainMtObj/unFollow";
    /**
     * Value is a single module and method, ComicDispatch and DispatchUnion, with no dotted path
     * like most other commands.
     */
    public static final String CMD_UNION_REQUEST = "ComicDispatch/DispatchUnion";
    public static final String CMD_USER_COLLECT_LIST = "comic_collect_mt_svr/getUserCollectList";
    /**
     * Private module part; each relation-chain command listed at CMD_BATCH_FOLLOW begins with this
     * value and a slash.
     */
    private static final String FOLLOW_MODULE = "community.RelationchainMtServer.RelationchainMtObj";
    /**
     * Private module part shared by CMD_PULL_DIRECT_WORD, CMD_PULL_HOT_WORD, CMD_PULL_SEARCH_TIPS
     * and CMD_SEARCH.
     */
    private static final String SEARCH_COMMON_MODULE = "community.CommSearchMtServer.CommSearchMtObj";

    /**
     * Private, so INSTANCE is the only object of this class; the constructor does no work.
     */
    private ServiceConstant() {}

    // Holders for the annotations Kotlin placed on the matching constants
    public static void CMD_AV_PLAY_COUNT_REPORT$annotations() {}

    /**
     * Empty and static, so calling it has no effect; it belongs to CMD_HISTORY_ADD by name alone.
     */
    public static void CMD_HISTORY_ADD$annotations() {}

    /**
     * Same empty shape as the two methods above, tied to CMD_READ_REPORT only by its name.
     */
    public static void CMD_READ_REPORT$annotations() {}
}

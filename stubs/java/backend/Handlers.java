// Stand-in backend (outside code): the commands it answers, keyed "servant/function". Each
// handler reads "req" with the app's own protocol classes and returns the "rsp" struct.
package backend;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSessionExt;
import com.tencent.dorlevel.wns.protocols.ComicDispatch.SDispatchUnionReq;
import com.tencent.dorlevel.wns.protocols.ComicDispatch.SDispatchUnionRsp;
import com.tencent.dorlevel.wns.protocols.ComicTab.GetTabInfoReq;
import com.tencent.dorlevel.wns.protocols.ComicTab.GetTabInfoRsp;
import com.tencent.dorlevel.wns.protocols.ComicTab.ModuleItemInfo;
import com.tencent.dorlevel.wns.protocols.ComicTab.TabDesignInfo;
import com.tencent.dorlevel.wns.protocols.ComicTab.TabModuleData;
import com.tencent.dorlevel.wns.protocols.comic.SGetEntranceReq;
import com.tencent.dorlevel.wns.protocols.comic.SGetEntranceRsp;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SEntranceItem;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.ESectionPerssiom;
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SAllFeedDetail;
import com.tencent.dorlevel.wns.protocols.community.SGetAppComicFeedsRsp;
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SComicFeedDetail;
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.STagInfo;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicSectionPicInfo;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodySectionInfo;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailReq;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailRsp;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryReadProgressReq;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryReadProgressRsp;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQuerySectionDetailReq;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQuerySectionDetailRsp;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSaveReadProgressReq;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSaveReadProgressRsp;
import com.tencent.dorlevel.wns.protocols.comic_center.ComicSummaryInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusReq;
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusReqElement;
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRsp;
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRspElement;
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicReq;
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicReqParam;
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRsp;
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam;
import com.tencent.dorlevel.wns.protocols.comic_center.SPostCommentReq;
import com.tencent.dorlevel.wns.protocols.comic_center.SPostCommentRsp;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.PostDanmuReqBody;
import com.tencent.dorlevel.wns.protocols.comic_center.PostDanmuRspBody;
import com.tencent.dorlevel.wns.protocols.comic_center.QueryDanmuBatchReqBody;
import com.tencent.dorlevel.wns.protocols.comic_center.QueryDanmuBatchRspBody;
import com.tencent.dorlevel.wns.protocols.comic_center.QueryDanmuReqBody;
import com.tencent.dorlevel.wns.protocols.comic_center.QueryDanmuRspBody;
import com.tencent.dorlevel.wns.protocols.comic_center.SDanmuDetail;
import com.tencent.dorlevel.wns.protocols.comic_login.SCheckLoginReq;
import com.tencent.dorlevel.wns.protocols.comic_login.SCheckLoginRsp;
import com.tencent.dorlevel.wns.protocols.comic_login.SLoginReq;
import com.tencent.dorlevel.wns.protocols.comic_login.SLoginRsp;
import com.tencent.dorlevel.wns.protocols.community.DubProductExtInfo;
import com.tencent.dorlevel.wns.protocols.community.SCountPriseReq;
import com.tencent.dorlevel.wns.protocols.community.SFeeds;
import com.tencent.dorlevel.wns.protocols.community.SVideoDesc;
import com.tencent.dorlevel.wns.protocols.community.SVideoList;
import com.tencent.dorlevel.wns.protocols.community.SCountPriseRsp;
import com.tencent.dorlevel.wns.protocols.community.SFollowReq;
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFeedsIdReq;
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommendFeedsIdRsp;
import com.tencent.dorlevel.wns.protocols.community.SGuessWhatYouChasingList;
import com.tencent.dorlevel.wns.protocols.community.SFollowRsp;
import com.tencent.dorlevel.wns.protocols.community.SSearchComicVideoInfo;
import com.tencent.dorlevel.wns.protocols.community.SSearchLabelInfo;
import com.tencent.dorlevel.wns.protocols.community.SSearchListReq;
import com.tencent.dorlevel.wns.protocols.community.SSearchListRsp;
import com.tencent.dorlevel.wns.protocols.community.SearchContentReq;
import com.tencent.dorlevel.wns.protocols.community.SearchContentRsp;
import com.tencent.dorlevel.wns.protocols.community.SUnFollowReq;
import com.tencent.dorlevel.wns.protocols.community.SUnFollowRsp;
import com.tencent.dorlevel.wns.protocols.community.PublishReq;
import com.tencent.dorlevel.wns.protocols.community.PublishRsp;
import com.tencent.dorlevel.wns.protocols.community.ReportDataReq;
import com.tencent.dorlevel.wns.protocols.community.ReportDataRsp;

import com.tencent.imsdk.ImWire;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Handlers {

    /** What a handler sees: the request packet, the signed-in user (0 for none) and the time. */
    static final class Call {
        final UniPacket packet;
        final long uid;
        final long now;

        Call(UniPacket packet, long uid, long now) {
            this.packet = packet;
            this.uid = uid;
            this.now = now;
        }

        <T extends JceStruct> T req(T prototype) {
            return packet.get("req", prototype);
        }
    }

    /** A request that the backend refuses: the code goes to the reply's result code. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JceStruct handle(Call call) throws Failure;
    }

    static final int TOKEN_EXPIRES_SECONDS = 30 * 24 * 3600;

    private final Backend backend;
    private final Store store;
    final Map<String, Handler> routes = new HashMap<>();
    /** The outside SDKs' services and the upload gateway (SdkRoutes). */
    final SdkRoutes sdk;

    Handlers(Backend backend, Store store) {
        this.backend = backend;
        this.store = store;
        routes.put("comic_login/login", this::login);
        routes.put("bodong_app_reportdata/reportData", this::reportData);
        routes.put("comic_login/check_login", this::checkLogin);
        routes.put("community.PersonalPageMtServer.PersonalPageMtObj/getPersonalInfo", this::getPersonalInfo);
        routes.put("community.PersonalPageMtServer.PersonalPageMtObj/getPersonalDynamicV2", this::getPersonalDynamic);
        routes.put("ComicDispatch/DispatchUnion", this::dispatchUnion);
        routes.put("comic.AppMainPageMtServer.AppMainPageMtObj/GetEntrance", this::getEntrance);
        routes.put("ComicTab.ComicTabSvr.ComicTabServantObj/GetTabInfo", this::getTabInfo);
        routes.put("comic_basic_operate_mt_svr/QueryComicDetail", this::queryComicDetail);
        routes.put("comic_basic_operate_mt_svr/QuerySectionDetail", this::querySectionDetail);
        routes.put("comic_basic_operate_mt_svr/GetVideoContentList", this::getVideoContentList);
        routes.put("comic_basic_operate_mt_svr/GetVideoSummaryInfo", this::getVideoSummaryInfo);
        routes.put("comic_basic_operate_mt_svr/QueryReadProgress", this::queryReadProgress);
        routes.put("comic_basic_operate_mt_svr/SaveReadProgress", this::saveReadProgress);
        routes.put("community.BrowsingHistoryServer.BrowsingHistoryObj/Get", this::browsingHistory);
        routes.put("comic_basic_operate_mt_svr/QueryUserBuyInfo", this::queryUserBuyInfo);
        routes.put("comic_basic_operate_mt_svr/QueryComicSectionBuyInfo", this::queryComicSectionBuyInfo);
        routes.put("comic_basic_operate_mt_svr/GetSectionPayInfo", this::getSectionPayInfo);
        routes.put("comic_buy_mt_svr/BuyComicSection", this::buyComicSection);
        routes.put("comic_buy_mt_svr/GetCouponNum", this::getCouponNum);
        routes.put("comic_buy_mt_svr/GetCouponList", this::getCouponList);
        routes.put("community.GiftInfoServer.GiftInfoObj/getGiftInfo", this::getGiftInfo);
        routes.put("community.GiftInfoServer.GiftInfoObj/receiveGift", this::receiveGift);
        routes.put("comic_new_collect_mt_svr/CollectComic", this::collectComic);
        routes.put("comic_new_collect_mt_svr/GetCollectStatus", this::getCollectStatus);
        routes.put("comic_collect_mt_svr/getMyCollectList", this::getMyCollectList);
        routes.put("community.TagMtServer.TagMtServerObj/getTagClassifyByAdmin", this::getTagClassifyByAdmin);
        routes.put("community.RelationchainMtServer.RelationchainMtObj/follow", this::follow);
        routes.put("community.RelationchainMtServer.RelationchainMtObj/unFollow", this::unFollow);
        routes.put("community.CountMtServer.CountMtObj/Prise", this::prise);
        routes.put("comic_comment_v2_mt_svr/PostComment", this::postComment);
        routes.put("comic_comment_v2_mt_svr/GetCommentDanmu", this::commentDanmu);
        routes.put("comic_danmu_mt_svr/QueryBoodoDanmuBatch", this::queryDanmuBatch);
        routes.put("comic_danmu_mt_svr/PostBoodoDanmu", this::postDanmu);
        routes.put("comic_danmu_mt_svr/QueryVideoDanmu", this::queryVideoDanmu);
        routes.put("comic_danmu_mt_svr/PostVideoDanmu", this::postVideoDanmu);
        routes.put("community.PublishMtServer.PublishMtObj/publish", this::publish);
        routes.put("community.PublishMtServer.PublishMtObj/GetRecommendOriginals", this::recommendOriginals);
        routes.put("community.CommSearchMtServer.CommSearchMtObj/SearchContent", this::searchContent);
        routes.put("community.CommSearchMtServer.CommSearchMtObj/SearchList", this::searchList);
        routes.put("comic_msg_center_mt_svr/getInteractList", this::getInteractList);
        routes.put("comic_msg_center_mt_svr/getSysMsgList", this::getSysMsgList);
        routes.put("community.RelationchainMtServer.RelationchainMtObj/getFansList", this::getFansList);
        routes.put("community.MainPageMtServer.MainPageMtObj/getCommunityRecommendFeedsId", this::recommendFeeds);
        routes.put("community.MainPageMtServer.MainPageMtObj/getImmersiveFeeds", this::immersiveFeeds);
        routes.put("comic.AppMainPageMtServer.AppMainPageMtObj/GetBannerV3", this::getBannerV3);
        routes.put("GiftCenter.GiftCenterSvr.GiftCenterObj/GetNewUserAwardInfo", this::getNewUserAwardInfo);
        routes.put("community_RedPointTaskMtServer/GetRedPointInfo", this::getRedPointInfo);
        routes.put("community.AppPushMtServer.AppPushMtObj/PushCmdHeartBeat", this::pushCmdHeartBeat);
        routes.put("imsdk/login", this::imLogin);
        routes.put("imsdk/sendmsg", this::imSendMsg);
        routes.put("imsdk/pull", this::imPull);
        routes.put("imsdk/profile", this::imProfile);
        routes.put("community_app_version_upgrade_check/checkAppVersionUpgrade", this::checkAppVersionUpgrade);
        routes.put("community.BoodoSubscribeTabMtServer.BoodoSubscribeTabMtObj/GetSubscribeTab", this::getSubscribeTab);
        routes.put("Comm.ConfigurationMtServer.ConfigurationMtObj/getConf", this::getConf);
        routes.put("community.BoodoDubMtServer.BoodoDubMtObj/getDubMaterialList", this::getDubMaterialList);
        routes.put("community.AppTaskCenterMtServer.AppTaskCenterMtObj/GetMyTabSignInInfo", this::getMyTabSignInInfo);
        routes.put("community.PersonalPageMtServer.PersonalPageMtObj/getMyTabInfoConfig", this::getMyTabInfoConfig);
        sdk = new SdkRoutes(backend, store, routes, this);
    }

    /** The config of the asked app key, its version (1) and the seconds before the app asks again (2 h). */
    private JceStruct getConf(Call call) throws Failure {
        com.tencent.dorlevel.wns.protocols.Comm.SGetConfReq req = call.req(new com.tencent.dorlevel.wns.protocols.Comm.SGetConfReq());
        String data = store.config(req.appkey);
        if (data == null) {
            throw new Failure(1, "no config " + req.appkey);
        }
        return new com.tencent.dorlevel.wns.protocols.Comm.SGetConfRsp(data, 1, 7200);
    }

    private JceStruct login(Call call) {
        SLoginReq req = call.req(new SLoginReq());
        String key = req.login_type == 0 ? "" : (req.openid.isEmpty() ? req.code : req.openid);
        Store.User user = store.login(req.login_type, key);
        SLoginRsp rsp = new SLoginRsp();
        rsp.uid = user.uid;
        rsp.openid = req.openid;
        rsp.nick_name = user.nick;
        rsp.face_url = user.face;
        rsp.token = user.token;
        rsp.token_expires = call.now + TOKEN_EXPIRES_SECONDS;
        rsp.expires = rsp.token_expires;
        rsp.server_time = call.now;
        rsp.im_cloud_user_sign = user.token;
        return rsp;
    }

    /** Keeps the report lines of the batch; an empty batch is refused with ret 1. */
    private JceStruct reportData(Call call) {
        ReportDataReq req = call.req(new ReportDataReq());
        if (req.datas == null || req.datas.isEmpty()) {
            return new ReportDataRsp(1, "no report lines");
        }
        store.report(req.datas);
        return new ReportDataRsp(0, "");
    }

    private JceStruct checkLogin(Call call) throws Failure {
        SCheckLoginReq req = call.req(new SCheckLoginReq());
        Store.User user = req.session_data_app == null ? null
                : store.user(req.session_data_app.uin, req.session_data_app.token);
        if (user == null) {
            throw new Failure(-2, "not signed in");
        }
        SCheckLoginRsp rsp = new SCheckLoginRsp();
        SUidSessionExt ext = new SUidSessionExt();
        ext.uin = user.uid;
        ext.token = user.token;
        ext.token_expires = call.now + TOKEN_EXPIRES_SECONDS;
        rsp.session_data_ext = ext;
        rsp.server_time = call.now;
        rsp.im_cloud_user_sign = user.token;
        return rsp;
    }

    /** The IM service (the IM SDK stand-in's servant): the user of identifier, with the signature login gave. */
    private Store.User imUser(Call call) throws Failure {
        ImWire req = call.req(new ImWire());
        Store.User user = null;
        try {
            user = store.user(Long.parseLong(req.identifier), req.userSig);
        } catch (NumberFormatException e) {
            // not a user id
        }
        if (user == null) {
            throw new Failure(70003, "invalid identifier or userSig");
        }
        return user;
    }

    private JceStruct imLogin(Call call) throws Failure {
        ImWire rsp = new ImWire();
        rsp.identifier = String.valueOf(imUser(call).uid);
        return rsp;
    }

    /** Keeps a text message for its peer, a known user; answers its sequence number and time. */
    private JceStruct imSendMsg(Call call) throws Failure {
        Store.User user = imUser(call);
        ImWire req = call.req(new ImWire());
        Store.User peer = null;
        try {
            peer = store.user(Long.parseLong(req.peer));
        } catch (NumberFormatException e) {
            // not a user id
        }
        if (peer == null) {
            throw new Failure(20003, "unknown peer " + req.peer);
        }
        Store.ImMessage m = store.imSend(user.uid, peer.uid, req.text, call.now);
        ImWire rsp = new ImWire();
        rsp.seq = m.seq;
        rsp.time = m.time;
        return rsp;
    }

    /** The messages to and from the user after req.seq. */
    private JceStruct imPull(Call call) throws Failure {
        Store.User user = imUser(call);
        ImWire rsp = new ImWire();
        for (Store.ImMessage m : store.imMessages(user.uid, call.req(new ImWire()).seq)) {
            ImWire w = new ImWire();
            w.seq = m.seq;
            w.from = String.valueOf(m.from);
            w.peer = String.valueOf(m.to);
            w.text = m.text;
            w.time = m.time;
            rsp.msgs.add(w);
        }
        return rsp;
    }

    /** The nick and face of each asked user (req.msgs[].from) the backend knows. */
    private JceStruct imProfile(Call call) throws Failure {
        imUser(call);
        ImWire rsp = new ImWire();
        for (ImWire asked : call.req(new ImWire()).msgs) {
            Store.User u = null;
            try {
                u = store.user(Long.parseLong(asked.from));
            } catch (NumberFormatException e) {
                // not a user id
            }
            if (u != null) {
                ImWire p = new ImWire();
                p.from = String.valueOf(u.uid);
                p.nick = u.nick;
                p.face = u.face;
                rsp.msgs.add(p);
            }
        }
        return rsp;
    }

    /** The profile of the asked user (req.uin, or the caller when 0). */
    private JceStruct getPersonalInfo(Call call) throws Failure {
        com.tencent.dorlevel.wns.protocols.community.SPersonalInfoReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.community.SPersonalInfoReq());
        Store.User user = store.user(req.uin != 0 ? req.uin : call.uid);
        if (user == null) {
            throw new Failure(-4, "no user " + req.uin);
        }
        com.tencent.dorlevel.wns.protocols.community.SPersonalInfoRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.SPersonalInfoRsp();
        rsp.uin = user.uid;
        rsp.name = user.nick;
        rsp.avatar = user.face;
        rsp.vecTitleInfo = new ArrayList<>();
        rsp.leftBb = store.data.wallet.balance;
        rsp.leftBbDetailUrl = store.data.wallet.page;
        rsp.hasFollow = store.follows(call.uid, user.uid) ? 1 : 0;
        rsp.hasFollowMe = store.follows(user.uid, call.uid) ? 1 : 0;
        return rsp;
    }

    /** The posts of the asked user's page (the data file's posts by req.uin), in one page. */
    private JceStruct getPersonalDynamic(Call call) {
        com.tencent.dorlevel.wns.protocols.community.SPersonalDynamicReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.community.SPersonalDynamicReq());
        com.tencent.dorlevel.wns.protocols.community.SPersonalDynamicRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.SPersonalDynamicRsp();
        rsp.list = new ArrayList<>();
        for (Store.Post p : store.data.posts) {
            if (p.author == req.uin) {
                rsp.list.add(feed(p));
            }
        }
        rsp.total = rsp.list.size();
        rsp.isEnd = 1;
        return rsp;
    }

    /** The app's answer codes for a gift pack the account may not have, and one it has received. */
    static final int GIFT_NOT_FOR_ACCOUNT = 140001;
    static final int GIFT_RECEIVED = 140005;
    /** The app's user type of an account new to the gift pack. */
    static final int GIFT_NEW_USER = 1;

    /** The data file's gift pack for the signed-in account: listed if it is for the account and not yet received. */
    private JceStruct getGiftInfo(Call call) {
        call.req(new com.tencent.dorlevel.wns.protocols.community.SGetGiftInfoReq());
        com.tencent.dorlevel.wns.protocols.community.SGetGiftInfoRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.SGetGiftInfoRsp();
        Store.GiftPack pack = store.data.gift;
        rsp.ret = giftState(pack, call.uid);
        if (rsp.ret == GIFT_NOT_FOR_ACCOUNT) {
            rsp.reason = "The welcome pack is for new accounts only";
        } else if (rsp.ret == GIFT_RECEIVED) {
            rsp.reason = "You have received the welcome pack";
        } else {
            rsp.user_type = GIFT_NEW_USER;
            rsp.gift_detail = new com.tencent.dorlevel.wns.protocols.community.GiftDetail();
            rsp.gift_detail.gift_id = pack.id;
            rsp.gift_detail.gift_name = pack.name;
            rsp.gift_detail.gift_content_list = new ArrayList<>();
            for (Store.Gift g : pack.gifts) {
                com.tencent.dorlevel.wns.protocols.community.GiftContent content =
                        new com.tencent.dorlevel.wns.protocols.community.GiftContent();
                content.gift_id = pack.id;
                content.sub_gift_id = g.id;
                content.sub_title = g.title;
                content.desc = g.desc;
                content.award_type = g.awardType;
                content.award_num = g.awardNum;
                rsp.gift_detail.gift_content_list.add(content);
            }
        }
        return rsp;
    }

    /** Receives the gift pack for the signed-in account, which keeps it; refused as getGiftInfo refuses it. */
    private JceStruct receiveGift(Call call) {
        com.tencent.dorlevel.wns.protocols.community.SReceiveGiftReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.community.SReceiveGiftReq());
        Store.GiftPack pack = store.data.gift;
        int ret = pack == null || req.gift_id != pack.id ? GIFT_NOT_FOR_ACCOUNT : giftState(pack, call.uid);
        if (ret == 0 && !store.receiveGift(call.uid, pack.id)) {
            ret = GIFT_RECEIVED;
        }
        return new com.tencent.dorlevel.wns.protocols.community.SReceiveGiftRsp(ret, ret == 0 ? "" : "gift pack not received");
    }

    /** 0 if the pack is for the account and not received yet, else the code that says why not. */
    private int giftState(Store.GiftPack pack, long uid) {
        Store.User user = store.user(uid);
        if (pack == null || user == null || !pack.accounts.contains(user.loginKey)) {
            return GIFT_NOT_FOR_ACCOUNT;
        }
        return store.giftsOf(uid).contains(pack.id) ? GIFT_RECEIVED : 0;
    }

    /** The signed-in account's balance: the wallet's of the data file. */
    private JceStruct getCouponNum(Call call) {
        call.req(new com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponNumReq());
        com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponNumRsp rsp =
                new com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponNumRsp();
        rsp.leftBb = store.data.wallet.balance;
        return rsp;
    }

    /** The coin packs on sale (the data file's wallet packs) and the balance. */
    private JceStruct getCouponList(Call call) {
        call.req(new com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponListReq());
        com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponListRsp rsp =
                new com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponListRsp();
        rsp.coupon = new ArrayList<>();
        for (Store.Pack p : store.data.wallet.packs) {
            com.tencent.dorlevel.wns.protocols.comic_center.CouponList item =
                    new com.tencent.dorlevel.wns.protocols.comic_center.CouponList();
            item.count = p.count;
            item.price = p.price;
            rsp.coupon.add(item);
        }
        rsp.leftBb = store.data.wallet.balance;
        return rsp;
    }

    /** Answers each batched request (a UniPacket under its command) with its own reply packet. */
    private JceStruct dispatchUnion(Call call) {
        SDispatchUnionReq req = call.req(new SDispatchUnionReq());
        SDispatchUnionRsp rsp = new SDispatchUnionRsp();
        rsp.key_rsp_buf = new LinkedHashMap<>();
        if (req.key_req_buf != null) {
            for (Map.Entry<String, byte[]> e : req.key_req_buf.entrySet()) {
                rsp.key_rsp_buf.put(e.getKey(), backend.answer(e.getValue(), call.uid));
            }
        }
        return rsp;
    }

    private JceStruct getEntrance(Call call) {
        call.req(new SGetEntranceReq());
        SGetEntranceRsp rsp = new SGetEntranceRsp();
        rsp.list = new ArrayList<>();
        for (Store.Entrance e : store.data.entrances) {
            SEntranceItem item = new SEntranceItem();
            item.id = e.id;
            item.name = e.name;
            item.iconUrl = backend.imageUrl("icon/" + e.id + ".png");
            item.jumpUrl = e.jumpUrl;
            rsp.list.add(item);
        }
        return rsp;
    }

    /** The data file's tab of the requested type, else its first tab. */
    /** The dub tabs, and a page of one tab's materials (tab 0: the first), after the material id lastId. */
    private JceStruct getDubMaterialList(Call call) {
        com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListReq());
        com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListRsp();
        rsp.tabList = new ArrayList<>();
        rsp.materialList = new ArrayList<>();
        Store.DubTab shown = null;
        for (Store.DubTab t : store.data.dubTabs) {
            com.tencent.dorlevel.wns.protocols.community.tabItem item = new com.tencent.dorlevel.wns.protocols.community.tabItem(t.id);
            item.tabName = t.name;
            rsp.tabList.add(item);
            if (t.id == req.tabId || (req.tabId == 0 && shown == null)) {
                shown = t;
            }
        }
        rsp.isEnd = 1;
        if (shown != null) {
            boolean after = req.lastId == 0;
            for (Store.DubMaterial m : shown.materials) {
                if (!after) {
                    after = m.id == req.lastId;
                    continue;
                }
                if (rsp.materialList.size() == Math.max(req.pageSize, 1)) {
                    rsp.isEnd = 0;
                    break;
                }
                com.tencent.dorlevel.wns.protocols.community.dubMaterial d = new com.tencent.dorlevel.wns.protocols.community.dubMaterial(m.id, m.type);
                d.title = m.title;
                d.coverUrl = m.cover.isEmpty() ? "" : backend.imageUrl(m.cover);
                d.picTotal = m.pictures.size();
                d.dubCount = m.dubs;
                d.originExtInfo = new com.tencent.dorlevel.wns.protocols.community.originMaterialExtInfo();
                d.originExtInfo.materialPicList = new ArrayList<>();
                for (String picture : m.pictures) {
                    com.tencent.dorlevel.wns.protocols.community.originMaterialPicInfo pic = new com.tencent.dorlevel.wns.protocols.community.originMaterialPicInfo();
                    pic.pic_url = backend.imageUrl(picture);
                    pic.words = new ArrayList<>();
                    d.originExtInfo.materialPicList.add(pic);
                }
                rsp.materialList.add(d);
                rsp.lastId = m.id;
            }
        }
        return rsp;
    }

    private JceStruct getTabInfo(Call call) {
        GetTabInfoReq req = call.req(new GetTabInfoReq());
        TabDesignInfo design = new TabDesignInfo();
        design.vecModule = new ArrayList<>();
        Store.Tab tab = null;
        for (Store.Tab t : store.data.tabs) {
            if (t.type == req.type || tab == null) {
                tab = t;
            }
        }
        if (tab != null) {
            design.id = tab.type;
            for (Store.Module m : tab.modules) {
                ModuleItemInfo item = new ModuleItemInfo();
                item.id = m.id;
                item.name = m.name;
                item.moduleData = new TabModuleData();
                item.moduleData.comicCategoryData = new ArrayList<>();
                for (String id : m.comics) {
                    Store.Comic c = store.comic(id);
                    if (c != null) {
                        item.moduleData.comicCategoryData.add(summary(c));
                    }
                }
                design.vecModule.add(item);
            }
        }
        // The tab's feed: the comics of its modules, each once, req.num after the req.totalFeed already shown.
        List<Store.Comic> comics = new ArrayList<>();
        if (tab != null) {
            for (Store.Module m : tab.modules) {
                for (String id : m.comics) {
                    Store.Comic c = store.comic(id);
                    if (c != null && !comics.contains(c)) {
                        comics.add(c);
                    }
                }
            }
        }
        int from = (int) Math.min(Math.max(req.totalFeed, 0), comics.size());
        int to = req.num > 0 ? (int) Math.min(from + req.num, comics.size()) : comics.size();
        design.feeds = new SGetAppComicFeedsRsp();
        design.feeds.comicList = new SAllFeedDetail();
        design.feeds.comicList.comicFeeds = new ArrayList<>();
        for (Store.Comic c : comics.subList(from, to)) {
            design.feeds.comicList.comicFeeds.add(comicFeed(c));
        }
        design.feeds.isEnd = to == comics.size() ? 1 : 0;
        design.feeds.algorithmList = new ArrayList<>();
        design.feeds.algoInfoList = new ArrayList<>();
        GetTabInfoRsp rsp = new GetTabInfoRsp();
        rsp.designInfo = design;
        rsp.totalFeed = to;
        rsp.isEnd = design.feeds.isEnd;
        return rsp;
    }

    /** The gallery's next posts: the other picture posts that open in the gallery, five at a time from position. */
    private JceStruct galleryFeeds(com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsReq req) {
        List<Store.Post> posts = new ArrayList<>(store.data.posts);
        posts.addAll(store.posts());
        List<Store.Post> all = new ArrayList<>();
        for (Store.Post p : posts) {
            if (p.immersive == 1 && !p.photos.isEmpty() && !p.id.equals(req.srcTopicId)) {
                all.add(p);
            }
        }
        int from = (int) Math.min(Math.max(req.position, 0), all.size());
        int to = Math.min(from + 5, all.size());
        com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsRsp(to, to == all.size() ? 1 : 0, new ArrayList<>());
        for (Store.Post p : all.subList(from, to)) {
            rsp.list.add(feed(p));
        }
        rsp.algorithmList = new ArrayList<>();
        rsp.algoInfoList = new ArrayList<>();
        return rsp;
    }

    /**
     * A page of the recommend feed: the data file's comics as comic feeds (when the request takes them),
     * after the lastCnt the list shows and without those it already holds, at most feedsLength of them;
     * the first page (lastCnt 0) carries the feed banners too.
     */
    private JceStruct recommendFeeds(Call call) {
        SGetCommunityRecommendFeedsIdReq req = call.req(new SGetCommunityRecommendFeedsIdReq());
        SGetCommunityRecommendFeedsIdRsp rsp = new SGetCommunityRecommendFeedsIdRsp();
        rsp.listId = req.listId;
        rsp.list = new ArrayList<>();
        boolean afterLast = req.lastFeedId == null || req.lastFeedId.isEmpty();
        for (Store.Post p : store.data.posts) {
            if (afterLast && req.dataType != null && req.dataType.contains(p.dataType)) {
                rsp.list.add(feed(p));
            }
            afterLast |= p.id.equals(req.lastFeedId);
        }
        rsp.comicList = new SAllFeedDetail();
        rsp.comicList.comicFeeds = new ArrayList<>();
        List<Store.Comic> left = new ArrayList<>();
        if (req.withComicFeed != 0) {
            for (Store.Comic c : store.data.comics) {
                if (req.cachedComicIds == null || !req.cachedComicIds.contains(c.id)) {
                    left.add(c);
                }
            }
        }
        left = left.subList(Math.min(Math.max(req.lastCnt, 0), left.size()), left.size());
        int size = req.feedsLength > 0 ? Math.min(req.feedsLength, left.size()) : left.size();
        for (Store.Comic c : left.subList(0, size)) {
            rsp.comicList.comicFeeds.add(comicFeed(c));
        }
        rsp.isEnd = size == left.size() ? 1 : 0;
        rsp.bannerList = new ArrayList<>();
        for (Store.Banner b : req.lastCnt > 0 ? new ArrayList<Store.Banner>() : store.data.feedBanners) {
            com.tencent.dorlevel.wns.protocols.community.SBannerFeeds item = new com.tencent.dorlevel.wns.protocols.community.SBannerFeeds();
            item.id = "banner" + b.id;
            item.coverUrl = b.imgUrl;
            item.jumpUrl = b.jumpUrl;
            item.actName = b.name;
            item.contentType = b.tag;
            item.subTitle = b.subTitle;
            rsp.bannerList.add(item);
        }
        rsp.chasingItemList = new SGuessWhatYouChasingList();
        return rsp;
    }

    /** The loop banners over home's feed, in the data's order (the data file holds none). */
    private JceStruct getBannerV3(Call call) {
        call.req(new com.tencent.dorlevel.wns.protocols.comic.SGetBannerReqV3());
        com.tencent.dorlevel.wns.protocols.comic.SGetBannerRspV3 rsp = new com.tencent.dorlevel.wns.protocols.comic.SGetBannerRspV3();
        rsp.list = new ArrayList<>();
        for (Store.Banner b : store.data.banners) {
            com.tencent.dorlevel.wns.protocols.comic.SBannerDetailProto item = new com.tencent.dorlevel.wns.protocols.comic.SBannerDetailProto();
            item.id = b.id;
            item.name = b.name;
            item.imgUrl = b.imgUrl;
            item.jumpUrl = b.jumpUrl;
            rsp.list.add(item);
        }
        return rsp;
    }

    /** The welfare centre's sign-in tip and page of the Me tab (refused when the data has no Me-tab page). */
    private JceStruct getMyTabSignInInfo(Call call) throws Failure {
        call.req(new com.tencent.dorlevel.wns.protocols.community.SGetMyTabSignInInfoReq());
        if (store.data.myTab == null) {
            throw new Failure(1, "no my tab");
        }
        com.tencent.dorlevel.wns.protocols.community.SGetMyTabSignInInfoRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.SGetMyTabSignInInfoRsp();
        rsp.tip = store.data.myTab.signTip;
        rsp.boodoUrl = store.data.myTab.signUrl;
        return rsp;
    }

    /** The Me tab's modules in the data's order (refused when the data has no Me-tab page). */
    private JceStruct getMyTabInfoConfig(Call call) throws Failure {
        call.req(new com.tencent.dorlevel.wns.protocols.community.SGetMyTabInfoConfigReq());
        if (store.data.myTab == null) {
            throw new Failure(1, "no my tab");
        }
        com.tencent.dorlevel.wns.protocols.community.SGetMyTabInfoConfigRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.SGetMyTabInfoConfigRsp();
        rsp.moduleList = new ArrayList<>();
        for (Store.MyTabModule m : store.data.myTab.modules) {
            com.tencent.dorlevel.wns.protocols.community.SModuleInfo module = new com.tencent.dorlevel.wns.protocols.community.SModuleInfo();
            module.moduleName = m.name;
            module.moduleForm = m.form;
            module.entranceList = new ArrayList<>();
            for (Store.MyTabEntrance e : m.entrances) {
                com.tencent.dorlevel.wns.protocols.community.SEntranceInfo entrance =
                        new com.tencent.dorlevel.wns.protocols.community.SEntranceInfo();
                entrance.id = e.id;
                entrance.name = e.name;
                entrance.secondTitle = e.secondTitle;
                entrance.iconUrl = e.iconUrl;
                entrance.jumpUrl = e.jumpUrl;
                module.entranceList.add(entrance);
            }
            rsp.moduleList.add(module);
        }
        return rsp;
    }

    /** No new-user award runs on this backend: the device is not new and there is no tip to show. */
    private JceStruct getNewUserAwardInfo(Call call) {
        call.req(new com.tencent.dorlevel.wns.protocols.GiftCenter.GetNewUserAwardInfoReq());
        return new com.tencent.dorlevel.wns.protocols.GiftCenter.GetNewUserAwardInfoRsp();
    }

    /** The red points after the asked sequence: the backend keeps no red-point tasks, so none, at the same sequence. */
    /** The data file's channels, all of them whatever the caller's last modify time. */
    private JceStruct getSubscribeTab(Call call) {
        call.req(new com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabReq());
        com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabRsp();
        rsp.lastModifyTs = 1;
        rsp.SubscribeTabList = new ArrayList<>();
        for (Store.Channel c : store.data.channels) {
            com.tencent.dorlevel.wns.protocols.community.SWebSubscribeTab tab =
                    new com.tencent.dorlevel.wns.protocols.community.SWebSubscribeTab();
            tab.id = c.id;
            tab.operateName = c.name;
            tab.behavTabId = c.name;
            tab.desc = c.desc;
            tab.type = c.type;
            rsp.SubscribeTabList.add(tab);
        }
        return rsp;
    }

    /** The asked class's channels (by name; an empty name: the first class), and with the first class all classes. */
    private JceStruct getTagClassifyByAdmin(Call call) {
        com.tencent.dorlevel.wns.protocols.community.SGetTagClassifyByAdminReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.community.SGetTagClassifyByAdminReq());
        com.tencent.dorlevel.wns.protocols.community.SGetTagClassifyByAdminRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.SGetTagClassifyByAdminRsp();
        rsp.tagDetailList = new ArrayList<>();
        rsp.tagClassifyList = new ArrayList<>();
        for (Store.TagClassify c : store.data.tagClassifies) {
            if (req.tagClassify.isEmpty()) {
                com.tencent.dorlevel.wns.protocols.community.STTagClassifyItem item =
                        new com.tencent.dorlevel.wns.protocols.community.STTagClassifyItem(c.id);
                item.tagClassifyName = c.name;
                rsp.tagClassifyList.add(item);
            }
            if (req.tagClassify.isEmpty() ? rsp.tagClassifyList.size() == 1 : req.tagClassify.equals(c.name)) {
                for (Store.Tag t : c.tags) {
                    com.tencent.dorlevel.wns.protocols.community.STClassifyTagDetail d =
                            new com.tencent.dorlevel.wns.protocols.community.STClassifyTagDetail();
                    d.tagName = t.name;
                    d.tagCoverUrl = t.cover;
                    d.tagDetailUrl = t.url;
                    d.tagSubscribeUserCount = t.subscribers;
                    d.topicCount = t.topics;
                    rsp.tagDetailList.add(d);
                }
            }
        }
        return rsp;
    }

    private JceStruct getRedPointInfo(Call call) {
        com.tencent.dorlevel.wns.protocols.redpoint.SGetRedPathTaskListReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.redpoint.SGetRedPathTaskListReq());
        com.tencent.dorlevel.wns.protocols.redpoint.SGetRedPathTaskListRsp rsp =
                new com.tencent.dorlevel.wns.protocols.redpoint.SGetRedPathTaskListRsp();
        rsp.sequence = req.sequence;
        rsp.red_info = new ArrayList<>();
        return rsp;
    }

    /**
     * The upgrade check: the release kept in the Store (none: no new version) is offered when it is newer than the
     * app's version and for its platform; its prompt is shown each time (type 1, frequency 2).
     */
    private JceStruct checkAppVersionUpgrade(Call call) {
        com.tencent.dorlevel.wns.protocols.community.CheckAppVersionUpgradeReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.community.CheckAppVersionUpgradeReq());
        com.tencent.dorlevel.wns.protocols.community.CheckAppVersionUpgradeRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.CheckAppVersionUpgradeRsp(0, "");
        Store.Release release = store.release();
        com.tencent.dorlevel.wns.protocols.community.VersionID current = req.current == null
                ? new com.tencent.dorlevel.wns.protocols.community.VersionID() : req.current;
        int[] have = {current.id_1, current.id_2, current.id_3, current.id_4};
        if (release != null && release.platform == req.platform && java.util.Arrays.compare(release.version, have) > 0) {
            com.tencent.dorlevel.wns.protocols.community.UpgradeVersion v = new com.tencent.dorlevel.wns.protocols.community.UpgradeVersion(
                    new com.tencent.dorlevel.wns.protocols.community.VersionID(release.version[0], release.version[1],
                            release.version[2], release.version[3]),
                    release.platform, release.title, release.content, release.link, release.md5);
            v.should_prompt = 1;
            v.prompt_type = 1;
            v.prompt_freq = 2;
            rsp.has_new_version = 1;
            rsp.force_upgrade = release.force ? 1 : 0;
            rsp.new_version = v;
        }
        return rsp;
    }

    /** The live-update heartbeat: no update commands are pending; interval 0 leaves the app's own default. */
    private JceStruct pushCmdHeartBeat(Call call) {
        call.req(new com.tencent.dorlevel.wns.protocols.community.PushCmdHeartBeatReq());
        com.tencent.dorlevel.wns.protocols.community.PushCmdHeartBeatRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.PushCmdHeartBeatRsp();
        rsp.trigger_cmd = new byte[0];
        rsp.heartbeat_interval = 0;
        rsp.accountStatus = 0;
        return rsp;
    }

    /** A comic as the feeds carry it. */
    private SComicFeedDetail comicFeed(Store.Comic c) {
        SComicFeedDetail f = new SComicFeedDetail();
        f.id = c.id;
        f.comicId = c.id;
        f.comicName = c.name;
        f.title = c.name;
        f.desc = c.desc;
        f.authorName = c.author;
        f.comicCoverUrl = backend.imageUrl("cover/" + c.id + ".png");
        f.imgUrl = f.comicCoverUrl;
        f.sectionId = c.sections.isEmpty() ? "" : c.sections.get(0).id;
        f.tags = new ArrayList<>();
        for (String t : c.tags) {
            STagInfo tag = new STagInfo();
            tag.tagName = t;
            f.tags.add(tag);
        }
        return f;
    }

    /**
     * The video list of the immersive screen (immersive_type 2): the data file's video posts after the first
     * position of them (the post it follows, srcTopicId, among them: the app drops those it shows); the next
     * position is past them all, the last page. Other types are the gallery's next posts.
     */
    private JceStruct immersiveFeeds(Call call) throws Failure {
        com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsReq());
        if (req.immersive_type != 2) {
            return galleryFeeds(req);
        }
        List<Store.Post> videos = new ArrayList<>();
        for (Store.Post p : store.data.posts) {
            if (p.video != null) {
                videos.add(p);
            }
        }
        com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsRsp();
        rsp.list = new ArrayList<>();
        for (Store.Post p : videos.subList((int) Math.min(Math.max(req.position, 0), videos.size()), videos.size())) {
            rsp.list.add(feed(p));
        }
        rsp.position = videos.size();
        rsp.isEnd = 1;
        rsp.algorithmList = new ArrayList<>();
        rsp.algoInfoList = new ArrayList<>();
        return rsp;
    }

    /** A post as the feeds carry it: its author and, for a video post, its video (a published post: its postId and uid). */
    private SFeeds feed(Store.Post p) {
        SFeeds f = new SFeeds();
        f.id = p.id != null ? p.id : p.postId;
        f.title = p.title;
        f.content = p.content;
        f.url = backend.pageUrl("post") + "?id=" + f.id;
        f.dataType = p.dataType;
        f.author = p.id != null ? p.author : p.uid;
        for (Store.User u : store.data.users) {
            if (u.uid == f.author) {
                f.nickname = u.nick;
                f.head = u.face;
            }
        }
        if (p.video != null) {
            SVideoDesc v = new SVideoDesc();
            v.fileId = p.video.fileId;
            v.videoUrl = p.video.file.isEmpty() ? "" : backend.imageUrl(p.video.file);
            v.coverUrl = backend.imageUrl("cover/" + p.id + ".png");
            v.player = p.video.player;
            v.videoWidth = p.video.width;
            v.videoHeight = p.video.height;
            v.duration = p.video.duration;
            f.videoList = new SVideoList();
            f.videoList.list = new ArrayList<>();
            f.videoList.list.add(v);
        }
        if (p.audio != null) {
            com.tencent.dorlevel.wns.protocols.community.SAudioDesc a = new com.tencent.dorlevel.wns.protocols.community.SAudioDesc();
            a.fileId = p.id;
            a.audioUrl = backend.imageUrl(p.audio.file);
            a.coverUrl = backend.imageUrl("cover/" + p.id + ".png");
            a.duration = p.audio.duration;
            a.audioTitle = p.title;
            f.audioList = new com.tencent.dorlevel.wns.protocols.community.SAudioList();
            f.audioList.list = new ArrayList<>();
            f.audioList.list.add(a);
        }
        if (!p.photos.isEmpty()) {
            f.photoList = new com.tencent.dorlevel.wns.protocols.community.SPhotoList();
            f.photoList.list = new ArrayList<>();
            for (int i = 0; i < p.photos.size(); i++) {
                com.tencent.dorlevel.wns.protocols.community.SPhotoDesc photo = new com.tencent.dorlevel.wns.protocols.community.SPhotoDesc();
                photo.imgId = p.id + "_" + (i + 1);
                String address = p.photos.get(i);
                photo.url = address.startsWith("http") ? address : backend.imageUrl(address);
                // the original: this stand-in's pictures have no larger copy, so it serves the same picture
                photo.rawinfo = new com.tencent.dorlevel.wns.protocols.community.SImageRawInfo(photo.url + "?raw=1");
                f.photoList.list.add(photo);
            }
        }
        f.immersiveFeedsFlag = p.immersive;
        if (p.dubType > 0) {
            f.stDubExtInfo = new DubProductExtInfo();
            f.stDubExtInfo.dubProductType = p.dubType;
        }
        return f;
    }

    private ComicSummaryInfo summary(Store.Comic c) {
        ComicSummaryInfo s = new ComicSummaryInfo();
        s.id = c.id;
        s.name = c.name;
        s.author = c.author;
        s.desc = c.desc;
        s.comicStatus = c.status;
        s.sectionCount = c.sections.size();
        s.coverImg = backend.imageUrl("cover/" + c.id + ".png");
        s.tags = new ArrayList<>(c.tags);
        return s;
    }

    private Store.Comic comic(String id) throws Failure {
        Store.Comic c = store.comic(id);
        if (c == null) {
            throw new Failure(-3, "no comic " + id);
        }
        return c;
    }

    private JceStruct queryComicDetail(Call call) throws Failure {
        SQueryComicDetailReq req = call.req(new SQueryComicDetailReq());
        Store.Comic c = comic(req.comicId);
        SQueryComicDetailBodyComicInfo info = new SQueryComicDetailBodyComicInfo();
        info.comicId = c.id;
        info.comicName = c.name;
        info.comicStatus = c.status;
        info.comicCoverUrl = backend.imageUrl("cover/" + c.id + ".png");
        info.comicSection = new ArrayList<>();
        info.sectionIds = new ArrayList<>();
        int index = 0;
        for (Store.Section s : c.sections) {
            SQueryComicDetailBodySectionInfo si = new SQueryComicDetailBodySectionInfo();
            si.sectionId = s.id;
            si.name = s.name;
            si.sectionTitle = s.title;
            si.index = ++index;
            si.pageCount = s.pages;
            si.maxPicWidth = s.width;
            si.maxPicHeight = s.height;
            si.permission = permission(s);
            si.canRead = !s.paid;
            si.canDownload = !s.paid;
            si.coverUrl = backend.imageUrl("cover/" + c.id + "/" + s.id + "/cover.png");
            info.comicSection.add(si);
            info.sectionIds.add(s.id);
            if (s.paid && info.firstPaySectionId.isEmpty()) {
                info.firstPaySectionId = s.id;
            }
            info.maxPicWidth = Math.max(info.maxPicWidth, s.width);
            info.maxPicHeight = Math.max(info.maxPicHeight, s.height);
        }
        info.comicSectionCount = c.sections.size();
        SQueryComicDetailRsp rsp = new SQueryComicDetailRsp();
        rsp.detailMode = req.detailMode;
        rsp.pageInfo = req.pageInfo;
        rsp.comicInfo = info;
        return rsp;
    }

    private static int permission(Store.Section s) {
        return s.paid ? ESectionPerssiom._EM_SECTION_SIGNLE_BUY : ESectionPerssiom._EM_SECTION_FREE;
    }

    /**
     * A title's episodes (its sections) numbered from 1, those from start to end (both 0: all); a free episode's
     * cloudUrl is its playlist on the HTTP side (anim/{comic}/{section}/index.m3u8), a paid one has none.
     */
    private JceStruct getVideoContentList(Call call) throws Failure {
        com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoContentListReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoContentListReq());
        Store.Comic c = comic(req.id);
        ArrayList<com.tencent.dorlevel.wns.protocols.comic_basic_operate.VideoContentListNode> list = new ArrayList<>();
        for (int n = 1; n <= c.sections.size(); n++) {
            if ((req.start != 0 || req.end != 0) && (n < req.start || n > req.end)) {
                continue;
            }
            Store.Section s = c.sections.get(n - 1);
            com.tencent.dorlevel.wns.protocols.comic_basic_operate.VideoContentListNode node =
                    new com.tencent.dorlevel.wns.protocols.comic_basic_operate.VideoContentListNode();
            node.sectionId = s.id;
            node.sectionName = s.name;
            node.sectionTitle = s.title;
            node.index = n;
            node.canRead = s.paid ? 0 : 1;
            node.permission = permission(s);
            node.coverImg = backend.imageUrl("cover/" + c.id + "/" + s.id + "/cover.png");
            node.cloudUrl = s.paid ? "" : backend.imageUrl("anim/" + c.id + "/" + s.id + "/index.m3u8");
            list.add(node);
        }
        return new com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoContentListRsp(0, "", list);
    }

    /** A title's summary as an animation: its name, author, cover, status, episode count and first episode. */
    private JceStruct getVideoSummaryInfo(Call call) throws Failure {
        com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoSummaryInfoReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoSummaryInfoReq());
        Store.Comic c = comic(req.id);
        com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoSummaryInfoRsp rsp =
                new com.tencent.dorlevel.wns.protocols.comic_basic_operate.GetVideoSummaryInfoRsp();
        rsp.id = c.id;
        rsp.name = c.name;
        rsp.author = c.author;
        rsp.desc = c.desc;
        rsp.status = c.status;
        rsp.sectionCount = c.sections.size();
        rsp.firstSectionId = c.sections.isEmpty() ? "" : c.sections.get(0).id;
        rsp.coverImg = backend.imageUrl("cover/" + c.id + ".png");
        return rsp;
    }

    /** The pages of a free section; a paid section answers not bought (no pages): nothing is ever bought. */
    private JceStruct querySectionDetail(Call call) throws Failure {
        SQuerySectionDetailReq req = call.req(new SQuerySectionDetailReq());
        Store.Comic c = comic(req.comicId);
        Store.Section s = Store.section(c, req.sectionId);
        if (s == null) {
            throw new Failure(-3, "no section " + req.sectionId);
        }
        int i = c.sections.indexOf(s);
        SQuerySectionDetailRsp rsp = new SQuerySectionDetailRsp();
        rsp.comicId = c.id;
        rsp.sectionId = s.id;
        rsp.sectionName = s.name;
        rsp.sectionTitle = s.title;
        rsp.prevSectionId = i > 0 ? c.sections.get(i - 1).id : "";
        rsp.nextSectionId = i + 1 < c.sections.size() ? c.sections.get(i + 1).id : "";
        rsp.permission = permission(s);
        rsp.maxPicWidth = s.width;
        rsp.maxPicHeight = s.height;
        rsp.picInfo = new ArrayList<>();
        rsp.voucherBuyed = 0;
        if (!s.paid) {
            for (int n = 1; n <= s.pages; n++) {
                SComicSectionPicInfo pic = new SComicSectionPicInfo();
                pic.picId = c.id + "_" + s.id + "_" + n;
                pic.picUrl = backend.imageUrl("img/" + c.id + "/" + s.id + "/" + n + ".png");
                pic.width = s.width;
                pic.height = s.height;
                rsp.picInfo.add(pic);
            }
            rsp.picId = rsp.picInfo.get(0).picId;
        } else {
            rsp.errmsg = "section not bought";
        }
        return rsp;
    }

    private JceStruct queryReadProgress(Call call) throws Failure {
        SQueryReadProgressReq req = call.req(new SQueryReadProgressReq());
        Store.Comic c = comic(req.comicId);
        SQueryReadProgressRsp rsp = new SQueryReadProgressRsp();
        rsp.comicId = c.id;
        rsp.comicName = c.name;
        Store.Progress p = store.progress(call.uid, c.id);
        if (p != null) {
            Store.Section s = Store.section(c, p.sectionId);
            rsp.comicSectionId = p.sectionId;
            rsp.comicSectionName = s == null ? "" : s.name;
            rsp.sectionSeq = s == null ? 0 : c.sections.indexOf(s) + 1;
            rsp.comicPicId = p.picId;
            rsp.picSeq = picSeq(p.picId);
            rsp.offset_y = p.offsetY;
            rsp.readTs = p.readTs;
        }
        return rsp;
    }

    /**
     * A page of the caller's browsing history: type 2 the comics read (from the kept read progress, the last
     * read first), type 1 the posts read (none are kept), from start, at most size of them.
     */
    private JceStruct browsingHistory(Call call) throws Failure {
        com.tencent.dorlevel.wns.protocols.community.SGetReq req = call.req(new com.tencent.dorlevel.wns.protocols.community.SGetReq());
        com.tencent.dorlevel.wns.protocols.community.SGetRsp rsp = new com.tencent.dorlevel.wns.protocols.community.SGetRsp();
        rsp.originHistory = new ArrayList<>();
        rsp.postHistory = new ArrayList<>();
        List<Store.Progress> read = req.type == 2 ? store.progressOf(call.uid) : new ArrayList<>();
        int start = Math.min(Math.max(req.start, 0), read.size());
        int end = req.size > 0 ? Math.min(start + req.size, read.size()) : read.size();
        for (Store.Progress p : read.subList(start, end)) {
            Store.Comic c = comic(p.comicId);
            Store.Section s = Store.section(c, p.sectionId);
            com.tencent.dorlevel.wns.protocols.community.SOriginHistory h = new com.tencent.dorlevel.wns.protocols.community.SOriginHistory();
            h.timestamp = p.readTs;
            h.data = new com.tencent.dorlevel.wns.protocols.comic_collect.SReadInfo(c.id, c.name);
            h.data.coverImg = backend.imageUrl("cover/" + c.id + ".png");
            h.data.sectionId = p.sectionId;
            h.data.sectionName = s == null ? "" : s.name;
            h.data.sectionCount = c.sections.size();
            h.data.jumpUrl = "reader?cid=" + c.id + "&sectionId=" + p.sectionId;
            rsp.originHistory.add(h);
        }
        rsp.nextStart = end;
        rsp.isEnd = end >= read.size() ? 1 : 0;
        return rsp;
    }

    private JceStruct saveReadProgress(Call call) throws Failure {
        SSaveReadProgressReq req = call.req(new SSaveReadProgressReq());
        Store.Comic c = comic(req.comicId);
        Store.Section s = Store.section(c, req.sectionId);
        Store.Progress p = new Store.Progress();
        p.comicId = c.id;
        p.sectionId = req.sectionId;
        p.picId = req.picId;
        p.offsetY = req.offset_y;
        p.readTs = req.readTs != 0 ? req.readTs : call.now;
        store.saveProgress(call.uid, p);
        SSaveReadProgressRsp rsp = new SSaveReadProgressRsp();
        rsp.comicId = c.id;
        rsp.sectionId = p.sectionId;
        rsp.comicSectionName = s == null ? "" : s.name;
        rsp.sectionSeq = s == null ? 0 : c.sections.indexOf(s) + 1;
        rsp.picId = p.picId;
        rsp.picSeq = picSeq(p.picId);
        rsp.offset_y = p.offsetY;
        rsp.readTs = p.readTs;
        return rsp;
    }

    /** The app's section flags of the buy info: readable, downloadable, for sale. */
    static final int SECTION_READABLE = 1;
    static final int SECTION_DOWNLOADABLE = 2;
    static final int SECTION_PAYABLE = 4;
    /** Pay status of a section for sale that the user has not bought. */
    static final int PAY_STATUS_ON_SALE = 2;
    /** The answer to a buy: nothing is ever bought here (the user has no balance). */
    static final int BUY_REFUSED = -4001;

    /**
     * What the user bought of each asked comic's sections: a free section is readable, a paid one is
     * for sale and not bought (nothing is ever bought).
     */
    private JceStruct queryUserBuyInfo(Call call) throws Failure {
        com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoReq());
        com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoRsp rsp =
                new com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoRsp();
        rsp.errmsg = "";
        rsp.userBuyList = new ArrayList<>();
        if (req.comicInfoList != null) {
            for (com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyReqInfo asked : req.comicInfoList) {
                rsp.userBuyList.add(buyInfo(comic(asked.comicId), asked.sectionIdList));
            }
        }
        return rsp;
    }

    /** What the user bought of a comic's sections (those listed, or all when none is). */
    private com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyInfo buyInfo(Store.Comic c, List<String> sectionIds) {
        com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyInfo info =
                new com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyInfo(c.id);
        info.sectionBuyStatusList = new ArrayList<>();
        info.sectionPermission = new ArrayList<>();
        for (Store.Section s : c.sections) {
            if (sectionIds != null && !sectionIds.isEmpty() && !sectionIds.contains(s.id)) {
                continue;
            }
            com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionBuyStatus status =
                    new com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionBuyStatus();
            status.sectionId = s.id;
            status.payStatus = s.paid ? PAY_STATUS_ON_SALE : 0;
            info.sectionBuyStatusList.add(status);
            com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionPermission permission =
                    new com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionPermission();
            permission.sId = s.id;
            permission.permission = s.paid ? SECTION_PAYABLE : SECTION_READABLE | SECTION_DOWNLOADABLE;
            info.sectionPermission.add(permission);
        }
        return info;
    }

    /**
     * The reader's start query: the comic in short, what the user bought of all its sections, and the
     * progress kept; the section's pages come from QuerySectionDetail.
     */
    private JceStruct queryComicSectionBuyInfo(Call call) throws Failure {
        com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicSectionBuyInfoReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicSectionBuyInfoReq());
        Store.Comic c = comic(req.comicId);
        com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSimpleComicInfo info =
                new com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSimpleComicInfo();
        info.comicId = c.id;
        info.comicName = c.name;
        info.comicStatus = c.status;
        info.comicSection = new ArrayList<>();
        info.sectionIds = new ArrayList<>();
        for (Store.Section s : c.sections) {
            info.sectionIds.add(s.id);
        }
        com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicSectionBuyInfoRsp rsp =
                new com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicSectionBuyInfoRsp();
        rsp.errmsg = "";
        rsp.adStrategy = "";
        rsp.comicInfo = info;
        rsp.userBuyList = new ArrayList<>();
        rsp.userBuyList.add(buyInfo(c, null));
        Store.Progress p = store.progress(call.uid, c.id);
        if (p != null) {
            rsp.readProgress = new com.tencent.dorlevel.wns.protocols.comic_basic_operate.SimpleReadProgressInfo();
            rsp.readProgress.sectionId = p.sectionId;
            rsp.readProgress.picId = p.picId;
        }
        return rsp;
    }

    /** The price of the first section asked, with its name and the user's balance (the wallet's of the data file). */
    private JceStruct getSectionPayInfo(Call call) throws Failure {
        com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetSectionPayInfoReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetSectionPayInfoReq());
        Store.Comic c = comic(req.comicID);
        String id = req.sectionList == null || req.sectionList.isEmpty() ? "" : req.sectionList.get(0);
        Store.Section s = Store.section(c, id);
        if (s == null) {
            throw new Failure(-3, "no section " + id);
        }
        com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetSectionPayInfoRsp rsp =
                new com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetSectionPayInfoRsp();
        rsp.sectionList = new ArrayList<>();
        rsp.sectionList.add(s.id);
        rsp.sectionName = new ArrayList<>();
        com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionName name =
                new com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionName();
        name.name = s.name;
        name.title = s.title;
        name.sSectionId = s.id;
        name.iSectionSeq = c.sections.indexOf(s) + 1;
        rsp.sectionName.add(name);
        rsp.orgPrice = s.price;
        rsp.disPrice = s.price;
        rsp.payCoupon = s.price;
        rsp.remainCoupon = store.data.wallet.balance;
        rsp.afterSection = new ArrayList<>();
        rsp.comicDiscouts = new ArrayList<>();
        rsp.payCareItem = new ArrayList<>();
        return rsp;
    }

    /** A buy of sections: refused (the stand-in sells nothing); the sections stay unbought. */
    private JceStruct buyComicSection(Call call) throws Failure {
        com.tencent.dorlevel.wns.protocols.comic_center.SBuyComicSectionReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.comic_center.SBuyComicSectionReq());
        Store.Comic c = comic(req.comicId);
        com.tencent.dorlevel.wns.protocols.comic_center.SBuyComicSectionRsp rsp =
                new com.tencent.dorlevel.wns.protocols.comic_center.SBuyComicSectionRsp(BUY_REFUSED, "Not enough balance", c.id);
        rsp.sectionIdListSuc = new ArrayList<>();
        rsp.sectionIdListLeft = req.sectionIdList == null ? new ArrayList<>() : new ArrayList<>(req.sectionIdList);
        return rsp;
    }

    /** Page number from a picId of the form comic_section_n, else 0. */
    private static int picSeq(String picId) {
        int cut = picId.lastIndexOf('_');
        try {
            return cut < 0 ? 0 : Integer.parseInt(picId.substring(cut + 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** opt 1 collects a comic, any other value drops it. */
    private JceStruct collectComic(Call call) throws Failure {
        SBatchCollectComicReq req = call.req(new SBatchCollectComicReq());
        SBatchCollectComicRsp rsp = new SBatchCollectComicRsp();
        rsp.rsps = new ArrayList<>();
        List<SBatchCollectComicReqParam> reqs = req.reqs == null ? new ArrayList<>() : req.reqs;
        for (SBatchCollectComicReqParam r : reqs) {
            Store.Comic c = comic(r.comicId);
            SBatchCollectComicRspParam p = new SBatchCollectComicRspParam();
            p.comicId = c.id;
            p.comicName = c.name;
            p.comicCoverUrl = backend.imageUrl("cover/" + c.id + ".png");
            p.opt = r.opt;
            p.type = r.type;
            p.collectTs = store.collect(call.uid, c.id, r.opt == 1, r.optTs != 0 ? r.optTs : call.now);
            p.status = p.collectTs != 0 ? 1 : 0;
            rsp.rsps.add(p);
        }
        return rsp;
    }

    /** The signed-in user's collected comics, newest first, the request's [start, end) of them. */
    private JceStruct getMyCollectList(Call call) throws Failure {
        requireUser(call);
        com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebReq());
        List<Map.Entry<String, Long>> all = new ArrayList<>(store.collects(call.uid).entrySet());
        all.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebRsp rsp =
                new com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebRsp();
        rsp.favList = new ArrayList<>();
        int end = req.end > req.start ? Math.min(req.end, all.size()) : all.size();
        for (int i = Math.max(req.start, 0); i < end; i++) {
            Store.Comic c = store.comic(all.get(i).getKey());
            if (c != null) {
                com.tencent.dorlevel.wns.protocols.comic_collect.SFavInfo fav =
                        new com.tencent.dorlevel.wns.protocols.comic_collect.SFavInfo();
                fav.id = c.id;
                fav.name = c.name;
                fav.author = c.author;
                fav.sectionCount = c.sections.size();
                fav.maxTs = all.get(i).getValue();
                rsp.favList.add(fav);
            }
        }
        rsp.total = all.size();
        rsp.isEnd = end >= all.size();
        return rsp;
    }

    private JceStruct getCollectStatus(Call call) {
        GetComicCollectStatusReq req = call.req(new GetComicCollectStatusReq());
        GetComicCollectStatusRsp rsp = new GetComicCollectStatusRsp();
        rsp.list = new ArrayList<>();
        if (req.ids != null) {
            for (GetComicCollectStatusReqElement e : req.ids) {
                GetComicCollectStatusRspElement r = new GetComicCollectStatusRspElement();
                r.id = e.id;
                r.status = store.collected(call.uid, e.id) ? 1 : 0;
                rsp.list.add(r);
            }
        }
        return rsp;
    }

    /** Keeps a user's new post (title, text, tags, picture addresses) and answers its id. */
    private JceStruct publish(Call call) throws Failure {
        requireUser(call);
        PublishRsp rsp = new PublishRsp();
        rsp.postId = keepPost(call.uid, call.req(new PublishReq()), call.now).postId;
        return rsp;
    }

    /** Keeps a post of [uid] as a publish request describes it (also the upload gateway's publish command). */
    Store.Post keepPost(long uid, PublishReq req, long now) throws Failure {
        if (req.title.isEmpty() && req.content.isEmpty() && req.photoList == null && req.videoList == null
                && req.audioList == null) {
            throw new Failure(-3, "empty post");
        }
        List<String> photos = new ArrayList<>();
        if (req.photoList != null) {
            req.photoList.forEach(photo -> photos.add(photo.url));
        }
        Store.Post p = store.post(uid, req.dataType, req.title, req.content, req.tagList, photos, now);
        if (req.relatedOriginals != null) {
            p.originals.addAll(req.relatedOriginals);
        }
        if (req.videoList != null && !req.videoList.isEmpty()) {
            // The post's video: the file uploaded under its id (ugc/upload), played from there.
            com.tencent.dorlevel.wns.protocols.community.SVideoDesc v = req.videoList.get(0);
            p.video = new Store.Video();
            p.video.fileId = v.fileId;
            p.video.file = store.image(v.fileId) == null ? "" : "upload/" + v.fileId;
            p.video.width = v.videoWidth;
            p.video.height = v.videoHeight;
            p.video.duration = v.duration;
        }
        return p;
    }

    /**
     * The works a post may name as related (the publisher's works picker): the stored comics, one page of the
     * request's size from its start.
     */
    private JceStruct recommendOriginals(Call call) {
        com.tencent.dorlevel.wns.protocols.publish.GetRecommendOriginalsReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.publish.GetRecommendOriginalsReq());
        com.tencent.dorlevel.wns.protocols.publish.GetRecommendOriginalsRsp rsp =
                new com.tencent.dorlevel.wns.protocols.publish.GetRecommendOriginalsRsp();
        List<Store.Comic> comics = store.data.comics;
        int start = Math.max(0, req.start);
        int end = Math.min(comics.size(), start + (req.size > 0 ? req.size : comics.size()));
        rsp.data = new ArrayList<>();
        for (Store.Comic c : comics.subList(Math.min(start, end), end)) {
            com.tencent.dorlevel.wns.protocols.community.RelatedOriginal work =
                    new com.tencent.dorlevel.wns.protocols.community.RelatedOriginal();
            work.id = c.id;
            work.name = c.name;
            work.author = c.author;
            work.sectionCount = c.sections.size();
            work.coverImg = backend.imageUrl("cover/" + c.id + ".png");
            work.comicStatus = c.status;
            work.type = req.type;
            work.tagList = new ArrayList<>(c.tags);
            rsp.data.add(work);
        }
        rsp.isEnd = end >= comics.size() ? 1 : 0;
        rsp.nextStart = end;
        rsp.nextType = req.type;
        return rsp;
    }

    /**
     * The signed-in user's interactions, newest first: each comment another user wrote on one of
     * the user's posts (type 1), and for each such post the others who like it (type 5, one item).
     * The request's sequence is the offset of the page, the answer's the next page's.
     */
    private JceStruct getInteractList(Call call) throws Failure {
        requireUser(call);
        com.tencent.dorlevel.wns.protocols.msg_center.CGetInteractListReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.msg_center.CGetInteractListReq());
        if (req.cmdType == 5 || req.cmdType == 6) {
            return getCollectList(call, req.cmdType == 6, req.sequence, req.size);
        }
        List<com.tencent.dorlevel.wns.protocols.msg_center.STInteractItem> all = new ArrayList<>();
        for (Store.Post p : store.posts()) {
            if (p.uid != call.uid) {
                continue;
            }
            for (Store.Comment c : store.comments()) {
                if (c.postId.equals(p.postId) && c.uid != call.uid) {
                    com.tencent.dorlevel.wns.protocols.msg_center.STInteractItem item = interactItem(p, 1, c.time);
                    item.id = c.commentId;
                    item.targetId = c.commentId;
                    item.oneLevelCommentId = c.commentId;
                    item.content = c.content;
                    item.userInfo = msgUser(c.uid);
                    all.add(item);
                }
            }
            ArrayList<com.tencent.dorlevel.wns.protocols.msg_center.STUserInfo> likers = new ArrayList<>();
            for (long uid : store.likers(p.postId)) {
                if (uid != call.uid) {
                    likers.add(msgUser(uid));
                }
            }
            if (!likers.isEmpty()) {
                com.tencent.dorlevel.wns.protocols.msg_center.STInteractItem item = interactItem(p, 5, p.time);
                item.id = "like-" + p.postId;
                item.likeUserList = likers;
                item.likeUserCount = likers.size();
                item.userInfo = likers.get(0);
                all.add(item);
            }
        }
        all.sort((a, b) -> Long.compare(b.time, a.time));
        int from = (int) Math.min(Math.max(req.sequence, 0), all.size());
        int size = req.size > 0 ? req.size : all.size();
        int to = Math.min(from + size, all.size());
        com.tencent.dorlevel.wns.protocols.msg_center.CGetInteractListRsp rsp =
                new com.tencent.dorlevel.wns.protocols.msg_center.CGetInteractListRsp();
        rsp.errmsg = "";
        rsp.list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            all.get(i).sequence = i + 1;
            rsp.list.add(all.get(i));
        }
        rsp.isEnd = to >= all.size() ? 1 : 0;
        rsp.sequence = to;
        rsp.parents = new HashMap<>();
        rsp.myUserInfo = msgUser(call.uid);
        return rsp;
    }

    /**
     * The system notices, newest first, a page of req.size before the cursor req.sequence (0: from
     * the newest); the answer's sequence is the next page's cursor. The first page also answers the
     * newest sequence the user's page had shown before (unReadSeq) and records the newest as shown.
     */
    private JceStruct getSysMsgList(Call call) {
        com.tencent.dorlevel.wns.protocols.msg_center.CGetSysMsgListReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.msg_center.CGetSysMsgListReq());
        List<Store.Notice> notices = store.notices();
        com.tencent.dorlevel.wns.protocols.msg_center.CGetSysMsgListRsp rsp =
                new com.tencent.dorlevel.wns.protocols.msg_center.CGetSysMsgListRsp();
        rsp.errmsg = "";
        rsp.list = new ArrayList<>();
        if (req.sequence == 0) {
            rsp.unReadSeq = store.noticesSeen(call.uid, notices.size());
        }
        long seq = req.sequence > 0 ? Math.min(req.sequence - 1, notices.size()) : notices.size();
        int size = req.size > 0 ? req.size : notices.size();
        for (; seq > 0 && rsp.list.size() < size; seq--) {
            Store.Notice n = notices.get((int) seq - 1);
            com.tencent.dorlevel.wns.protocols.msg_center.STSysMsgItem item =
                    new com.tencent.dorlevel.wns.protocols.msg_center.STSysMsgItem();
            item.msgId = n.msgId;
            item.title = n.title;
            item.content = n.content;
            item.pic = n.pic;
            item.buttonText = n.buttonText;
            item.buttonUrl = n.buttonUrl;
            item.buttonFlag = n.buttonText.isEmpty() ? 0 : 1;
            item.time = n.time;
            item.sequence = seq;
            rsp.list.add(item);
        }
        rsp.sequence = seq + 1;
        rsp.isEnd = seq == 0 ? 1 : 0;
        return rsp;
    }

    /**
     * The collects of the signed-in user's posts, newest first: one item per post with the others
     * who collected it (cmdType 5), or only those the user follows (cmdType 6, followedOnly).
     * Paged like getInteractList.
     */
    private JceStruct getCollectList(Call call, boolean followedOnly, long sequence, int size) {
        List<com.tencent.dorlevel.wns.protocols.comic_msg_center.STInteractItem> all = new ArrayList<>();
        for (Store.Post p : store.posts()) {
            if (p.uid != call.uid) {
                continue;
            }
            ArrayList<com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo> collectors = new ArrayList<>();
            long last = 0;
            for (Map.Entry<Long, Long> e : store.collectors(p.postId).entrySet()) {
                if (e.getKey() != call.uid && (!followedOnly || store.follows(call.uid, e.getKey()))) {
                    collectors.add(comicMsgUser(e.getKey()));
                    last = Math.max(last, e.getValue());
                }
            }
            if (collectors.isEmpty()) {
                continue;
            }
            com.tencent.dorlevel.wns.protocols.comic_msg_center.STInteractItem item =
                    new com.tencent.dorlevel.wns.protocols.comic_msg_center.STInteractItem();
            item.id = "collect-" + p.postId;
            item.time = last;
            item.postId = p.postId;
            item.parentId = p.postId;
            item.postUin = p.uid;
            item.dataType = p.dataType;
            com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom from =
                    new com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom();
            from.id = p.postId;
            from.type = "detail";
            from.title = p.title;
            from.desc = p.content;
            item.commentFrom = from;
            item.collectedList = collectors;
            item.collectedCount = collectors.size();
            item.userInfo = collectors.get(0);
            all.add(item);
        }
        all.sort((a, b) -> Long.compare(b.time, a.time));
        int from = (int) Math.min(Math.max(sequence, 0), all.size());
        int to = Math.min(from + (size > 0 ? size : all.size()), all.size());
        com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListRsp rsp =
                new com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListRsp();
        rsp.errmsg = "";
        rsp.list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            all.get(i).sequence = i + 1;
            rsp.list.add(all.get(i));
        }
        rsp.isEnd = to >= all.size() ? 1 : 0;
        rsp.sequence = to;
        rsp.parents = new HashMap<>();
        rsp.myUserInfo = comicMsgUser(call.uid);
        return rsp;
    }

    private com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo comicMsgUser(long uid) {
        Store.User u = store.user(uid);
        com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo info =
                new com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo();
        info.uin = uid;
        info.uidex = String.valueOf(uid);
        info.nick = u == null ? "" : u.nick;
        info.head = u == null ? "" : u.face;
        return info;
    }

    /**
     * The users who follow req.uin (the signed-in user when 0), num a page from offset index; each
     * says whether that user follows them back. The answer's index is the next page's.
     */
    private JceStruct getFansList(Call call) {
        com.tencent.dorlevel.wns.protocols.community.SGetFansListReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.community.SGetFansListReq());
        long uin = req.uin != 0 ? req.uin : call.uid;
        List<Long> fans = store.followers(uin);
        int from = (int) Math.min(Math.max(req.index, 0), fans.size());
        int to = (int) Math.min(from + (req.num > 0 ? req.num : fans.size()), fans.size());
        com.tencent.dorlevel.wns.protocols.community.SGetFansListRsp rsp =
                new com.tencent.dorlevel.wns.protocols.community.SGetFansListRsp();
        rsp.errMsg = "";
        rsp.list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            long fan = fans.get(i);
            Store.User u = store.user(fan);
            com.tencent.dorlevel.wns.protocols.community.SCommunityUserInfo info =
                    new com.tencent.dorlevel.wns.protocols.community.SCommunityUserInfo();
            info.uin = fan;
            info.name = u == null ? "" : u.nick;
            info.avatar = u == null ? "" : u.face;
            info.hasFollowMe = 1;
            info.hasFollow = store.follows(uin, fan) ? 1 : 0;
            info.fansNum = store.followers(fan).size();
            rsp.list.add(info);
            rsp.lastUin = fan;
        }
        rsp.index = to;
        rsp.isEnd = to >= fans.size() ? 1 : 0;
        rsp.total = fans.size();
        return rsp;
    }

    private static com.tencent.dorlevel.wns.protocols.msg_center.STInteractItem interactItem(Store.Post p, int type, long time) {
        com.tencent.dorlevel.wns.protocols.msg_center.STInteractItem item =
                new com.tencent.dorlevel.wns.protocols.msg_center.STInteractItem();
        item.type = type;
        item.time = time;
        item.postId = p.postId;
        item.parentId = p.postId;
        item.postUin = p.uid;
        item.dataType = p.dataType;
        com.tencent.dorlevel.wns.protocols.msg_center.STCommentFrom from =
                new com.tencent.dorlevel.wns.protocols.msg_center.STCommentFrom();
        from.id = p.postId;
        from.type = "detail";
        from.title = p.title;
        from.desc = p.content;
        item.commentFrom = from;
        return item;
    }

    private com.tencent.dorlevel.wns.protocols.msg_center.STUserInfo msgUser(long uid) {
        Store.User u = store.user(uid);
        com.tencent.dorlevel.wns.protocols.msg_center.STUserInfo info =
                new com.tencent.dorlevel.wns.protocols.msg_center.STUserInfo();
        info.uin = uid;
        info.uidex = String.valueOf(uid);
        info.nick = u == null ? "" : u.nick;
        info.head = u == null ? "" : u.face;
        return info;
    }

    private static void requireUser(Call call) throws Failure {
        if (call.uid == 0) {
            throw new Failure(-2, "not signed in");
        }
    }

    private JceStruct follow(Call call) throws Failure {
        requireUser(call);
        SFollowReq req = call.req(new SFollowReq());
        store.follow(call.uid, req.touin, true);
        return new SFollowRsp();
    }

    private JceStruct unFollow(Call call) throws Failure {
        requireUser(call);
        SUnFollowReq req = call.req(new SUnFollowReq());
        store.follow(call.uid, req.touin, false);
        return new SUnFollowRsp();
    }

    /** opid 1 likes the target, any other value takes the like back. */
    private JceStruct prise(Call call) throws Failure {
        requireUser(call);
        SCountPriseReq req = call.req(new SCountPriseReq());
        SCountPriseRsp rsp = new SCountPriseRsp();
        rsp.prise_num = store.like(call.uid, req.targetid, req.opid == 1);
        rsp.state = req.opid == 1 ? 1 : 0;
        rsp.errMsg = "";
        return rsp;
    }

    /** A post's comments as the gallery rolls them over its pictures: size of them after lastCommentId, oldest first. */
    private JceStruct commentDanmu(Call call) {
        com.tencent.dorlevel.wns.protocols.comic_center.SGetCommentDanmuReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.comic_center.SGetCommentDanmuReq());
        List<Store.Comment> all = new ArrayList<>();
        for (Store.Comment c : store.comments()) {
            if (c.postId.equals(req.postId)) {
                all.add(c);
            }
        }
        int from = 0;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).commentId.equals(req.lastCommentId)) {
                from = i + 1;
            }
        }
        int to = Math.min(from + (req.size > 0 ? req.size : all.size()), all.size());
        com.tencent.dorlevel.wns.protocols.comic_center.SGetCommentDanmuRsp rsp =
                new com.tencent.dorlevel.wns.protocols.comic_center.SGetCommentDanmuRsp();
        rsp.errmsg = "";
        rsp.postId = req.postId;
        rsp.list = new ArrayList<>();
        for (Store.Comment c : all.subList(from, to)) {
            STCommentInfo info = new STCommentInfo();
            info.commentId = c.commentId;
            info.postId = c.postId;
            info.content = c.content;
            info.time = c.time;
            Store.User u = store.user(c.uid);
            info.userInfo = new com.tencent.dorlevel.wns.protocols.comic_center.STUserInfoDetail();
            info.userInfo.userId = c.uid;
            info.userInfo.nick = u == null ? "" : u.nick;
            info.userInfo.head = u == null ? "" : u.face;
            info.commentFrom = req.commentFrom;
            rsp.list.add(info);
        }
        rsp.totalNum = all.size();
        rsp.isEnd = to == all.size() ? 1 : 0;
        rsp.lastCommentId = to > 0 ? all.get(to - 1).commentId : "";
        return rsp;
    }

    private JceStruct postComment(Call call) throws Failure {
        requireUser(call);
        SPostCommentReq req = call.req(new SPostCommentReq());
        Store.Comment c = store.comment(call.uid, req.postId, req.content, call.now);
        STCommentInfo info = new STCommentInfo();
        info.commentId = c.commentId;
        info.postId = c.postId;
        info.content = c.content;
        info.time = c.time;
        info.isSelf = 1;
        SPostCommentRsp rsp = new SPostCommentRsp();
        rsp.errmsg = "";
        rsp.commentInfo = info;
        return rsp;
    }

    /** The danmaku of each page asked for, num to a page (all when num is 0), page page_idx counting from 0. */
    private JceStruct queryDanmuBatch(Call call) {
        QueryDanmuBatchReqBody req = call.req(new QueryDanmuBatchReqBody());
        ArrayList<QueryDanmuRspBody> rsps = new ArrayList<>();
        if (req.reqs != null) {
            for (QueryDanmuReqBody q : req.reqs) {
                List<Store.Danmu> all = store.danmaku(q.comicId, q.sectionId, q.picId);
                int from = q.num > 0 ? (int) Math.min(all.size(), q.page_idx * q.num) : 0;
                int to = q.num > 0 ? Math.min(all.size(), from + q.num) : all.size();
                ArrayList<SDanmuDetail> details = new ArrayList<>();
                for (Store.Danmu d : all.subList(from, to)) {
                    SDanmuDetail detail = new SDanmuDetail();
                    detail.danmuId = d.danmuId;
                    detail.content = d.content;
                    detail.frontColor = d.frontColor;
                    detail.uin = d.uid;
                    detail.postTs = d.time;
                    details.add(detail);
                }
                QueryDanmuRspBody rsp = new QueryDanmuRspBody();
                rsp.comicId = q.comicId;
                rsp.sectionId = q.sectionId;
                rsp.picId = q.picId;
                rsp.danmuArray = details;
                rsp.totalCount = all.size();
                rsp.isEnd = to >= all.size();
                rsps.add(rsp);
            }
        }
        return new QueryDanmuBatchRspBody(rsps, 0, "");
    }

    /** Keeps a danmaku the signed-in user wrote on a comic page; blank text is refused with ret 1. */
    private JceStruct postDanmu(Call call) throws Failure {
        requireUser(call);
        PostDanmuReqBody req = call.req(new PostDanmuReqBody());
        PostDanmuRspBody rsp = new PostDanmuRspBody(req.comicId, req.sectionId, req.picId, "", 0, "");
        if (req.danmu == null || req.danmu.content == null || req.danmu.content.isBlank()) {
            rsp.ret = 1;
            rsp.errmsg = "empty danmaku";
            return rsp;
        }
        rsp.danmuId = store.danmu(call.uid, req.comicId, req.sectionId, req.picId, req.danmu.content,
                req.danmu.frontColor == null ? "" : req.danmu.frontColor, call.now).danmuId;
        return rsp;
    }

    /** A video's danmaku for one minute of play from offsetTs (seconds), all in one page; the next query starts a minute on. */
    private JceStruct queryVideoDanmu(Call call) {
        com.tencent.dorlevel.wns.protocols.comic_center.QueryVideoDanmuReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.comic_center.QueryVideoDanmuReq());
        com.tencent.dorlevel.wns.protocols.comic_center.QueryVideoDanmuRsp rsp =
                new com.tencent.dorlevel.wns.protocols.comic_center.QueryVideoDanmuRsp();
        rsp.errmsg = "";
        rsp.videoId = req.videoId;
        rsp.sectionId = req.sectionId;
        rsp.danmuList = new ArrayList<>();
        for (Store.Danmu d : store.videoDanmaku(req.videoId, req.sectionId, req.offsetTs, req.offsetTs + 60)) {
            com.tencent.dorlevel.wns.protocols.comic_center.SVideoDanmuDetail detail =
                    new com.tencent.dorlevel.wns.protocols.comic_center.SVideoDanmuDetail();
            detail.danmuId = d.danmuId;
            detail.content = d.content;
            detail.frontColor = d.frontColor;
            detail.uin = d.uid;
            detail.postTs = d.time;
            detail.offsetTs = d.offsetTs;
            rsp.danmuList.add(detail);
        }
        rsp.total = rsp.danmuList.size();
        rsp.isEnd = true;
        rsp.nextOffsetTs = req.offsetTs + 60;
        return rsp;
    }

    /** Keeps a danmaku the signed-in user wrote on a video at its play time; blank text is refused with ret 1. */
    private JceStruct postVideoDanmu(Call call) throws Failure {
        requireUser(call);
        com.tencent.dorlevel.wns.protocols.comic_center.PostVideoDanmuReq req =
                call.req(new com.tencent.dorlevel.wns.protocols.comic_center.PostVideoDanmuReq());
        com.tencent.dorlevel.wns.protocols.comic_center.PostVideoDanmuRsp rsp =
                new com.tencent.dorlevel.wns.protocols.comic_center.PostVideoDanmuRsp();
        rsp.videoId = req.videoId;
        rsp.sectionId = req.sectionId;
        if (req.content == null || req.content.isBlank()) {
            rsp.ret = 1;
            rsp.errmsg = "empty danmaku";
            return rsp;
        }
        rsp.danmuId = store.videoDanmu(call.uid, req.videoId, req.sectionId, req.offsetTs, req.content,
                req.frontColor == null ? "" : req.frontColor, call.now).danmuId;
        rsp.total = store.danmaku(req.videoId, req.sectionId, "").size();
        return rsp;
    }

    /** The comics whose name or one of whose tags holds the keyword, ignoring case; one page holds all. */
    private ArrayList<SSearchComicVideoInfo> searchComics(String keyword, int page) {
        ArrayList<SSearchComicVideoInfo> found = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty() || page > 0) {
            return found;
        }
        for (Store.Comic c : store.data.comics) {
            boolean hit = c.name.toLowerCase(Locale.ROOT).contains(k);
            for (String tag : c.tags) {
                hit |= tag.toLowerCase(Locale.ROOT).contains(k);
            }
            if (hit) {
                SSearchComicVideoInfo info = new SSearchComicVideoInfo();
                info.id = c.id;
                info.name = c.name;
                info.author = c.author;
                info.comicStatus = c.status;
                info.sectionCount = c.sections.size();
                info.iUpdateSectionId = c.sections.size();
                info.coverImg = backend.imageUrl("cover/" + c.id + ".png");
                info.tagList = new ArrayList<>(c.tags);
                found.add(info);
            }
        }
        return found;
    }

    /** The posts (the data file's and those published) whose title or content holds the keyword, ignoring case; one page holds all. */
    private ArrayList<SFeeds> searchPosts(String keyword, int page) {
        ArrayList<SFeeds> found = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty() || page > 0) {
            return found;
        }
        List<Store.Post> posts = new ArrayList<>(store.data.posts);
        posts.addAll(store.posts());
        for (Store.Post p : posts) {
            if ((p.title + "\n" + p.content).toLowerCase(Locale.ROOT).contains(k)) {
                found.add(feed(p));
            }
        }
        return found;
    }

    /** The all-content search: the comics, posts, users and circles found. */
    private JceStruct searchContent(Call call) {
        SearchContentReq req = call.req(new SearchContentReq());
        SearchContentRsp rsp = new SearchContentRsp();
        rsp.comicVideoInfoList = searchComics(req.keyword, req.page);
        rsp.comicVideoNum = rsp.comicVideoInfoList.size();
        rsp.feedList = searchPosts(req.keyword, req.page);
        rsp.topicNum = rsp.feedList.size();
        rsp.userInfoList = searchUsers(req.keyword, req.page, call.uid);
        rsp.userNum = rsp.userInfoList.size();
        rsp.labelInfoList = searchLabels(req.keyword, req.page);
        rsp.labelNum = rsp.labelInfoList.size();
        rsp.isEnd = 1;
        return rsp;
    }

    /** The circles (the zone page's channel tags) whose name holds the keyword, ignoring case; one page holds all. */
    private ArrayList<SSearchLabelInfo> searchLabels(String keyword, int page) {
        ArrayList<SSearchLabelInfo> found = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        int id = 0;
        for (Store.TagClassify c : store.data.tagClassifies) {
            for (Store.Tag t : c.tags) {
                id++;
                if (!k.isEmpty() && page == 0 && t.name.toLowerCase(Locale.ROOT).contains(k)) {
                    SSearchLabelInfo info = new SSearchLabelInfo(id, t.name, t.topics, t.url, t.cover);
                    info.operateList = new ArrayList<>();
                    found.add(info);
                }
            }
        }
        return found;
    }

    /** The users whose nick holds the keyword, ignoring case; one page holds all. */
    private ArrayList<com.tencent.dorlevel.wns.protocols.community.SSearchUserInfo> searchUsers(String keyword, int page, long uid) {
        ArrayList<com.tencent.dorlevel.wns.protocols.community.SSearchUserInfo> found = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty() || page > 0) {
            return found;
        }
        for (Store.User u : store.users()) {
            if (u.nick.toLowerCase(Locale.ROOT).contains(k)) {
                com.tencent.dorlevel.wns.protocols.community.SBaseUserInfo info =
                        new com.tencent.dorlevel.wns.protocols.community.SBaseUserInfo();
                info.uin = u.uid;
                info.nick = u.nick;
                info.head = u.face;
                info.followStatus = store.follows(uid, u.uid) ? 1 : 0;
                info.vecTitleInfo = new ArrayList<>();
                com.tencent.dorlevel.wns.protocols.community.SSearchUserInfo user =
                        new com.tencent.dorlevel.wns.protocols.community.SSearchUserInfo(info);
                user.feedList = new ArrayList<>();
                List<Store.Post> posts = new ArrayList<>(store.data.posts);
                posts.addAll(store.posts());
                for (Store.Post p : posts) {
                    if (p.author == u.uid) {
                        user.feedList.add(feed(p));
                    }
                }
                found.add(user);
            }
        }
        return found;
    }

    /** The search of one kind: type 1 finds comics, 2 posts, 4 users. */
    private JceStruct searchList(Call call) {
        SSearchListReq req = call.req(new SSearchListReq());
        SSearchListRsp rsp = new SSearchListRsp();
        rsp.comicVideoInfoList = req.type == 1 ? searchComics(req.keyword, req.page) : new ArrayList<>();
        rsp.comicVideoNum = rsp.comicVideoInfoList.size();
        rsp.feedList = req.type == 2 ? searchPosts(req.keyword, req.page) : new ArrayList<>();
        rsp.topicNum = rsp.feedList.size();
        rsp.topicInfoList = new ArrayList<>();
        rsp.userInfoList = req.type == 4 ? searchUsers(req.keyword, req.page, call.uid) : new ArrayList<>();
        rsp.userNum = rsp.userInfoList.size();
        rsp.isEnd = 1;
        return rsp;
    }
}

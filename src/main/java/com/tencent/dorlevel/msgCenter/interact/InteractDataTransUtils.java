/*
 * Copies interaction items and community user records from server protocol structs into the app's
 * own data objects, and sends paged interaction-list and fans-list requests. Each request is built
 * by a small callable that fills a ToServiceMsg.Builder with a command string and a request
 * packet, then sent through the WnsClient singleton. The request runs on the Wns scheduler and the
 * result is delivered on the Android main thread. A shared stateless mapper then pulls the payload
 * out of the FromServiceMsg. The two conversion methods fill the target passed in rather than
 * returning a new object.
 */
package com.tencent.dorlevel.msgCenter.interact;

import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.msgCenter.interact.fans.FansData;
import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.view.DataConvertExtentionKt;
import com.tencent.dorlevel.view.data.MedalInfo;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListReq;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListRsp;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STInteractItem;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo;
import com.tencent.dorlevel.wns.protocols.community.FeedsUserMedal;
import com.tencent.dorlevel.wns.protocols.community.SCommunityUserInfo;
import com.tencent.dorlevel.wns.protocols.community.SGetFansListReq;
import com.tencent.dorlevel.wns.protocols.community.SGetFansListRsp;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.net.URLDecoder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Stateless utility reached through INSTANCE; the private constructor keeps it a single shared
 * object.
 */
public final class InteractDataTransUtils {
    public static final InteractDataTransUtils INSTANCE = new InteractDataTransUtils();

    private InteractDataTransUtils() {
    }

    /**
     * Writes each field of item into agreeData through its setters, then derives the medal and the
     * URL. Both params are rejected when null.
     */
    public final void transAgreeData(BaseInteractData agreeData, STInteractItem item) {
        String str;
        Intrinsics.checkParameterIsNotNull(agreeData, "agreeData");
        Intrinsics.checkParameterIsNotNull(item, "item");
        agreeData.setId(item.id);
        agreeData.setDeleted(item.isDeleted);
        agreeData.setParentId(item.parentId);
        agreeData.setTargetId(item.targetId);
        agreeData.setOneLevelCommentId(item.oneLevelCommentId);
        agreeData.setTwoLevelCommentId(item.twoLevelCommentId);
        agreeData.setPostId(item.postId);
        agreeData.setTime(item.time);
        agreeData.setContent(item.content);
        agreeData.setType(item.type);
        agreeData.setUserInfo(item.userInfo);
        agreeData.setLikeUserList(item.likeUserList);
        agreeData.setLikeUserCount(item.likeUserCount);
        agreeData.setCommentFrom(item.commentFrom);
        agreeData.setPostUin(item.postUin);
        agreeData.setDataType(item.dataType);
        // A null result from toMedalInfo also takes the fallback, so agreeData is never handed a
        // null medal.
        STUserInfo userInfo = item.userInfo;
        SFeedsUserMedal userMedal;
        MedalInfo medalInfo;
        // fall back to an empty medal when the user or the medal is missing
        if (userInfo == null || (userMedal = userInfo.medal_info) == null
                || (medalInfo = DataConvertExtentionKt.toMedalInfo(userMedal)) == null) {
            medalInfo = new MedalInfo();
        }
        agreeData.setMedalInfo(medalInfo);
        // A missing url becomes "" so decode always gets a string, and an item with no URL ends up
        // with an empty URL.
        str = item.url;
        if (str == null) {
            str = "";
        }
        // Turns %xx escapes and '+' into characters, e.g. "a%20b+c" becomes "a b c". A malformed
        // escape such as "%2" makes decode throw IllegalArgumentException.
        String decode = URLDecoder.decode(str);
        Intrinsics.checkExpressionValueIsNotNull((Object) decode, "URLDecoder.decode(item.url ?: \"\")");
        agreeData.setUrl(decode);
    }

    /**
     * Same in-place copy as transAgreeData, but for a fans-list user. There is no URL step, and
     * the medal comes straight from item rather than through a nested user object.
     */
    public final void transFansData(FansData data, SCommunityUserInfo item) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(item, "item");
        data.setUin(item.uin);
        data.setName(item.name);
        data.setAvatar(item.avatar);
        data.setUserFlag(item.userFlag);
        data.setUserDesc(item.userDesc);
        data.setHasFollow(item.hasFollow);
        data.setHasFollowMe(item.hasFollowMe);
        data.setFansNum(item.fansNum);
        data.setFeedsNum(item.feedsNum);
        data.setCover(item.cover);
        data.setIntro(item.intro);
        data.setGender(item.gender);
        data.setFollowTs(item.followTs);
        data.setFollowMeTs(item.followMeTs);
        FeedsUserMedal feedsUserMedal = item.medal_info;
        MedalInfo medalInfo;
        // Medal fallback: null medal_info or a null conversion gives an empty MedalInfo.
        if (feedsUserMedal == null || (medalInfo = DataConvertExtentionKt.toMedalInfo(feedsUserMedal)) == null) {
            medalInfo = new MedalInfo();
        }
        data.setMedalInfo(medalInfo);
    }

    /**
     * Pipeline order: build request, send, subscribe on the Wns scheduler, observe on the main
     * thread, then unwrap the payload. Because map runs after observeOn, the unwrapping also
     * happens on the main thread. Under RxJava 2, a null payload from getData ends the stream with
     * an error.
     */
    public final Observable<CGetInteractListRsp> getInteractList(long sequence, int cmdType) {
        return WnsClient.Companion_2.getINSTANCE().sendWnsRequest(ToServiceMsg.Companion.build((Function1) new GetInteractListRequest(sequence, cmdType)), CGetInteractListRsp.class).subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns()).observeOn(AndroidSchedulers.mainThread()).map((Function) GetInteractListRspMapper.INSTANCE);
    }

    /**
     * Same pipeline as getInteractList, with the three paging values forwarded into the fans
     * request.
     */
    public final Observable<SGetFansListRsp> getFansList(long index, long currentUin, long lastUin) {
        return WnsClient.Companion_2.getINSTANCE().sendWnsRequest(ToServiceMsg.Companion.build((Function1) new GetFansListRequest(index, currentUin, lastUin)), SGetFansListRsp.class).subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns()).observeOn(AndroidSchedulers.mainThread()).map((Function) GetFansListRspMapper.INSTANCE);
    }

    /**
     * Holds sequence and cmdType until ToServiceMsg.Companion.build calls it with a fresh builder.
     */
    static final class GetInteractListRequest extends Lambda implements Function1 {
        final long $sequence;
        final int $cmdType;

        @Override
        public Object invoke(Object o) {
            invoke((ToServiceMsg.Builder) o);
            return Unit.INSTANCE;
        }

        public final void invoke(ToServiceMsg.Builder<CGetInteractListReq> $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
            $receiver.setCmd("comic_msg_center_mt_svr/getInteractList");
            CGetInteractListReq req = new CGetInteractListReq();
            // busId, sceneId and size are fixed for every call; only sequence and cmdType vary per
            // request.
            req.busId = 2;
            req.sceneId = 101;
            req.sequence = $sequence;
            req.size = 9;
            req.cmdType = $cmdType;
            ((ToServiceMsg.Builder) $receiver).setRequestPacket((JceStruct) req);
        }

        GetInteractListRequest(long sequence, int cmdType) {
            super(1);
            $sequence = sequence;
            $cmdType = cmdType;
        }
    }

    /**
     * Shared instance that extracts the response body from each FromServiceMsg.
     */
    static final class GetInteractListRspMapper<T, R> implements Function {
        public static final GetInteractListRspMapper INSTANCE = new GetInteractListRspMapper<>();

        @Override
        public Object apply(Object o) {
            return apply((FromServiceMsg) o);
        }

        public final CGetInteractListRsp apply(FromServiceMsg<CGetInteractListRsp> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getData();
        }
    }

    /**
     * Carries index, currentUin and lastUin into the fans-list builder.
     */
    static final class GetFansListRequest extends Lambda implements Function1 {
        final long $index;
        final long $currentUin;
        final long $lastUin;

        @Override
        public Object invoke(Object o) {
            invoke((ToServiceMsg.Builder) o);
            return Unit.INSTANCE;
        }

        public final void invoke(ToServiceMsg.Builder<SGetFansListReq> $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
            $receiver.setCmd("community.RelationchainMtServer.RelationchainMtObj/getFansList");
            SGetFansListReq req = new SGetFansListReq();
            req.index = $index;
            // Requests 9 entries per call. req.uin holds the user whose fans are listed, and
            // lastUin and index carry the paging position.
            req.num = 9;
            req.uin = $currentUin;
            req.lastUin = $lastUin;
            ((ToServiceMsg.Builder) $receiver).setRequestPacket((JceStruct) req);
        }

        GetFansListRequest(long index, long currentUin, long lastUin) {
            super(1);
            $index = index;
            $currentUin = currentUin;
            $lastUin = lastUin;
        }
    }

    /**
     * Same role as GetInteractListRspMapper for the fans-list response.
     */
    static final class GetFansListRspMapper<T, R> implements Function {
        public static final GetFansListRspMapper INSTANCE = new GetFansListRspMapper<>();

        @Override
        public Object apply(Object o) {
            return apply((FromServiceMsg) o);
        }

        public final SGetFansListRsp apply(FromServiceMsg<SGetFansListRsp> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getData();
        }
    }
}

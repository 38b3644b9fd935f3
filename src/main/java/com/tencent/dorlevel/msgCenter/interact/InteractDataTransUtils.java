package com.tencent.dorlevel.msgCenter.interact;

import com.tencent.dorlevel.msgCenter.interact.fans.FansData;
import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.view.DataConvertExtentionKt;
import com.tencent.dorlevel.view.data.MedalInfo;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListRsp;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STInteractItem;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo;
import com.tencent.dorlevel.wns.protocols.community.FeedsUserMedal;
import com.tencent.dorlevel.wns.protocols.community.SCommunityUserInfo;
import com.tencent.dorlevel.wns.protocols.community.SGetFansListRsp;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.net.URLDecoder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InteractDataTransUtils {
    public static final InteractDataTransUtils INSTANCE = new InteractDataTransUtils();

    private InteractDataTransUtils() {
    }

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
        STUserInfo userInfo = item.userInfo;
        SFeedsUserMedal userMedal;
        MedalInfo medalInfo;
        // fall back to an empty medal when the user or the medal is missing
        if (userInfo == null || (userMedal = userInfo.medal_info) == null
                || (medalInfo = DataConvertExtentionKt.toMedalInfo(userMedal)) == null) {
            medalInfo = new MedalInfo();
        }
        agreeData.setMedalInfo(medalInfo);
        str = item.url;
        if (str == null) {
            str = "";
        }
        String decode = URLDecoder.decode(str);
        Intrinsics.checkExpressionValueIsNotNull((Object) decode, "URLDecoder.decode(item.url ?: \"\")");
        agreeData.setUrl(decode);
    }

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
        if (feedsUserMedal == null || (medalInfo = DataConvertExtentionKt.toMedalInfo(feedsUserMedal)) == null) {
            medalInfo = new MedalInfo();
        }
        data.setMedalInfo(medalInfo);
    }

    public final Observable<CGetInteractListRsp> getInteractList(long sequence, int cmdType) {
        return WnsClient.Companion_2.getINSTANCE().sendWnsRequest(ToServiceMsg.Companion.build((Function1) new InteractDataTransUtils$getInteractList$request$1(sequence, cmdType)), CGetInteractListRsp.class).subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns()).observeOn(AndroidSchedulers.mainThread()).map((Function) InteractDataTransUtils$getInteractList$1.INSTANCE);
    }

    public final Observable<SGetFansListRsp> getFansList(long index, long currentUin, long lastUin) {
        return WnsClient.Companion_2.getINSTANCE().sendWnsRequest(ToServiceMsg.Companion.build((Function1) new InteractDataTransUtils$getFansList$request$1(index, currentUin, lastUin)), SGetFansListRsp.class).subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns()).observeOn(AndroidSchedulers.mainThread()).map((Function) InteractDataTransUtils$getFansList$1.INSTANCE);
    }
}

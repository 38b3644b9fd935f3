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
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\u0000J\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J&\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00042\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\t\u001a\u00020\u0007J\u001e\u0010\n\u001a\n\u0012\u0004\u0012\u00020\u000b\u0018\u00010\u00042\u0006\u0010\f\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u000eJ\u0016\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014J\u0016\u0010\u0015\u001a\u00020\u00102\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0013\u001a\u00020\u0018¨\u0006\u0019", d2 = {"Lcom/tencent/dorlevel/msgCenter/interact/InteractDataTransUtils;", "", "()V", "getFansList", "Lio/reactivex/Observable;", "Lcom/tencent/dorlevel/wns/protocols/community/SGetFansListRsp;", "index", "", "currentUin", "lastUin", "getInteractList", "Lcom/tencent/dorlevel/wns/protocols/comic_msg_center/CGetInteractListRsp;", "sequence", "cmdType", "", "transAgreeData", "", "agreeData", "Lcom/tencent/dorlevel/msgCenter/interact/BaseInteractData;", "item", "Lcom/tencent/dorlevel/wns/protocols/comic_msg_center/STInteractItem;", "transFansData", "data", "Lcom/tencent/dorlevel/msgCenter/interact/fans/FansData;", "Lcom/tencent/dorlevel/wns/protocols/community/SCommunityUserInfo;", "app_release"})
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

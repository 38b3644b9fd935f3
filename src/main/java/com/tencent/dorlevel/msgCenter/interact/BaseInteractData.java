package com.tencent.dorlevel.msgCenter.interact;

import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.data.MedalInfo;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STContentInfo;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseInteractData extends BaseData {
    public static final int DATATYPE_AUDIO = 4;
    public static final int DATATYPE_IMAGE = 1;
    public static final int DATATYPE_TEXT = 2;
    public static final int DATATYPE_VIDEO = 3;
    public static final int DATATYPE_WORKS = 0;
    public static final String DETAIL = "detail";
    public static final int IS_DELETED = 1;
    public static final int IS_END = 1;
    public static final String ORIGIN = "origin";
    public static final int TYPE_AGREE_COMMENT = 3;
    public static final int TYPE_AGREE_REPLY = 4;
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_POST = 5;
    public static final int TYPE_REPLY_COMMENT = 2;
    public static final int UN_DELETED = 0;
    public static final int UN_END = 0;
    public static final String VIDEO = "video";
    public static final String VOTE = "vote";
    public static final Companion Companion = new Companion(null);
    @Nullable
    private STCommentFrom commentFrom;
    private int dataType;
    private int isDeleted;
    private int likeUserCount;
    @Nullable
    private ArrayList<STUserInfo> likeUserList;
    @Nullable
    private STUserInfo myUserInfo;
    @Nullable
    private Map<String, STContentInfo> parents;
    private long postUin;
    private long time;
    private int type;
    @Nullable
    private STUserInfo userInfo;
    @Nullable
    private String id = "";
    @Nullable
    private String parentId = "";
    @Nullable
    private String targetId = "";
    @Nullable
    private String oneLevelCommentId = "";
    @Nullable
    private String twoLevelCommentId = "";
    @Nullable
    private String postId = "";
    @Nullable
    private String content = "";
    private boolean isRead = true;
    @NotNull
    private MedalInfo medalInfo = new MedalInfo();
    @NotNull
    private String url = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BaseInteractData(int itemType) {
        super(itemType);
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final int isDeleted() {
        return this.isDeleted;
    }

    public final void setDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Nullable
    public final String getParentId() {
        return this.parentId;
    }

    public final void setParentId(@Nullable String parentId) {
        this.parentId = parentId;
    }

    @Nullable
    public final String getTargetId() {
        return this.targetId;
    }

    public final void setTargetId(@Nullable String targetId) {
        this.targetId = targetId;
    }

    @Nullable
    public final String getOneLevelCommentId() {
        return this.oneLevelCommentId;
    }

    public final void setOneLevelCommentId(@Nullable String oneLevelCommentId) {
        this.oneLevelCommentId = oneLevelCommentId;
    }

    @Nullable
    public final String getTwoLevelCommentId() {
        return this.twoLevelCommentId;
    }

    public final void setTwoLevelCommentId(@Nullable String twoLevelCommentId) {
        this.twoLevelCommentId = twoLevelCommentId;
    }

    @Nullable
    public final String getPostId() {
        return this.postId;
    }

    public final void setPostId(@Nullable String postId) {
        this.postId = postId;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Nullable
    public final STUserInfo getUserInfo() {
        return this.userInfo;
    }

    public final void setUserInfo(@Nullable STUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Nullable
    public final STUserInfo getMyUserInfo() {
        return this.myUserInfo;
    }

    public final void setMyUserInfo(@Nullable STUserInfo myUserInfo) {
        this.myUserInfo = myUserInfo;
    }

    @Nullable
    public final ArrayList<STUserInfo> getLikeUserList() {
        return this.likeUserList;
    }

    public final void setLikeUserList(@Nullable ArrayList<STUserInfo> likeUserList) {
        this.likeUserList = likeUserList;
    }

    public final int getLikeUserCount() {
        return this.likeUserCount;
    }

    public final void setLikeUserCount(int likeUserCount) {
        this.likeUserCount = likeUserCount;
    }

    @Nullable
    public final STCommentFrom getCommentFrom() {
        return this.commentFrom;
    }

    public final void setCommentFrom(@Nullable STCommentFrom commentFrom) {
        this.commentFrom = commentFrom;
    }

    public final long getPostUin() {
        return this.postUin;
    }

    public final void setPostUin(long postUin) {
        this.postUin = postUin;
    }

    public final int getDataType() {
        return this.dataType;
    }

    public final void setDataType(int dataType) {
        this.dataType = dataType;
    }

    @Nullable
    public final Map<String, STContentInfo> getParents() {
        return this.parents;
    }

    public final void setParents(@Nullable Map<String, STContentInfo> parents) {
        this.parents = parents;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    public final void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    @NotNull
    public final MedalInfo getMedalInfo() {
        return this.medalInfo;
    }

    public final void setMedalInfo(@NotNull MedalInfo medalInfo) {
        Intrinsics.checkParameterIsNotNull(medalInfo, "<set-?>");
        this.medalInfo = medalInfo;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@NotNull String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }

    @NotNull
    public final String getExtOper() {
        switch (this.type) {
            case 1:
                return "1";
            case 2:
                return "3";
            case 3:
                return "4";
            case 4:
                return "2";
            case 5:
                return "2";
            default:
                return "1";
        }
    }

    @Override
    @NotNull
    public String getReportObjType() {
        String type;
        STCommentFrom commentFrom = this.commentFrom;
        if (commentFrom != null) {
            type = commentFrom.type;
        } else {
            type = null;
        }
        if (type != null) {
            switch (type) {
                case "vote":
                    return "13";
                case "video":
                    return "5";
                case "detail":
                    return "4";
                case "origin":
                    switch (this.dataType) {
                        case 3:
                            return "3";
                        case 4:
                            return "2";
                    }
            }
        }
        return "1";
    }

    @Override
    @NotNull
    public String getReportRetId() {
        return "";
    }

    @Override
    @NotNull
    public String getReportToUin() {
        return "";
    }
}

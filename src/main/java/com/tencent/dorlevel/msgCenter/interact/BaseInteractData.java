package com.tencent.dorlevel.msgCenter.interact;

import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.data.MedalInfo;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STContentInfo;
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 15}, d1 = {"\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u000e\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0010\n\u0002\u0010$\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\t\n\u0002\b\u001c\b\u0016\u0018\0 `2\u00020\u0001:\u0001`B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\\\u001a\u00020\fJ\b\u0010]\u001a\u00020\fH\u0016J\b\u0010^\u001a\u00020\fH\u0016J\b\u0010_\u001a\u00020\fH\u0016R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001c\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0004R\u001c\u0010\u0015\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u000e\"\u0004\b\u0017\u0010\u0010R\u001a\u0010\u0018\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0013\"\u0004\b\u0019\u0010\u0004R\u001a\u0010\u001a\u001a\u00020\u001bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001c\"\u0004\b\u001d\u0010\u001eR\u001a\u0010\u001f\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010\u0013\"\u0004\b!\u0010\u0004R\"\u0010\"\u001a\n\u0012\u0004\u0012\u00020$\u0018\u00010#X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010&\"\u0004\b'\u0010(R\u001a\u0010)\u001a\u00020*X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b+\u0010,\"\u0004\b-\u0010.R\u001c\u0010/\u001a\u0004\u0018\u00010$X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b0\u00101\"\u0004\b2\u00103R\u001c\u00104\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b5\u0010\u000e\"\u0004\b6\u0010\u0010R\u001c\u00107\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b8\u0010\u000e\"\u0004\b9\u0010\u0010R*\u0010:\u001a\u0012\u0012\u0004\u0012\u00020\f\u0012\u0006\u0012\u0004\u0018\u00010<\u0018\u00010;X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b=\u0010>\"\u0004\b?\u0010@R\u001c\u0010A\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bB\u0010\u000e\"\u0004\bC\u0010\u0010R\u001a\u0010D\u001a\u00020EX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bF\u0010G\"\u0004\bH\u0010IR\u001c\u0010J\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bK\u0010\u000e\"\u0004\bL\u0010\u0010R\u001a\u0010M\u001a\u00020EX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bN\u0010G\"\u0004\bO\u0010IR\u001c\u0010P\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bQ\u0010\u000e\"\u0004\bR\u0010\u0010R\u001a\u0010S\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bT\u0010\u0013\"\u0004\bU\u0010\u0004R\u001a\u0010V\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bW\u0010\u000e\"\u0004\bX\u0010\u0010R\u001c\u0010Y\u001a\u0004\u0018\u00010$X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bZ\u00101\"\u0004\b[\u00103\u00a8\u0006a"}, d2 = {"Lcom/tencent/dorlevel/msgCenter/interact/BaseInteractData;", "Lcom/tencent/dorlevel/view/data/BaseData;", "itemType", "", "(I)V", "commentFrom", "Lcom/tencent/dorlevel/wns/protocols/comic_msg_center/STCommentFrom;", "getCommentFrom", "()Lcom/tencent/dorlevel/wns/protocols/comic_msg_center/STCommentFrom;", "setCommentFrom", "(Lcom/tencent/dorlevel/wns/protocols/comic_msg_center/STCommentFrom;)V", "content", "", "getContent", "()Ljava/lang/String;", "setContent", "(Ljava/lang/String;)V", "dataType", "getDataType", "()I", "setDataType", "id", "getId", "setId", "isDeleted", "setDeleted", "isRead", "", "()Z", "setRead", "(Z)V", "likeUserCount", "getLikeUserCount", "setLikeUserCount", "likeUserList", "Ljava/util/ArrayList;", "Lcom/tencent/dorlevel/wns/protocols/comic_msg_center/STUserInfo;", "getLikeUserList", "()Ljava/util/ArrayList;", "setLikeUserList", "(Ljava/util/ArrayList;)V", "medalInfo", "Lcom/tencent/dorlevel/view/data/MedalInfo;", "getMedalInfo", "()Lcom/tencent/dorlevel/view/data/MedalInfo;", "setMedalInfo", "(Lcom/tencent/dorlevel/view/data/MedalInfo;)V", "myUserInfo", "getMyUserInfo", "()Lcom/tencent/dorlevel/wns/protocols/comic_msg_center/STUserInfo;", "setMyUserInfo", "(Lcom/tencent/dorlevel/wns/protocols/comic_msg_center/STUserInfo;)V", "oneLevelCommentId", "getOneLevelCommentId", "setOneLevelCommentId", "parentId", "getParentId", "setParentId", "parents", "", "Lcom/tencent/dorlevel/wns/protocols/comic_msg_center/STContentInfo;", "getParents", "()Ljava/util/Map;", "setParents", "(Ljava/util/Map;)V", "postId", "getPostId", "setPostId", "postUin", "", "getPostUin", "()J", "setPostUin", "(J)V", "targetId", "getTargetId", "setTargetId", "time", "getTime", "setTime", "twoLevelCommentId", "getTwoLevelCommentId", "setTwoLevelCommentId", "type", "getType", "setType", "url", "getUrl", "setUrl", "userInfo", "getUserInfo", "setUserInfo", "getExtOper", "getReportObjType", "getReportRetId", "getReportToUin", "Companion", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\r\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\nX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\nX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\nX\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017"}, d2 = {"Lcom/tencent/dorlevel/msgCenter/interact/BaseInteractData$Companion;", "", "()V", "DATATYPE_AUDIO", "", "DATATYPE_IMAGE", "DATATYPE_TEXT", "DATATYPE_VIDEO", "DATATYPE_WORKS", "DETAIL", "", "IS_DELETED", "IS_END", "ORIGIN", "TYPE_AGREE_COMMENT", "TYPE_AGREE_REPLY", "TYPE_COMMENT", "TYPE_POST", "TYPE_REPLY_COMMENT", "UN_DELETED", "UN_END", "VIDEO", "VOTE", "app_release"})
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

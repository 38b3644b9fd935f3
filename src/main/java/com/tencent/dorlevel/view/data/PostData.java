package com.tencent.dorlevel.view.data;

import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo;
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo;
import com.tencent.dorlevel.wns.protocols.community.DubProductExtInfo;
import com.tencent.dorlevel.wns.protocols.community.SImageCrop;
import com.tencent.dorlevel.wns.protocols.community.SImageRawInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A community post in a feed list, filled from a community.SFeeds (DataConvertExtention's
 * SFeeds.toAdapterData). Item type 1 until a list stamps another one.
 */
public class PostData extends BaseData {
    private String postId = "";
    private String postTitle = "";
    private String postContent = "";
    private int postType;
    private UserInfo postAuthor = new UserInfo();
    private long priseCount;
    private long commentCount;
    private int reportFeedType = 1;
    private boolean fromRecommend;
    private DubProductExtInfo dubProductExtInfo;
    private String searchWord = "";
    private int imageStyle = 1;
    private final ArrayList<Image> imgList = new ArrayList<>();
    private final ArrayList<Image> originImgList = new ArrayList<>();
    private final ArrayList<Image> coverImgList = new ArrayList<>();
    private final ArrayList<Video> videoList = new ArrayList<>();
    private final ArrayList<Audio> audioList = new ArrayList<>();
    private final ArrayList<TagItem> tagList = new ArrayList<>();
    private long createTime;
    private String detailURL = "";
    private String commentJumpUrl = "";
    private int hasPrise;
    private String extInfo = "";
    private int type;
    private int category;
    private int status;
    private String commentTargetId = "";
    private long readCount;
    private long serialId;
    private long score;
    private int recommend;
    private int famous;
    private int boutique;
    private int hot;
    private int topStatus;
    private AlgorithmInfo algorithmInfo;
    private MedalInfo medalInfo = new MedalInfo();
    private int immersiveFeedsFlag;
    private int videoType;
    private int collectType;
    private long collectNum;
    private int powerStatus;
    private long powerValue;
    private UserLevelInfo userLevelInfo = new UserLevelInfo();
    private String createTimeString = "";
    private boolean hidePosition;
    private ArrayList<FollowCommentData> postComments = new ArrayList<>();
    private ArrayList<TitleInfo> titleInfos = new ArrayList<>();
    private boolean showFeedsTag;
    private ArrayList<Extra> extras = new ArrayList<>();
    private boolean exposed;
    private String reportSourceId = "";
    private String reasonText = "";
    private int editFlag;
    private boolean showMoreTips;
    private String sourceName = "";
    private long listenCount;
    private String subtitle = "";
    private String vid = "";
    private int topMargin;
    private long danmakuCount;
    private String shareUrl = "";
    private String desc = "";
    private String extraInfo = "";
    /** The pictures to page through in the gallery, without repeats, and those of the post's detail; empty when the post's own list is meant. */
    private final ArrayList<Image> filteredImageList = new ArrayList<>();
    private final ArrayList<Image> detailImageList = new ArrayList<>();
    private TopicInfo topicInfo = new TopicInfo();
    private boolean isRecording;

    public PostData() {
        super(1);
    }

    /** For kinds of post shown under another item type (e.g. the profile's dynamic items, 15). */
    public PostData(int itemType) {
        super(itemType);
    }

    public String getPostId() { return postId; }
    public void setPostId(String postId) { this.postId = postId; }
    /** Whether the post shows its tags in the recommend feed (after the user opened it there, TagJumpHelper). */
    private boolean showFeedTag;
    public boolean getShowFeedTag() { return showFeedTag; }
    public void setShowFeedTag(boolean showFeedTag) { this.showFeedTag = showFeedTag; }
    public String getPostTitle() { return postTitle; }
    public void setPostTitle(String postTitle) { this.postTitle = postTitle; }
    public String getPostContent() { return postContent; }
    public void setPostContent(String postContent) { this.postContent = postContent; }
    public int getPostType() { return postType; }
    public void setPostType(int postType) { this.postType = postType; }
    public UserInfo getPostAuthor() { return postAuthor; }
    public void setPostAuthor(UserInfo postAuthor) { this.postAuthor = postAuthor; }
    public long getPriseCount() { return priseCount; }
    public void setPriseCount(long priseCount) { this.priseCount = priseCount; }
    public long getCommentCount() { return commentCount; }
    public void setCommentCount(long commentCount) { this.commentCount = commentCount; }
    public int getReportFeedType() { return reportFeedType; }
    public void setReportFeedType(int reportFeedType) { this.reportFeedType = reportFeedType; }
    public boolean isFromRecommend() { return fromRecommend; }
    public void setFromRecommend(boolean fromRecommend) { this.fromRecommend = fromRecommend; }
    public DubProductExtInfo getDubProductExtInfo() { return dubProductExtInfo; }
    public void setDubProductExtInfo(DubProductExtInfo info) { this.dubProductExtInfo = info; }
    public String getSearchWord() { return searchWord; }
    public void setSearchWord(String searchWord) { this.searchWord = searchWord; }
    public int getImageStyle() { return imageStyle; }
    public void setImageStyle(int imageStyle) { this.imageStyle = imageStyle; }
    /** Images as shown in the list (cropped or resized). */
    public ArrayList<Image> getImgList() { return imgList; }
    /** A picture post (types 1 and 6) with pictures: a tap on a picture opens the gallery, not the detail page. */
    public boolean shouldEnterImmersive() { return (postType == 1 || postType == 6) && !imgList.isEmpty(); }
    /** The uncropped originals of the shown images. */
    public ArrayList<Image> getOriginImgList() { return originImgList; }
    public ArrayList<Image> getCoverImgList() { return coverImgList; }
    public ArrayList<Video> getVideoList() { return videoList; }
    public ArrayList<Audio> getAudioList() { return audioList; }
    public ArrayList<TagItem> getTagList() { return tagList; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public String getDetailURL() { return detailURL; }
    public void setDetailURL(String detailURL) { this.detailURL = detailURL; }
    public String getCommentJumpUrl() { return commentJumpUrl; }
    public void setCommentJumpUrl(String commentJumpUrl) { this.commentJumpUrl = commentJumpUrl; }
    /** 1 when the signed-in user has liked the post. */
    public int getHasPrise() { return hasPrise; }
    public void setHasPrise(int hasPrise) { this.hasPrise = hasPrise; }
    public String getExtInfo() { return extInfo; }
    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getCategory() { return category; }
    public void setCategory(int category) { this.category = category; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getCommentTargetId() { return commentTargetId; }
    public void setCommentTargetId(String commentTargetId) { this.commentTargetId = commentTargetId; }
    public long getReadCount() { return readCount; }
    public void setReadCount(long readCount) { this.readCount = readCount; }
    public long getSerialId() { return serialId; }
    public void setSerialId(long serialId) { this.serialId = serialId; }
    public long getScore() { return score; }
    public void setScore(long score) { this.score = score; }
    public int getRecommend() { return recommend; }
    public void setRecommend(int recommend) { this.recommend = recommend; }
    public int getFamous() { return famous; }
    public void setFamous(int famous) { this.famous = famous; }
    public int getBoutique() { return boutique; }
    public void setBoutique(int boutique) { this.boutique = boutique; }
    public int getHot() { return hot; }
    public void setHot(int hot) { this.hot = hot; }
    public int getTopStatus() { return topStatus; }
    public void setTopStatus(int topStatus) { this.topStatus = topStatus; }
    public AlgorithmInfo getAlgorithmInfo() { return algorithmInfo; }
    public void setAlgorithmInfo(AlgorithmInfo algorithmInfo) { this.algorithmInfo = algorithmInfo; }
    public MedalInfo getMedalInfo() { return medalInfo; }
    public void setMedalInfo(MedalInfo medalInfo) { this.medalInfo = medalInfo; }
    public int getImmersiveFeedsFlag() { return immersiveFeedsFlag; }
    public void setImmersiveFeedsFlag(int immersiveFeedsFlag) { this.immersiveFeedsFlag = immersiveFeedsFlag; }
    public int getVideoType() { return videoType; }
    public void setVideoType(int videoType) { this.videoType = videoType; }

    // The names other screens read the same fields by.
    public String getFeedId() { return postId; }
    public void setFeedId(String feedId) { this.postId = feedId; }
    public String getFeedsId() { return postId; }
    public String getTitle() { return postTitle; }
    public void setTitle(String title) { this.postTitle = title; }
    public String getContent() { return postContent; }
    public void setContent(String content) { this.postContent = content; }
    public UserInfo getAuthorInfo() { return postAuthor; }
    public UserInfo getUserInfo() { return postAuthor; }
    public String getDetailUrl() { return detailURL; }
    public ArrayList<Image> getImages() { return imgList; }
    public ArrayList<Image> getImageList() { return imgList; }
    public ArrayList<Video> getVideos() { return videoList; }
    public ArrayList<TagItem> getTags() { return tagList; }
    /** 1 when the viewer liked the post. */
    public int getPriseStatus() { return hasPrise; }
    public void setPriseStatus(int priseStatus) { this.hasPrise = priseStatus; }
    public long getLikeNum() { return priseCount; }
    public void setLikeNum(long likeNum) { this.priseCount = likeNum; }
    public int getLikeStatus() { return hasPrise; }
    public void setCollectStatus(int collectStatus) { this.collectType = collectStatus; }
    public long getPriseNum() { return priseCount; }
    public long getViewCount() { return readCount; }
    public void setPriseNum(long priseNum) { this.priseCount = priseNum; }
    public long getReplyCount() { return commentCount; }
    public void setReplyCount(long replyCount) { this.commentCount = replyCount; }
    public UserInfo getAuthor() { return postAuthor; }
    /** Number of comments, as the comment sync counts them. */
    public long getHistoryTime() { return commentCount; }
    public void setHistoryTime(long count) { this.commentCount = count; }
    /** 1 when the viewer collected the post. */
    public int getCollectType() { return collectType; }
    public void setCollectType(int collectType) { this.collectType = collectType; }
    public long getCollectNum() { return collectNum; }
    public void setCollectNum(long collectNum) { this.collectNum = collectNum; }
    /** 1 when the viewer gave power (electricity) to the post. */
    public int getPowerStatus() { return powerStatus; }
    public void setPowerStatus(int powerStatus) { this.powerStatus = powerStatus; }
    public long getPowerValue() { return powerValue; }
    public void setPowerValue(long powerValue) { this.powerValue = powerValue; }
    /** The feed's dataType (3, 5 video; 4 audio...), kept as postType. */
    public int getDataType() { return postType; }
    /** A video post (post type 3). */
    public boolean isVideoType() { return postType == 3; }
    public void setDataType(int dataType) { this.postType = dataType; }
    /** The post's state (3 and 5 are shown with their reasonText). */
    public int getPostStatus() { return status; }
    public void setPostStatus(int postStatus) { this.status = postStatus; }

    public UserLevelInfo getUserLevelInfo() { return userLevelInfo; }
    public void setUserLevelInfo(UserLevelInfo userLevelInfo) { this.userLevelInfo = userLevelInfo; }
    public String getCreateTimeString() { return createTimeString; }
    public void setCreateTimeString(String createTimeString) { this.createTimeString = createTimeString; }
    public boolean isHidePosition() { return hidePosition; }
    public void setHidePosition(boolean hidePosition) { this.hidePosition = hidePosition; }
    /** The comments shown under the post in the follow feed. */
    public ArrayList<FollowCommentData> getPostComments() { return postComments; }
    public void setPostComments(ArrayList<FollowCommentData> postComments) { this.postComments = postComments; }
    public ArrayList<TitleInfo> getTitleInfos() { return titleInfos; }
    public void setTitleInfos(ArrayList<TitleInfo> titleInfos) { this.titleInfos = titleInfos; }
    /** A picture of the post is over three times as tall as wide (by its crop's picture size). */
    public boolean isLongImage() {
        for (Image image : imgList) {
            if (image.getImageCrops() == null) continue;
            for (SImageCrop crop : image.getImageCrops()) {
                if (crop.pic_width > 0 && crop.pic_height > crop.pic_width * 3) return true;
            }
        }
        return false;
    }
    public ArrayList<Image> getFilteredImageList() { return filteredImageList; }
    public ArrayList<Image> getDetailImageList() { return detailImageList; }
    public TopicInfo getTopicInfo() { return topicInfo; }
    public void setTopicInfo(TopicInfo topicInfo) { this.topicInfo = topicInfo; }
    /** A picture post the server marks to open in the gallery (the feed's immersive flag). */
    public boolean isGalleryPost() { return immersiveFeedsFlag == 1; }
    /** The post is an original work (its video is marked original, SVideoDesc.isOriginal). */
    private boolean original;
    public boolean isOriginal() { return original; }
    public void setOriginal(boolean original) { this.original = original; }
    public boolean isShowFeedsTag() { return showFeedsTag; }
    public void setShowFeedsTag(boolean showFeedsTag) { this.showFeedsTag = showFeedsTag; }
    public ArrayList<Extra> getExtras() { return extras; }
    public void setExtras(ArrayList<Extra> extras) { this.extras = extras; }
    /** Set once the post's exposure was reported. */
    public boolean isExposed() { return exposed; }
    public void setExposed(boolean exposed) { this.exposed = exposed; }
    public String getReportSourceId() { return reportSourceId; }
    public void setReportSourceId(String reportSourceId) { this.reportSourceId = reportSourceId; }
    public String getReasonText() { return reasonText; }
    public void setReasonText(String reasonText) { this.reasonText = reasonText; }
    public int getEditFlag() { return editFlag; }
    public void setEditFlag(int editFlag) { this.editFlag = editFlag; }
    public boolean getShowMoreTips() { return showMoreTips; }
    public void setShowMoreTips(boolean showMoreTips) { this.showMoreTips = showMoreTips; }
    public String getSourceName() { return sourceName; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    public long getListenCount() { return listenCount; }
    public void setListenCount(long listenCount) { this.listenCount = listenCount; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    /** A post shown without its author: the search reports leave its place out. No answer read here marks one. */
    private boolean anonymous;
    public boolean isAnonymous() { return anonymous; }

    /**
     * A recommend post (item type 4) is shown by its post type, as the post item builders and the
     * recommend lists' type transitions take them: 1000 video (3), 1001 audio (4), 1002 text (2),
     * pictures (1, 6) 1003 for one picture, 1005 in the big-picture style (image style 2), else
     * 1004. Other item types are shown as they are.
     */
    @Override
    public int getRealItemViewTypeForItemType() {
        if (getItemType() != 4) {
            return getItemType();
        }
        switch (postType) {
            case 3:
                return 1000;
            case 4:
                return 1001;
            case 1:
            case 6:
                if (imgList.size() == 1) {
                    return 1003;
                }
                return imageStyle == 2 ? 1005 : 1004;
            default:
                return 1002;
        }
    }

    @Override
    public String getReportToUin() {
        return String.valueOf(postAuthor.getUin());
    }

    /** As the other media items report: "3" video, "2" audio, "1" pictures. */
    @Override
    public String getReportObjType() {
        if (!videoList.isEmpty()) {
            return "3";
        }
        return audioList.isEmpty() ? "1" : "2";
    }

    @Override
    public String getReportRetId() {
        return postId;
    }

    /** The video id of the post's video (for its danmaku). */
    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }
    /** Top margin of the danmaku over the post's video. */
    public int getTopMargin() { return topMargin; }
    public void setTopMargin(int topMargin) { this.topMargin = topMargin; }
    public long getDanmakuCount() { return danmakuCount; }
    public void setDanmakuCount(long danmakuCount) { this.danmakuCount = danmakuCount; }
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    /** The algorithm's extra info, passed back in its reports. */
    public String getExtraInfo() { return extraInfo; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    /** The page a click on the post opens: its detail page (the feed's url). */
    public String getSchemeUrl() { return detailURL; }
    public void setSchemeUrl(String schemeUrl) { this.detailURL = schemeUrl; }
    /** The page a click on the post's comments opens: the feed's comment jump url. */
    public String getCommentUrl() { return commentJumpUrl; }
    public void setCommentUrl(String commentUrl) { this.commentJumpUrl = commentUrl; }
    /** True while the post's video is still being recorded/processed. */
    public boolean isRecording() { return isRecording; }
    public void setRecording(boolean recording) { this.isRecording = recording; }
    /** A video post records the page it was opened from. */
    public boolean isNeedRecordPostInfo() { return !videoList.isEmpty(); }

    /** The author as filled from a feed or from community.SBaseUserInfo. */
    public static class UserInfo implements Serializable {
        private long uin;
        private String nick = "";
        private String head = "";
        private String intro = "";
        private int followStatus;
        private int sex;
        private int userFlag;
        private String url = "";
        private MedalInfo medalInfo = new MedalInfo();
        private int authorType;
        private int userLevel;

        public long getUin() { return uin; }
        public void setUin(long uin) { this.uin = uin; }
        public String getNick() { return nick; }
        public void setNick(String nick) { this.nick = nick; }
        public String getHead() { return head; }
        public void setHead(String head) { this.head = head; }
        public String getIntro() { return intro; }
        public void setIntro(String intro) { this.intro = intro; }
        public int getFollowStatus() { return followStatus; }
        public void setFollowStatus(int followStatus) { this.followStatus = followStatus; }
        public int getSex() { return sex; }
        public void setSex(int sex) { this.sex = sex; }
        public int getUserFlag() { return userFlag; }
        public void setUserFlag(int userFlag) { this.userFlag = userFlag; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public MedalInfo getMedalInfo() { return medalInfo; }
        public void setMedalInfo(MedalInfo medalInfo) { this.medalInfo = medalInfo; }
        public int getAuthorType() { return authorType; }
        public void setAuthorType(int authorType) { this.authorType = authorType; }
        public int getUserLevel() { return userLevel; }
        public void setUserLevel(int userLevel) { this.userLevel = userLevel; }
    }

    /** The author's level medal shown beside the name. */
    public static class UserLevelInfo implements Serializable {
        private String medalUrl = "";
        private String medalLink = "";
        private int level;

        public String getMedalUrl() { return medalUrl; }
        public void setMedalUrl(String medalUrl) { this.medalUrl = medalUrl; }
        public String getMedalLink() { return medalLink; }
        public void setMedalLink(String medalLink) { this.medalLink = medalLink; }
        public int getLevel() { return level; }
        public void setLevel(int level) { this.level = level; }
    }

    /** An extra attached to the post (the feeds tag): its id and where it leads. */
    public static class Extra implements Serializable {
        private final String extraId;
        private final String extraUrl;

        public Extra(String extraId, String extraUrl) {
            this.extraId = extraId;
            this.extraUrl = extraUrl;
        }

        public String getExtraId() { return extraId; }
        public String getExtraUrl() { return extraUrl; }
    }

    /**
     * One picture: thumbURL is what the list shows, url the full-size original; imgIdSrc names the
     * original a cropped picture was cut from.
     */
    public static class Image implements Serializable {
        private final String imgId;
        private final String thumbURL;
        private final float ratio;
        private final ArrayList<SImageCrop> imageCrops;
        private final String url;
        private final SImageRawInfo rawinfo;
        private final String imgIdSrc;

        public Image(String imgId, String thumbURL, float ratio, ArrayList<SImageCrop> imageCrops,
                     String url, SImageRawInfo rawinfo) {
            this(imgId, thumbURL, ratio, imageCrops, url, rawinfo, "");
        }

        public Image(String imgId, String thumbURL, float ratio, ArrayList<SImageCrop> imageCrops,
                     String url, SImageRawInfo rawinfo, String imgIdSrc) {
            this.imgId = imgId;
            this.thumbURL = thumbURL;
            this.ratio = ratio;
            this.imageCrops = imageCrops;
            this.url = url;
            this.rawinfo = rawinfo;
            this.imgIdSrc = imgIdSrc;
        }

        public String getImgId() { return imgId; }
        public String getThumbURL() { return thumbURL; }
        public float getRatio() { return ratio; }
        public ArrayList<SImageCrop> getImageCrops() { return imageCrops; }
        public String getUrl() { return url; }
        public SImageRawInfo getRawinfo() { return rawinfo; }
        public String getImgIdSrc() { return imgIdSrc; }
    }

    /** The topic a post is in (none: an empty name). */
    public static class TopicInfo implements Serializable {
        private String topicName = "";
        private long topicId;

        public String getTopicName() { return topicName; }
        public void setTopicName(String topicName) { this.topicName = topicName; }
        public long getTopicId() { return topicId; }
        public void setTopicId(long topicId) { this.topicId = topicId; }
    }

    /** From community.SVideoDesc. */
    public static class Video implements Serializable {
        private final String fileId;
        private final String videoUrl;
        private final String coverUrl;
        private final long duration;
        private final long size;
        private final int videoWidth;
        private final int videoHeight;
        private final int player;

        public Video(String fileId, String videoUrl, String coverUrl, long duration, long size,
                     int videoWidth, int videoHeight, int player) {
            this.fileId = fileId;
            this.videoUrl = videoUrl;
            this.coverUrl = coverUrl;
            this.duration = duration;
            this.size = size;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.player = player;
        }

        public String getFileId() { return fileId; }
        public String getVideoUrl() { return videoUrl; }
        public String getCoverUrl() { return coverUrl; }
        public long getDuration() { return duration; }
        public long getSize() { return size; }
        public int getVideoWidth() { return videoWidth; }
        public int getVideoHeight() { return videoHeight; }
        public int getPlayer() { return player; }

        /** SVideoDesc.downloadable: 1 = others may save the video. */
        private int state;
        public int getState() { return state; }
        public void setState(int state) { this.state = state; }
    }

    /** From community.SAudioDesc. */
    public static class Audio implements Serializable {
        private final String fileId;
        private final String audioUrl;
        private final String coverUrl;
        private final long duration;

        public Audio(String fileId, String audioUrl, String coverUrl, long duration) {
            this.fileId = fileId;
            this.audioUrl = audioUrl;
            this.coverUrl = coverUrl;
            this.duration = duration;
        }

        public String getFileId() { return fileId; }
        public String getAudioUrl() { return audioUrl; }
        public String getCoverUrl() { return coverUrl; }
        public long getDuration() { return duration; }
    }

    /** The post's IP tags (its works' tags, shown over its row); the post struct carries none. */
    private final ArrayList<IpInfo> ipInfoList = new ArrayList<>();
    public ArrayList<IpInfo> getIpInfoList() { return ipInfoList; }

    public static class IpInfo implements Serializable {
        private String text = "";
        public String getText() { return text; }
    }

    /** From community.STagItem. */
    public static class TagItem implements Serializable {
        private final String name;
        private final int category;
        private final String jumpUrl;
        private final int type;

        public TagItem(String name, int category, String jumpUrl, int type) {
            this.name = name;
            this.category = category;
            this.jumpUrl = jumpUrl;
            this.type = type;
        }

        public String getName() { return name; }
        public int getCategory() { return category; }
        public String getJumpUrl() { return jumpUrl; }
        public int getType() { return type; }
    }
}

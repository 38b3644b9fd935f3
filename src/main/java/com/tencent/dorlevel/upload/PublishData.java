/*
 * Holds one post being published as a serializable bean: its text, media and label strings, upload
 * progress as a numerator over a denominator, state and error code, and many optional ids and
 * video settings. The long constructor fills only the first thirty fields, and the rest keep their
 * initial values until a setter runs. Several boxed getters swap null for a fixed default, so
 * callers read 0, 2, -1, false or the empty string instead of null, while their setters still
 * store null as given. A post can point to another PublishData through parent, which default Java
 * serialization writes out along with it.
 */
package com.tencent.dorlevel.upload;

import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;

import java.io.Serializable;

public class PublishData implements Serializable {
    /**
     * Boxed and with no fallback in getId, so callers can receive null until setId or the long
     * constructor supplies a value.
     */
    private Long id;
    private int type;
    private String title;
    private String content;
    private String media;
    private String labels;
    private String defaultLabels;
    private String thumbnail;
    private String extra;
    /**
     * Progress is kept as two ints, not as a ratio; both start at 0, so any ratio computed from
     * them needs a guard for a zero denominator.
     */
    private int progressNumerator;
    private int progressDenominator;
    private int state;
    private int errCode;
    private String remark;
    /**
     * Null until set; getPriority reads null as 0.
     */
    private Integer priority;
    private String thumbPath;
    /**
     * Read and written by getCover and setCover, not by getComment, which uses comment2.
     */
    private String comment;
    private String coverUrl;
    private String videoPath;
    private Integer sortOrder;
    private String topic;
    private String activityId;
    private Boolean isPrivate;
    private Integer retryTimes;
    /**
     * These initial values are what the no-arg constructor leaves; the long constructor overwrites
     * description through groupId with its arguments, null included, while genderWant,
     * hasVoiceChange, voiceBeautifyId and frontEndUniqueId keep theirs.
     */
    private String description = "";
    private Integer visibility = 2;
    private Integer uploadStatus = 0;
    private Integer flags = 0;
    private String tag = "";
    private Integer groupId = 0;
    /**
     * Neither constructor sets it, so it stays null until setParent runs.
     */
    private PublishData parent = null;
    /**
     * Backs getComment and setComment.
     */
    private String comment2 = "";
    private String relatedOriginals;
    private String productId;
    private String recordingId;
    private String musicId;
    private String comicSectionId;
    private String zipUrl;
    private String deletePath;
    private String postId;
    private int recordingPostType;
    private Integer genderWant = 0;
    private Boolean hasVoiceChange = false;
    private Integer voiceBeautifyId = -1;
    /**
     * videoType, videoWidth and videoHeight are primitives that no constructor sets, so each reads
     * 0 until its setter runs.
     */
    private int videoType;
    private int videoWidth;
    private int videoHeight;
    /** The id a web page gave when it opened the publisher, so the page can recognise its post. */
    private String frontEndUniqueId = "";

    /**
     * Leaves every field at its declared initial value: null or 0 for most, 2 for visibility, -1
     * for voiceBeautifyId, false for hasVoiceChange, and empty strings for description, tag,
     * comment2 and frontEndUniqueId.
     */
    public PublishData() {
    }

    /**
     * Copies its thirty arguments into the fields of the same names in order, while parent, postId
     * and the video settings keep their initial values. Passing null for visibility, for example,
     * stores null, and getVisibility then returns 2.
     */
    public PublishData(Long id, int type, String title, String content, String media, String labels, String defaultLabels, String thumbnail, String extra,
                       int progressNumerator, int progressDenominator, int state, int errCode, String remark, Integer priority,
                       String thumbPath, String comment, String coverUrl, String videoPath, Integer sortOrder, String topic, String activityId, Boolean isPrivate, Integer retryTimes,
                       String description, Integer visibility, Integer uploadStatus, Integer flags, String tag, Integer groupId) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.content = content;
        this.media = media;
        this.labels = labels;
        this.defaultLabels = defaultLabels;
        this.thumbnail = thumbnail;
        this.extra = extra;
        this.progressNumerator = progressNumerator;
        this.progressDenominator = progressDenominator;
        this.state = state;
        this.errCode = errCode;
        this.remark = remark;
        this.priority = priority;
        this.thumbPath = thumbPath;
        this.comment = comment;
        this.coverUrl = coverUrl;
        this.videoPath = videoPath;
        this.sortOrder = sortOrder;
        this.topic = topic;
        this.activityId = activityId;
        this.isPrivate = isPrivate;
        this.retryTimes = retryTimes;
        this.description = description;
        this.visibility = visibility;
        this.uploadStatus = uploadStatus;
        this.flags = flags;
        this.tag = tag;
        this.groupId = groupId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getDefaultLabels() {
        return defaultLabels;
    }

    public void setDefaultLabels(String defaultLabels) {
        this.defaultLabels = defaultLabels;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getProgressNumerator() {
        return progressNumerator;
    }

    public void setProgressNumerator(int progressNumerator) {
        this.progressNumerator = progressNumerator;
    }

    public int getProgressDenominator() {
        return progressDenominator;
    }

    public void setProgressDenominator(int progressDenominator) {
        this.progressDenominator = progressDenominator;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Lists id through errCode except thumbnail; remark and every later field are left out, so two
     * posts that differ only in those print the same.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // String values are wrapped in single quotes and numbers are not; a null string prints as
        // null inside the quotes.
        stringBuilder.append("PublishData{")
                .append("id=").append(id)
                .append(", type=").append(type)
                .append(", title='").append(title).append('\'')
                .append(", content='").append(content).append('\'')
                .append(", media='").append(media).append('\'')
                .append(", labels='").append(labels).append('\'')
                .append(", defaultLabels='").append(defaultLabels).append('\'')
                .append(", extra='").append(extra).append('\'')
                .append(", progressNumerator=").append(progressNumerator)
                .append(", progressDenominator=").append(progressDenominator)
                .append(", state=").append(state)
                .append(", errCode=").append(errCode)
                .append('}');
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Null reads as 0, so the returned Integer is never null.
     */
    public Integer getPriority() {
        return priority == null ? 0 : priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Same null-to-0 fallback as getPriority.
     */
    public Integer getSortOrder() {return sortOrder == null ? 0 : sortOrder;}

    public void setSortOrder(Integer sortOrder) {this.sortOrder = sortOrder;}

    /**
     * Returns the field named comment; getComment reads comment2, so cover and comment are two
     * separate values.
     */
    public String getCover() {
        return comment;
    }

    /**
     * Writes the comment field, which the long constructor also fills from its comment argument.
     */
    public void setCover(String cover) {
        this.comment = cover;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * No fallback: returns null when never set, which callers must tell apart from false.
     */
    @Nullable
    public Boolean getPrivate() {
        return isPrivate;
    }

    public void setPrivate(Boolean aPrivate) {
        isPrivate = aPrivate;
    }

    /**
     * Returns null when unset, unlike the getters below that substitute a default.
     */
    @Nullable
    public Integer getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(Integer retryTimes) {
        this.retryTimes = retryTimes;
    }

    /**
     * Only the getter guards null; the field starts empty, but setDescription or the long
     * constructor can store null.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Null reads as 2, the field's initial value, so an unset visibility and a nulled one look the
     * same to callers.
     */
    public Integer getVisibility() {
        return visibility == null ? 2 : visibility;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    /**
     * Null reads as 0; getFlags below applies the same fallback.
     */
    public Integer getUploadStatus() {
        return uploadStatus == null ? 0 : uploadStatus;
    }

    public void setUploadStatus(Integer uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public Integer getFlags() {
        return flags == null ? 0 : flags;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Unlike getDescription, no null fallback: the field starts empty but holds null after
     * setTag(null) or a null constructor argument.
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Null for a post without a parent; the same object is returned, so changes made through it
     * change the parent itself.
     */
    public PublishData getParent() {
        return parent;
    }

    public void setParent(PublishData parent) {
        this.parent = parent;
    }

    /**
     * Returns the field as stored, so null is possible even though it starts at 0.
     */
    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    /**
     * Backed by comment2, not by the comment field that getCover uses.
     */
    public String getComment() {
        return comment2;
    }

    public void setComment(String comment) {
        this.comment2 = comment;
    }

    public String getRelatedOriginals() {
        return relatedOriginals;
    }

    public void setRelatedOriginals(String relatedOriginals) {
        this.relatedOriginals = relatedOriginals;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRecordingId() {
        return recordingId;
    }

    public void setRecordingId(String recordingId) {
        this.recordingId = recordingId;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getComicSectionId() {
        return comicSectionId;
    }

    public void setComicSectionId(String comicSectionId) {
        this.comicSectionId = comicSectionId;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    /**
     * A directory or file to remove once the post is published; null or empty when there is none.
     */
    public String getDeletePath() {
        return deletePath;
    }

    public void setDeletePath(String deletePath) {
        this.deletePath = deletePath;
    }

    /**
     * Falls back to the empty string when null, i.e. the post has not been created on the server
     * yet.
     */
    public String getPostId() {
        return postId == null ? "" : postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public int getRecordingPostType() {
        return recordingPostType;
    }

    public void setRecordingPostType(int recordingPostType) {
        this.recordingPostType = recordingPostType;
    }

    /**
     * Null reads as 0.
     */
    public Integer getGenderWant() {
        return genderWant == null ? 0 : genderWant;
    }

    public void setGenderWant(Integer genderWant) {
        this.genderWant = genderWant;
    }

    /**
     * Null reads as false.
     */
    public Boolean getHasVoiceChange() {
        return hasVoiceChange == null ? false : hasVoiceChange;
    }

    public void setHasVoiceChange(Boolean hasVoiceChange) {
        this.hasVoiceChange = hasVoiceChange;
    }

    /**
     * Null reads as -1, no voice beautify applied.
     */
    public Integer getVoiceBeautifyId() {
        return voiceBeautifyId == null ? -1 : voiceBeautifyId;
    }

    public void setVoiceBeautifyId(Integer voiceBeautifyId) {
        this.voiceBeautifyId = voiceBeautifyId;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * No null fallback; the field starts empty, but setFrontEndUniqueId(null) stores null.
     */
    public String getFrontEndUniqueId() {
        return frontEndUniqueId;
    }

    public void setFrontEndUniqueId(String frontEndUniqueId) {
        this.frontEndUniqueId = frontEndUniqueId;
    }

}

/*
 * A serializable draft record holding the older article-style fields plus the publisher's own
 * draft fields, with null-safe getters and alias accessors that map publisher names onto the older
 * fields. compareTo and compareContent check whether two drafts carry the same draftId, pageCount,
 * text fields, imageCount and likeCount. Any mismatch gives -1 whichever draft is the receiver, so
 * the result says whether they match, not which one comes first. The publisher-only fields,
 * published, state, updateTime, summary, mode, order and level are not compared.
 */
package com.tencent.dorlevel.publisher.draft;

import android.text.TextUtils;

import java.io.Serializable;

public class DraftData implements Serializable, Comparable {
    private Long draftId;
    private String title;
    private String author;
    private String coverUrl;
    private String category;
    private String tags;
    private String description;
    private String language;
    private String source;
    private String link;
    private String path;
    /**
     * Starts as "" and may later be set to null through setSummary or the long constructor;
     * getSummary and getDeletePath return "" in that case.
     */
    private String summary = "";

    /**
     * Defaults of 2, 0 and 0 apply to the no-arg constructor; the long constructor can store null
     * here, and getMode, getOrder and getLevel then fall back to the same values.
     */
    private Integer mode = 2;
    private Integer order = 0;
    private Integer level = 0;
    private int pageCount;
    private Long updateTime;
    private int imageCount;
    private int likeCount;
    /**
     * Boxed, so it can be null (unknown) as well as true or false; nothing here replaces null with
     * a default.
     */
    private Boolean published;
    private Integer state;

    /**
     * The publisher's own draft fields (PublishDataConverter). Media, type, delete path and the
     * video type/size live in the older fields above (coverUrl, pageCount, summary, mode, order,
     * level, as PublishActivityOpenHelper stores them); the accessors below read and write those.
     */
    private String content;
    private String labelData;
    private String relatedWorksData;
    private String extraData;
    private String materialId;
    private String dubId;
    private String musicId;
    /**
     * Primitive ints, so a draft built by either constructor starts with 0 for both.
     */
    private int dubType;
    private int genderWant;
    private String comicSectionId;
    private Boolean hasVoiceChange;
    private Integer voiceBeautifyId;

    /**
     * Compares by content, see {@link #compareContent(DraftData)}.
     * @param o {DraftData}
     * @return {int}
     */
    @Override
    public int compareTo(Object o) {
        // A null argument passes the cast and yields 1; any object that is not a DraftData throws
        // ClassCastException here.
        return compareContent((DraftData) o);
    }

    /**
     * Leaves summary as "", mode 2, order 0, level 0, and every other field null or 0.
     */
    public DraftData() {
    }

    /**
     * Sets none of the publisher fields (content through voiceBeautifyId), so they stay null or 0
     * until their setters run.
     */
    public DraftData(Long draftId, Long updateTime, int pageCount, String title, String author, String coverUrl, String category,
                     String tags, String description, String language, String source, String link, String path,
                     int imageCount, int likeCount, Boolean published, Integer state,
                     String summary, Integer mode, Integer order, Integer level) {
        this.draftId = draftId;
        this.updateTime = updateTime;
        this.pageCount = pageCount;
        this.title = title;
        this.author = author;
        this.coverUrl = coverUrl;
        this.category = category;
        this.tags = tags;
        this.description = description;
        this.language = language;
        this.source = source;
        this.link = link;
        this.path = path;
        this.imageCount = imageCount;
        this.likeCount = likeCount;
        this.published = published;
        this.state = state;
        this.summary = summary;
        this.mode = mode;
        this.order = order;
        this.level = level;
    }

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns 1 when data is null, 0 when draftId, pageCount, the text fields, imageCount and likeCount
     * all match, otherwise -1.
     * @param data {DraftData}
     * @return {int}
     */
    public int compareContent(DraftData data) {
        if (data == null) {
            return 1;
        }

        // Compares the boxed ids with equals because == on Long compares references, which can
        // differ for equal values outside the small cached range; two null ids count as a match.
        if (!( (draftId == null && data.draftId == null) || (draftId != null && data.draftId != null && draftId.equals(data.draftId)))) {
            return -1;
        }
        // pageCount also stores the post type, so drafts that differ only in post type return -1
        // here.
        if (pageCount != data.pageCount) {
            return -1;
        }
        // TextUtils.equals treats two nulls as equal but null and "" as different, and the same
        // holds for each text field below; coverUrl also stores the media data.
        if (!TextUtils.equals(title, data.title)) {
            return -1;
        }
        if (!TextUtils.equals(author, data.author)) {
            return -1;
        }
        if (!TextUtils.equals(coverUrl, data.coverUrl)) {
            return -1;
        }
        if (!TextUtils.equals(category, data.category)) {
            return -1;
        }
        if (!TextUtils.equals(tags, data.tags)) {
            return -1;
        }
        if (!TextUtils.equals(description, data.description)) {
            return -1;
        }
        if (!TextUtils.equals(language, data.language)) {
            return -1;
        }
        if (!TextUtils.equals(source, data.source)) {
            return -1;
        }
        if (!TextUtils.equals(link, data.link)) {
            return -1;
        }
        if (!TextUtils.equals(path, data.path)) {
            return -1;
        }
        if (imageCount != data.imageCount) {
            return -1;
        }

        if (likeCount != data.likeCount) {
            return -1;
        }

        // Reached only when every compared field matches, e.g. two drafts that differ only in
        // content or state still return 0.
        return 0;
    }

    public Boolean getPublished() {
        return published;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getSummary() {
        // Never returns null, so callers of getSummary and getDeletePath need no null check.
        if (summary == null) {
            return "";
        } else {
            return summary;
        }
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Integer getMode() {
        if (mode == null) {
            return 2;
        } else {
            return mode;
        }
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public Integer getOrder() {
        if (order == null) {
            return 0;
        } else {
            return order;
        }
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Integer getLevel() {
        if (level == null) {
            return 0;
        } else {
            return level;
        }
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
    /**
     * Reads coverUrl, so setMediaData and setCoverUrl overwrite each other.
     */
    public String getMediaData() {
        return getCoverUrl();
    }

    public void setMediaData(String mediaData) {
        setCoverUrl(mediaData);
    }

    /**
     * Shares pageCount with getPageCount; setPostType(3) makes getPageCount() return 3.
     */
    public int getPostType() {
        return getPageCount();
    }

    public void setPostType(int postType) {
        setPageCount(postType);
    }

    /**
     * Shares updateTime, so setting the create time also replaces the update time, and the other
     * way round.
     */
    public Long getCreateTime() {
        return getUpdateTime();
    }

    public void setCreateTime(Long createTime) {
        setUpdateTime(createTime);
    }

    /**
     * Goes through getSummary, so a null summary comes back as "".
     */
    public String getDeletePath() {
        return getSummary();
    }

    public void setDeletePath(String deletePath) {
        setSummary(deletePath);
    }

    /**
     * Goes through getMode, so a null mode comes back as 2.
     */
    public Integer getVideoType() {
        return getMode();
    }

    public void setVideoType(Integer videoType) {
        setMode(videoType);
    }

    /**
     * Goes through getOrder, so a null order gives a width of 0; getVideoHeight likewise returns 0
     * through getLevel.
     */
    public Integer getVideoWidth() {
        return getOrder();
    }

    public void setVideoWidth(Integer videoWidth) {
        setOrder(videoWidth);
    }

    public Integer getVideoHeight() {
        return getLevel();
    }

    public void setVideoHeight(Integer videoHeight) {
        setLevel(videoHeight);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLabelData() {
        return labelData;
    }

    public void setLabelData(String labelData) {
        this.labelData = labelData;
    }

    public String getRelatedWorksData() {
        return relatedWorksData;
    }

    public void setRelatedWorksData(String relatedWorksData) {
        this.relatedWorksData = relatedWorksData;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getDubId() {
        return dubId;
    }

    public void setDubId(String dubId) {
        this.dubId = dubId;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public int getDubType() {
        return dubType;
    }

    public void setDubType(int dubType) {
        this.dubType = dubType;
    }

    public int getGenderWant() {
        return genderWant;
    }

    public void setGenderWant(int genderWant) {
        this.genderWant = genderWant;
    }

    public String getComicSectionId() {
        return comicSectionId;
    }

    public void setComicSectionId(String comicSectionId) {
        this.comicSectionId = comicSectionId;
    }

    public Boolean getHasVoiceChange() {
        return hasVoiceChange;
    }

    public void setHasVoiceChange(Boolean hasVoiceChange) {
        this.hasVoiceChange = hasVoiceChange;
    }

    public Integer getVoiceBeautifyId() {
        return voiceBeautifyId;
    }

    public void setVoiceBeautifyId(Integer voiceBeautifyId) {
        this.voiceBeautifyId = voiceBeautifyId;
    }
}

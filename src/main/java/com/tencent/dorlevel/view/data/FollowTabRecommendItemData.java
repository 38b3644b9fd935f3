package com.tencent.dorlevel.view.data;

import java.io.Serializable;

/**
 * One post of a recommended user (RecommendKOLData.recommendList): its type, title, text, cover,
 * read count and jump url.
 */
public class FollowTabRecommendItemData implements Serializable {

    private int postType;
    private String content = "";
    private String textContent = "";
    private int readCount;
    private String jumpUrl = "";
    private String coverUrl = "";

    public int getPostType() { return postType; }
    public void setPostType(int postType) { this.postType = postType; }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content == null ? "" : content; }

    public String getTextContent() { return textContent; }
    public void setTextContent(String textContent) { this.textContent = textContent == null ? "" : textContent; }

    public int getReadCount() { return readCount; }
    public void setReadCount(int readCount) { this.readCount = readCount; }

    public String getJumpUrl() { return jumpUrl; }
    public void setJumpUrl(String jumpUrl) { this.jumpUrl = jumpUrl == null ? "" : jumpUrl; }

    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl == null ? "" : coverUrl; }
}

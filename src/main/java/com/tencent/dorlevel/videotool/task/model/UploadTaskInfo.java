/*
 * Holds the metadata of one video upload task (local file path, id, title, cover URL, author,
 * description, selection flag, size and creation time) as a mutable bean with a no-arg
 * constructor, getters and setters. Every field is a boxed type, so each is null until set, for
 * example after the no-arg constructor.
 */
package com.tencent.dorlevel.videotool.task.model;

public class UploadTaskInfo {

    private String videoPath;
    private Long taskId;
    private String title;
    private String coverUrl;
    private String author;
    private String description;
    /**
     * Boxed Boolean, so callers must handle null; unboxing an unset value into a boolean throws
     * NullPointerException.
     */
    private Boolean selected;
    private Long fileSize;
    private Long createTime;

    public UploadTaskInfo() {
    }

    /**
     * Parameter order differs from field order: videoPath comes fourth, after coverUrl, and
     * createTime comes before selected and fileSize, so positional callers must follow this
     * signature rather than the field list.
     */
    public UploadTaskInfo(Long taskId, String title, String coverUrl, String videoPath,
                          String author, String description, Long createTime,
                          Boolean selected, Long fileSize) {
        this.taskId = taskId;
        this.title = title;
        this.coverUrl = coverUrl;
        this.videoPath = videoPath;
        this.author = author;
        this.description = description;
        this.createTime = createTime;
        this.selected = selected;
        this.fileSize = fileSize;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

}

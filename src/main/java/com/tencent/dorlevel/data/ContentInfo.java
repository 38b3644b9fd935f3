package com.tencent.dorlevel.data;

/**
 * A row of table "H5_DATA" (see H5DataDao): the HOST, PATH, KEY and DATA columns are kept in
 * title, subtitle, content and author.
 */
public class ContentInfo {
    private Long id;
    private String title;
    private String subtitle;
    private String content;
    private String author;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}

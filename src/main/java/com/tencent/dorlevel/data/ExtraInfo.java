package com.tencent.dorlevel.data;

/**
 * Where a comic was collected from (page "from" and position "pos"), kept in table "EXTRA_INFO"
 * (see ExtraInfoDao) for the statistics of that comic.
 */
public class ExtraInfo {
    private Long id;
    private String mangaId;
    private String pos;
    private String from;

    public ExtraInfo() {
    }

    public ExtraInfo(Long id, String mangaId, String pos, String from) {
        this.id = id;
        this.mangaId = mangaId;
        this.pos = pos;
        this.from = from;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMangaId() {
        return mangaId;
    }

    public void setMangaId(String mangaId) {
        this.mangaId = mangaId;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public String toString() {
        return "ExtraInfo(id=" + id + ", mangaId=" + mangaId + ", pos=" + pos + ", from=" + from + ")";
    }
}

package com.tencent.dorlevel.data;

/**
 * A comic the user has met, kept in table "MANGA_DATA" (see MangaDataDao): its name and type, its
 * collect status (1 followed, 2 not followed) and whether that status is known to the server (sync).
 * Written by MangaProgressHelper.
 */
public class MangaData {
    private Long id;
    private String comicId;
    private String name;
    private int type;
    private int status;
    private boolean sync;

    public MangaData() {
    }

    public MangaData(Long id, String comicId, String name, int type, int status, boolean sync) {
        this.id = id;
        this.comicId = comicId;
        this.name = name;
        this.type = type;
        this.status = status;
        this.sync = sync;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getComicId() {
        return comicId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    @Override
    public String toString() {
        return "MangaData(id=" + id + ", comicId=" + comicId + ", name=" + name + ", type=" + type + ", status=" + status + ", sync=" + sync + ")";
    }
}

package com.tencent.dorlevel.download.comics.task;

import com.tencent.nijigen.download.comics.db.ComicData;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15},
          d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000b",
          d2 = {"Lcom/tencent/nijigen/download/comics/task/ComicDownloadEvent;", "", "comicData", "Lcom/tencent/nijigen/download/comics/db/ComicData;", "status",
                "", "(Lcom/tencent/nijigen/download/comics/db/ComicData;I)V", "getComicData", "()Lcom/tencent/nijigen/download/comics/db/ComicData;", "getStatus", "()I",
                "app_release"})
public final class ComicDownloadEvent {

    @org.jetbrains.annotations.NotNull()
    private final ComicData comicData;

    private final int status;

    @org.jetbrains.annotations.NotNull()
    public final ComicData getComicData() {
        return comicData;
    }

    public final int getStatus() {
        return status;
    }

    public ComicDownloadEvent(@org.jetbrains.annotations.NotNull()
                              ComicData comicData, int status) {
        super();
        this.comicData = comicData;
        this.status = status;
    }
}

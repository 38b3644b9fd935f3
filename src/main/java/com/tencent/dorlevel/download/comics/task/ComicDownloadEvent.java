/*
 * Immutable pairing of a ComicData record with an int download status, both fixed at construction
 * and exposed through getters.
 */
package com.tencent.dorlevel.download.comics.task;

import com.tencent.nijigen.download.comics.db.ComicData;


public final class ComicDownloadEvent {

    @org.jetbrains.annotations.NotNull()
    private final ComicData comicData;

    /**
     * This class does not interpret the status value; it only carries it.
     */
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
        // The ComicData reference is stored as passed, not copied.
        this.comicData = comicData;
        this.status = status;
    }
}

package com.tencent.dorlevel.download.comics.data;

import com.tencent.nijigen.download.comics.db.SectionData;

import java.util.List;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15},
          d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0007\u0018\0 \f2\u00020\u0001:\u0001\fB\u001b\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0017\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\r",
          d2 = {"Lcom/tencent/nijigen/download/comics/data/SectionEvent;", "", "sectionDatas", "", "Lcom/tencent/nijigen/download/comics/db/SectionData;", "event",
                "", "(Ljava/util/List;I)V", "getEvent", "()I", "getSectionDatas", "()Ljava/util/List;", "Companion", "app_release"})
public final class SectionEvent {

    private final int event;

    @org.jetbrains.annotations.NotNull()
    private final java.util.List<com.tencent.nijigen.download.comics.db.SectionData> sectionDatas;

    public static final int EVENT_DELETE_FROM_SECTIONS_PAGE = 0;

    public static final int EVENT_DELETE_FORM_COMICS_PAGE = 1;

    public static final com.tencent.nijigen.download.comics.data.SectionEvent.Companion Companion = new Companion();

    public final int getEvent() {
        return event;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.tencent.nijigen.download.comics.db.SectionData> getSectionDatas() {
        return sectionDatas;
    }

    @SuppressWarnings("unchecked")
    public SectionEvent(@org.jetbrains.annotations.NotNull()
                        java.util.List<? extends com.tencent.nijigen.download.comics.db.SectionData> sectionDatas, int event) {
        super();
        this.sectionDatas = (List<SectionData>) sectionDatas;
        this.event = event;
    }

    @Metadata(mv = {1, 1, 15},
              d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006",
              d2 = {"Lcom/tencent/nijigen/download/comics/data/SectionEvent$Companion;", "", "()V", "EVENT_DELETE_FORM_COMICS_PAGE", "", "EVENT_DELETE_FROM_SECTIONS_PAGE",
                    "app_release"})
    public static final class Companion {

        private Companion() {
            super();
        }
    }
}

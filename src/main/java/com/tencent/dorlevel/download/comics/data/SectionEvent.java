/*
 * Carries a list of SectionData entries together with an int event code. The two constants tell a
 * deletion started from the sections page apart from one started from the comics page. Both fields
 * are set once in the constructor and only read afterwards.
 */
package com.tencent.dorlevel.download.comics.data;

import com.tencent.nijigen.download.comics.db.SectionData;

import java.util.List;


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
        // The unchecked cast lets a list of any SectionData subtype be stored as given, without
        // copying.
        this.sectionDatas = (List<SectionData>) sectionDatas;
        this.event = event;
    }

    /**
     * Has no members and a private constructor, so the static Companion field is its only
     * instance.
     */
    public static final class Companion {

        private Companion() {
            super();
        }
    }
}

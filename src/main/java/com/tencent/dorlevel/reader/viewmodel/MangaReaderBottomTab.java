/*
 * Models the reader's bottom toolbar as a fixed table of five tabs, each pairing an integer id, a
 * display name and a drawable resource, exposed through the Companion's getter and matched by the
 * TAB_ID constants.
 */
package com.tencent.dorlevel.reader.viewmodel;

import com.tencent.dorlevel.R;

public final class MangaReaderBottomTab {
    public static final Companion Companion = new Companion();
    /**
     * Each entry's id equals its index, so TABS[TAB_ID_MENU] is the entry with id 2; reordering
     * entries breaks that match.
     */
    private static final TabInfo[] TABS = {new TabInfo(0, "\u4e0a\u4e00\u8bdd", R.drawable.reader_prev_chapter_bg), new TabInfo(1, "\u4e0b\u4e00\u8bdd", R.drawable.reader_next_chapter_bg), new TabInfo(2, "\u76ee\u5f55", R.drawable.reader_menu_bg), new TabInfo(3, "\u65e5\u95f4", R.drawable.brightness_max_bg), new TabInfo(4, "\u8bbe\u7f6e", R.drawable.reader_settings_bg)};
    public static final int TAB_ID_PREV_CHAPTER = 0;
    public static final int TAB_ID_NEXT_CHAPTER = 1;
    public static final int TAB_ID_MENU = 2;
    public static final int TAB_ID_BRIGHTNESS = 3;
    public static final int TAB_ID_SETTINGS = 4;

    public static final class TabInfo {
        private final int iconRes;
        private final int id;
        private final String name;

        public TabInfo(int id, String name, int iconRes) {
            this.id = id;
            this.name = name;
            this.iconRes = iconRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the static array itself rather than a copy, so every caller shares the same
         * array and sees any element assignment.
         */
        public final TabInfo[] getTABS() {
            return TABS;
        }
    }
}

/*
 * Holds the fixed, ordered table of the manga reader's five bottom tabs, pairing each tab's id
 * with its label and drawable resource.
 */
package com.tencent.dorlevel.reader.viewmodel

import com.tencent.dorlevel.R

class MangaReaderBottomTab {
    class TabInfo(
        val id: Int,
        val name: String,
        val iconRes: Int
    )

    companion object {
        /**
         * Ids run 0 to 4 and equal each entry's array index, so TABS[id] finds a tab only while
         * this order is kept.
         */
        val TABS = arrayOf(
            TabInfo(
                0,
                "上一话",
                R.drawable.reader_prev_chapter_bg
            ),
            TabInfo(
                1,
                "下一话",
                R.drawable.reader_next_chapter_bg
            ),
            TabInfo(
                2,
                "目录",
                R.drawable.reader_menu_bg
            ),
            TabInfo(
                3,
                "日间",
                R.drawable.brightness_max_bg
            ),
            TabInfo(
                4,
                "设置",
                R.drawable.reader_settings_bg
            )
        )
    }
}

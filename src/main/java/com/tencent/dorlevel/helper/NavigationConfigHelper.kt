/*
 * Holds the fixed bottom-tab list, where each entry pairs an id, a label and an icon drawable,
 * plus id constants for code that reacts to tab selection.
 */
package com.tencent.dorlevel.helper

import com.tencent.dorlevel.R

/**
 * 写死的tab配置文件
 */
class NavigationConfigHelper {
    class TabInfo constructor(private val id: Int, private val name: String, private val iconRes: Int){
        fun getIconRes(): Int{
            return iconRes
        }

        fun getName(): String{
            return name
        }

        fun getId(): Int{
            return id
        }
    }

    companion object {
        /**
         * Each entry's id equals its array index and its ITEMID constant, so tabs[ITEMID_POST] is
         * the post tab. That tab has an empty label and shows only its icon.
         */
        val tabs: Array<TabInfo> = arrayOf(
                TabInfo(0, "推荐", R.drawable.btn_main_tab_feeds),
                TabInfo(1, "关注", R.drawable.btn_main_tab_follow),
                TabInfo(2, "", R.drawable.btn_main_tab_add),
                TabInfo(3, "分类", R.drawable.btn_main_tab_cate),
                TabInfo(4, "我", R.drawable.btn_main_tab_profile)
        )

        const val ITEMID_RECOMMAND = 0
        const val ITEMID_FOLLOW = 1
        const val ITEMID_POST = 2
        const val ITEMID_CATEGORY = 3
        const val ITEMID_ME = 4
    }
}

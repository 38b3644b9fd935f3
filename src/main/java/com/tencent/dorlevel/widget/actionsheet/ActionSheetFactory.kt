/*
 * Builds ActionSheetItem entries for share and action menus. Each factory sets a title, an icon, a
 * numeric type code and usually an empty description, then optionally runs a caller lambda that
 * can change those fields. createLocalShareActionSheets turns a bit mask into share channels,
 * adding QQ or WeChat entries only when that package is installed, in an order chosen by wxFirst,
 * and then a copy-link item. The only shared state is the needShowShortcutGuide flag: the shortcut
 * item reads it to decide on a badge, and that item's action clears it.
 */
package com.tencent.dorlevel.widget.actionsheet

import com.tencent.dorlevel.AppContextHolder
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.PackageUtil
import com.tencent.dorlevel.utils.view.SpConfigManager

class ActionSheetFactory {
    companion object {
        private val shareConfig = SpConfigManager.createPreference(
            "shareCfg", "needShowShortcutGuide", true, false)
        /**
         * Reads and writes of this flag go through shareConfig, so every shortcut item built here
         * sees the same value.
         */
        var needShowShortcutGuide by shareConfig

        // type is a bit mask: 1 Qzone, 2 QQ, 4 WeChat moments, 8 WeChat, 16 copy link
        fun createLocalShareActionSheets(type: Int = 15, wxFirst: Boolean = false, darkIcon: Boolean = false): ArrayList<ActionSheetItem> {
            // The order of the list is the display order. For example, with type 31, wxFirst true
            // and both apps installed, the list is WeChat, Moments, QQ, Qzone, copy link.
            val originDatas = arrayListOf<ActionSheetItem>()
            if (wxFirst) {
                createWxIcon(originDatas, type, darkIcon)
                createQQIcon(originDatas, type, darkIcon)
            } else {
                createQQIcon(originDatas, type, darkIcon)
                createWxIcon(originDatas, type, darkIcon)
            }
            // This bit is checked without any install check, so copy link is added last whatever
            // apps exist. The default type 15 leaves bit 16 clear, so no copy item is added by
            // default, and type 0 gives an empty list.
            if ((type and 16) > 0) {
                originDatas.add(createCopyActionSheet())
            }
            return originDatas
        }

        private fun createWxIcon(shareList: ArrayList<ActionSheetItem>,
                                 type: Int, darkIcon: Boolean) {
            val context = AppContextHolder.get()
            // If WeChat is not installed, neither WeChat item is added, even when bits 8 or 4 are
            // set.
            if (PackageUtil.isPackageInstalled(context, "com.tencent.mm")) {
                // The infix and binds tighter than ==, so this reads (type and 8) == 8.
                if (type and 8 == 8) {
                    ActionSheetItem().apply {
                        title = context.getString(R.string.share_share_wechat)
                        icon = if (darkIcon) R.drawable.icon_share_wechat_dark else R.drawable.icon_share_wechat
                        // Share channels use type codes 0 to 4, which are kept apart from the
                        // 100-and-up codes of the function items below.
                        this.type = 2
                        description = ""
                    }.run {
                        shareList.add(this)
                    }
                }
                // Within this group, the chat item always comes before Moments, whatever order the
                // bits are set in.
                if (type and 4 == 4) {
                    ActionSheetItem().apply {
                        title = context.getString(R.string.share_share_circle)
                        icon = if (darkIcon) R.drawable.icon_share_friend_circle_dark else R.drawable.icon_share_friend_circle
                        this.type = 3
                        description = ""
                    }.run {
                        shareList.add(this)
                    }
                }
            }
        }

        private fun createQQIcon(shareList: ArrayList<ActionSheetItem>,
                                 type: Int, darkIcon: Boolean) {
            val context = AppContextHolder.get()
            // As with WeChat, both QQ and Qzone are skipped when this package is missing.
            if (PackageUtil.isPackageInstalled(context, "com.tencent.mobileqq")) {
                if ((type and 2) == 2) {
                    ActionSheetItem().apply {
                        title = context.getString(R.string.share_QQ)
                        icon = if (darkIcon) R.drawable.icon_share_qq_dark else R.drawable.icon_share_qq
                        this.type = 0
                        description = ""
                    }.run {
                        shareList.add(this)
                    }
                }
                // Within this group, QQ (type 0) is added before Qzone (type 1).
                if ((type and 1) == 1) {
                    ActionSheetItem().apply {
                        title = context.getString(R.string.share_share_qzone)
                        icon = if (darkIcon) R.drawable.icon_share_qzone_dark else R.drawable.icon_share_qzone
                        this.type = 1
                        description = ""
                    }.run {
                        shareList.add(this)
                    }
                }
            }
        }

        /**
         * Gives a fixed two-item list, copy link then report, with no install or mask checks.
         */
        fun createDefaultFunctionActionSheets(): ArrayList<ActionSheetItem> {
            val originDatas = arrayListOf<ActionSheetItem>()
            originDatas.add(createCopyActionSheet())
            originDatas.add(createReportActionSheet())
            return originDatas
        }

        fun createCopyActionSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            val item = ActionSheetItem().apply {
                title = AppContextHolder.get().getString(R.string.share_copy_link)
                icon = R.drawable.share_channel_copy
                type = 4
                description = ""
            }
            // The builder runs after the defaults, so it can override any field. A null builder
            // keeps the defaults.
            builder?.invoke(item)
            return item
        }

        fun createSharePersonalPageActionSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            val item = ActionSheetItem().apply {
                title = AppContextHolder.get().getString(R.string.share_personal_page)
                // Only the personal-page and report items set textSize. The other items keep
                // whatever ActionSheetItem uses by default.
                textSize = AppContextHolder.get().resources.getDimension(R.dimen.me_tab_action_sheet_label_size)
                icon = R.drawable.share_channel_share
                type = 105
                description = ""
            }
            builder?.invoke(item)
            return item
        }

        fun createReportActionSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            val item = ActionSheetItem().apply {
                title = AppContextHolder.get().getString(R.string.share_report)
                textSize = AppContextHolder.get().resources.getDimension(R.dimen.me_tab_action_sheet_label_size)
                icon = R.drawable.share_channel_report
                type = 100
                description = ""
            }
            builder?.invoke(item)
            return item
        }

        fun createDeleteActionSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            val item = ActionSheetItem().apply {
                title = AppContextHolder.get().getString(R.string.share_delete)
                icon = R.drawable.share_channel_delete
                type = 102
                description = ""
            }
            builder?.invoke(item)
            return item
        }

        fun createStickTopActionSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            // Only the icon and type are set here. The title and description come from the builder
            // or from ActionSheetItem's own defaults.
            val item = ActionSheetItem().apply {
                icon = R.drawable.icon_stick_top
                type = 112
            }
            builder?.invoke(item)
            return item
        }

        fun createIgnoreActionSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            val item = ActionSheetItem().apply {
                title = AppContextHolder.get().getString(R.string.share_ignore)
                icon = R.drawable.chat_more_menu_block_item_icon
                type = 103
                description = ""
            }
            builder?.invoke(item)
            return item
        }

        fun createDownloadActionSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            val item = ActionSheetItem().apply {
                title = AppContextHolder.get().getString(R.string.share_download)
                icon = R.drawable.share_channel_download
                type = 104
                description = ""
            }
            builder?.invoke(item)
            return item
        }

        fun createSaveActionSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            val item = ActionSheetItem().apply {
                title = AppContextHolder.get().getString(R.string.share_save)
                // Save reuses the download icon but has its own type, 106, so handlers can tell it
                // apart from download.
                icon = R.drawable.share_channel_download
                type = 106
                description = ""
            }
            builder?.invoke(item)
            return item
        }

        fun createDownloadSectionActionSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            val item = ActionSheetItem().apply {
                title = AppContextHolder.get().getString(R.string.share_download_section)
                icon = R.drawable.share_channel_download
                // This item shares type 104 with createDownloadActionSheet, so code that switches
                // on type treats both the same way. Only the title differs.
                type = 104
                description = ""
            }
            builder?.invoke(item)
            return item
        }

        fun createDownloadVideoActionSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            val item = ActionSheetItem().apply {
                // Video download has type 109, which is separate from the 104 used by the general
                // and section download items.
                title = AppContextHolder.get().getString(R.string.share_download_video)
                icon = R.drawable.share_channel_download
                type = 109
                description = ""
            }
            builder?.invoke(item)
            return item
        }

        fun createGoDetailActionSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            val item = ActionSheetItem().apply {
                title = AppContextHolder.get().getString(R.string.share_go_detail)
                icon = R.drawable.share_channel_detail
                type = 107
                description = ""
            }
            builder?.invoke(item)
            return item
        }

        fun createShortcutActionSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            val item = ActionSheetItem().apply {
                title = AppContextHolder.get().getString(R.string.share_shortcut)
                icon = R.drawable.share_channel_shortcut
                type = 110
                description = ""
                // The badge is decided when the item is built. An item made before the flag clears
                // keeps its badge.
                if (needShowShortcutGuide) {
                    badgeIcon = R.drawable.share_new_icon
                }
                // Clearing the flag means any shortcut item built after this action runs has no
                // badge.
                action = {
                    needShowShortcutGuide = false
                }
            }
            // A builder that assigns action replaces the flag-clearing lambda above, so the badge
            // would keep showing on later items.
            builder?.invoke(item)
            return item
        }

        fun createPostEditorSheet(
                builder: (ActionSheetItem.() -> Unit)? = null
        ): ActionSheetItem {
            val item = ActionSheetItem().apply {
                // The post-editor item has type 111 and follows the same pattern: defaults first,
                // then the optional builder.
                title = AppContextHolder.get().getString(R.string.share_post_editor)
                icon = R.drawable.share_channel_post_editor
                type = 111
                description = ""
            }
            builder?.invoke(item)
            return item
        }
    }
}

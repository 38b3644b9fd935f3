package com.tencent.dorlevel.navigation

/**
 * Which new-user tip the main screen shows (FreeForLimitedTimeUtil.getShowNewUserTipType).
 */
enum class NewUserTipType {
    /** A signed-in user inside a limited-time free window. */
    FREE_FOR_LIMIT_TIP,
    /** A new user who has not signed in: the new-style login guide. */
    NEW_STYLE_LOGIN_TYPE,
    /** An old user who has not signed in: the old-style login guide. */
    OLD_STYLE_LOGIN_TYPE
}

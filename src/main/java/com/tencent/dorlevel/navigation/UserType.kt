package com.tencent.dorlevel.navigation

/**
 * The kind of user the gift centre reports for a visitor (FreeForLimitedTimeUtil.userType).
 */
enum class UserType {
    UNKNOWN,
    NEW_USER,
    OLD_USER
}

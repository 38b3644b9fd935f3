package com.tencent.dorlevel.view

/**
 * The two looks an item builder can bind a feed item in.
 */
enum class ItemStyle {
    TRADITIONAL,
    MODERN
}

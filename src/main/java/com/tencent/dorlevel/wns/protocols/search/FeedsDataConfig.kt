/*
 * Holds shared compile-time constants: one name string, five string keys, and five integer codes,
 * numbered 1 to 5, that tell feed item kinds apart.
 */
package com.tencent.dorlevel.wns.protocols.search

object FeedsDataConfig {
    const val CONFIG_NAME = "boodo_feeds_history"
    const val KEY_FEEDS_DATA_CONFIG = "boodo_feeds_config_type"
    const val KEY_FEEDS_CHASING_DATA_POSITION = "boodo_feeds_chasing_data_position"
    const val KEY_FEEDS_CHASING_DATA_REQ = "boodo_feeds_chasing_data_req"
    const val KEY_FEEDS_CHASING_DATA = "boodo_feeds_chasing_data"
    const val KEY_FEEDS_RECOMMEND_DATA = "boodo_feeds_recommend_data"

    /**
     * Each item type code is a distinct integer, so a new type needs an unused number to keep the
     * codes unambiguous.
     */
    const val FEEDS_ITEM_TYPE_POST = 1
    const val FEEDS_ITEM_TYPE_COMIC = 2
    const val FEEDS_ITEM_TYPE_BANNER = 3
    const val FEEDS_ITEM_TYPE_CONDUCT = 4
    const val FEEDS_ITEM_TYPE_GUESS_WHAT_YOU_WANT = 5
}

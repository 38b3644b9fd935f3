/*
 * Gathers the string keys and integer item-type codes for feed data into one holder. The strings
 * name a config and the keys stored under it, and the integers 1 to 5 tag the kinds of feed item.
 */
package com.tencent.dorlevel.wns.protocols;


public final class FeedsDataConfig {
  /**
   * The config name and every key share the same prefix, which keeps them apart from other entries
   * kept in the same store.
   */
  public static final String CONFIG_NAME = "boodo_feeds_history";
  public static final int FEEDS_ITEM_TYPE_BANNER = 3;
  public static final int FEEDS_ITEM_TYPE_COMIC = 2;
  public static final int FEEDS_ITEM_TYPE_CONDUCT = 4;
  public static final int FEEDS_ITEM_TYPE_GUESS_WHAT_YOU_WANT = 5;
  public static final int FEEDS_ITEM_TYPE_POST = 1;
  /**
   * Because the constructor is private, this is the only object of the class, and it holds no
   * state.
   */
  public static final FeedsDataConfig INSTANCE = new FeedsDataConfig();
  public static final String KEY_FEEDS_CHASING_DATA = "boodo_feeds_chasing_data";
  public static final String KEY_FEEDS_CHASING_DATA_POSITION = "boodo_feeds_chasing_data_position";
  public static final String KEY_FEEDS_CHASING_DATA_REQ = "boodo_feeds_chasing_data_req";
  public static final String KEY_FEEDS_DATA_CONFIG = "boodo_feeds_config_type";
  public static final String KEY_FEEDS_RECOMMEND_DATA = "boodo_feeds_recommend_data";

  /**
   * Private, so code outside the class cannot create further instances.
   */
  private FeedsDataConfig() {
  }
}

package com.tencent.dorlevel.wns.protocols;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u001a\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\b\n\u0002\b\n\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\b\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\t\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\n\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0010"}, d2 = {"Lcom/tencent/dorlevel/wns/protocols/FeedsDataConfig;", "", "()V", "CONFIG_NAME", "", "FEEDS_ITEM_TYPE_BANNER", "", "FEEDS_ITEM_TYPE_COMIC", "FEEDS_ITEM_TYPE_CONDUCT", "FEEDS_ITEM_TYPE_GUESS_WHAT_YOU_WANT", "FEEDS_ITEM_TYPE_POST", "KEY_FEEDS_CHASING_DATA", "KEY_FEEDS_CHASING_DATA_POSITION", "KEY_FEEDS_CHASING_DATA_REQ", "KEY_FEEDS_DATA_CONFIG", "KEY_FEEDS_RECOMMEND_DATA", "app_release"})
public final class FeedsDataConfig {
  public static final String CONFIG_NAME = "boodo_feeds_history";
  public static final int FEEDS_ITEM_TYPE_BANNER = 3;
  public static final int FEEDS_ITEM_TYPE_COMIC = 2;
  public static final int FEEDS_ITEM_TYPE_CONDUCT = 4;
  public static final int FEEDS_ITEM_TYPE_GUESS_WHAT_YOU_WANT = 5;
  public static final int FEEDS_ITEM_TYPE_POST = 1;
  public static final FeedsDataConfig INSTANCE = new FeedsDataConfig();
  public static final String KEY_FEEDS_CHASING_DATA = "boodo_feeds_chasing_data";
  public static final String KEY_FEEDS_CHASING_DATA_POSITION = "boodo_feeds_chasing_data_position";
  public static final String KEY_FEEDS_CHASING_DATA_REQ = "boodo_feeds_chasing_data_req";
  public static final String KEY_FEEDS_DATA_CONFIG = "boodo_feeds_config_type";
  public static final String KEY_FEEDS_RECOMMEND_DATA = "boodo_feeds_recommend_data";

  private FeedsDataConfig() {
  }
}

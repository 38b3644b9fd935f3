/*
 * Numbers the kinds of extra information a video page can carry, from 0 to 10, and converts
 * between each constant and its wire number. getValue supplies the number that ADAPTER writes, and
 * fromValue is the reverse lookup used when reading.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 视频页额外信息的键值
 */
public enum VideoDetailExtraInfoKey implements WireEnum {
  /**
   * 未指定
   */
  VIDEO_DETAIL_EXTRA_KEY_UNSPECIFIED(0),

  /**
   * 视频ID列表
   */
  VIDEO_DETAIL_EXTRA_KEY_VIDEO_ID_SET(1),

  /**
   * 聚焦信息
   */
  VIDEO_DETAIL_EXTRA_KEY_FOCUS_INFO(2),

  /**
   * 连续播放的信息
   */
  VIDEO_DETAIL_EXTRA_KEY_SEQUENT_PLAY_INFO(3),

  /**
   * 来自站外的视频信息列表
   */
  VIDEO_DETAIL_EXTRA_KEY_OUT_WEB_INFO_LIST(4),

  /**
   * 广告信息响应
   */
  VIDEO_DETAIL_EXTRA_KEY_AD_RESPONSE_INFO(5),

  /**
   * 视频分类信息
   */
  VIDEO_DETAIL_EXTRA_KEY_CATEGORY_INFO(6),

  /**
   * 视频护眼信息
   */
  VIDEO_DETAIL_EXTRA_KEY_EYE_PROTECT_INFO(7),

  /**
   * 视频的交互信息
   */
  VIDEO_DETAIL_EXTRA_KEY_INTERACT_INFO(8),

  /**
   * 悬浮窗相关的请求参数
   */
  VIDEO_DETAIL_EXTRA_KEY_FLOAT_REQUEST_PARAMS(9),

  /**
   * 视频页送礼信息
   */
  VIDEO_DETAIL_EXTRA_KEY_GIFT_INFO(10);

  /**
   * When ADAPTER decodes a number this enum lacks, Wire raises EnumConstantNotFoundException
   * instead of returning null.
   */
  public static final ProtoAdapter<VideoDetailExtraInfoKey> ADAPTER = ProtoAdapter.newEnumAdapter(VideoDetailExtraInfoKey.class);

  private final int value;

  private VideoDetailExtraInfoKey(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static VideoDetailExtraInfoKey fromValue(int value) {
    // The cases must match the constructor arguments one for one; a constant added above without a
    // case here would encode but fail to decode.
    switch (value) {
      case 0: return VIDEO_DETAIL_EXTRA_KEY_UNSPECIFIED;
      case 1: return VIDEO_DETAIL_EXTRA_KEY_VIDEO_ID_SET;
      case 2: return VIDEO_DETAIL_EXTRA_KEY_FOCUS_INFO;
      case 3: return VIDEO_DETAIL_EXTRA_KEY_SEQUENT_PLAY_INFO;
      case 4: return VIDEO_DETAIL_EXTRA_KEY_OUT_WEB_INFO_LIST;
      case 5: return VIDEO_DETAIL_EXTRA_KEY_AD_RESPONSE_INFO;
      case 6: return VIDEO_DETAIL_EXTRA_KEY_CATEGORY_INFO;
      case 7: return VIDEO_DETAIL_EXTRA_KEY_EYE_PROTECT_INFO;
      case 8: return VIDEO_DETAIL_EXTRA_KEY_INTERACT_INFO;
      case 9: return VIDEO_DETAIL_EXTRA_KEY_FLOAT_REQUEST_PARAMS;
      case 10: return VIDEO_DETAIL_EXTRA_KEY_GIFT_INFO;
      // Any number below 0 or above 10 gives null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}

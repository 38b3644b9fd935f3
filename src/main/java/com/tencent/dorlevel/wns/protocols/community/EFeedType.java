package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * These codes differ from comic_mainpage_feed_cmem.EmFeedsType: here 2 is an activity post and
 * video is 5, while there video is 2. Convert values explicitly between the two; don't pass one as
 * the other.
 */
public final class EFeedType implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * @brief 漫画
     */
    public static final int _EM_FEED_TYPE_COMIC = 1;
    /**
     * @brief 活动帖
     */
    public static final int _EM_FEED_TYPE_ACTIVTIY = 2;
    /**
     * @brief 书单
     */
    public static final int _EM_FEED_TYPE_BOOKLIST = 3;
    /**
     * @brief 资讯
     */
    public static final int _EM_FEED_TYPE_INFOMATION = 4;
    /**
     * @brief 视频帖
     */
    public static final int _EM_FEED_TYPE_VIDEO = 5;
    /**
     * @brief 游戏帖
     */
    public static final int _EM_FEED_TYPE_GAME = 6;
    /**
     * @brief 圈子帖
     */
    public static final int _EM_FEED_TYPE_COMMUNITY = 7;
    /**
     * @brief banner帖
     */
    public static final int _EM_FEED_TYPE_BANNER = 8;
    /**
     * @brief 行为帖
     */
    public static final int _EM_FEED_TYPE_CONDUCT = 9;
    /**
     * @brief 内容生态追漫线上作者数据
     */
    public static final int _EM_FEED_TYPE_CHASING_ITEM = 10;
    /**
     * @brief 内容生态小视频数据
     */
    public static final int _EM_FEED_TYPE_SMALL_VIDEO = 11;

    /**
     * 内容生态的 card 字段的 admin id
     */
    public static final int _EM_FEED_TYPE_CARD_ITEM = 12;
}

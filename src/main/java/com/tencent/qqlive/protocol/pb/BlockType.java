/*
 * Defines the closed set of block kinds and the number each one carries on the wire, converting in
 * both directions. getValue gives the number to write, and fromValue maps a number back to its
 * constant or null. ADAPTER lets Wire read and write this enum through those two methods. The
 * numbers are not contiguous: 0–51 with gaps at 35 and 50, then the separate values 2001–2012,
 * 3001, 4001, 5001 and 100001. Code must store and compare getValue(), never ordinal().
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Each constant's wire number is fixed by its constructor argument, not by its position, so
 * constants can be reordered without changing encoded data, but no existing number may be changed
 * or reused.
 */
public enum BlockType implements WireEnum {
    BLOCK_TYPE_POSTER(0),
    BLOCK_TYPE_TITLE(1),
    BLOCK_TYPE_SHORT_STRIP_LONG(2),
    BLOCK_TYPE_RICH_TITLE(3),
    BLOCK_TYPE_VIDEO_POSTER(4),
    BLOCK_TYPE_NAVIGATION_ITEM(5),
    BLOCK_TYPE_CHANGE_BAR(6),
    BLOCK_TYPE_BUTTON(7),
    BLOCK_TYPE_VIDEO_ITEM(8),
    BLOCK_TYPE_COVER_ITEM(9),
    BLOCK_TYPE_INTRODUCE_ITEM(10),
    BLOCK_TYPE_DETAIL_DYNAMIC(11),
    BLOCK_TYPE_DETAIL_TOOL_BAR(12),
    BLOCK_TYPE_USER_INFO(13),
    BLOCK_TYPE_DETAIL_TOPIC_COVER_POSTER(14),
    BLOCK_TYPE_DETAIL_DETAIL_COMMENT_WRITE(15),
    BLOCK_TYPE_AD_FEED_INFO(16),
    BLOCK_TYPE_DOKI_LIVE_CARD(17),
    BLOCK_TYPE_VIP_ACTIVITY_ENTRY(18),
    BLOCK_TYPE_ISEE_VIDEO_ITEM(19),
    BLOCK_TYPE_IMMERSIVE_VIDEO_ITEM(20),
    BLOCK_TYPE_TITLE_BAR(21),
    BLOCK_TYPE_NAVIGATION_TITLE_BAR(22),
    BLOCK_TYPE_SPLIT_LINE(23),
    BLOCK_TYPE_RESOURCE_LIST_TEXT_HEADER(24),
    BLOCK_TYPE_AD_EMPTY_INFO(25),
    BLOCK_TYPE_IMAGE_INFO(26),
    BLOCK_TYPE_COMPETITION_INFO(27),
    BLOCK_TYPE_RESOURCE_RECOMMEND_BANNER(28),
    BLOCK_TYPE_RESOURCE_ITEM(29),
    BLOCK_TYPE_SEW_CLIP_POSTER(30),
    BLOCK_TYPE_MATCH_SCHEDULE_INFO(31),
    BLOCK_TYPE_HOWTO_HOT_WORK(32),
    BLOCK_TYPE_POWER_GENERATION_PROGRESS(33),
    BLOCK_TYPE_POWER_CHARACTER_INFO(34),
    /**
     * No constant has value 35, so fromValue(35) returns null.
     */
    BLOCK_TYPE_CONTENT_TEXT(36),
    BLOCK_TYPE_VIDEO_CARD(37),
    BLOCK_TYPE_OPTIONAL_ITEM_LIST(38),
    BLOCK_TYPE_HEADER_POSTER(39),
    BLOCK_TYPE_EPISODE_CALENDAR_ITEM(40),
    BLOCK_TYPE_PRIMARY_FEED(41),
    BLOCK_TYPE_PULL_BAR(42),
    BLOCK_TYPE_PICTURE_EPISODE_CALENDAR_ITEM(43),
    BLOCK_TYPE_IMAGE_TAG_TEXT(44),
    BLOCK_TYPE_INS_VIDEO_BOARD(45),
    BLOCK_TYPE_GIFT_ENTRANCE(46),
    BLOCK_TYPE_BUTTON_INTERACTION(48),
    BLOCK_TYPE_SPLIT_SPACE(49),
    /**
     * No constant has value 50; the low range ends at 51.
     */
    BLOCK_TYPE_RANKLIST_ITEM(51),
    /**
     * Declared after RANKLIST_ITEM although its value 47 is lower, so its ordinal is 49 while its
     * wire value is 47; compareTo, values() and EnumSet follow declaration order, not wire order.
     */
    BLOCK_TYPE_CP_MORE_INFO(47),
    /**
     * Wire values jump here from the 0–51 range to a separate 2001–2012 range.
     */
    BLOCK_TYPE_STAGGERED_CARD_COMMON_FEED(2001),
    BLOCK_TYPE_STAGGERED_CARD_DOKI_LIVE(2002),
    BLOCK_TYPE_STAGGERED_CARD_DOKI_RANK(2003),
    BLOCK_TYPE_STAGGERED_CARD_TOPIC(2004),
    BLOCK_TYPE_STAGGERED_CARD_DOKI_GROUP(2005),
    BLOCK_TYPE_MULTI_CAROUSEL_POSTER(2006),
    BLOCK_TYPE_DOKI_LIVE_BROADCAST(2007),
    BLOCK_TYPE_MILE_STONE_ITEM(2008),
    BLOCK_TYPE_WALL_PAPER(2009),
    BLOCK_TYPE_PUBLISH_ENTRY(2010),
    BLOCK_TYPE_DOKI_MOVEMENT_CARD(2011),
    BLOCK_TYPE_DOKI_FEED_CARD(2012),
    BLOCK_TYPE_DETAIL_BANNER_PLACE_HOLDER(3001),
    BLOCK_TYPE_VN_VIEW(4001),
    BLOCK_TYPE_VN_PUGC_PAY_BAR(5001),
    /**
     * Highest value; as a protobuf varint, 100001 needs 3 bytes because it lies between 2^14 and
     * 2^21, while values 0–127 need 1 byte.
     */
    BLOCK_TYPE_JCE_COMMENT(100001);

    /**
     * Shared codec used wherever a message field of this enum type is read or written.
     */
    public static final ProtoAdapter<BlockType> ADAPTER = ProtoAdapter.newEnumAdapter(BlockType.class);

    /**
     * Wire number for this constant, set once by the constructor.
     */
    private final int value;

    BlockType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Reverse lookup by explicit switch rather than ordinal; any number without a case returns
     * null, so callers must handle null for inputs such as 35, 50, 52 or negatives.
     */
    public static BlockType fromValue(int value) {
        switch (value) {
            case 0: return BLOCK_TYPE_POSTER;
            case 1: return BLOCK_TYPE_TITLE;
            case 2: return BLOCK_TYPE_SHORT_STRIP_LONG;
            case 3: return BLOCK_TYPE_RICH_TITLE;
            case 4: return BLOCK_TYPE_VIDEO_POSTER;
            case 5: return BLOCK_TYPE_NAVIGATION_ITEM;
            case 6: return BLOCK_TYPE_CHANGE_BAR;
            case 7: return BLOCK_TYPE_BUTTON;
            case 8: return BLOCK_TYPE_VIDEO_ITEM;
            case 9: return BLOCK_TYPE_COVER_ITEM;
            case 10: return BLOCK_TYPE_INTRODUCE_ITEM;
            case 11: return BLOCK_TYPE_DETAIL_DYNAMIC;
            case 12: return BLOCK_TYPE_DETAIL_TOOL_BAR;
            case 13: return BLOCK_TYPE_USER_INFO;
            case 14: return BLOCK_TYPE_DETAIL_TOPIC_COVER_POSTER;
            case 15: return BLOCK_TYPE_DETAIL_DETAIL_COMMENT_WRITE;
            case 16: return BLOCK_TYPE_AD_FEED_INFO;
            case 17: return BLOCK_TYPE_DOKI_LIVE_CARD;
            case 18: return BLOCK_TYPE_VIP_ACTIVITY_ENTRY;
            case 19: return BLOCK_TYPE_ISEE_VIDEO_ITEM;
            case 20: return BLOCK_TYPE_IMMERSIVE_VIDEO_ITEM;
            case 21: return BLOCK_TYPE_TITLE_BAR;
            case 22: return BLOCK_TYPE_NAVIGATION_TITLE_BAR;
            case 23: return BLOCK_TYPE_SPLIT_LINE;
            case 24: return BLOCK_TYPE_RESOURCE_LIST_TEXT_HEADER;
            case 25: return BLOCK_TYPE_AD_EMPTY_INFO;
            case 26: return BLOCK_TYPE_IMAGE_INFO;
            case 27: return BLOCK_TYPE_COMPETITION_INFO;
            case 28: return BLOCK_TYPE_RESOURCE_RECOMMEND_BANNER;
            case 29: return BLOCK_TYPE_RESOURCE_ITEM;
            case 30: return BLOCK_TYPE_SEW_CLIP_POSTER;
            case 31: return BLOCK_TYPE_MATCH_SCHEDULE_INFO;
            case 32: return BLOCK_TYPE_HOWTO_HOT_WORK;
            case 33: return BLOCK_TYPE_POWER_GENERATION_PROGRESS;
            case 34: return BLOCK_TYPE_POWER_CHARACTER_INFO;
            case 36: return BLOCK_TYPE_CONTENT_TEXT;
            case 37: return BLOCK_TYPE_VIDEO_CARD;
            case 38: return BLOCK_TYPE_OPTIONAL_ITEM_LIST;
            case 39: return BLOCK_TYPE_HEADER_POSTER;
            case 40: return BLOCK_TYPE_EPISODE_CALENDAR_ITEM;
            case 41: return BLOCK_TYPE_PRIMARY_FEED;
            case 42: return BLOCK_TYPE_PULL_BAR;
            case 43: return BLOCK_TYPE_PICTURE_EPISODE_CALENDAR_ITEM;
            case 44: return BLOCK_TYPE_IMAGE_TAG_TEXT;
            case 45: return BLOCK_TYPE_INS_VIDEO_BOARD;
            case 46: return BLOCK_TYPE_GIFT_ENTRANCE;
            // Here case 47 sits in numeric order even though its constant is declared after 51;
            // each case must stay paired with the constant of the same value.
            case 47: return BLOCK_TYPE_CP_MORE_INFO;
            case 48: return BLOCK_TYPE_BUTTON_INTERACTION;
            case 49: return BLOCK_TYPE_SPLIT_SPACE;
            case 51: return BLOCK_TYPE_RANKLIST_ITEM;
            case 2001: return BLOCK_TYPE_STAGGERED_CARD_COMMON_FEED;
            case 2002: return BLOCK_TYPE_STAGGERED_CARD_DOKI_LIVE;
            case 2003: return BLOCK_TYPE_STAGGERED_CARD_DOKI_RANK;
            case 2004: return BLOCK_TYPE_STAGGERED_CARD_TOPIC;
            case 2005: return BLOCK_TYPE_STAGGERED_CARD_DOKI_GROUP;
            case 2006: return BLOCK_TYPE_MULTI_CAROUSEL_POSTER;
            case 2007: return BLOCK_TYPE_DOKI_LIVE_BROADCAST;
            case 2008: return BLOCK_TYPE_MILE_STONE_ITEM;
            case 2009: return BLOCK_TYPE_WALL_PAPER;
            case 2010: return BLOCK_TYPE_PUBLISH_ENTRY;
            case 2011: return BLOCK_TYPE_DOKI_MOVEMENT_CARD;
            case 2012: return BLOCK_TYPE_DOKI_FEED_CARD;
            case 3001: return BLOCK_TYPE_DETAIL_BANNER_PLACE_HOLDER;
            case 4001: return BLOCK_TYPE_VN_VIEW;
            case 5001: return BLOCK_TYPE_VN_PUGC_PAY_BAR;
            case 100001: return BLOCK_TYPE_JCE_COMMENT;
            // Unknown numbers give null rather than an exception.
            default: return null;
        }
    }
}

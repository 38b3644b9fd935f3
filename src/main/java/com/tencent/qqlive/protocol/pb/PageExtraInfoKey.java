/*
 * Defines a closed set of seventeen protobuf enum constants, each tied to a fixed wire number from
 * 0 to 16. getValue gives the number written on the wire, and fromValue maps a number back to its
 * constant. ADAPTER is the Wire adapter built from the whole enum class.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PageExtraInfoKey implements WireEnum {
    PAGE_EXTRA_INFO_KEY_CHANNEL_TOP_BAR_INFO(0),
    PAGE_EXTRA_INFO_KEY_PUBLISH_INFO(1),
    PAGE_EXTRA_INFO_KEY_REQUEST_CONTEXT(2),
    PAGE_EXTRA_INFO_KEY_REFRESH_CONTEXT(3),
    PAGE_EXTRA_INFO_KEY_AD_REQUEST_CONTEXT_INFO(4),
    PAGE_EXTRA_INFO_KEY_AD_RESPONSE_INFO(5),
    PAGE_EXTRA_INFO_KEY_CHANNEL_DYNAMIC_ENTRY_LIST(6),
    PAGE_EXTRA_INFO_KEY_PROMOTION_EVENT_LIST(7),
    PAGE_EXTRA_INFO_KEY_PAGE_OPERATION(8),
    PAGE_EXTRA_INFO_KEY_PAGE_CONFIG(9),
    PAGE_EXTRA_INFO_KEY_PAGE_TITLE_DATA(10),
    PAGE_EXTRA_INFO_KEY_PAGE_TITLE_UI(11),
    PAGE_EXTRA_INFO_KEY_PAGE_RECOMMEND_CONFIG(12),
    PAGE_EXTRA_INFO_KEY_AUTO_PLAY_BLOCK_ID(13),
    PAGE_EXTRA_INFO_KEY_RESUME_AUTO_REFRESH_TIME_INTERVAL(14),
    PAGE_EXTRA_INFO_KEY_REFRESH_UI_INFO(15),
    PAGE_EXTRA_INFO_KEY_VIDEO_COMMENT_SUMMARY_INFO(16);
    
    /**
     * Assigned in the static block, after all constants exist, because newEnumAdapter is built
     * from the enum class.
     */
    public static final ProtoAdapter<PageExtraInfoKey> ADAPTER;
    /**
     * The wire number given in each constant's declaration. It matches declaration order here, but
     * getValue reads this field and not ordinal(), so a new constant's number need not follow its
     * position.
     */
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(PageExtraInfoKey.class);
    }

    private PageExtraInfoKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Works as a switch, not a lookup table. Any number outside 0..16, such as 17 or -1, returns
     * null, so callers must handle an unknown key. A new constant needs both a declaration and a
     * case here with the same number.
     */
    public static PageExtraInfoKey fromValue(int value) {
        switch (value) {
            case 0:
                return PAGE_EXTRA_INFO_KEY_CHANNEL_TOP_BAR_INFO;
            case 1:
                return PAGE_EXTRA_INFO_KEY_PUBLISH_INFO;
            case 2:
                return PAGE_EXTRA_INFO_KEY_REQUEST_CONTEXT;
            case 3:
                return PAGE_EXTRA_INFO_KEY_REFRESH_CONTEXT;
            case 4:
                return PAGE_EXTRA_INFO_KEY_AD_REQUEST_CONTEXT_INFO;
            case 5:
                return PAGE_EXTRA_INFO_KEY_AD_RESPONSE_INFO;
            case 6:
                return PAGE_EXTRA_INFO_KEY_CHANNEL_DYNAMIC_ENTRY_LIST;
            case 7:
                return PAGE_EXTRA_INFO_KEY_PROMOTION_EVENT_LIST;
            case 8:
                return PAGE_EXTRA_INFO_KEY_PAGE_OPERATION;
            case 9:
                return PAGE_EXTRA_INFO_KEY_PAGE_CONFIG;
            case 10:
                return PAGE_EXTRA_INFO_KEY_PAGE_TITLE_DATA;
            case 11:
                return PAGE_EXTRA_INFO_KEY_PAGE_TITLE_UI;
            case 12:
                return PAGE_EXTRA_INFO_KEY_PAGE_RECOMMEND_CONFIG;
            case 13:
                return PAGE_EXTRA_INFO_KEY_AUTO_PLAY_BLOCK_ID;
            case 14:
                return PAGE_EXTRA_INFO_KEY_RESUME_AUTO_REFRESH_TIME_INTERVAL;
            case 15:
                return PAGE_EXTRA_INFO_KEY_REFRESH_UI_INFO;
            case 16:
                return PAGE_EXTRA_INFO_KEY_VIDEO_COMMENT_SUMMARY_INFO;
            default:
                return null;
        }
    }
}

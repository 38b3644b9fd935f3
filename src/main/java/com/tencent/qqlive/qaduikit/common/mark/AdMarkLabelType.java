/*
 * Maps the integer codes 0, 1 and 2 to label kinds, in both directions, through fromValue and
 * getValue.
 */
package com.tencent.qqlive.qaduikit.common.mark;

/** 定义标记的type **/
public enum AdMarkLabelType {

    AD_MARK_LABEL_TYPE_UNKNOWN(0),
    MARK_LABEL_TYPE_SINGLE_TEXT(1),
    MARK_LABEL_TYPE_IMAGE(2);

    private final int value;

    private AdMarkLabelType(int value) {
        this.value = value;
    }

    /**
     * Any code other than 0, 1 or 2 yields null rather than UNKNOWN, so callers must handle null.
     */
    public static AdMarkLabelType fromValue(int value) {
        AdMarkLabelType adMarkLabelType = null;
        switch (value) {
            case 0:
                adMarkLabelType = AD_MARK_LABEL_TYPE_UNKNOWN;
                break;
            case 1:
                adMarkLabelType = MARK_LABEL_TYPE_SINGLE_TEXT;
                break;
            case 2:
                adMarkLabelType = MARK_LABEL_TYPE_IMAGE;
                break;
            default:
                break;
        }
        return adMarkLabelType;
    }


    public int getValue() {
        return value;
    }
}

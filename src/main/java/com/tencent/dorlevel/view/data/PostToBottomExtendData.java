package com.tencent.dorlevel.view.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PostToBottomExtendData extends BaseData {
    public static final int NEED_UPDATE_HINT = 1;
    public static final int NO_MORE_HINT = 0;
    public static final Companion Companion = new Companion(null);
    private int bottomHintType;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int getBottomHintType() {
        return this.bottomHintType;
    }

    public final void setBottomHintType(int bottomHintType) {
        this.bottomHintType = bottomHintType;
    }

    public PostToBottomExtendData(int itemType) {
        super(itemType);
    }

    @Override
    public String getReportObjType() {
        return "";
    }

    @Override
    public String getReportRetId() {
        return "";
    }

    @Override
    public String getReportToUin() {
        return "";
    }

    public PostToBottomExtendData() {
        this(0, 1, null);
    }

    // Default-argument constructor: bit 0 of the mask selects the default item type 63
    public PostToBottomExtendData(int itemType, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? 63 : itemType);
    }
}

package com.tencent.dorlevel.view.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\0 \r2\u00020\u0001:\u0001\rB\u000f\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\nH\u0016J\b\u0010\f\u001a\u00020\nH\u0016R\u001a\u0010\u0005\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\u0004\u00a8\u0006\u000e", d2 = {"Lcom/tencent/dorlevel/view/data/PostToBottomExtendData;", "Lcom/tencent/dorlevel/view/data/BaseData;", "itemType", "", "(I)V", "bottomHintType", "getBottomHintType", "()I", "setBottomHintType", "getReportObjType", "", "getReportRetId", "getReportToUin", "Companion", "app_release"})
public final class PostToBottomExtendData extends BaseData {
    public static final int NEED_UPDATE_HINT = 1;
    public static final int NO_MORE_HINT = 0;
    public static final Companion Companion = new Companion(null);
    private int bottomHintType;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/tencent/dorlevel/view/data/PostToBottomExtendData$Companion;", "", "()V", "NEED_UPDATE_HINT", "", "NO_MORE_HINT", "app_release"})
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

package com.tencent.dorlevel.view.data;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0006\u001a\u00020\u0007H\u0016J\b\u0010\b\u001a\u00020\u0007H\u0016J\b\u0010\t\u001a\u00020\u0007H\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0002\u0010\u0005\u00a8\u0006\n", d2 = {"Lcom/tencent/dorlevel/view/data/EmptyCollectData;", "Lcom/tencent/dorlevel/view/data/BaseData;", "isLongLong", "", "(Z)V", "()Z", "getReportObjType", "", "getReportRetId", "getReportToUin", "app_release"})
public final class EmptyCollectData extends BaseData {
    private final boolean isLongLong;

    public EmptyCollectData(boolean isLongLong) {
        super(80);
        this.isLongLong = isLongLong;
    }

    public final boolean isLongLong() {
        return this.isLongLong;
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
}

package com.tencent.dorlevel.view.data;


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

package com.tencent.dorlevel.msgCenter.list;

import com.tencent.dorlevel.view.data.BaseData;


public final class BoodoListFragment$SafeHandler$isEndData$1 extends BaseData {
    BoodoListFragment$SafeHandler$isEndData$1(int type) {
        super(type);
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

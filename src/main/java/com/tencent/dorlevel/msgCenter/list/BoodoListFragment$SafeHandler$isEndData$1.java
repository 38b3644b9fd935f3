package com.tencent.dorlevel.msgCenter.list;

import com.tencent.dorlevel.view.data.BaseData;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0013\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003*\u0001\0\b\n\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010\u0004\u001a\u00020\u0003H\u0016J\b\u0010\u0005\u001a\u00020\u0003H\u0016\u00a8\u0006\u0006", d2 = {"com/tencent/dorlevel/msgCenter/list/BoodoListFragment$SafeHandler$isEndData$1",
        "Lcom/tencent/dorlevel/view/data/BaseData;", "getReportObjType", "", "getReportRetId", "getReportToUin",
        "app_release"})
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

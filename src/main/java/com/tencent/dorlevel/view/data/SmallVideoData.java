package com.tencent.dorlevel.view.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of two small videos side by side (item type 79); each entry is a post.
 */
public class SmallVideoData extends BaseData {

    private List<BaseData> list = new ArrayList<>();

    public SmallVideoData() {
        super(79);
    }

    public List<BaseData> getList() { return list; }
    public void setList(List<BaseData> list) { this.list = list == null ? new ArrayList<BaseData>() : list; }

    public List<BaseData> getItems() { return list; }

    @Override
    public String getReportToUin() { return ""; }

    @Override
    public String getReportObjType() { return ""; }

    @Override
    public String getReportRetId() { return ""; }
}

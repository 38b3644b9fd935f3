/*
 * A list item holding a recorded file's path, cover path, length, status and record id; the item
 * type goes to BaseData, and all three report getters return empty strings.
 */
package com.tencent.dorlevel.publisher.audio;

import com.tencent.dorlevel.view.data.BaseData;

public class PublishItem extends BaseData {
    public String filePath;
    public String coverPath;
    public long length;
    public int status;
    public Long recordId;

    public PublishItem(int itemType) {
        super(itemType);
    }

    @Override
    public String getReportObjType() {
        return "";
    }

    @Override
    public String getReportToUin() {
        return "";
    }

    @Override
    public String getReportRetId() {
        return "";
    }
}

package com.tencent.dorlevel.view.data;

import java.io.Serializable;

/**
 * A sub-category of a channel (ChannelData.subCategories), as the channel config describes it.
 */
public class ChannelItemData implements Serializable {

    private String originName = "";
    private String operateName = "";
    private int level;
    private int modifyTs;
    private String parent = "";
    private int showType;

    public String getOriginName() { return originName; }
    public void setOriginName(String originName) { this.originName = originName == null ? "" : originName; }

    public String getOperateName() { return operateName; }
    public void setOperateName(String operateName) { this.operateName = operateName == null ? "" : operateName; }

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }

    public int getModifyTs() { return modifyTs; }
    public void setModifyTs(int modifyTs) { this.modifyTs = modifyTs; }

    public String getParent() { return parent; }
    public void setParent(String parent) { this.parent = parent == null ? "" : parent; }

    public int getShowType() { return showType; }
    public void setShowType(int showType) { this.showType = showType; }
}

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
    /** How the waterfall tab reads title/subtitle: 2 the tab title, 3 a game title over its tab title. */
    private int type;
    private String title = "";
    private String subtitle = "";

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

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title == null ? "" : title; }

    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle == null ? "" : subtitle; }
}

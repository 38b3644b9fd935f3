package com.tencent.dorlevel.data;

/**
 * A row of table "SUBAREA_DATA" (see SubareaDataDao): one channel of the subarea page with its
 * name, icon and link, the range type (1, 2 or 3) it came in and that range's name. Written from
 * its caller (SubareaSaveTask).
 */
public class SubareaData {
    private Long id;
    private String name;
    private String icon;
    private String link;
    private int type;
    private String typeName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

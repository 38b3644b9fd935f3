/*
 * Plain holder of three strings, label, source and tag, each starting empty and changed only
 * through its setter; nothing here checks or combines them.
 */
package com.tencent.offline.model;

public class ModuleRef {
    private String label = "";
    private String source = "";
    private String tag = "";

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

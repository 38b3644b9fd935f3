/*
 * Holds one entry of an action sheet: its text, action code, visibility and a type of TYPE_NORMAL
 * or TYPE_WARN. A string-keyed map carries extra data. The shorter constructors chain to the
 * five-argument one, which sets viewid to 0 and type to TYPE_NORMAL when they are not given.
 */
package com.tencent.dorlevel.widget.actionsheet;

import java.util.HashMap;

public class ActionMenuItem {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_WARN = 2;

    public int viewid;
    public String content;
    public int action;
    public int visibility;
    public int type = TYPE_NORMAL;

    /**
     * Each item has its own map. setTag with an existing key replaces the value, and getTag
     * returns null for an absent key.
     */
    public HashMap<String, Object> tag = new HashMap<>();

    public ActionMenuItem(int viewid, String content, int action, int visibility,
            int type) {
        this.viewid = viewid;
        this.content = content;
        this.action = action;
        this.visibility = visibility;
        this.type = type;
    }

    public ActionMenuItem(String content,
            int action,
            int visibility) {
        this(0, content, action, visibility);
    }

    public ActionMenuItem(int viewid, String content, int action, int visibility) {
        this(viewid, content, action, visibility, TYPE_NORMAL);
    }

    public void setTag(String key, Object tag) {
        this.tag.put(key, tag);
    }

    public Object getTag(String key) {
        return this.tag.get(key);
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

}

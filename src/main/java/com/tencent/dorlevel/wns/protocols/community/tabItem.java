/*
 * Describes one tab by id, name, sort type, type and icon, serialized as JCE tags 0 to 4 in that
 * order. writeTo always emits the three ints and emits the two strings only when non-null.
 * readFrom reads all five tags as optional, in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class tabItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String tabName = "";
    public String tabIcon = "";
    public int type = 0;
    public int sort_type = 0;
    public int tabId = 0;

    /**
     * Constructor parameters follow tag order, with each overload adding one more field: tabId,
     * tabName, sort_type, type, tabIcon.
     */
    public tabItem() {
    }

    public tabItem(int tabId) {
        this.tabId = tabId;
    }

    public tabItem(int tabId, String tabName) {
        this.tabId = tabId;
        this.tabName = tabName;
    }

    public tabItem(int tabId, String tabName, int sort_type) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.sort_type = sort_type;
    }

    public tabItem(int tabId, String tabName, int sort_type, int type) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.sort_type = sort_type;
        this.type = type;
    }

    public tabItem(int tabId, String tabName, int sort_type, int type, String tabIcon) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.sort_type = sort_type;
        this.type = type;
        this.tabIcon = tabIcon;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers here must match readFrom. Swapping sort_type (2) and type (3) on one side
        // only would silently exchange their values, since both are ints.
        _os.write(this.tabId, 0);
        if (this.tabName != null) {
            _os.write(this.tabName, 1);
        }
        _os.write(this.sort_type, 2);
        _os.write(this.type, 3);
        if (this.tabIcon != null) {
            _os.write(this.tabIcon, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tabId = _is.read(this.tabId, 0, false);
        this.tabName = _is.readString(1, false);
        this.sort_type = _is.read(this.sort_type, 2, false);
        this.type = _is.read(this.type, 3, false);
        this.tabIcon = _is.readString(4, false);
    }
}

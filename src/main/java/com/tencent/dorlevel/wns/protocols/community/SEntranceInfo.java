/*
 * Carries an integer id, five strings and an int flag as a tagged JCE struct, writing them with
 * tags 0 to 6 and reading them back by the same tags. The tag, not the order of the fields, pairs
 * each value with its field, so writeTo and readFrom must use the same number for each field.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SEntranceInfo
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public int id = 0;
    
    public String name = "";
    
    public String secondTitle = "";
    
    public String iconUrl = "";
    
    public String jumpUrl = "";
    
    public int needLogin = 0;
    
    public String tabId = "";
    
    public SEntranceInfo() {
    }
    
    /**
     * Each constructor sets a leading run of fields in declaration order, and the rest keep their
     * defaults. Unset strings therefore stay "" rather than null, and writeTo still writes them.
     */
    public SEntranceInfo(int id) {
        this.id = id;
    }
    
    public SEntranceInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }
    
    public SEntranceInfo(int id, String name, String secondTitle) {
        this.id = id;
        this.name = name;
        this.secondTitle = secondTitle;
    }
    
    public SEntranceInfo(int id, String name, String secondTitle, String iconUrl) {
        this.id = id;
        this.name = name;
        this.secondTitle = secondTitle;
        this.iconUrl = iconUrl;
    }
    
    public SEntranceInfo(int id, String name, String secondTitle, String iconUrl, String jumpUrl) {
        this.id = id;
        this.name = name;
        this.secondTitle = secondTitle;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
    }
    
    public SEntranceInfo(int id, String name, String secondTitle, String iconUrl, String jumpUrl, int needLogin) {
        this.id = id;
        this.name = name;
        this.secondTitle = secondTitle;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.needLogin = needLogin;
    }
    
    public SEntranceInfo(int id, String name, String secondTitle, String iconUrl, String jumpUrl, int needLogin, String tabId) {
        this.id = id;
        this.name = name;
        this.secondTitle = secondTitle;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.needLogin = needLogin;
        this.tabId = tabId;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Ints are always written, but each string is written only when non-null, so a null field
        // leaves its tag out of the stream. Example: new SEntranceInfo(7, null) writes tags 0 and
        // 2 through 6, but not 1.
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.secondTitle != null) {
            _os.write(this.secondTitle, 2);
        }
        if (this.iconUrl != null) {
            _os.write(this.iconUrl, 3);
        }
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 4);
        }
        _os.write(this.needLogin, 5);
        if (this.tabId != null) {
            _os.write(this.tabId, 6);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as its fallback, and false marks the
        // tag optional, so id and needLogin keep that value when their tags are absent. The string
        // reads take no fallback, so their fields are overwritten with whatever readString returns
        // either way.
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
        this.secondTitle = _is.readString(2, false);
        this.iconUrl = _is.readString(3, false);
        this.jumpUrl = _is.readString(4, false);
        this.needLogin = _is.read(this.needLogin, 5, false);
        this.tabId = _is.readString(6, false);
    }
}

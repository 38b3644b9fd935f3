/*
 * Holds an admin-facing user record of uin, nick, head, intro and kolType and writes or reads it
 * as JCE tags 0 to 4. Numbers are always present on the wire, and strings are skipped when null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdminUserInfo extends JceStruct
{
    private static final long serialVersionUID = 0;
    public long uin;
    public String nick;
    public String head;
    public String intro;
    public int kolType;
    
    /**
     * Strings start empty rather than null, so a default-built record still writes all five tags.
     */
    public AdminUserInfo() {
        this.uin = 0L;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.kolType = 0;
    }
    
    /**
     * Each longer constructor adds arguments in tag order. Any field not passed keeps the default
     * set in the first lines.
     */
    public AdminUserInfo(final long uin) {
        this.uin = 0L;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.kolType = 0;
        this.uin = uin;
    }
    
    public AdminUserInfo(final long uin, final String nick) {
        this.uin = 0L;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.kolType = 0;
        this.uin = uin;
        this.nick = nick;
    }
    
    public AdminUserInfo(final long uin, final String nick, final String head) {
        this.uin = 0L;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.kolType = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
    }
    
    public AdminUserInfo(final long uin, final String nick, final String head, final String intro) {
        this.uin = 0L;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.kolType = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.intro = intro;
    }
    
    public AdminUserInfo(final long uin, final String nick, final String head, final String intro, final int kolType) {
        this.uin = 0L;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.kolType = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.intro = intro;
        this.kolType = kolType;
    }
    
    /**
     * The write order follows tags 0 to 4, and readFrom must use the same tag for each field.
     */
    @Override
    public void writeTo(final JceOutputStream _os) {
        _os.write(this.uin, 0);
        if (this.nick != null) {
            _os.write(this.nick, 1);
        }
        if (this.head != null) {
            _os.write(this.head, 2);
        }
        if (this.intro != null) {
            _os.write(this.intro, 3);
        }
        _os.write(this.kolType, 4);
    }
    
    /**
     * Every tag is optional. uin and kolType fall back to their current values when their tag is
     * missing; for example, a stream with only tag 1 leaves uin at 0 after the no-argument
     * constructor.
     */
    @Override
    public void readFrom(final JceInputStream _is) {
        this.uin = _is.read(this.uin, 0, false);
        this.nick = _is.readString(1, false);
        this.head = _is.readString(2, false);
        this.intro = _is.readString(3, false);
        this.kolType = _is.read(this.kolType, 4, false);
    }
}

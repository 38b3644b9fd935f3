package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * uin is tag 0, nick, head and intro are tags 1 to 3, and kolType is tag 4. writeTo and readFrom
 * must keep these tags in step.
 */
public final class AdminUserInfo extends O0000Oo0
{
    private static final long serialVersionUID = 0;
    public long uin;
    public String nick;
    public String head;
    public String intro;
    public int kolType;
    
    /**
     * Strings default to "" rather than null, so all five tags are written unless a caller passes
     * null. Each longer overload resets every field first, then sets the leading fields it is
     * given.
     */
    public AdminUserInfo() {
        this.uin = 0L;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.kolType = 0;
    }
    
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
    
    @Override
    public void writeTo(final O0000OOo _os) {
        // uin and kolType are always written. A null nick, head or intro leaves its tag out.
        _os.O000000o(this.uin, 0);
        if (this.nick != null) {
            _os.O000000o(this.nick, 1);
        }
        if (this.head != null) {
            _os.O000000o(this.head, 2);
        }
        if (this.intro != null) {
            _os.O000000o(this.intro, 3);
        }
        _os.O000000o(this.kolType, 4);
    }
    
    @Override
    public void readFrom(final O0000O0o_2 _is) {
        this.uin = _is.O000000o(this.uin, 0, false);
        this.nick = _is.O000000o(1, false);
        this.head = _is.O000000o(2, false);
        this.intro = _is.O000000o(3, false);
        this.kolType = _is.O000000o(this.kolType, 4, false);
    }
}

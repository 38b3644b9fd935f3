/*
 * Carries one entry made of a uin, nick, head_url, an opt_type with its opt_value string, and
 * show_msg, serialized over JCE tags 0 to 5. Constructors take arguments in tag order and fill a
 * prefix of the fields, leaving the rest at their "" or 0 defaults. writeTo and readFrom share the
 * same tag-to-field mapping, so they must be edited together.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVipDynamicItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public String head_url = "";
    public String nick = "";
    public int opt_type = 0;
    public String opt_value = "";
    public String show_msg = "";
    public long uin = 0;

    public SVipDynamicItem() {
    }

    public SVipDynamicItem(long uin) {
        this.uin = uin;
    }

    public SVipDynamicItem(long uin, String nick) {
        this.uin = uin;
        this.nick = nick;
    }

    public SVipDynamicItem(long uin, String nick, String head_url) {
        this.uin = uin;
        this.nick = nick;
        this.head_url = head_url;
    }

    public SVipDynamicItem(long uin, String nick, String head_url, int opt_type) {
        this.uin = uin;
        this.nick = nick;
        this.head_url = head_url;
        this.opt_type = opt_type;
    }

    public SVipDynamicItem(long uin, String nick, String head_url, int opt_type, String opt_value) {
        this.uin = uin;
        this.nick = nick;
        this.head_url = head_url;
        this.opt_type = opt_type;
        this.opt_value = opt_value;
    }

    /**
     * The argument order here, uin, nick, head_url, opt_type, opt_value, show_msg, is tag order 0
     * to 5, not the field declaration order.
     */
    public SVipDynamicItem(long uin, String nick, String head_url, int opt_type, String opt_value, String show_msg) {
        this.uin = uin;
        this.nick = nick;
        this.head_url = head_url;
        this.opt_type = opt_type;
        this.opt_value = opt_value;
        this.show_msg = show_msg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only uin at tag 0 and opt_type at tag 3 are primitives and are always written; each of
        // the four strings is written only when non-null, so a null nick, for example, drops tag 1
        // while the later tags still follow.
        _os.write(this.uin, 0);
        if (this.nick != null) {
            _os.write(this.nick, 1);
        }
        if (this.head_url != null) {
            _os.write(this.head_url, 2);
        }
        _os.write(this.opt_type, 3);
        if (this.opt_value != null) {
            _os.write(this.opt_value, 4);
        }
        if (this.show_msg != null) {
            _os.write(this.show_msg, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uin = _is.read(this.uin, 0, false);
        this.nick = _is.readString(1, false);
        this.head_url = _is.readString(2, false);
        this.opt_type = _is.read(this.opt_type, 3, false);
        this.opt_value = _is.readString(4, false);
        this.show_msg = _is.readString(5, false);
    }
}

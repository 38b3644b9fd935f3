/*
 * Carries four fields over JCE, and UserMedalList decodes lists of it through its cache_mods
 * template. writeTo and readFrom share tags 0 to 3 in the same order. The constructors fill a
 * prefix of mod_id, mod_name, mod_status and sort_id.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserModInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int mod_id = 0;
    public String mod_name = "";
    public int mod_status = 0;
    public int sort_id = 0;

    public UserModInfo() {
    }

    public UserModInfo(int mod_id) {
        this.mod_id = mod_id;
    }

    public UserModInfo(int mod_id, String mod_name) {
        this.mod_id = mod_id;
        this.mod_name = mod_name;
    }

    public UserModInfo(int mod_id, String mod_name, int mod_status) {
        this.mod_id = mod_id;
        this.mod_name = mod_name;
        this.mod_status = mod_status;
    }

    public UserModInfo(int mod_id, String mod_name, int mod_status, int sort_id) {
        this.mod_id = mod_id;
        this.mod_name = mod_name;
        this.mod_status = mod_status;
        this.sort_id = sort_id;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        plugin.write(this.mod_id, 0);
        // mod_name is the only field that can be left out: a null name omits tag 1, while the
        // three ints are always written.
        if (this.mod_name != null) {
            plugin.write(this.mod_name, 1);
        }
        plugin.write(this.mod_status, 2);
        plugin.write(this.sort_id, 3);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each int read passes the current value as the fallback kept when its tag is absent.
        this.mod_id = input.read(this.mod_id, 0, false);
        this.mod_name = input.readString(1, false);
        this.mod_status = input.read(this.mod_status, 2, false);
        this.sort_id = input.read(this.sort_id, 3, false);
    }
}

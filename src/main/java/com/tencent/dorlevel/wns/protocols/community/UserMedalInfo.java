/*
 * Carries one medal entry over JCE. writeTo emits each field under a fixed numeric tag, and
 * readFrom restores the fields by the same tags, so the tag-to-field mapping in the two methods
 * must stay identical. The lvs list is decoded with the static cache_lvs prototype, which is built
 * once when the class loads. The int fields are always written, while tags 1 and 4 appear only
 * when medal_name or lvs is non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class UserMedalInfo extends JceStruct {
    /**
     * Template list holding one default UserLvMedalInfo, from which the reader takes the element
     * type it must build for tag 4.
     */
    static ArrayList<UserLvMedalInfo> cache_lvs;
    private static final long serialVersionUID = 0;
    public int medal_id = 0;
    public String medal_name = "";
    public int status = 0;
    public int mod_id = 0;
    public ArrayList<UserLvMedalInfo> lvs = null;
    public int medal_sort_id = 0;

    public UserMedalInfo() {
    }

    /**
     * Each shorter constructor sets a prefix of the full argument list and leaves the rest as
     * declared; UserMedalInfo(7, "a") keeps status, mod_id and medal_sort_id at 0 and lvs null, so
     * writeTo emits tags 0, 1, 2, 3 and 5 but not 4.
     */
    public UserMedalInfo(int medal_id) {
        this.medal_id = medal_id;
    }

    public UserMedalInfo(int medal_id, String medal_name) {
        this.medal_id = medal_id;
        this.medal_name = medal_name;
    }

    public UserMedalInfo(int medal_id, String medal_name, int status) {
        this.medal_id = medal_id;
        this.medal_name = medal_name;
        this.status = status;
    }

    public UserMedalInfo(int medal_id, String medal_name, int status, int mod_id) {
        this.medal_id = medal_id;
        this.medal_name = medal_name;
        this.status = status;
        this.mod_id = mod_id;
    }

    public UserMedalInfo(int medal_id, String medal_name, int status, int mod_id, ArrayList<UserLvMedalInfo> lvs) {
        this.medal_id = medal_id;
        this.medal_name = medal_name;
        this.status = status;
        this.mod_id = mod_id;
        this.lvs = lvs;
    }

    public UserMedalInfo(int medal_id, String medal_name, int status, int mod_id, ArrayList<UserLvMedalInfo> lvs, int medal_sort_id) {
        this.medal_id = medal_id;
        this.medal_name = medal_name;
        this.status = status;
        this.mod_id = mod_id;
        this.lvs = lvs;
        this.medal_sort_id = medal_sort_id;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        plugin.write(this.medal_id, 0);
        if (this.medal_name != null) {
            plugin.write(this.medal_name, 1);
        }
        plugin.write(this.status, 2);
        plugin.write(this.mod_id, 3);
        if (this.lvs != null) {
            plugin.write(this.lvs, 4);
        }
        plugin.write(this.medal_sort_id, 5);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.medal_id = input.read(this.medal_id, 0, false);
        this.medal_name = input.readString(1, false);
        this.status = input.read(this.status, 2, false);
        this.mod_id = input.read(this.mod_id, 3, false);
        // The prototype is passed so the stream decodes tag 4 as UserLvMedalInfo elements; the
        // cast only restores the list type.
        this.lvs = (ArrayList) input.read((Object) cache_lvs, 4, false);
        this.medal_sort_id = input.read(this.medal_sort_id, 5, false);
    }

    static {
        cache_lvs = new ArrayList();
        cache_lvs.add(new UserLvMedalInfo());
    }
}

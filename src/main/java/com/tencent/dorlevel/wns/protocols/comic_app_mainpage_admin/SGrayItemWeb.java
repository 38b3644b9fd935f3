/*
 * Describes one gray-release entry as listed in SGetGrayInfoRsp: id and name strings, the int
 * flags hasBanner and hasEntrance, a list of SModuleBrief records and a state. The fields map to
 * tags 0 to 5 in declaration order. writeTo skips a null string or list but always writes the
 * ints, and readFrom walks the same tags in the same ascending order. Each constructor fills only
 * a leading run of the fields and leaves the rest at their initializers.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGrayItemWeb extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template list with one empty SModuleBrief, read only by readFrom as the element type for tag
     * 4; no method here changes it.
     */
    static ArrayList<SModuleBrief> cache_moduleBriefList;
    public String id = "";
    public String name = "";
    public int hasBanner = 0;
    public int hasEntrance = 0;
    /**
     * Null by default, so an item built without a list writes no tag 4 at all.
     */
    public ArrayList<SModuleBrief> moduleBriefList = null;
    public int state = 0;

    public SGrayItemWeb() {
    }

    public SGrayItemWeb(String id) {
        this.id = id;
    }

    public SGrayItemWeb(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SGrayItemWeb(String id, String name, int hasBanner) {
        this.id = id;
        this.name = name;
        this.hasBanner = hasBanner;
    }

    public SGrayItemWeb(String id, String name, int hasBanner, int hasEntrance) {
        this.id = id;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
    }

    public SGrayItemWeb(String id, String name, int hasBanner, int hasEntrance, ArrayList<SModuleBrief> moduleBriefList) {
        this.id = id;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleBriefList = moduleBriefList;
    }

    public SGrayItemWeb(String id, String name, int hasBanner, int hasEntrance, ArrayList<SModuleBrief> moduleBriefList, int state) {
        this.id = id;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleBriefList = moduleBriefList;
        this.state = state;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.id != null) {
            os.write(this.id, 0);
        }

        if (this.name != null) {
            os.write(this.name, 1);
        }

        os.write(this.hasBanner, 2);
        os.write(this.hasEntrance, 3);
        if (this.moduleBriefList != null) {
            os.write(this.moduleBriefList, 4);
        }

        os.write(this.state, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.id = is.readString(0, false);
        this.name = is.readString(1, false);
        // hasBanner and hasEntrance keep their current values when their tags are missing, for
        // example 0 on a new instance.
        this.hasBanner = is.read(this.hasBanner, 2, false);
        this.hasEntrance = is.read(this.hasEntrance, 3, false);
        this.moduleBriefList = (ArrayList) is.read((Object) cache_moduleBriefList, 4, false);
        this.state = is.read(this.state, 5, false);
    }

    static {
        cache_moduleBriefList = new ArrayList();
        SModuleBrief brief = new SModuleBrief();
        cache_moduleBriefList.add(brief);
    }
}

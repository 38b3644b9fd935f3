/*
 * Summarises one comic as a JCE struct under tags 0 to 7: an id, a name, four int values, a list
 * of section id strings and a list of nested SSimpleComicSection structs. writeTo writes the
 * fields in tag order, and readFrom reads the same tags back. Two static sample lists tell
 * readFrom the element types for tags 5 and 6. Each nested section is encoded by
 * SSimpleComicSection's own writeTo and readFrom, so a change to that struct's tags changes this
 * struct's payload too.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSimpleComicInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Declared null and filled in the static block, where it receives one blank
     * SSimpleComicSection as the element-type sample for tag 6.
     */
    static ArrayList<SSimpleComicSection> comicSectionDefault = null;
    /**
     * Sample for tag 5: holds a single empty string so the stream decodes the list's elements as
     * strings.
     */
    static ArrayList<String> sectionIdsDefault = new ArrayList<>();
    public ArrayList<SSimpleComicSection> comicSection = null;
    public String comicId = "";
    public String comicName = "";
    public int comicStatus = 0;
    public int ieg_vipfreestate = 0;
    public int nationState = 0;
    /**
     * Both lists default to null, so an instance built with fewer than six constructor arguments
     * writes neither tag 5 nor tag 6.
     */
    public ArrayList<String> sectionIds = null;
    public int type = 0;

    static {
        sectionIdsDefault.add("");
        comicSectionDefault = new ArrayList<>();
        comicSectionDefault.add(new SSimpleComicSection());
    }

    public SSimpleComicInfo() {
    }

    public SSimpleComicInfo(String comicId) {
        this.comicId = comicId;
    }

    public SSimpleComicInfo(String comicId, String comicName) {
        this.comicId = comicId;
        this.comicName = comicName;
    }

    public SSimpleComicInfo(String comicId, String comicName, int comicStatus) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicStatus = comicStatus;
    }

    public SSimpleComicInfo(String comicId, String comicName, int comicStatus, int type) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicStatus = comicStatus;
        this.type = type;
    }

    public SSimpleComicInfo(String comicId, String comicName, int comicStatus, int type, int nationState) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicStatus = comicStatus;
        this.type = type;
        this.nationState = nationState;
    }

    public SSimpleComicInfo(String comicId, String comicName, int comicStatus, int type, int nationState, ArrayList<String> sectionIds) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicStatus = comicStatus;
        this.type = type;
        this.nationState = nationState;
        this.sectionIds = sectionIds;
    }

    public SSimpleComicInfo(String comicId, String comicName, int comicStatus, int type, int nationState, ArrayList<String> sectionIds, ArrayList<SSimpleComicSection> comicSection) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicStatus = comicStatus;
        this.type = type;
        this.nationState = nationState;
        this.sectionIds = sectionIds;
        this.comicSection = comicSection;
    }

    /**
     * Parameter positions match tag numbers: comicId is tag 0 and ieg_vipfreestate, the last
     * argument, is tag 7; the lists are kept as the caller's own references.
     */
    public SSimpleComicInfo(String comicId, String comicName, int comicStatus, int type, int nationState, ArrayList<String> sectionIds, ArrayList<SSimpleComicSection> comicSection, int ieg_vipfreestate) {
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicStatus = comicStatus;
        this.type = type;
        this.nationState = nationState;
        this.sectionIds = sectionIds;
        this.comicSection = comicSection;
        this.ieg_vipfreestate = ieg_vipfreestate;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String comicIdValue = this.comicId;
        if (comicIdValue != null) {
            _os.write(comicIdValue, 0);
        }
        String comicNameValue = this.comicName;
        if (comicNameValue != null) {
            _os.write(comicNameValue, 1);
        }
        // The ints at tags 2 to 4 and tag 7 are always written; only the strings and lists depend
        // on being non-null.
        _os.write(this.comicStatus, 2);
        _os.write(this.type, 3);
        _os.write(this.nationState, 4);
        ArrayList<String> sectionIdsValue = this.sectionIds;
        if (sectionIdsValue != null) {
            _os.write(sectionIdsValue, 5);
        }
        ArrayList<SSimpleComicSection> comicSectionValue = this.comicSection;
        if (comicSectionValue != null) {
            _os.write(comicSectionValue, 6);
        }
        _os.write(this.ieg_vipfreestate, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, false);
        this.comicName = _is.readString(1, false);
        this.comicStatus = _is.read(this.comicStatus, 2, false);
        this.type = _is.read(this.type, 3, false);
        this.nationState = _is.read(this.nationState, 4, false);
        // The raw casts are unchecked, so the element types rest only on the two sample lists
        // passed in.
        this.sectionIds = (ArrayList) _is.read((Object) sectionIdsDefault, 5, false);
        this.comicSection = (ArrayList) _is.read((Object) comicSectionDefault, 6, false);
        // An absent tag 7 leaves ieg_vipfreestate at its current value, 0 on a fresh instance.
        this.ieg_vipfreestate = _is.read(this.ieg_vipfreestate, 7, false);
    }
}

/*
 * Describes one dimension entry, made of an id, a dimenType, a title and a list of SRuleGroup, and
 * converts it to and from JCE tagged binary form. writeTo emits the fields under tags 0 to 3, and
 * readFrom reads them back by the same tags, so the two methods must change together.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SDimenInfo extends JceStruct {
    static int cacheDimenType;
    /**
     * One default SRuleGroup, added in the static block, tells the reader to decode tag 3 as a
     * list of SRuleGroup.
     */
    static ArrayList<SRuleGroup> cacheGroupList = new ArrayList();
    private static final long serialVersionUID = 0;
    public int dimenType = 0;
    public ArrayList<SRuleGroup> groupList = null;
    public int id = 0;
    public String title = "";

    static {
        SRuleGroup tmp = new SRuleGroup();
        cacheGroupList.add(tmp);
    }

    public SDimenInfo() {
    }

    public SDimenInfo(int id) {
        this.id = id;
    }

    public SDimenInfo(int id, int dimenType) {
        this.id = id;
        this.dimenType = dimenType;
    }

    public SDimenInfo(int id, int dimenType, String title) {
        this.id = id;
        this.dimenType = dimenType;
        this.title = title;
    }

    public SDimenInfo(int id, int dimenType, String title, ArrayList<SRuleGroup> groupList) {
        this.id = id;
        this.dimenType = dimenType;
        this.title = title;
        this.groupList = groupList;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.id, 0);
        os.write(this.dimenType, 1);
        // Only the object fields are null-checked: a null title or groupList leaves its tag out,
        // while id and dimenType are always written.
        if (this.title != null) {
            os.write(this.title, 2);
        }
        if (this.groupList != null) {
            os.write(this.groupList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.id = is.read(this.id, 0, false);
        this.dimenType = is.read(this.dimenType, 1, false);
        this.title = is.readString(2, false);
        this.groupList = (ArrayList) is.read((Object) cacheGroupList, 3, false);
    }
}

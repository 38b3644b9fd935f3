/*
 * Holds one search label record and converts it to and from the JCE tagged binary format. writeTo
 * emits each field under a fixed tag from 0 to 10 in ascending order, and readFrom reads the same
 * tags back in that order. Primitive fields are always written, while the strings and operateList
 * are written only when non-null. The static template list gives the reader the element type it
 * needs to rebuild operateList.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSearchLabelInfo extends JceStruct {
    /**
     * Class-wide template list, shared by every instance, whose single element tells the input
     * stream which element type to decode for tag 8. Changing its contents changes how every later
     * read decodes the list.
     */
    static ArrayList<SOperateItem> cache_operateList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public String desc = "";
    public int hotValue = 0;
    public int id = 0;
    public String icon_url = "";
    public String label = "";
    /**
     * Starts as null, unlike the string fields, so a freshly built instance omits tag 8 until a
     * list is assigned.
     */
    public ArrayList<SOperateItem> operateList = null;
    public String pic_url = "";
    public int smallTagType = 0;
    public int tagType = 0;
    public String url = "";
    public long userCount = 0;

    static {
        cache_operateList.add(new SOperateItem());
    }

    /**
     * Each constructor fills a leading run of fields in tag order, from id (tag 0) up to its last
     * argument. The rest keep their declared defaults; for example, the three-argument form leaves
     * url as "" and operateList as null.
     */
    public SSearchLabelInfo(int id) {
        this.id = id;
    }

    public SSearchLabelInfo(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public SSearchLabelInfo(int id, String label, long userCount) {
        this.id = id;
        this.label = label;
        this.userCount = userCount;
    }

    public SSearchLabelInfo(int id, String label, long userCount, String url) {
        this.id = id;
        this.label = label;
        this.userCount = userCount;
        this.url = url;
    }

    public SSearchLabelInfo(int id, String label, long userCount, String url, String pic_url) {
        this.id = id;
        this.label = label;
        this.userCount = userCount;
        this.url = url;
        this.pic_url = pic_url;
    }

    public SSearchLabelInfo(int id, String label, long userCount, String url, String pic_url, int smallTagType) {
        this.id = id;
        this.label = label;
        this.userCount = userCount;
        this.url = url;
        this.pic_url = pic_url;
        this.smallTagType = smallTagType;
    }

    public SSearchLabelInfo(int id, String label, long userCount, String url, String pic_url, int smallTagType, int tagType) {
        this.id = id;
        this.label = label;
        this.userCount = userCount;
        this.url = url;
        this.pic_url = pic_url;
        this.smallTagType = smallTagType;
        this.tagType = tagType;
    }

    public SSearchLabelInfo(int id, String label, long userCount, String url, String pic_url, int smallTagType, int tagType, String desc) {
        this.id = id;
        this.label = label;
        this.userCount = userCount;
        this.url = url;
        this.pic_url = pic_url;
        this.smallTagType = smallTagType;
        this.tagType = tagType;
        this.desc = desc;
    }

    public SSearchLabelInfo(int id, String label, long userCount, String url, String pic_url, int smallTagType, int tagType, String desc, ArrayList<SOperateItem> operateList) {
        this.id = id;
        this.label = label;
        this.userCount = userCount;
        this.url = url;
        this.pic_url = pic_url;
        this.smallTagType = smallTagType;
        this.tagType = tagType;
        this.desc = desc;
        this.operateList = operateList;
    }

    public SSearchLabelInfo(int id, String label, long userCount, String url, String pic_url, int smallTagType, int tagType, String desc, ArrayList<SOperateItem> operateList, int hotValue) {
        this.id = id;
        this.label = label;
        this.userCount = userCount;
        this.url = url;
        this.pic_url = pic_url;
        this.smallTagType = smallTagType;
        this.tagType = tagType;
        this.desc = desc;
        this.operateList = operateList;
        this.hotValue = hotValue;
    }

    public SSearchLabelInfo(int id, String label, long userCount, String url, String pic_url, int smallTagType, int tagType, String desc, ArrayList<SOperateItem> operateList, int hotValue, String icon_url) {
        this.id = id;
        this.label = label;
        this.userCount = userCount;
        this.url = url;
        this.pic_url = pic_url;
        this.smallTagType = smallTagType;
        this.tagType = tagType;
        this.desc = desc;
        this.operateList = operateList;
        this.hotValue = hotValue;
        this.icon_url = icon_url;
    }

    public SSearchLabelInfo() {
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Tag numbers and their order must match the peer's definition. Renumbering or reordering
        // any write breaks decoding of data exchanged with it.
        output.write(this.id, 0);
        // A null string is skipped, but the empty-string default is written normally, so only an
        // explicit null makes the tag absent.
        if (this.label != null) {
            output.write(this.label, 1);
        }
        output.write(this.userCount, 2);
        if (this.url != null) {
            output.write(this.url, 3);
        }
        if (this.pic_url != null) {
            output.write(this.pic_url, 4);
        }
        output.write(this.smallTagType, 5);
        output.write(this.tagType, 6);
        if (this.desc != null) {
            output.write(this.desc, 7);
        }
        if (this.operateList != null) {
            output.write(this.operateList, 8);
        }
        output.write(this.hotValue, 9);
        if (this.icon_url != null) {
            output.write(this.icon_url, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each primitive read passes the current value as the fallback, so a missing tag keeps it.
        // A fresh instance reading a stream without tag 9 leaves hotValue at 0, while a reused
        // instance keeps its previous value.
        this.id = input.read(this.id, 0, false);
        this.label = input.readString(1, false);
        this.userCount = input.read(this.userCount, 2, false);
        this.url = input.readString(3, false);
        this.pic_url = input.readString(4, false);
        this.smallTagType = input.read(this.smallTagType, 5, false);
        this.tagType = input.read(this.tagType, 6, false);
        this.desc = input.readString(7, false);
        // The list returned by the stream is what gets stored, not the template. The raw ArrayList
        // cast is unchecked.
        this.operateList = (ArrayList) input.read((Object) cache_operateList, 8, false);
        this.hotValue = input.read(this.hotValue, 9, false);
        this.icon_url = input.readString(10, false);
    }
}

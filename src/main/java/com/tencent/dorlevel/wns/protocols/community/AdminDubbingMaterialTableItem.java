/*
 * Holds one admin-side dubbing material table row as a JCE struct that can be written to and
 * rebuilt from the JCE tagged binary encoding. Fifteen public fields map to wire tags 0 through
 * 14. writeTo emits them in ascending tag order and readFrom reads them back by the same numbers,
 * so the two methods must agree on every tag. The constructors fill a leading run of fields in tag
 * order and leave the rest at their declared defaults. Every tag is read as optional, so a stream
 * that lacks some of them is still accepted.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdminDubbingMaterialTableItem extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Declaration order differs from wire order: the tag numbers in readFrom and writeTo decide
     * the encoding, so this field travels as tag 9 while id, declared third, is tag 0.
     */
    public int corporate_material_type = 0;
    public String external_material_list = "";
    /**
     * Tag 0 and the first argument of every non-empty constructor; as a primitive it has no null
     * check and is always written.
     */
    public long id = 0;
    public String name = "";
    public String oa_name = "";
    public long publish_time = 0;
    public String shield_material_list = "";
    public int sort = 0;
    public long sort_index = 0;
    public String tabIcon = "";
    public int tab_type = 0;
    public String tag_list = "";
    public int top_material_num = 0;
    public String top_material_list = "";
    /**
     * Declared last but encoded as tag 7, between oa_name (6) and tab_type (8).
     */
    public int status = 0;

    /**
     * Leaves numbers at 0 and strings at "" from the initializers; this is the form to build
     * before calling readFrom, which then assigns every field from the stream.
     */
    public AdminDubbingMaterialTableItem() {
    }

    /**
     * Each constructor after this one takes one more argument than the one before, always in
     * wire-tag order (id 0, name 1, top_material_num 2, tag_list 3, and so on), so a shorter form
     * sets tags 0 to n-1 only; for example (7, "a") sets id and name and leaves top_material_num
     * at 0 and tabIcon at "".
     */
    public AdminDubbingMaterialTableItem(long id) {
        this.id = id;
    }

    public AdminDubbingMaterialTableItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
    }

    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num, String tag_list) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
        this.tag_list = tag_list;
    }

    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num, String tag_list, int sort) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
        this.tag_list = tag_list;
        this.sort = sort;
    }

    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num, String tag_list, int sort, long publish_time) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
        this.tag_list = tag_list;
        this.sort = sort;
        this.publish_time = publish_time;
    }

    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num, String tag_list, int sort, long publish_time, String oa_name) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
        this.tag_list = tag_list;
        this.sort = sort;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
    }

    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num, String tag_list, int sort, long publish_time, String oa_name, int status) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
        this.tag_list = tag_list;
        this.sort = sort;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.status = status;
    }

    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num, String tag_list, int sort, long publish_time, String oa_name, int status, int tab_type) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
        this.tag_list = tag_list;
        this.sort = sort;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.status = status;
        this.tab_type = tab_type;
    }

    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num, String tag_list, int sort, long publish_time, String oa_name, int status, int tab_type, int corporate_material_type) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
        this.tag_list = tag_list;
        this.sort = sort;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.status = status;
        this.tab_type = tab_type;
        this.corporate_material_type = corporate_material_type;
    }

    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num, String tag_list, int sort, long publish_time, String oa_name, int status, int tab_type, int corporate_material_type, String shield_material_list) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
        this.tag_list = tag_list;
        this.sort = sort;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.status = status;
        this.tab_type = tab_type;
        this.corporate_material_type = corporate_material_type;
        this.shield_material_list = shield_material_list;
    }

    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num, String tag_list, int sort, long publish_time, String oa_name, int status, int tab_type, int corporate_material_type, String shield_material_list, String top_material_list) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
        this.tag_list = tag_list;
        this.sort = sort;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.status = status;
        this.tab_type = tab_type;
        this.corporate_material_type = corporate_material_type;
        this.shield_material_list = shield_material_list;
        this.top_material_list = top_material_list;
    }

    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num, String tag_list, int sort, long publish_time, String oa_name, int status, int tab_type, int corporate_material_type, String shield_material_list, String top_material_list, String external_material_list) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
        this.tag_list = tag_list;
        this.sort = sort;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.status = status;
        this.tab_type = tab_type;
        this.corporate_material_type = corporate_material_type;
        this.shield_material_list = shield_material_list;
        this.top_material_list = top_material_list;
        this.external_material_list = external_material_list;
    }

    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num, String tag_list, int sort, long publish_time, String oa_name, int status, int tab_type, int corporate_material_type, String shield_material_list, String top_material_list, String external_material_list, long sort_index) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
        this.tag_list = tag_list;
        this.sort = sort;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.status = status;
        this.tab_type = tab_type;
        this.corporate_material_type = corporate_material_type;
        this.shield_material_list = shield_material_list;
        this.top_material_list = top_material_list;
        this.external_material_list = external_material_list;
        this.sort_index = sort_index;
    }

    /**
     * Sets all fifteen fields. String arguments are stored as given, so passing null for one of
     * them makes writeTo leave that tag out of the stream.
     */
    public AdminDubbingMaterialTableItem(long id, String name, int top_material_num, String tag_list, int sort, long publish_time, String oa_name, int status, int tab_type, int corporate_material_type, String shield_material_list, String top_material_list, String external_material_list, long sort_index, String tabIcon) {
        this.id = id;
        this.name = name;
        this.top_material_num = top_material_num;
        this.tag_list = tag_list;
        this.sort = sort;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.status = status;
        this.tab_type = tab_type;
        this.corporate_material_type = corporate_material_type;
        this.shield_material_list = shield_material_list;
        this.top_material_list = top_material_list;
        this.external_material_list = external_material_list;
        this.sort_index = sort_index;
        this.tabIcon = tabIcon;
    }

    /**
     * Assigns each field from the same tag writeTo uses, in ascending order 0 to 14, and the false
     * flag marks every tag optional. Numeric reads pass the field's current value in as the
     * default argument, so on a fresh instance a tag missing from the stream yields 0.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.read(this.id, 0, false);
        // String reads take no default argument, unlike the numeric reads, so the field's previous
        // value is not handed to the reader and the result for tag 1 replaces it.
        this.name = inputStream.readString(1, false);
        this.top_material_num = inputStream.read(this.top_material_num, 2, false);
        this.tag_list = inputStream.readString(3, false);
        this.sort = inputStream.read(this.sort, 4, false);
        this.publish_time = inputStream.read(this.publish_time, 5, false);
        this.oa_name = inputStream.readString(6, false);
        this.status = inputStream.read(this.status, 7, false);
        this.tab_type = inputStream.read(this.tab_type, 8, false);
        this.corporate_material_type = inputStream.read(this.corporate_material_type, 9, false);
        this.shield_material_list = inputStream.readString(10, false);
        this.top_material_list = inputStream.readString(11, false);
        this.external_material_list = inputStream.readString(12, false);
        // Read through the long overload because the field is long; changing a field's Java type
        // changes which read and write overloads are picked, so both methods must follow.
        this.sort_index = inputStream.read(this.sort_index, 13, false);
        // Highest tag in use; a new field needs the next number, 15, added in both readFrom and
        // writeTo so the two stay matched.
        this.tabIcon = inputStream.readString(14, false);
    }

    /**
     * Writes tags 0 to 14 in ascending order to match readFrom. Numeric fields are always written,
     * even when 0. String fields are written only when non-null, so an empty string "" still goes
     * on the wire while null drops that tag entirely.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
        // The fields are public and the constructors accept null, so this guard keeps a null name
        // from reaching the stream; the reader then simply finds no tag 1.
        if (this.name != null) {
            outputStream.write(this.name, 1);
        }
        outputStream.write(this.top_material_num, 2);
        if (this.tag_list != null) {
            outputStream.write(this.tag_list, 3);
        }
        outputStream.write(this.sort, 4);
        outputStream.write(this.publish_time, 5);
        if (this.oa_name != null) {
            outputStream.write(this.oa_name, 6);
        }
        outputStream.write(this.status, 7);
        outputStream.write(this.tab_type, 8);
        outputStream.write(this.corporate_material_type, 9);
        if (this.shield_material_list != null) {
            outputStream.write(this.shield_material_list, 10);
        }
        if (this.top_material_list != null) {
            outputStream.write(this.top_material_list, 11);
        }
        if (this.external_material_list != null) {
            outputStream.write(this.external_material_list, 12);
        }
        // Written unconditionally between the optional strings on tags 12 and 14, so a null
        // external_material_list leaves a gap before tag 13 rather than shifting it.
        outputStream.write(this.sort_index, 13);
        if (this.tabIcon != null) {
            outputStream.write(this.tabIcon, 14);
        }
    }
}

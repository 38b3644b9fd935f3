/*
 * Holds one row of admin dubbing-works data as eleven fields and converts it to and from the JCE
 * tagged binary form. writeTo emits each field under a fixed tag from 0 to 10, and readFrom
 * decodes the same tags into the same fields. The two methods must stay in step, because a field
 * moved to another tag on one side would be read into the wrong field or lost. Instances are
 * mutable through public fields and share no state besides the constant.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Fields are declared in a different order from their tags. The wire layout is set by the tag
 * numbers in writeTo and readFrom, not by this order: id is tag 0, name tag 1, and so on up to
 * status at tag 10.
 */
public final class AdminDubbingWorksTableItem extends JceStruct
{
    private static final long serialVersionUID = 0;
    public String external_works_id;
    public int contain_type;
    public long id;
    public String name;
    public long publish_time;
    public String oa_name;
    public int sort;
    public int status;
    public String tag_list;
    public String top_worksId;
    public String shield_worksId;
    
    /**
     * Every string starts empty rather than null and every number starts at zero. As a result, a
     * freshly built item serializes all eleven tags instead of skipping the string ones.
     */
    public AdminDubbingWorksTableItem() {
        this.id = 0L;
        this.name = "";
        this.tag_list = "";
        this.external_works_id = "";
        this.sort = 0;
        this.contain_type = 0;
        this.top_worksId = "";
        this.shield_worksId = "";
        this.publish_time = 0L;
        this.oa_name = "";
        this.status = 0;
    }
    
    /**
     * Each longer constructor repeats the full reset to defaults and then overwrites its arguments
     * in this order: id, name, tag_list, external_works_id, sort, contain_type, top_worksId,
     * shield_worksId, publish_time, oa_name, status. Fields past the last argument keep their
     * defaults. Here only id is set.
     */
    public AdminDubbingWorksTableItem(final long id) {
        this.id = 0L;
        this.name = "";
        this.tag_list = "";
        this.external_works_id = "";
        this.sort = 0;
        this.contain_type = 0;
        this.top_worksId = "";
        this.shield_worksId = "";
        this.publish_time = 0L;
        this.oa_name = "";
        this.status = 0;
        this.id = id;
    }
    
    /**
     * Passing null for name stores null, which makes writeTo leave tag 1 out of the output.
     */
    public AdminDubbingWorksTableItem(final long id, final String name) {
        this.id = 0L;
        this.name = "";
        this.tag_list = "";
        this.external_works_id = "";
        this.sort = 0;
        this.contain_type = 0;
        this.top_worksId = "";
        this.shield_worksId = "";
        this.publish_time = 0L;
        this.oa_name = "";
        this.status = 0;
        this.id = id;
        this.name = name;
    }
    
    public AdminDubbingWorksTableItem(final long id, final String name, final String tag_list) {
        this.id = 0L;
        this.name = "";
        this.tag_list = "";
        this.external_works_id = "";
        this.sort = 0;
        this.contain_type = 0;
        this.top_worksId = "";
        this.shield_worksId = "";
        this.publish_time = 0L;
        this.oa_name = "";
        this.status = 0;
        this.id = id;
        this.name = name;
        this.tag_list = tag_list;
    }
    
    public AdminDubbingWorksTableItem(final long id, final String name, final String tag_list, final String external_works_id) {
        this.id = 0L;
        this.name = "";
        this.tag_list = "";
        this.external_works_id = "";
        this.sort = 0;
        this.contain_type = 0;
        this.top_worksId = "";
        this.shield_worksId = "";
        this.publish_time = 0L;
        this.oa_name = "";
        this.status = 0;
        this.id = id;
        this.name = name;
        this.tag_list = tag_list;
        this.external_works_id = external_works_id;
    }
    
    /**
     * sort is the first numeric argument after the four leading values. For example, new
     * AdminDubbingWorksTableItem(7L, "a", "", "", 3) leaves contain_type, publish_time and status
     * at 0 and both worksId strings empty.
     */
    public AdminDubbingWorksTableItem(final long id, final String name, final String tag_list, final String external_works_id, final int sort) {
        this.id = 0L;
        this.name = "";
        this.tag_list = "";
        this.external_works_id = "";
        this.sort = 0;
        this.contain_type = 0;
        this.top_worksId = "";
        this.shield_worksId = "";
        this.publish_time = 0L;
        this.oa_name = "";
        this.status = 0;
        this.id = id;
        this.name = name;
        this.tag_list = tag_list;
        this.external_works_id = external_works_id;
        this.sort = sort;
    }
    
    public AdminDubbingWorksTableItem(final long id, final String name, final String tag_list, final String external_works_id, final int sort, final int contain_type) {
        this.id = 0L;
        this.name = "";
        this.tag_list = "";
        this.external_works_id = "";
        this.sort = 0;
        this.contain_type = 0;
        this.top_worksId = "";
        this.shield_worksId = "";
        this.publish_time = 0L;
        this.oa_name = "";
        this.status = 0;
        this.id = id;
        this.name = name;
        this.tag_list = tag_list;
        this.external_works_id = external_works_id;
        this.sort = sort;
        this.contain_type = contain_type;
    }
    
    public AdminDubbingWorksTableItem(final long id, final String name, final String tag_list, final String external_works_id, final int sort, final int contain_type, final String top_worksId) {
        this.id = 0L;
        this.name = "";
        this.tag_list = "";
        this.external_works_id = "";
        this.sort = 0;
        this.contain_type = 0;
        this.top_worksId = "";
        this.shield_worksId = "";
        this.publish_time = 0L;
        this.oa_name = "";
        this.status = 0;
        this.id = id;
        this.name = name;
        this.tag_list = tag_list;
        this.external_works_id = external_works_id;
        this.sort = sort;
        this.contain_type = contain_type;
        this.top_worksId = top_worksId;
    }
    
    public AdminDubbingWorksTableItem(final long id, final String name, final String tag_list, final String external_works_id, final int sort, final int contain_type, final String top_worksId, final String shield_worksId) {
        this.id = 0L;
        this.name = "";
        this.tag_list = "";
        this.external_works_id = "";
        this.sort = 0;
        this.contain_type = 0;
        this.top_worksId = "";
        this.shield_worksId = "";
        this.publish_time = 0L;
        this.oa_name = "";
        this.status = 0;
        this.id = id;
        this.name = name;
        this.tag_list = tag_list;
        this.external_works_id = external_works_id;
        this.sort = sort;
        this.contain_type = contain_type;
        this.top_worksId = top_worksId;
        this.shield_worksId = shield_worksId;
    }
    
    /**
     * publish_time is stored exactly as passed, with no range check.
     */
    public AdminDubbingWorksTableItem(final long id, final String name, final String tag_list, final String external_works_id, final int sort, final int contain_type, final String top_worksId, final String shield_worksId, final long publish_time) {
        this.id = 0L;
        this.name = "";
        this.tag_list = "";
        this.external_works_id = "";
        this.sort = 0;
        this.contain_type = 0;
        this.top_worksId = "";
        this.shield_worksId = "";
        this.publish_time = 0L;
        this.oa_name = "";
        this.status = 0;
        this.id = id;
        this.name = name;
        this.tag_list = tag_list;
        this.external_works_id = external_works_id;
        this.sort = sort;
        this.contain_type = contain_type;
        this.top_worksId = top_worksId;
        this.shield_worksId = shield_worksId;
        this.publish_time = publish_time;
    }
    
    public AdminDubbingWorksTableItem(final long id, final String name, final String tag_list, final String external_works_id, final int sort, final int contain_type, final String top_worksId, final String shield_worksId, final long publish_time, final String oa_name) {
        this.id = 0L;
        this.name = "";
        this.tag_list = "";
        this.external_works_id = "";
        this.sort = 0;
        this.contain_type = 0;
        this.top_worksId = "";
        this.shield_worksId = "";
        this.publish_time = 0L;
        this.oa_name = "";
        this.status = 0;
        this.id = id;
        this.name = name;
        this.tag_list = tag_list;
        this.external_works_id = external_works_id;
        this.sort = sort;
        this.contain_type = contain_type;
        this.top_worksId = top_worksId;
        this.shield_worksId = shield_worksId;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
    }
    
    /**
     * This is the only constructor that sets every field, so all of its initial reset assignments
     * end up overwritten.
     */
    public AdminDubbingWorksTableItem(final long id, final String name, final String tag_list, final String external_works_id, final int sort, final int contain_type, final String top_worksId, final String shield_worksId, final long publish_time, final String oa_name, final int status) {
        this.id = 0L;
        this.name = "";
        this.tag_list = "";
        this.external_works_id = "";
        this.sort = 0;
        this.contain_type = 0;
        this.top_worksId = "";
        this.shield_worksId = "";
        this.publish_time = 0L;
        this.oa_name = "";
        this.status = 0;
        this.id = id;
        this.name = name;
        this.tag_list = tag_list;
        this.external_works_id = external_works_id;
        this.sort = sort;
        this.contain_type = contain_type;
        this.top_worksId = top_worksId;
        this.shield_worksId = shield_worksId;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.status = status;
    }
    
    /**
     * Writes the fields in ascending tag order from 0 to 10. Numeric fields are always written.
     * Each String is written only when non-null, so a null string leaves its tag absent from the
     * output.
     */
    @Override
    public void writeTo(final JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.tag_list != null) {
            _os.write(this.tag_list, 2);
        }
        if (this.external_works_id != null) {
            _os.write(this.external_works_id, 3);
        }
        // sort and contain_type are primitives, so tags 4 and 5 are present even when their value
        // is zero.
        _os.write(this.sort, 4);
        _os.write(this.contain_type, 5);
        if (this.top_worksId != null) {
            _os.write(this.top_worksId, 6);
        }
        if (this.shield_worksId != null) {
            _os.write(this.shield_worksId, 7);
        }
        _os.write(this.publish_time, 8);
        if (this.oa_name != null) {
            _os.write(this.oa_name, 9);
        }
        // status takes the highest tag, 10. Any added field needs a tag not used here, applied the
        // same way in both methods.
        _os.write(this.status, 10);
    }
    
    /**
     * Reads tags 0 to 10 back into the matching fields, with the false flag marking every tag as
     * optional.
     */
    @Override
    public void readFrom(final JceInputStream _is) {
        // Numeric reads pass the current field value as the default. A missing tag therefore keeps
        // the value already held, which is zero after the no-argument constructor.
        this.id = _is.read(this.id, 0, false);
        // Strings are read by tag alone with no default passed, so the field's prior value plays
        // no part in what an absent tag yields.
        this.name = _is.readString(1, false);
        this.tag_list = _is.readString(2, false);
        this.external_works_id = _is.readString(3, false);
        this.sort = _is.read(this.sort, 4, false);
        this.contain_type = _is.read(this.contain_type, 5, false);
        this.top_worksId = _is.readString(6, false);
        this.shield_worksId = _is.readString(7, false);
        this.publish_time = _is.read(this.publish_time, 8, false);
        this.oa_name = _is.readString(9, false);
        this.status = _is.read(this.status, 10, false);
    }
}

/*
 * Holds one admin dubbing publish tag entry as a JCE struct with six fields on wire tags 0 through
 * 5: an id, three strings, a status and a sort index. readFrom and writeTo use the same tags in
 * the same ascending order, and the constructors fill a leading run of fields in that order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdminDubbingPublishTagItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public long id = 0;
    public long sort_index = 0;
    public String tag = "";
    public String tag_desc = "";
    public String tag_icon = "";
    public int status = 0;

    /**
     * Leaves the numbers at 0 and the strings at ""; this is the instance for readFrom to fill.
     */
    public AdminDubbingPublishTagItem() {
    }

    public AdminDubbingPublishTagItem(long id) {
        this.id = id;
    }

    public AdminDubbingPublishTagItem(long id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public AdminDubbingPublishTagItem(long id, String tag, String tag_desc) {
        this.id = id;
        this.tag = tag;
        this.tag_desc = tag_desc;
    }

    public AdminDubbingPublishTagItem(long id, String tag, String tag_desc, String tag_icon) {
        this.id = id;
        this.tag = tag;
        this.tag_desc = tag_desc;
        this.tag_icon = tag_icon;
    }

    public AdminDubbingPublishTagItem(long id, String tag, String tag_desc, String tag_icon, int status) {
        this.id = id;
        this.tag = tag;
        this.tag_desc = tag_desc;
        this.tag_icon = tag_icon;
        this.status = status;
    }

    /**
     * The widest form sets id 0, tag 1, tag_desc 2, tag_icon 3, status 4 and sort_index 5. The
     * shorter forms stop earlier in the same order, so (id, tag) leaves status and sort_index at
     * 0.
     */
    public AdminDubbingPublishTagItem(long id, String tag, String tag_desc, String tag_icon, int status, long sort_index) {
        this.id = id;
        this.tag = tag;
        this.tag_desc = tag_desc;
        this.tag_icon = tag_icon;
        this.status = status;
        this.sort_index = sort_index;
    }

    /**
     * Every tag is read as optional. The numeric reads pass the current value in as their default
     * argument, while the three string reads take no default and always reassign their field.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.read(this.id, 0, false);
        this.tag = inputStream.readString(1, false);
        this.tag_desc = inputStream.readString(2, false);
        this.tag_icon = inputStream.readString(3, false);
        this.status = inputStream.read(this.status, 4, false);
        this.sort_index = inputStream.read(this.sort_index, 5, false);
    }

    /**
     * Tag, tag_desc and tag_icon are each skipped when null, while id, status and sort_index are
     * written every time, even when 0.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
        if (this.tag != null) {
            outputStream.write(this.tag, 1);
        }
        if (this.tag_desc != null) {
            outputStream.write(this.tag_desc, 2);
        }
        if (this.tag_icon != null) {
            outputStream.write(this.tag_icon, 3);
        }
        // Status and sort_index come after the optional strings, so a null string leaves a gap in
        // the tags without renumbering them.
        outputStream.write(this.status, 4);
        outputStream.write(this.sort_index, 5);
    }
}

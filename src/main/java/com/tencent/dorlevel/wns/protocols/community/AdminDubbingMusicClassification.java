/*
 * Holds one admin dubbing music classification as a JCE struct with nine fields on wire tags 0
 * through 8. writeTo and readFrom walk the same tags in the same ascending order, and the
 * constructors fill a leading run of fields in that order. Every tag is read as optional, and
 * string fields are written only when they are non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdminDubbingMusicClassification extends JceStruct {
    private static final long serialVersionUID = 0;
    public String classification_icon = "";
    /**
     * An int on tag 8, while publish_time and sort_index are longs; the declared type decides
     * which read and write overloads run, so a type change must be made in step on both sides.
     */
    public int create_time = 0;
    public long id = 0;
    public String name = "";
    public String oa_name = "";
    public long publish_time = 0;
    public long sort_index = 0;
    public int status = 0;
    public int type = 0;

    /**
     * Leaves all fields at their initializer defaults; this is the instance to populate through
     * readFrom.
     */
    public AdminDubbingMusicClassification() {
    }

    /**
     * Each constructor after this one adds one argument in tag order: id 0, name 1, publish_time
     * 2, oa_name 3, classification_icon 4, status 5, type 6, sort_index 7, create_time 8. For
     * example (id, name, publish_time) leaves status and type at 0.
     */
    public AdminDubbingMusicClassification(long id) {
        this.id = id;
    }

    public AdminDubbingMusicClassification(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public AdminDubbingMusicClassification(long id, String name, long publish_time) {
        this.id = id;
        this.name = name;
        this.publish_time = publish_time;
    }

    public AdminDubbingMusicClassification(long id, String name, long publish_time, String oa_name) {
        this.id = id;
        this.name = name;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
    }

    public AdminDubbingMusicClassification(long id, String name, long publish_time, String oa_name, String classification_icon) {
        this.id = id;
        this.name = name;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.classification_icon = classification_icon;
    }

    public AdminDubbingMusicClassification(long id, String name, long publish_time, String oa_name, String classification_icon, int status) {
        this.id = id;
        this.name = name;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.classification_icon = classification_icon;
        this.status = status;
    }

    public AdminDubbingMusicClassification(long id, String name, long publish_time, String oa_name, String classification_icon, int status, int type) {
        this.id = id;
        this.name = name;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.classification_icon = classification_icon;
        this.status = status;
        this.type = type;
    }

    public AdminDubbingMusicClassification(long id, String name, long publish_time, String oa_name, String classification_icon, int status, int type, long sort_index) {
        this.id = id;
        this.name = name;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.classification_icon = classification_icon;
        this.status = status;
        this.type = type;
        this.sort_index = sort_index;
    }

    /**
     * Sets all nine fields; a null string argument is kept as is and makes writeTo skip that tag.
     */
    public AdminDubbingMusicClassification(long id, String name, long publish_time, String oa_name, String classification_icon, int status, int type, long sort_index, int create_time) {
        this.id = id;
        this.name = name;
        this.publish_time = publish_time;
        this.oa_name = oa_name;
        this.classification_icon = classification_icon;
        this.status = status;
        this.type = type;
        this.sort_index = sort_index;
        this.create_time = create_time;
    }

    /**
     * Reads tags 0 to 8 as optional. Numeric reads get the current field value as their default
     * argument, and string reads get none, so a string field is always reassigned from the stream.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.read(this.id, 0, false);
        this.name = inputStream.readString(1, false);
        // publish_time is tag 2 in this struct but tag 5 in the material item; each struct numbers
        // its own tags, so they cannot be read as one another.
        this.publish_time = inputStream.read(this.publish_time, 2, false);
        this.oa_name = inputStream.readString(3, false);
        this.classification_icon = inputStream.readString(4, false);
        this.status = inputStream.read(this.status, 5, false);
        this.type = inputStream.read(this.type, 6, false);
        this.sort_index = inputStream.read(this.sort_index, 7, false);
        this.create_time = inputStream.read(this.create_time, 8, false);
    }

    /**
     * Numbers are always written, so status 0 still goes out as tag 5; the three strings on tags
     * 1, 3 and 4 are written only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
        if (this.name != null) {
            outputStream.write(this.name, 1);
        }
        outputStream.write(this.publish_time, 2);
        if (this.oa_name != null) {
            outputStream.write(this.oa_name, 3);
        }
        // The icon string is tag 4; with this guard a null value leaves tag 4 absent rather than
        // failing the write.
        if (this.classification_icon != null) {
            outputStream.write(this.classification_icon, 4);
        }
        outputStream.write(this.status, 5);
        outputStream.write(this.type, 6);
        outputStream.write(this.sort_index, 7);
        outputStream.write(this.create_time, 8);
    }
}

/*
 * Carries ten fields for one admin dubbing music record as a JCE struct on wire tags 0 through 9,
 * the last being the id of the classification the record belongs to. readFrom and writeTo use the
 * same tag numbers in the same ascending order. The constructors fill a leading run of fields in
 * that tag order and leave the rest at their defaults. Every tag is read as optional, and string
 * fields are written only when they are non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdminDubbingMusicDetail extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Declared first but encoded last, as tag 9; this links the record to a classification id,
     * whose own struct carries it as its tag-0 id.
     */
    public long classification_id = 0;
    public String cover_url = "";
    public long id = 0;
    public String music_url = "";
    public String name = "";
    public String oa_name = "";
    public long publish_time = 0;
    public long sort_index = 0;
    public int status = 0;
    public int type = 0;

    /**
     * All fields stay at their initializer defaults (0 or ""), ready for readFrom to assign them.
     */
    public AdminDubbingMusicDetail() {
    }

    public AdminDubbingMusicDetail(long id) {
        this.id = id;
    }

    public AdminDubbingMusicDetail(long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The constructors follow wire order: id 0, name 1, status 2, sort_index 3, publish_time 4,
     * music_url 5, cover_url 6, oa_name 7, type 8, classification_id 9. This three-argument form,
     * for example, leaves sort_index, publish_time and classification_id at 0.
     */
    public AdminDubbingMusicDetail(long id, String name, int status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public AdminDubbingMusicDetail(long id, String name, int status, long sort_index) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.sort_index = sort_index;
    }

    public AdminDubbingMusicDetail(long id, String name, int status, long sort_index, long publish_time) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.sort_index = sort_index;
        this.publish_time = publish_time;
    }

    public AdminDubbingMusicDetail(long id, String name, int status, long sort_index, long publish_time, String music_url) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.sort_index = sort_index;
        this.publish_time = publish_time;
        this.music_url = music_url;
    }

    public AdminDubbingMusicDetail(long id, String name, int status, long sort_index, long publish_time, String music_url, String cover_url) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.sort_index = sort_index;
        this.publish_time = publish_time;
        this.music_url = music_url;
        this.cover_url = cover_url;
    }

    public AdminDubbingMusicDetail(long id, String name, int status, long sort_index, long publish_time, String music_url, String cover_url, String oa_name) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.sort_index = sort_index;
        this.publish_time = publish_time;
        this.music_url = music_url;
        this.cover_url = cover_url;
        this.oa_name = oa_name;
    }

    public AdminDubbingMusicDetail(long id, String name, int status, long sort_index, long publish_time, String music_url, String cover_url, String oa_name, int type) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.sort_index = sort_index;
        this.publish_time = publish_time;
        this.music_url = music_url;
        this.cover_url = cover_url;
        this.oa_name = oa_name;
        this.type = type;
    }

    /**
     * Sets all ten fields; string arguments are stored unchanged, so a null one makes writeTo omit
     * its tag.
     */
    public AdminDubbingMusicDetail(long id, String name, int status, long sort_index, long publish_time, String music_url, String cover_url, String oa_name, int type, long classification_id) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.sort_index = sort_index;
        this.publish_time = publish_time;
        this.music_url = music_url;
        this.cover_url = cover_url;
        this.oa_name = oa_name;
        this.type = type;
        this.classification_id = classification_id;
    }

    /**
     * Reads tags 0 to 9 as optional, in the same order writeTo emits them. Each numeric read
     * passes the current value in as its default argument.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.read(this.id, 0, false);
        this.name = inputStream.readString(1, false);
        // Status is tag 2 here, earlier than in the sibling structs, and it is read through the
        // int overload to match its declared type.
        this.status = inputStream.read(this.status, 2, false);
        this.sort_index = inputStream.read(this.sort_index, 3, false);
        this.publish_time = inputStream.read(this.publish_time, 4, false);
        this.music_url = inputStream.readString(5, false);
        this.cover_url = inputStream.readString(6, false);
        this.oa_name = inputStream.readString(7, false);
        this.type = inputStream.read(this.type, 8, false);
        this.classification_id = inputStream.read(this.classification_id, 9, false);
    }

    /**
     * Numeric tags 0, 2, 3, 4, 8 and 9 are always written. String tags 1, 5, 6 and 7 are written
     * only when the field is non-null, and an empty string still counts as present.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
        if (this.name != null) {
            outputStream.write(this.name, 1);
        }
        outputStream.write(this.status, 2);
        outputStream.write(this.sort_index, 3);
        outputStream.write(this.publish_time, 4);
        // The three string guards on tags 5 to 7 act independently, so any one of these strings
        // can be null without affecting the other two.
        if (this.music_url != null) {
            outputStream.write(this.music_url, 5);
        }
        if (this.cover_url != null) {
            outputStream.write(this.cover_url, 6);
        }
        if (this.oa_name != null) {
            outputStream.write(this.oa_name, 7);
        }
        outputStream.write(this.type, 8);
        // Always written, so a classification id of 0 reaches the reader as an explicit tag 9
        // value.
        outputStream.write(this.classification_id, 9);
    }
}

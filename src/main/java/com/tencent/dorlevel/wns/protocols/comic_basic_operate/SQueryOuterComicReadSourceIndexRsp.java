/*
 * Carries a nine-field reply encoded as JCE tags 0 to 8, in the order ret, errmsg,
 * last_read_source_index, last_read_sectionId, last_read_url, last_read_section_title, left_url,
 * right_url and permission. writeTo always writes the three int fields and skips any null string.
 * readFrom reads all nine tags as optional, in the same ascending order. Each constructor resets
 * all nine fields to 0 or empty, then assigns a leading prefix of that order.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryOuterComicReadSourceIndexRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared alphabetically, not in tag order. Only writeTo and readFrom fix the tag
     * each field uses, so check those before adding or reordering fields.
     */
    public String errmsg;
    public String last_read_section_title;
    public String last_read_sectionId;
    public int last_read_source_index;
    public String last_read_url;
    public String left_url;
    public int permission;
    public String right_url;
    public int ret;

    /**
     * This class has no field initializers, so this body is the only source of defaults. Every
     * other constructor repeats it before applying its arguments, so changing a default means
     * editing all ten copies.
     */
    public SQueryOuterComicReadSourceIndexRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.last_read_source_index = 0;
        this.last_read_sectionId = "";
        this.last_read_url = "";
        this.last_read_section_title = "";
        this.left_url = "";
        this.right_url = "";
        this.permission = 0;
    }

    public SQueryOuterComicReadSourceIndexRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.last_read_source_index = 0;
        this.last_read_sectionId = "";
        this.last_read_url = "";
        this.last_read_section_title = "";
        this.left_url = "";
        this.right_url = "";
        this.permission = 0;
        this.ret = ret;
    }

    public SQueryOuterComicReadSourceIndexRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.last_read_source_index = 0;
        this.last_read_sectionId = "";
        this.last_read_url = "";
        this.last_read_section_title = "";
        this.left_url = "";
        this.right_url = "";
        this.permission = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryOuterComicReadSourceIndexRsp(int ret, String errmsg, int last_read_source_index) {
        this.ret = 0;
        this.errmsg = "";
        this.last_read_source_index = 0;
        this.last_read_sectionId = "";
        this.last_read_url = "";
        this.last_read_section_title = "";
        this.left_url = "";
        this.right_url = "";
        this.permission = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.last_read_source_index = last_read_source_index;
    }

    public SQueryOuterComicReadSourceIndexRsp(int ret, String errmsg, int last_read_source_index, String last_read_sectionId) {
        this.ret = 0;
        this.errmsg = "";
        this.last_read_source_index = 0;
        this.last_read_sectionId = "";
        this.last_read_url = "";
        this.last_read_section_title = "";
        this.left_url = "";
        this.right_url = "";
        this.permission = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.last_read_source_index = last_read_source_index;
        this.last_read_sectionId = last_read_sectionId;
    }

    public SQueryOuterComicReadSourceIndexRsp(int ret, String errmsg, int last_read_source_index, String last_read_sectionId, String last_read_url) {
        this.ret = 0;
        this.errmsg = "";
        this.last_read_source_index = 0;
        this.last_read_sectionId = "";
        this.last_read_url = "";
        this.last_read_section_title = "";
        this.left_url = "";
        this.right_url = "";
        this.permission = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.last_read_source_index = last_read_source_index;
        this.last_read_sectionId = last_read_sectionId;
        this.last_read_url = last_read_url;
    }

    public SQueryOuterComicReadSourceIndexRsp(int ret, String errmsg, int last_read_source_index, String last_read_sectionId, String last_read_url, String last_read_section_title) {
        this.ret = 0;
        this.errmsg = "";
        this.last_read_source_index = 0;
        this.last_read_sectionId = "";
        this.last_read_url = "";
        this.last_read_section_title = "";
        this.left_url = "";
        this.right_url = "";
        this.permission = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.last_read_source_index = last_read_source_index;
        this.last_read_sectionId = last_read_sectionId;
        this.last_read_url = last_read_url;
        this.last_read_section_title = last_read_section_title;
    }

    public SQueryOuterComicReadSourceIndexRsp(int ret, String errmsg, int last_read_source_index, String last_read_sectionId, String last_read_url, String last_read_section_title, String left_url) {
        this.ret = 0;
        this.errmsg = "";
        this.last_read_source_index = 0;
        this.last_read_sectionId = "";
        this.last_read_url = "";
        this.last_read_section_title = "";
        this.left_url = "";
        this.right_url = "";
        this.permission = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.last_read_source_index = last_read_source_index;
        this.last_read_sectionId = last_read_sectionId;
        this.last_read_url = last_read_url;
        this.last_read_section_title = last_read_section_title;
        this.left_url = left_url;
    }

    public SQueryOuterComicReadSourceIndexRsp(int ret, String errmsg, int last_read_source_index, String last_read_sectionId, String last_read_url, String last_read_section_title, String left_url, String right_url) {
        this.ret = 0;
        this.errmsg = "";
        this.last_read_source_index = 0;
        this.last_read_sectionId = "";
        this.last_read_url = "";
        this.last_read_section_title = "";
        this.left_url = "";
        this.right_url = "";
        this.permission = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.last_read_source_index = last_read_source_index;
        this.last_read_sectionId = last_read_sectionId;
        this.last_read_url = last_read_url;
        this.last_read_section_title = last_read_section_title;
        this.left_url = left_url;
        this.right_url = right_url;
    }

    /**
     * The full form lists parameters in tag order, so parameter n (counting from 1) maps to tag
     * n-1. For example, permission is the ninth parameter and uses tag 8.
     */
    public SQueryOuterComicReadSourceIndexRsp(int ret, String errmsg, int last_read_source_index, String last_read_sectionId, String last_read_url, String last_read_section_title, String left_url, String right_url, int permission) {
        this.ret = 0;
        this.errmsg = "";
        this.last_read_source_index = 0;
        this.last_read_sectionId = "";
        this.last_read_url = "";
        this.last_read_section_title = "";
        this.left_url = "";
        this.right_url = "";
        this.permission = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.last_read_source_index = last_read_source_index;
        this.last_read_sectionId = last_read_sectionId;
        this.last_read_url = last_read_url;
        this.last_read_section_title = last_read_section_title;
        this.left_url = left_url;
        this.right_url = right_url;
        this.permission = permission;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret opens the stream at tag 0 and is written even when 0, so a receiver can always read
        // a result code.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        // Int tags 2 and 8 are written unconditionally, so a 0 is sent explicitly rather than left
        // out the way a null string is.
        _os.write(this.last_read_source_index, 2);
        // Each string from tag 3 to tag 7 has its own null check, so any subset can be null and
        // the rest are still written in tag order.
        if (this.last_read_sectionId != null) {
            _os.write(this.last_read_sectionId, 3);
        }
        if (this.last_read_url != null) {
            _os.write(this.last_read_url, 4);
        }
        if (this.last_read_section_title != null) {
            _os.write(this.last_read_section_title, 5);
        }
        if (this.left_url != null) {
            _os.write(this.left_url, 6);
        }
        if (this.right_url != null) {
            _os.write(this.right_url, 7);
        }
        _os.write(this.permission, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in the same ascending order they were written. The int reads pass the
        // current field as the fallback, so on a fresh object a missing tag 0, 2 or 8 leaves that
        // field at 0.
        this.ret = _is.read(this.ret, 0, false);
        // String reads take no fallback argument, so for a missing string tag the field gets
        // whatever readString returns for an absent optional tag instead of keeping the
        // constructor's empty string.
        this.errmsg = _is.readString(1, false);
        this.last_read_source_index = _is.read(this.last_read_source_index, 2, false);
        this.last_read_sectionId = _is.readString(3, false);
        this.last_read_url = _is.readString(4, false);
        this.last_read_section_title = _is.readString(5, false);
        this.left_url = _is.readString(6, false);
        this.right_url = _is.readString(7, false);
        // permission uses the last tag, 8. Adding fields after it with higher tags keeps the
        // existing numbers unchanged for peers that read tags 0 to 8.
        this.permission = _is.read(this.permission, 8, false);
    }
}

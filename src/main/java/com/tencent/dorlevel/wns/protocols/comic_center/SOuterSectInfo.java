/*
 * Stores one section's ID, name, title, index, permission and read URL as a JCE struct, encoded
 * into tagged fields by writeTo and decoded by readFrom. Each field has a fixed tag from 0 to 5.
 * Both methods must keep the same tag and type for each field so that an encoded instance decodes
 * back into the same fields. Every constructor first sets all defaults and then overwrites a
 * leading run of fields with its arguments.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SOuterSectInfo extends JceStruct {
    private static final long serialVersionUID = 0;

    public String sectionID;
    public String sectionName;
    public String sectionTitle;
    public int sectionIndex;
    public int sectionPermission;
    public String readUrl;

    /**
     * Defaults are empty strings and zeros rather than null, so a fresh instance writes all six
     * tags, 0 through 5.
     */
    public SOuterSectInfo() {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionTitle = "";
        this.sectionIndex = 0;
        this.sectionPermission = 0;
        this.readUrl = "";
    }

    public SOuterSectInfo(String sectionID) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionTitle = "";
        this.sectionIndex = 0;
        this.sectionPermission = 0;
        this.readUrl = "";
        // Only the first field comes from the argument. Each longer overload repeats this
        // reset-then-assign pattern and takes one more field in tag order. Passing null here
        // leaves sectionID null, and writeTo then leaves tag 0 out.
        this.sectionID = sectionID;
    }

    public SOuterSectInfo(String sectionID, String sectionName) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionTitle = "";
        this.sectionIndex = 0;
        this.sectionPermission = 0;
        this.readUrl = "";
        this.sectionID = sectionID;
        this.sectionName = sectionName;
    }

    public SOuterSectInfo(String sectionID, String sectionName, String sectionTitle) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionTitle = "";
        this.sectionIndex = 0;
        this.sectionPermission = 0;
        this.readUrl = "";
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
    }

    public SOuterSectInfo(String sectionID, String sectionName, String sectionTitle, int sectionIndex) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionTitle = "";
        this.sectionIndex = 0;
        this.sectionPermission = 0;
        this.readUrl = "";
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
        this.sectionIndex = sectionIndex;
    }

    public SOuterSectInfo(String sectionID, String sectionName, String sectionTitle, int sectionIndex, int sectionPermission) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionTitle = "";
        this.sectionIndex = 0;
        this.sectionPermission = 0;
        this.readUrl = "";
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
        this.sectionIndex = sectionIndex;
        this.sectionPermission = sectionPermission;
    }

    public SOuterSectInfo(String sectionID, String sectionName, String sectionTitle, int sectionIndex, int sectionPermission, String readUrl) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionTitle = "";
        this.sectionIndex = 0;
        this.sectionPermission = 0;
        this.readUrl = "";
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
        this.sectionIndex = sectionIndex;
        this.sectionPermission = sectionPermission;
        this.readUrl = readUrl;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped rather than written, so its tag is simply absent from the
        // encoding. The two ints at tags 3 and 4 are written unconditionally because a primitive
        // cannot be null.
        if (this.sectionID != null) {
            _os.write(this.sectionID, 0);
        }
        if (this.sectionName != null) {
            _os.write(this.sectionName, 1);
        }
        if (this.sectionTitle != null) {
            _os.write(this.sectionTitle, 2);
        }
        _os.write(this.sectionIndex, 3);
        _os.write(this.sectionPermission, 4);
        if (this.readUrl != null) {
            _os.write(this.readUrl, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Strings are read with no fallback argument, so the stream's result replaces the
        // constructor's empty string whether or not the tag is present.
        this.sectionID = _is.readString(0, false);
        this.sectionName = _is.readString(1, false);
        this.sectionTitle = _is.readString(2, false);
        // The ints pass their current value as the fallback, so a stream lacking tag 3 or 4 leaves
        // the existing value: an instance built with sectionIndex 7 still holds 7 after such a
        // read.
        this.sectionIndex = _is.read(this.sectionIndex, 3, false);
        this.sectionPermission = _is.read(this.sectionPermission, 4, false);
        this.readUrl = _is.readString(5, false);
    }
}

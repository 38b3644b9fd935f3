/*
 * Holds a preview request made of a context string, two int identifiers, an optional list of longs
 * and a bus id, and converts it to and from the JCE tagged binary format. writeTo emits the fields
 * under tags 0 to 4 in ascending order, and readFrom reads the same tags back in the same order,
 * so a tag change must be made in both methods. The static cache_uinList is shared by every
 * instance and is used only to guide decoding of tag 3.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CPreviewTemplateReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String context;
    public int contentId;
    public int id;
    public ArrayList<Long> uinList;
    public int busId;
    /**
     * Shared sample list for decoding tag 3: its single Long element tells the JCE reader which
     * element type to build, and because it is static it must keep that one Long for every read.
     */
    static ArrayList<Long> cache_uinList = new ArrayList<Long>();

    static {
        cache_uinList.add((long) 0);
    }

    /**
     * uinList starts null, so writeTo leaves tag 3 out until a list is assigned.
     */
    public CPreviewTemplateReq() {
        this.context = "";
        this.contentId = 0;
        this.id = 0;
        this.uinList = null;
        this.busId = 0;
    }

    public CPreviewTemplateReq(String context) {
        this.context = "";
        this.contentId = 0;
        this.id = 0;
        this.uinList = null;
        this.busId = 0;
        this.context = context;
    }

    public CPreviewTemplateReq(String context, int contentId) {
        this.context = "";
        this.contentId = 0;
        this.id = 0;
        this.uinList = null;
        this.busId = 0;
        this.context = context;
        this.contentId = contentId;
    }

    public CPreviewTemplateReq(String context, int contentId, int id) {
        this.context = "";
        this.contentId = 0;
        this.id = 0;
        this.uinList = null;
        this.busId = 0;
        this.context = context;
        this.contentId = contentId;
        this.id = id;
    }

    public CPreviewTemplateReq(String context, int contentId, int id, ArrayList<Long> uinList) {
        this.context = "";
        this.contentId = 0;
        this.id = 0;
        this.uinList = null;
        this.busId = 0;
        this.context = context;
        this.contentId = contentId;
        this.id = id;
        this.uinList = uinList;
    }

    /**
     * Like the shorter overloads, this first applies the no-argument defaults and then overwrites
     * the fields it receives; a null string or list argument replaces the default and makes
     * writeTo skip that tag.
     */
    public CPreviewTemplateReq(String context, int contentId, int id, ArrayList<Long> uinList, int busId) {
        this.context = "";
        this.contentId = 0;
        this.id = 0;
        this.uinList = null;
        this.busId = 0;
        this.context = context;
        this.contentId = contentId;
        this.id = id;
        this.uinList = uinList;
        this.busId = busId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Null strings and lists are skipped, while the three ints are always written; e.g.
        // context null and uinList null gives only tags 1, 2 and 4.
        if (this.context != null) {
            out.write(this.context, 0);
        }
        out.write(this.contentId, 1);
        out.write(this.id, 2);
        if (this.uinList != null) {
            out.write(this.uinList, 3);
        }
        out.write(this.busId, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each numeric read passes the current field as its fallback, so on a fresh object a
        // missing optional tag leaves 0.
        this.context = in.readString(0, false);
        this.contentId = in.read(this.contentId, 1, false);
        this.id = in.read(this.id, 2, false);
        this.uinList = (ArrayList<Long>)in.read((Object)cache_uinList, 3, false);
        this.busId = in.read(this.busId, 4, false);
    }
}

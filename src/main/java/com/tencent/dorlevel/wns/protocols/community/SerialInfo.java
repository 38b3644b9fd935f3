/*
 * Describes a series as a JCE struct: a long id, three strings and a list of post entries, encoded
 * under tags 0 to 4. writeTo always writes id and skips any string or list that is null; readFrom
 * reads the same tags in order with every field optional, using the static list template to build
 * SerialPostInfo elements.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SerialInfo extends JceStruct {
    /**
     * Shared one-element template filled in the static block; the list decoder takes its element
     * type from that entry, so the list must stay unchanged.
     */
    static ArrayList<SerialPostInfo> cache_postList;
    private static final long serialVersionUID = 0L;
    public long id = 0;
    public String title = "";
    public String content = "";
    public String coverUrl = "";
    /**
     * Starts null, unlike the strings, so a default instance omits tag 4 entirely.
     */
    public ArrayList<SerialPostInfo> postList = null;

    public SerialInfo() {
    }

    public SerialInfo(long id) {
        this.id = id;
    }

    public SerialInfo(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public SerialInfo(long id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public SerialInfo(long id, String title, String content, String coverUrl) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.coverUrl = coverUrl;
    }

    public SerialInfo(long id, String title, String content, String coverUrl, ArrayList<SerialPostInfo> postList) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.coverUrl = coverUrl;
        this.postList = postList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.id, 0);
        String str = this.title;
        if (str != null) {
            out.write(str, 1);
        }
        // The same local is reused for each string field; each null check applies only to the
        // value just assigned.
        str = this.content;
        if (str != null) {
            out.write(str, 2);
        }
        str = this.coverUrl;
        if (str != null) {
            out.write(str, 3);
        }
        ArrayList<SerialPostInfo> arrayList = this.postList;
        if (arrayList != null) {
            out.write(arrayList, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.id = in.read(this.id, 0, false);
        this.title = in.readString(1, false);
        this.content = in.readString(2, false);
        this.coverUrl = in.readString(3, false);
        this.postList = (ArrayList) in.read(cache_postList, 4, false);
    }

    static {
        cache_postList = new ArrayList();
        cache_postList.add(new SerialPostInfo());
    }
}

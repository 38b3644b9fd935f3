/*
 * Holds a request made of a version number, a size byte, a list of PageReq entries and a special
 * value, and converts it to and from JCE tagged form. writeTo puts the fields under tags 0 to 3
 * and readFrom takes them back under the same tags, so a tag changed on one side must change on
 * the other.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BrowserReq extends JceStruct {
    /**
     * Prototype list handed to the reader in readFrom so that it decodes tag 2 as a list of
     * PageReq; it is used nowhere else.
     */
    static ArrayList<PageReq> cache_pages;
    private static final long serialVersionUID = 0;
    public ArrayList<PageReq> pages = null;
    public byte size = (byte) 0;
    public int special = 0;
    public int version = 3;

    static {
        // Prototype element that tells the reader the list's element type
        cache_pages = new ArrayList();
        cache_pages.add(new PageReq());
    }

    public BrowserReq() {
    }

    public BrowserReq(int version) {
        this.version = version;
    }

    public BrowserReq(int version, byte size) {
        this.version = version;
        this.size = size;
    }

    public BrowserReq(int version, byte size, ArrayList<PageReq> pages) {
        this.version = version;
        this.size = size;
        this.pages = pages;
    }

    public BrowserReq(int version, byte size, ArrayList<PageReq> pages, int special) {
        this.version = version;
        this.size = size;
        this.pages = pages;
        this.special = special;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.version, 0);
        output.write(this.size, 1);
        output.write(this.pages, 2);
        output.write(this.special, 3);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tags 0 to 2 are read as required, so input lacking any of them makes the read fail. Tag
        // 3 is optional and falls back to the current special value.
        this.version = input.read(this.version, 0, true);
        this.size = input.read(this.size, 1, true);
        this.pages = (ArrayList) input.read((Object) cache_pages, 2, true);
        this.special = input.read(this.special, 3, false);
    }
}

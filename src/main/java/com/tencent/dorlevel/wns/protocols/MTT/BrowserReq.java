package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request message whose fields go out under tags 0 to 3 in the order version, size, pages,
 * special. The field declaration order here does not matter; only the tag numbers do.
 */
public final class BrowserReq extends O0000Oo0 {
    static ArrayList<PageReq> cache_pages;
    private static final long serialVersionUID = 0;
    public ArrayList<PageReq> pages = null;
    public byte size = (byte) 0;
    public int special = 0;
    /**
     * A request built with the no-argument constructor still sends version 3.
     */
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
    public void writeTo(O0000OOo output) {
        output.O000000o(this.version, 0);
        output.O00000Oo(this.size, 1);
        output.O000000o(this.pages, 2);
        output.O000000o(this.special, 3);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // Tags must match writeTo. Only special is read with the flag false.
        this.version = input.O000000o(this.version, 0, true);
        this.size = input.O000000o(this.size, 1, true);
        this.pages = (ArrayList) input.O000000o((Object) cache_pages, 2, true);
        this.special = input.O000000o(this.special, 3, false);
    }
}

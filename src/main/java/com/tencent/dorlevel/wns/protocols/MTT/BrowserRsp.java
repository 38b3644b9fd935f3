/*
 * Carries a response: version and result code bytes, a result text, the server time, and lists of
 * page ids, PageRsp pages and Icon images, with conversion to and from JCE form. writeTo emits
 * tags 0 to 6 in field order and readFrom expects all seven back. The three static cache lists act
 * as element-type templates for decoding the lists. Any tag changed on one side needs the same
 * change on the other.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BrowserRsp extends JceStruct {
    static ArrayList<Icon> cache_imageRes;
    static ArrayList<PageRsp> cache_pages;
    /**
     * Created at its declaration rather than in the static block. Static initializers run in
     * source order, so this list already exists when the block below adds its Integer prototype.
     */
    static ArrayList<Integer> cache_allPageId = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<Integer> allPageId = null;
    public int currServerTime = 0;
    public ArrayList<Icon> imageRes = null;
    public ArrayList<PageRsp> pages = null;
    public String resultStr = "";
    public byte resultCode = (byte) 0;
    public byte version = (byte) 0;

    static {
        // Prototype elements that tell the reader each list's element type
        cache_allPageId.add(Integer.valueOf(0));
        // The pages and imageRes prototypes are built here, each holding one default element whose
        // type guides the reader.
        cache_pages = new ArrayList();
        cache_pages.add(new PageRsp());
        cache_imageRes = new ArrayList();
        cache_imageRes.add(new Icon());
    }

    /**
     * Fields keep their declared defaults: an empty result text, zero codes and time, and null
     * lists.
     */
    public BrowserRsp() {
    }

    public BrowserRsp(byte version) {
        this.version = version;
    }

    public BrowserRsp(byte version, byte resultCode) {
        this.version = version;
        this.resultCode = resultCode;
    }

    public BrowserRsp(byte version, byte resultCode, String resultStr) {
        this.version = version;
        this.resultCode = resultCode;
        this.resultStr = resultStr;
    }

    public BrowserRsp(byte version, byte resultCode, String resultStr, int currServerTime) {
        this.version = version;
        this.resultCode = resultCode;
        this.resultStr = resultStr;
        this.currServerTime = currServerTime;
    }

    public BrowserRsp(byte version, byte resultCode, String resultStr, int currServerTime, ArrayList<Integer> allPageId) {
        this.version = version;
        this.resultCode = resultCode;
        this.resultStr = resultStr;
        this.currServerTime = currServerTime;
        this.allPageId = allPageId;
    }

    public BrowserRsp(byte version, byte resultCode, String resultStr, int currServerTime, ArrayList<Integer> allPageId, ArrayList<PageRsp> pages) {
        this.version = version;
        this.resultCode = resultCode;
        this.resultStr = resultStr;
        this.currServerTime = currServerTime;
        this.allPageId = allPageId;
        this.pages = pages;
    }

    public BrowserRsp(byte version, byte resultCode, String resultStr, int currServerTime, ArrayList<Integer> allPageId, ArrayList<PageRsp> pages, ArrayList<Icon> imageRes) {
        this.version = version;
        this.resultCode = resultCode;
        this.resultStr = resultStr;
        this.currServerTime = currServerTime;
        this.allPageId = allPageId;
        this.pages = pages;
        this.imageRes = imageRes;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.version, 0);
        output.write(this.resultCode, 1);
        output.write(this.resultStr, 2);
        output.write(this.currServerTime, 3);
        output.write(this.allPageId, 4);
        output.write(this.pages, 5);
        output.write(this.imageRes, 6);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // All seven tags are read as required, so input lacking any of them makes the read fail
        // rather than leaving a default in place.
        this.version = input.read(this.version, 0, true);
        this.resultCode = input.read(this.resultCode, 1, true);
        this.resultStr = input.readString(2, true);
        this.currServerTime = input.read(this.currServerTime, 3, true);
        // Each list read passes its own prototype so the stream decodes the elements as Integer,
        // PageRsp or Icon. The cast back to ArrayList relies on the template being an ArrayList.
        this.allPageId = (ArrayList) input.read((Object) cache_allPageId, 4, true);
        this.pages = (ArrayList) input.read((Object) cache_pages, 5, true);
        this.imageRes = (ArrayList) input.read((Object) cache_imageRes, 6, true);
    }
}

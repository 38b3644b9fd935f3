/*
 * Request to publish a tab, carried as JCE tags 0 to 7: type, id, name, banner and entrance ints,
 * a module list, a list of longs, and a publish type. The constructors fill a prefix of those
 * fields in tag order. Only the eight-argument constructor sets publishType, so otherwise it stays
 * 2. writeTo omits null strings and lists and always writes the ints, and readFrom reads the tags
 * back in the same order.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SModuleInfoInTab;

import java.util.ArrayList;

public final class SPublishTabReq extends JceStruct {
    /**
     * Sample list for tag 5, whose single SModuleInfoInTab entry tells the stream the element
     * type.
     */
    static ArrayList<SModuleInfoInTab> cache_moduleList = new ArrayList();
    /**
     * Sample list for tag 6, holding one Long so those elements decode as longs.
     */
    static ArrayList<Long> cache_grayUinWhiteList = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<Long> grayUinWhiteList = null;
    public int hasBanner = 0;
    public int hasEntrance = 0;
    public String id = "";
    public ArrayList<SModuleInfoInTab> moduleList = null;
    public String name = "";
    /**
     * Defaults to 2 and serves as the fallback in readFrom, so a missing tag 7 leaves 2 on a new
     * request.
     */
    public int publishType = 2;
    public int type = 0;

    static {
        // Runs once at class load, so each sample list already holds an element before any
        // readFrom uses it.
        cache_moduleList.add(new SModuleInfoInTab());
        cache_grayUinWhiteList.add(Long.valueOf(0));
    }

    public SPublishTabReq() {
    }

    public SPublishTabReq(int type) {
        this.type = type;
    }

    public SPublishTabReq(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public SPublishTabReq(int type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public SPublishTabReq(int type, String id, String name, int hasBanner) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.hasBanner = hasBanner;
    }

    public SPublishTabReq(int type, String id, String name, int hasBanner, int hasEntrance) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
    }

    public SPublishTabReq(int type, String id, String name, int hasBanner, int hasEntrance, ArrayList<SModuleInfoInTab> moduleList) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleList = moduleList;
    }

    public SPublishTabReq(int type, String id, String name, int hasBanner, int hasEntrance, ArrayList<SModuleInfoInTab> moduleList, ArrayList<Long> grayUinWhiteList) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleList = moduleList;
        this.grayUinWhiteList = grayUinWhiteList;
    }

    public SPublishTabReq(int type, String id, String name, int hasBanner, int hasEntrance, ArrayList<SModuleInfoInTab> moduleList, ArrayList<Long> grayUinWhiteList, int publishType) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.hasBanner = hasBanner;
        this.hasEntrance = hasEntrance;
        this.moduleList = moduleList;
        this.grayUinWhiteList = grayUinWhiteList;
        this.publishType = publishType;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.type, 0);
        // The text and values locals are reused for fields of the same kind, and each is checked
        // for null right before its own write.
        String text = this.id;
        if (text != null) {
            out.write(text, 1);
        }
        text = this.name;
        if (text != null) {
            out.write(text, 2);
        }
        out.write(this.hasBanner, 3);
        out.write(this.hasEntrance, 4);
        ArrayList values = this.moduleList;
        if (values != null) {
            // A null moduleList drops tag 5, and the same holds for grayUinWhiteList at tag 6.
            out.write(values, 5);
        }
        values = this.grayUinWhiteList;
        if (values != null) {
            out.write(values, 6);
        }
        // Written on every call, so even the default 2 goes out at tag 7.
        out.write(this.publishType, 7);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.type = input.read(this.type, 0, false);
        // readString takes no fallback, so the "" initializers of id and name are not passed in
        // for missing tags 1 and 2.
        this.id = input.readString(1, false);
        this.name = input.readString(2, false);
        this.hasBanner = input.read(this.hasBanner, 3, false);
        this.hasEntrance = input.read(this.hasEntrance, 4, false);
        // Both list reads pass their static samples for the element types and cast the results
        // back to ArrayList.
        this.moduleList = (ArrayList) input.read((Object) cache_moduleList, 5, false);
        this.grayUinWhiteList = (ArrayList) input.read((Object) cache_grayUinWhiteList, 6, false);
        // Read last, with the current value as the fallback, so a stream without tag 7 leaves
        // publishType unchanged.
        this.publishType = input.read(this.publishType, 7, false);
    }
}

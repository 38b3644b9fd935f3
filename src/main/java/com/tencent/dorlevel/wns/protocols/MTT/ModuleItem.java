/*
 * Encodes one module entry as a JCE struct and decodes it back. writeTo emits each non-null field
 * under a fixed tag from 0 to 5, and readFrom reads the same tags, all of them optional. The two
 * static prototypes are built once when the class initializes, before any readFrom can run. Every
 * instance shares them, and they serve only as type hints for the decoder. Tag numbers must match
 * between writeTo and readFrom and with whatever produced or consumes the bytes, so renumbering a
 * field breaks decoding of existing data.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ModuleItem extends JceStruct {

    private static final long serialVersionUID = 0L;

    // Prototype values that tell the decoder which element types to read.
    static ArrayList<String> cache_vReportUrl;

    /**
     * Map prototype for tag 5: key 0 maps to a one-element list holding "", which gives the
     * decoder Integer keys and lists of String as values.
     */
    static Map<Integer, ArrayList<String>> cache_mReportUrl;

    public String sName;

    public String sUrl;

    public String sImg;

    public ArrayList<String> vReportUrl;

    public String sModuleId;

    public Map<Integer, ArrayList<String>> mReportUrl;

    /**
     * Strings start as empty strings and both containers as null, so a default instance writes
     * tags 0, 1, 2 and 4 and leaves out tags 3 and 5.
     */
    public ModuleItem() {
        this.sName = "";
        this.sUrl = "";
        this.sImg = "";
        this.vReportUrl = null;
        this.sModuleId = "";
        this.mReportUrl = null;
    }

    /**
     * Each longer constructor first resets every field to the no-argument defaults, then
     * overwrites only the leading fields it is given. For example, ModuleItem("a", "b") leaves
     * sImg as "" and both containers null.
     */
    public ModuleItem(String sName) {
        this.sName = "";
        this.sUrl = "";
        this.sImg = "";
        this.vReportUrl = null;
        this.sModuleId = "";
        this.mReportUrl = null;
        this.sName = sName;
    }

    public ModuleItem(String sName, String sUrl) {
        this.sName = "";
        this.sUrl = "";
        this.sImg = "";
        this.vReportUrl = null;
        this.sModuleId = "";
        this.mReportUrl = null;
        this.sName = sName;
        this.sUrl = sUrl;
    }

    public ModuleItem(String sName, String sUrl, String sImg) {
        this.sName = "";
        this.sUrl = "";
        this.sImg = "";
        this.vReportUrl = null;
        this.sModuleId = "";
        this.mReportUrl = null;
        this.sName = sName;
        this.sUrl = sUrl;
        this.sImg = sImg;
    }

    public ModuleItem(String sName, String sUrl, String sImg, ArrayList<String> vReportUrl) {
        this.sName = "";
        this.sUrl = "";
        this.sImg = "";
        this.vReportUrl = null;
        this.sModuleId = "";
        this.mReportUrl = null;
        this.sName = sName;
        this.sUrl = sUrl;
        this.sImg = sImg;
        this.vReportUrl = vReportUrl;
    }

    public ModuleItem(String sName, String sUrl, String sImg, ArrayList<String> vReportUrl, String sModuleId) {
        this.sName = "";
        this.sUrl = "";
        this.sImg = "";
        this.vReportUrl = null;
        this.sModuleId = "";
        this.mReportUrl = null;
        this.sName = sName;
        this.sUrl = sUrl;
        this.sImg = sImg;
        this.vReportUrl = vReportUrl;
        this.sModuleId = sModuleId;
    }

    public ModuleItem(String sName, String sUrl, String sImg, ArrayList<String> vReportUrl, String sModuleId, Map<Integer, ArrayList<String>> mReportUrl) {
        this.sName = "";
        this.sUrl = "";
        this.sImg = "";
        this.vReportUrl = null;
        this.sModuleId = "";
        this.mReportUrl = null;
        this.sName = sName;
        this.sUrl = sUrl;
        this.sImg = sImg;
        this.vReportUrl = vReportUrl;
        this.sModuleId = sModuleId;
        this.mReportUrl = mReportUrl;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped, so its tag is absent from the output. An empty string is not
        // null and is still written.
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 0);
        }
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 1);
        }
        if (this.sImg != null) {
            jceOutputStream.write(this.sImg, 2);
        }
        if (this.vReportUrl != null) {
            jceOutputStream.write(this.vReportUrl, 3);
        }
        if (this.sModuleId != null) {
            jceOutputStream.write(this.sModuleId, 4);
        }
        if (this.mReportUrl != null) {
            jceOutputStream.write(this.mReportUrl, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All six tags are read as optional, so a message missing any of them still decodes
        // without error.
        this.sName = jceInputStream.readString(0, false);
        this.sUrl = jceInputStream.readString(1, false);
        this.sImg = jceInputStream.readString(2, false);
        this.vReportUrl = (ArrayList<String>) jceInputStream.read((Object) cache_vReportUrl, 3, false);
        this.sModuleId = jceInputStream.readString(4, false);
        this.mReportUrl = (Map<Integer, ArrayList<String>>) jceInputStream.read((Object) cache_mReportUrl, 5, false);
    }

    static {
        (ModuleItem.cache_vReportUrl = new ArrayList<String>()).add("");
        (ModuleItem.cache_mReportUrl = new HashMap<Integer, ArrayList<String>>()).put(0, new ArrayList<String>());
        // Puts the sample String into the map's value list so the decoder also knows the element
        // type of the inner lists.
        ModuleItem.cache_mReportUrl.get(0).add("");
    }
}

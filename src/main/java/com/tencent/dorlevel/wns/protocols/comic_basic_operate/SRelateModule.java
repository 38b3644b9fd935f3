/*
 * Holds a description string and two optional lists, one of SRelateModuleInfo and one of STagInfo,
 * and converts them to and from the JCE tagged format under tags 0 to 2. writeTo omits any field
 * that is null. readFrom decodes the lists through static one-element templates filled once at
 * class load.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SRelateModule extends JceStruct  {
    private static final long serialVersionUID = 0L;
    public String desc;
    public ArrayList<SRelateModuleInfo> relatedModule;
    public ArrayList<STagInfo> category;
    /**
     * Shared template lists that are passed only to the decoder, whose first elements tell it what
     * element types to build for tags 1 and 2.
     */
    static ArrayList<SRelateModuleInfo> cache_relatedModule = new ArrayList();
    static ArrayList<STagInfo> cache_category;

    public SRelateModule() {
        this.desc = "";
        this.relatedModule = null;
        this.category = null;
    }

    public SRelateModule(String desc) {
        this.desc = "";
        this.relatedModule = null;
        this.category = null;
        this.desc = desc;
    }

    public SRelateModule(String desc, ArrayList<SRelateModuleInfo> relatedModule) {
        this.desc = "";
        this.relatedModule = null;
        this.category = null;
        this.desc = desc;
        this.relatedModule = relatedModule;
    }

    public SRelateModule(String desc, ArrayList<SRelateModuleInfo> relatedModule, ArrayList<STagInfo> category) {
        this.desc = "";
        this.relatedModule = null;
        this.category = null;
        this.desc = desc;
        this.relatedModule = relatedModule;
        this.category = category;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.desc != null) {
            _os.write(this.desc, 0);
        }

        if (this.relatedModule != null) {
            _os.write(this.relatedModule, 1);
        }

        if (this.category != null) {
            _os.write(this.category, 2);
        }

    }

    /**
     * All three tags are optional. An absent desc or list comes back null, and writeTo would then
     * leave it out again.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.desc = _is.readString(0, false);
        this.relatedModule = (ArrayList)_is.read(cache_relatedModule, 1, false);
        this.category = (ArrayList)_is.read(cache_category, 2, false);
    }

    static {
        SRelateModuleInfo moduleInfoTemplate = new SRelateModuleInfo();
        cache_relatedModule.add(moduleInfoTemplate);
        cache_category = new ArrayList();
        STagInfo tagInfoTemplate = new STagInfo();
        cache_category.add(tagInfoTemplate);
    }
}

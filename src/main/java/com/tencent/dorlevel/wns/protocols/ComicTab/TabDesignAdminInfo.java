/*
 * Holds an administrative description of a tab layout and converts it to and from tagged JCE
 * fields numbered 0 to 10. readFrom pulls each field by its tag, using the static cache_ samples
 * to learn which nested struct and map types to decode. writeTo emits the same tags in the same
 * ascending order and skips object fields that are null. The constructors differ only in how many
 * leading fields they set, so any field left out keeps its declared default. Tag numbers and field
 * types must match whatever peer encodes or decodes this struct, or fields will be misread or
 * dropped.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.GrayConfig;
import com.tencent.dorlevel.wns.protocols.comic_center.TabModuleItem;

import java.util.HashMap;
import java.util.Map;

public final class TabDesignAdminInfo extends JceStruct {
    /**
     * Decoding template for tag 1: readFrom passes it so the stream knows which struct class to
     * build, and one static object serves every instance.
     */
    static GrayConfig cache_grayConf = new GrayConfig();
    /**
     * Filled in the static block below; its single entry fixes the decoded key type as Long and
     * the value type as TabModuleItem for tag 2.
     */
    static Map<Long, TabModuleItem> cache_mapIndexModule;
    static Map<Integer, Long> cache_mapModuleRate;
    static int cache_type;
    static int cache_status;
    private static final long serialVersionUID = 0L;
    /**
     * Fields are listed alphabetically, not by wire tag: id is tag 0, grayConf 1, mapIndexModule
     * 2, showModulePeriod 3, mapModuleRate 4, showVideoButton 5, type 6, status 7, createTs 8,
     * modifyTs 9, name 10.
     */
    public long createTs = 0;
    public GrayConfig grayConf = null;
    public int id = 0;
    public Map<Long, TabModuleItem> mapIndexModule = null;
    public Map<Integer, Long> mapModuleRate = null;
    public long modifyTs = 0;
    public String name = "";
    public int showModulePeriod = 0;
    /**
     * This is the only field that defaults to true, so a fresh instance decoded from a stream
     * without tag 5 keeps true.
     */
    public boolean showVideoButton = true;
    public int status = 0;
    public int type = 0;

    public TabDesignAdminInfo() {
    }

    public TabDesignAdminInfo(int id) {
        this.id = id;
    }

    /**
     * Each wider constructor adds the next field in tag order; for example new
     * TabDesignAdminInfo(7, conf, map, 30) sets tags 0 to 3 and leaves mapModuleRate null,
     * showVideoButton true and name empty.
     */
    public TabDesignAdminInfo(int id, GrayConfig grayConf) {
        this.id = id;
        this.grayConf = grayConf;
    }

    public TabDesignAdminInfo(int id, GrayConfig grayConf, Map<Long, TabModuleItem> mapIndexModule) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
    }

    public TabDesignAdminInfo(int id, GrayConfig grayConf, Map<Long, TabModuleItem> mapIndexModule,
            int showModulePeriod) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
    }

    public TabDesignAdminInfo(int id, GrayConfig grayConf, Map<Long, TabModuleItem> mapIndexModule,
            int showModulePeriod, Map<Integer, Long> mapModuleRate) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
        this.mapModuleRate = mapModuleRate;
    }

    public TabDesignAdminInfo(int id, GrayConfig grayConf, Map<Long, TabModuleItem> mapIndexModule,
            int showModulePeriod, Map<Integer, Long> mapModuleRate, boolean showVideoButton) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
        this.mapModuleRate = mapModuleRate;
        this.showVideoButton = showVideoButton;
    }

    public TabDesignAdminInfo(int id, GrayConfig grayConf, Map<Long, TabModuleItem> mapIndexModule,
            int showModulePeriod, Map<Integer, Long> mapModuleRate, boolean showVideoButton, int type) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
        this.mapModuleRate = mapModuleRate;
        this.showVideoButton = showVideoButton;
        this.type = type;
    }

    public TabDesignAdminInfo(int id, GrayConfig grayConf, Map<Long, TabModuleItem> mapIndexModule,
            int showModulePeriod, Map<Integer, Long> mapModuleRate, boolean showVideoButton, int type, int status) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
        this.mapModuleRate = mapModuleRate;
        this.showVideoButton = showVideoButton;
        this.type = type;
        this.status = status;
    }

    public TabDesignAdminInfo(int id, GrayConfig grayConf, Map<Long, TabModuleItem> mapIndexModule,
            int showModulePeriod, Map<Integer, Long> mapModuleRate, boolean showVideoButton, int type, int status,
            long createTs) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
        this.mapModuleRate = mapModuleRate;
        this.showVideoButton = showVideoButton;
        this.type = type;
        this.status = status;
        this.createTs = createTs;
    }

    public TabDesignAdminInfo(int id, GrayConfig grayConf, Map<Long, TabModuleItem> mapIndexModule,
            int showModulePeriod, Map<Integer, Long> mapModuleRate, boolean showVideoButton, int type, int status,
            long createTs, long modifyTs) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
        this.mapModuleRate = mapModuleRate;
        this.showVideoButton = showVideoButton;
        this.type = type;
        this.status = status;
        this.createTs = createTs;
        this.modifyTs = modifyTs;
    }

    /**
     * Sets all eleven serialised fields; the config and maps are stored by reference, so later
     * changes by the caller show up in this object and in its writeTo output.
     */
    public TabDesignAdminInfo(int id, GrayConfig grayConf, Map<Long, TabModuleItem> mapIndexModule,
            int showModulePeriod, Map<Integer, Long> mapModuleRate, boolean showVideoButton, int type, int status,
            long createTs, long modifyTs, String name) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
        this.mapModuleRate = mapModuleRate;
        this.showVideoButton = showVideoButton;
        this.type = type;
        this.status = status;
        this.createTs = createTs;
        this.modifyTs = modifyTs;
        this.name = name;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads pass the field's current value as the fallback, so an absent tag leaves
        // the field unchanged; false marks every tag optional, so a missing tag is not an error.
        this.id = jceInputStream.read(this.id, 0, false);
        // Object tags pass the static sample instead of the field, and the returned value is
        // assigned outright, so nothing from the previous grayConf is merged in.
        this.grayConf = (GrayConfig) jceInputStream.read(cache_grayConf, 1, false);
        this.mapIndexModule = (Map) jceInputStream.read((Object) cache_mapIndexModule, 2, false);
        this.showModulePeriod = jceInputStream.read(this.showModulePeriod, 3, false);
        this.mapModuleRate = (Map) jceInputStream.read((Object) cache_mapModuleRate, 4, false);
        this.showVideoButton = jceInputStream.read(this.showVideoButton, 5, false);
        this.type = jceInputStream.read(this.type, 6, false);
        this.status = jceInputStream.read(this.status, 7, false);
        this.createTs = jceInputStream.read(this.createTs, 8, false);
        this.modifyTs = jceInputStream.read(this.modifyTs, 9, false);
        this.name = jceInputStream.readString(10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        // A null object field emits no tag 1 at all; a reader then sees that tag as absent, which
        // readFrom accepts because every read is optional.
        if (this.grayConf != null) {
            jceOutputStream.write(this.grayConf, 1);
        }
        if (this.mapIndexModule != null) {
            jceOutputStream.write(this.mapIndexModule, 2);
        }
        jceOutputStream.write(this.showModulePeriod, 3);
        if (this.mapModuleRate != null) {
            jceOutputStream.write(this.mapModuleRate, 4);
        }
        jceOutputStream.write(this.showVideoButton, 5);
        jceOutputStream.write(this.type, 6);
        jceOutputStream.write(this.status, 7);
        jceOutputStream.write(this.createTs, 8);
        jceOutputStream.write(this.modifyTs, 9);
        // Only a null name is skipped; an empty string is still written as tag 10.
        if (this.name != null) {
            jceOutputStream.write(this.name, 10);
        }
    }

    // Sample entries tell readFrom which key and value types to decode.
    static {
        // The TabModuleItem stored under key 0 serves only as a type sample; neither the key nor
        // the item's contents reach decoded data.
        TabModuleItem tabModuleItem = new TabModuleItem();
        cache_mapIndexModule = new HashMap();
        cache_mapIndexModule.put(Long.valueOf(0), tabModuleItem);
        cache_mapModuleRate = new HashMap();
        cache_mapModuleRate.put(Integer.valueOf(0), Long.valueOf(0));
        cache_type = 0;
        cache_status = 0;
    }
}

/*
 * Describes one tab's settings as a JCE struct with ten tagged fields, including a nested
 * GrayConfig and two maps. Every field is optional on read, so a stream may carry any subset of
 * tags 0 to 9. The primitive fields keep their current values when their tag is absent, because
 * each read passes the field itself as the fallback. writeTo always emits the primitives and emits
 * the struct and maps only when non-null. Static cache fields, set up once on class load, serve
 * readFrom as type templates for the nested struct and the maps.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TabDesign extends JceStruct {
    public int id = 0;
    /**
     * Null by default and written only when set, so a TabDesign built with the one-argument
     * constructor sends no tag 1.
     */
    public GrayConfig grayConf = null;
    public Map<Long, String> mapIndexModule = null;
    public int showModulePeriod = 0;
    public Map<Integer, Long> mapModuleRate = null;
    /**
     * Defaults to true, so constructors with fewer than six arguments keep it on. A fresh instance
     * decoding a stream without tag 5 also keeps true.
     */
    public boolean showVideoButton = true;
    public int type = 0;
    public int status = 0;
    /**
     * createTs and modifyTs are longs written at tags 8 and 9, taken only from constructor
     * arguments or the stream.
     */
    public long createTs = 0;
    public long modifyTs = 0;

    public TabDesign() {
    }

    @Override
    public void writeTo(JceOutputStream paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.write(this.id, 0);
        if (this.grayConf != null) {
            paramBaseAdapterPlugin.write(this.grayConf, 1);
        }
        if (this.mapIndexModule != null) {
            paramBaseAdapterPlugin.write(this.mapIndexModule, 2);
        }
        paramBaseAdapterPlugin.write(this.showModulePeriod, 3);
        if (this.mapModuleRate != null) {
            paramBaseAdapterPlugin.write(this.mapModuleRate, 4);
        }
        paramBaseAdapterPlugin.write(this.showVideoButton, 5);
        paramBaseAdapterPlugin.write(this.type, 6);
        paramBaseAdapterPlugin.write(this.status, 7);
        paramBaseAdapterPlugin.write(this.createTs, 8);
        paramBaseAdapterPlugin.write(this.modifyTs, 9);
    }

    private static final long serialVersionUID = 0L;

    /**
     * Shared by all instances; readFrom passes it to the decoder as the template for the struct at
     * tag 1.
     */
    static GrayConfig cache_grayConf = new GrayConfig();

    /**
     * Holds one sample entry so the decoder can learn the key and value types of the map at tag 2.
     * An empty template would carry no entry to take types from.
     */
    static Map<Long, String> cache_mapIndexModule = new HashMap<>();

    static Map<Integer, Long> cache_mapModuleRate;

    static int cache_type;

    static int cache_status;

    static {
        // The sample entries, 0L to an empty string and 0 to 0L, matter only for their types. The
        // second template is built here because its declaration has no initializer.
        cache_mapIndexModule.put(0L, "");
        cache_mapModuleRate = new HashMap<>();
        cache_mapModuleRate.put(0, 0L);
    }

    /**
     * Each constructor sets the leading fields in tag order and leaves the rest at their
     * initializers. For example, new TabDesign(3, conf) keeps showModulePeriod 0, both maps null
     * and showVideoButton true, so writeTo sends tags 0, 1, 3 and 5 to 9.
     */
    public TabDesign(int id) {
        this.id = id;
    }

    public TabDesign(int id, GrayConfig grayConf) {
        this.id = id;
        this.grayConf = grayConf;
    }

    /**
     * The map is stored by reference, so later changes the caller makes to it show up in the next
     * writeTo.
     */
    public TabDesign(int id, GrayConfig grayConf, Map<Long, String> mapIndexModule) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
    }

    public TabDesign(int id, GrayConfig grayConf, Map<Long, String> mapIndexModule, int showModulePeriod) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
    }

    public TabDesign(int id, GrayConfig grayConf, Map<Long, String> mapIndexModule, int showModulePeriod, Map<Integer, Long> mapModuleRate) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
        this.mapModuleRate = mapModuleRate;
    }

    public TabDesign(int id, GrayConfig grayConf, Map<Long, String> mapIndexModule, int showModulePeriod, Map<Integer, Long> mapModuleRate, boolean showVideoButton) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
        this.mapModuleRate = mapModuleRate;
        this.showVideoButton = showVideoButton;
    }

    public TabDesign(int id, GrayConfig grayConf, Map<Long, String> mapIndexModule, int showModulePeriod, Map<Integer, Long> mapModuleRate, boolean showVideoButton, int type) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
        this.mapModuleRate = mapModuleRate;
        this.showVideoButton = showVideoButton;
        this.type = type;
    }

    public TabDesign(int id, GrayConfig grayConf, Map<Long, String> mapIndexModule, int showModulePeriod, Map<Integer, Long> mapModuleRate, boolean showVideoButton, int type, int status) {
        this.id = id;
        this.grayConf = grayConf;
        this.mapIndexModule = mapIndexModule;
        this.showModulePeriod = showModulePeriod;
        this.mapModuleRate = mapModuleRate;
        this.showVideoButton = showVideoButton;
        this.type = type;
        this.status = status;
    }

    public TabDesign(int id, GrayConfig grayConf, Map<Long, String> mapIndexModule, int showModulePeriod, Map<Integer, Long> mapModuleRate, boolean showVideoButton, int type, int status, long createTs) {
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

    public TabDesign(int id, GrayConfig grayConf, Map<Long, String> mapIndexModule, int showModulePeriod, Map<Integer, Long> mapModuleRate, boolean showVideoButton, int type, int status, long createTs, long modifyTs) {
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
     * All ten tags are read with required false. The map casts are unchecked and rely on the
     * decoder building maps whose entries match the template types.
     */
    @Override
    public void readFrom(JceInputStream paramBaseData) {
        this.id = paramBaseData.read(this.id, 0, false);
        // If tag 1 is absent, the struct read yields null, so grayConf is cleared rather than
        // keeping an earlier value.
        this.grayConf = (GrayConfig) paramBaseData.read(cache_grayConf, 1, false);
        this.mapIndexModule = (Map<Long, String>) paramBaseData.read((Object) cache_mapIndexModule, 2, false);
        this.showModulePeriod = paramBaseData.read(this.showModulePeriod, 3, false);
        this.mapModuleRate = (Map<Integer, Long>) paramBaseData.read((Object) cache_mapModuleRate, 4, false);
        this.showVideoButton = paramBaseData.read(this.showVideoButton, 5, false);
        this.type = paramBaseData.read(this.type, 6, false);
        this.status = paramBaseData.read(this.status, 7, false);
        this.createTs = paramBaseData.read(this.createTs, 8, false);
        this.modifyTs = paramBaseData.read(this.modifyTs, 9, false);
    }
}

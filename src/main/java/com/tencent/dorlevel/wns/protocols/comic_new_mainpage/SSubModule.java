/*
 * Wraps one map from long keys to SSubModuleInfo values as a JCE struct under tag 0; writeTo emits
 * the map only when it is non-null, and readFrom reads the tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SSubModule
        extends JceStruct {
    /**
     * Template map whose single entry, key 0 mapped to a default SSubModuleInfo, tells the reader
     * the key and value types for tag 0.
     */
    static Map<Long, SSubModuleInfo> cache_mapSSubModule = new HashMap();
    private static final long serialVersionUID = 0L;
    public Map<Long, SSubModuleInfo> mapSSubModule;

    static
    {
        cache_mapSSubModule.put(Long.valueOf(0L), new SSubModuleInfo());
    }

    public SSubModule()
    {
        this.mapSSubModule = null;
    }

    public SSubModule(Map<Long, SSubModuleInfo> mapSSubModule)
    {
        this.mapSSubModule = mapSSubModule;
    }

    @Override
    public void readFrom(JceInputStream input)
    {
        this.mapSSubModule = ((Map)input.read((Object) cache_mapSSubModule, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream output)
    {
        if (this.mapSSubModule != null) {
            output.write(this.mapSSubModule, 0);
        }
    }
}

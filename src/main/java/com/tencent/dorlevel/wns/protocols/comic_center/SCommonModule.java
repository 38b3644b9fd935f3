/*
 * Groups module descriptors keyed by long, item wrappers keyed by int, an int id, and a list of
 * item wrappers, at tags 0 to 3. writeTo skips null collections but always writes the id; readFrom
 * decodes in the same tag order, taking element types from three static templates. All four reads
 * are optional, so any field can be absent on the wire.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SCommonModule extends JceStruct {
    /**
     * Unlike the other two templates this one is created at its declaration; all three are filled
     * in the static block before any instance can be decoded.
     */
    static Map<Long, SComicModuleDesc> cache_mapModuleDesc = new HashMap();
    static Map<Integer, SComicCommonItemWrap> cache_mapItemWrap;
    static ArrayList<SComicCommonItemWrap> cache_vecItemWrap;
    private static final long serialVersionUID = 0;
    public Map<Integer, SComicCommonItemWrap> mapItemWrap = null;
    public Map<Long, SComicModuleDesc> mapModuleDesc = null;
    public int iId = 0;
    public ArrayList<SComicCommonItemWrap> vecItemWrap = null;

    public SCommonModule() {
    }

    public SCommonModule(Map<Long, SComicModuleDesc> mapModuleDesc) {
        this.mapModuleDesc = mapModuleDesc;
    }

    public SCommonModule(Map<Long, SComicModuleDesc> mapModuleDesc, Map<Integer, SComicCommonItemWrap> mapItemWrap) {
        this.mapModuleDesc = mapModuleDesc;
        this.mapItemWrap = mapItemWrap;
    }

    public SCommonModule(Map<Long, SComicModuleDesc> mapModuleDesc, Map<Integer, SComicCommonItemWrap> mapItemWrap, int iId) {
        this.mapModuleDesc = mapModuleDesc;
        this.mapItemWrap = mapItemWrap;
        this.iId = iId;
    }

    public SCommonModule(Map<Long, SComicModuleDesc> mapModuleDesc, Map<Integer, SComicCommonItemWrap> mapItemWrap, int iId, ArrayList<SComicCommonItemWrap> vecItemWrap) {
        this.mapModuleDesc = mapModuleDesc;
        this.mapItemWrap = mapItemWrap;
        this.iId = iId;
        this.vecItemWrap = vecItemWrap;
    }

    static {
        // Each template holds exactly one sample entry; the decoder takes the key and value types
        // from it, so the key number itself carries no meaning.
        cache_mapModuleDesc.put(Long.valueOf(0), new SComicModuleDesc());
        cache_mapItemWrap = new HashMap();
        cache_mapItemWrap.put(Integer.valueOf(0), new SComicCommonItemWrap());
        cache_vecItemWrap = new ArrayList();
        cache_vecItemWrap.add(new SComicCommonItemWrap());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.mapModuleDesc != null) {
            jceOutputStream.write(this.mapModuleDesc, 0);
        }
        if (this.mapItemWrap != null) {
            jceOutputStream.write(this.mapItemWrap, 1);
        }
        // Written between the maps and the list to keep tags ascending, which the sequential reads
        // in readFrom rely on.
        jceOutputStream.write(this.iId, 2);
        if (this.vecItemWrap != null) {
            jceOutputStream.write(this.vecItemWrap, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.mapModuleDesc = (Map) jceInputStream.read((Object) cache_mapModuleDesc, 0, false);
        this.mapItemWrap = (Map) jceInputStream.read((Object) cache_mapItemWrap, 1, false);
        this.iId = jceInputStream.read(this.iId, 2, false);
        this.vecItemWrap = (ArrayList) jceInputStream.read((Object) cache_vecItemWrap, 3, false);
    }
}

/*
 * Carries a module-list response as a JCE struct: a status code and message, a plan id, a list of
 * integer ids, four integer-keyed maps of banner, entrance, red-point and module records, and an
 * age type. writeTo emits each field under a fixed tag from 0 to 8, and readFrom reads the same
 * tags back in the same order. The tag numbers in the two methods are the wire contract and must
 * change together. Static sample collections, built once when the class loads, tell the decoder
 * the element types of the list and the maps.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetModuleListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public int ret = 0;
    
    public String errmsg = "";
    
    public int planId = 0;
    
    /**
     * The list and map fields start as null, and writeTo leaves out the tag of any that is still
     * null rather than writing an empty collection.
     */
    public ArrayList<Integer> idList = null;
    
    public Map<Integer, BannerInfo> bannerMap = null;
    
    public Map<Integer, EntranceInfo> entryMap = null;
    
    public Map<Integer, RedPointInfo> bubbleMap = null;
    
    public Map<Integer, ModuleInfo> moduleMap = null;
    
    public int ageType = 0;
    
    public GetModuleListRsp() {
    }
    
    public GetModuleListRsp(int ret) {
        this.ret = ret;
    }
    
    public GetModuleListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    
    public GetModuleListRsp(int ret, String errmsg, int planId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.planId = planId;
    }
    
    public GetModuleListRsp(int ret, String errmsg, int planId, ArrayList<Integer> idList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.planId = planId;
        this.idList = idList;
    }
    
    public GetModuleListRsp(int ret, String errmsg, int planId, ArrayList<Integer> idList, Map<Integer, BannerInfo> bannerMap) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.planId = planId;
        this.idList = idList;
        this.bannerMap = bannerMap;
    }
    
    public GetModuleListRsp(int ret, String errmsg, int planId, ArrayList<Integer> idList, Map<Integer, BannerInfo> bannerMap, Map<Integer, EntranceInfo> entryMap) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.planId = planId;
        this.idList = idList;
        this.bannerMap = bannerMap;
        this.entryMap = entryMap;
    }
    
    public GetModuleListRsp(int ret, String errmsg, int planId, ArrayList<Integer> idList, Map<Integer, BannerInfo> bannerMap, Map<Integer, EntranceInfo> entryMap, Map<Integer, RedPointInfo> bubbleMap) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.planId = planId;
        this.idList = idList;
        this.bannerMap = bannerMap;
        this.entryMap = entryMap;
        this.bubbleMap = bubbleMap;
    }
    
    public GetModuleListRsp(int ret, String errmsg, int planId, ArrayList<Integer> idList, Map<Integer, BannerInfo> bannerMap, Map<Integer, EntranceInfo> entryMap, Map<Integer, RedPointInfo> bubbleMap, Map<Integer, ModuleInfo> moduleMap) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.planId = planId;
        this.idList = idList;
        this.bannerMap = bannerMap;
        this.entryMap = entryMap;
        this.bubbleMap = bubbleMap;
        this.moduleMap = moduleMap;
    }
    
    /**
     * Each longer constructor sets one more field in declaration order, and the fields it does not
     * take keep their initialisers. For example, the three-argument form leaves idList and every
     * map null and ageType 0. Collections are stored by reference as given.
     */
    public GetModuleListRsp(int ret, String errmsg, int planId, ArrayList<Integer> idList, Map<Integer, BannerInfo> bannerMap, Map<Integer, EntranceInfo> entryMap, Map<Integer, RedPointInfo> bubbleMap, Map<Integer, ModuleInfo> moduleMap, int ageType) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.planId = planId;
        this.idList = idList;
        this.bannerMap = bannerMap;
        this.entryMap = entryMap;
        this.bubbleMap = bubbleMap;
        this.moduleMap = moduleMap;
        this.ageType = ageType;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are written without a check, so tags 0, 2 and 8 are always present. A
        // response with ret 0, planId 5, ageType 1 and all collections null encodes only tags 0,
        // 1, 2 and 8; tag 1 appears because errmsg defaults to an empty string, not null.
        _os.write(ret, 0);
        if (null != errmsg) {
            _os.write(errmsg, 1);
        }
        _os.write(planId, 2);
        if (null != idList) {
            _os.write(idList, 3);
        }
        if (null != bannerMap) {
            _os.write(bannerMap, 4);
        }
        if (null != entryMap) {
            _os.write(entryMap, 5);
        }
        if (null != bubbleMap) {
            _os.write(bubbleMap, 6);
        }
        if (null != moduleMap) {
            _os.write(moduleMap, 7);
        }
        _os.write(ageType, 8);
    }
    /**
     * Sample list whose one Integer element tells the decoder to read tag 3 as a list of integers;
     * it is held in a static field and shared by every instance's readFrom.
     */
    static ArrayList<Integer> cacheIdList;
    static {
        
        cacheIdList = new ArrayList<Integer>();
        cacheIdList.add(0);
    }
    
    /**
     * Each sample map holds one entry with an Integer key and a default-constructed value, which
     * gives the decoder the key and value types for tags 4 to 7.
     */
    static Map<Integer, BannerInfo> cacheBannerMap;
    static {
        
        cacheBannerMap = new HashMap<Integer, BannerInfo>();
        cacheBannerMap.put(0, new BannerInfo());
    }
    
    static Map<Integer, EntranceInfo> cacheEntryMap;
    static {
        
        cacheEntryMap = new HashMap<Integer, EntranceInfo>();
        cacheEntryMap.put(0, new EntranceInfo());
    }
    
    static Map<Integer, RedPointInfo> cacheBubbleMap;
    static {
        
        cacheBubbleMap = new HashMap<Integer, RedPointInfo>();
        cacheBubbleMap.put(0, new RedPointInfo());
    }
    
    static Map<Integer, ModuleInfo> cacheModuleMap;
    static {
        
        cacheModuleMap = new HashMap<Integer, ModuleInfo>();
        cacheModuleMap.put(0, new ModuleInfo());
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false as the required flag, so a missing tag is tolerated. The int
        // reads pass the field's current value as the fallback, so an absent tag leaves ret,
        // planId or ageType unchanged.
        ret = _is.read(ret, 0, false);
        // readString is given no fallback argument, so errmsg's initial empty string is not passed
        // into this read the way the int fields' values are.
        errmsg = _is.readString(1, false);
        planId = _is.read(planId, 2, false);
        // The casts are unchecked because the decoder returns Object; the declared generic types
        // hold only if the samples match the sender's element types.
        idList = (ArrayList<Integer>) _is.read((Object)cacheIdList, 3, false);
        bannerMap = (Map<Integer, BannerInfo>) _is.read((Object)cacheBannerMap, 4, false);
        entryMap = (Map<Integer, EntranceInfo>) _is.read((Object)cacheEntryMap, 5, false);
        bubbleMap = (Map<Integer, RedPointInfo>) _is.read((Object)cacheBubbleMap, 6, false);
        moduleMap = (Map<Integer, ModuleInfo>) _is.read((Object)cacheModuleMap, 7, false);
        ageType = _is.read(ageType, 8, false);
    }
}

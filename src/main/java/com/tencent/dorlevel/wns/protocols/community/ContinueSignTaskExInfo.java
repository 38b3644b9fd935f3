/*
 * Struct with an int signDay at tag 0 and three maps keyed by Integer at tags 1 to 3: two with int
 * values and one with GiftPackInfo values. Static templates give the reader the key and value
 * types. writeTo skips null maps, and readFrom reads all four tags as optional, in tag order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ContinueSignTaskExInfo extends JceStruct {

    public ContinueSignTaskExInfo(){
    }

    /**
     * The four-argument constructor sets every field. The shorter ones leave the later maps null,
     * and writeTo then omits them.
     */
    public ContinueSignTaskExInfo(int signDay,Map<Integer, Integer> boWanNum,Map<Integer, GiftPackInfo> gitPackInfo,Map<Integer, Integer> xingyuanbi){
        this.signDay = signDay;
        this.boWanNum = boWanNum;
        this.gitPackInfo = gitPackInfo;
        this.xingyuanbi = xingyuanbi;
    }

    public ContinueSignTaskExInfo(int signDay,Map<Integer, Integer> boWanNum,Map<Integer, GiftPackInfo> gitPackInfo){
        this.signDay = signDay;
        this.boWanNum = boWanNum;
        this.gitPackInfo = gitPackInfo;
    }

    public ContinueSignTaskExInfo(int signDay,Map<Integer, Integer> boWanNum){
        this.signDay = signDay;
        this.boWanNum = boWanNum;
    }

    public ContinueSignTaskExInfo(int signDay){
        this.signDay = signDay;
    }

    /**
     * Field initializers run before constructor bodies here too, so the null defaults below do not
     * overwrite constructor arguments.
     */
    private static final long serialVersionUID = 0;

    public int signDay = 0;
    static Map<Integer, Integer> cache_boWanNum = new HashMap<>();

    static {
        cache_boWanNum.put(0, 0);
    }

    public Map<Integer, Integer> boWanNum = null;
    static Map<Integer, GiftPackInfo> cache_gitPackInfo;

    static {
        // The template value is a default GiftPackInfo, so tag 2 is decoded as a map of structs
        // rather than ints.
        cache_gitPackInfo = new HashMap<>();
        GiftPackInfo gitPackInfo = new GiftPackInfo();
        cache_gitPackInfo.put(0, gitPackInfo);
    }

    public Map<Integer, GiftPackInfo> gitPackInfo = null;
    static Map<Integer, Integer> cache_xingyuanbi;

    static {
        cache_xingyuanbi = new HashMap<>();
        cache_xingyuanbi.put(0, 0);
    }

    public Map<Integer, Integer> xingyuanbi = null;



    @Override
    public void writeTo(JceOutputStream out) {
        // signDay is always written; the maps follow only when they are non-null.
        out.write(this.signDay, 0);
        if (boWanNum != null) {
            out.write(boWanNum, 1);
        }
        if (gitPackInfo != null) {
            out.write(gitPackInfo, 2);
        }
        if (xingyuanbi != null) {
            out.write(xingyuanbi, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.signDay = in.read(this.signDay, 0, false);
        this.boWanNum = (Map<Integer, Integer>) in.read((Object) cache_boWanNum, 1, false);
        // The cast is unchecked; the value type comes from cache_gitPackInfo.
        this.gitPackInfo = (Map<Integer, GiftPackInfo>) in.read((Object) cache_gitPackInfo, 2, false);
        this.xingyuanbi = (Map<Integer, Integer>) in.read((Object) cache_xingyuanbi, 3, false);
    }
}

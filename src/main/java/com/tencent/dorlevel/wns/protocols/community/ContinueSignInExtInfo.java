/*
 * Struct of an int at tag 0 and four Map<Integer, Integer> fields at tags 1 to 4, all optional.
 * The constructors set a leading run of these fields in tag order. Each static block prepares one
 * map template holding a single int-to-int entry, so the reader knows both key and value types.
 * writeTo and readFrom walk tags 0 to 4 in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ContinueSignInExtInfo extends JceStruct {

    /**
     * For example, ContinueSignInExtInfo(7, m) sets tag 0 and tag 1 and leaves the other three
     * maps null, so writeTo emits only tags 0 and 1.
     */
    public ContinueSignInExtInfo(){
    }

    public ContinueSignInExtInfo(int continues_max_days){
        this.continues_max_days = continues_max_days;
    }

    public ContinueSignInExtInfo(int continues_max_days,Map<Integer, Integer> continues_days_bodou){
        this.continues_max_days = continues_max_days;
        this.continues_days_bodou = continues_days_bodou;
    }

    public ContinueSignInExtInfo(int continues_max_days,Map<Integer, Integer> continues_days_bodou,Map<Integer, Integer> continues_days_giftpack_id){
        this.continues_max_days = continues_max_days;
        this.continues_days_bodou = continues_days_bodou;
        this.continues_days_giftpack_id = continues_days_giftpack_id;
    }

    public ContinueSignInExtInfo(int continues_max_days,Map<Integer, Integer> continues_days_bodou,Map<Integer, Integer> continues_days_giftpack_id,Map<Integer, Integer> continues_days_bodou_mx){
        this.continues_max_days = continues_max_days;
        this.continues_days_bodou = continues_days_bodou;
        this.continues_days_giftpack_id = continues_days_giftpack_id;
        this.continues_days_bodou_mx = continues_days_bodou_mx;
    }

    public ContinueSignInExtInfo(int continues_max_days,Map<Integer, Integer> continues_days_bodou,Map<Integer, Integer> continues_days_giftpack_id,Map<Integer, Integer> continues_days_bodou_mx,Map<Integer, Integer> continues_days_giftpack_id_mx){
        this.continues_max_days = continues_max_days;
        this.continues_days_bodou = continues_days_bodou;
        this.continues_days_giftpack_id = continues_days_giftpack_id;
        this.continues_days_bodou_mx = continues_days_bodou_mx;
        this.continues_days_giftpack_id_mx = continues_days_giftpack_id_mx;
    }


    /**
     * These fields are declared after the constructors, but Java runs field initializers before
     * any constructor body. The null defaults below therefore never overwrite constructor
     * arguments.
     */
    private static final long serialVersionUID = 0;

    public int continues_max_days = 0;
    /**
     * The map is created inline here and filled in the next static block. Static initializers run
     * in textual order, so the put always sees a non-null map.
     */
    static Map<Integer, Integer> cache_continues_days_bodou = new HashMap<>();

    static {
        cache_continues_days_bodou.put(0, 0);
    }

    public Map<Integer, Integer> continues_days_bodou = null;

    /**
     * Follows the same template pattern as above, but the map is created inside its own static
     * block.
     */
    static Map<Integer, Integer> cache_continues_days_giftpack_id;

    static {
        cache_continues_days_giftpack_id = new HashMap<>();
        cache_continues_days_giftpack_id.put(0, 0);
    }

    public Map<Integer, Integer> continues_days_giftpack_id = null;
    static Map<Integer, Integer> cache_continues_days_bodou_mx;

    static {
        cache_continues_days_bodou_mx = new HashMap<>();
        cache_continues_days_bodou_mx.put(0, 0);
    }

    public Map<Integer, Integer> continues_days_bodou_mx = null;
    static Map<Integer, Integer> cache_continues_days_giftpack_id_mx;

    static {
        cache_continues_days_giftpack_id_mx = new HashMap<>();
        cache_continues_days_giftpack_id_mx.put(0, 0);
    }

    public Map<Integer, Integer> continues_days_giftpack_id_mx = null;



    @Override
    public void writeTo(JceOutputStream out) {
        // continues_max_days is always written, even when 0.
        out.write(this.continues_max_days, 0);
        // Each map is written only when non-null, so a reader may find any subset of tags 1 to 4.
        if (continues_days_bodou != null) {
            out.write(continues_days_bodou, 1);
        }
        if (continues_days_giftpack_id != null) {
            out.write(continues_days_giftpack_id, 2);
        }
        if (continues_days_bodou_mx != null) {
            out.write(continues_days_bodou_mx, 3);
        }
        if (continues_days_giftpack_id_mx != null) {
            out.write(continues_days_giftpack_id_mx, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current value is the fallback, so a missing tag 0 keeps the existing count.
        this.continues_max_days = in.read(this.continues_max_days, 0, false);
        // The casts are unchecked; each map's key and value types come from its matching cache
        // template.
        this.continues_days_bodou = (Map<Integer, Integer>) in.read((Object) cache_continues_days_bodou, 1, false);
        this.continues_days_giftpack_id = (Map<Integer, Integer>) in.read((Object) cache_continues_days_giftpack_id, 2, false);
        this.continues_days_bodou_mx = (Map<Integer, Integer>) in.read((Object) cache_continues_days_bodou_mx, 3, false);
        this.continues_days_giftpack_id_mx = (Map<Integer, Integer>) in.read((Object) cache_continues_days_giftpack_id_mx, 4, false);
    }
}

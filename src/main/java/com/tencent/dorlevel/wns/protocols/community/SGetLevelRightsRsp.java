/*
 * Holds a result code, an optional message, a map from int keys to SRightsSet and user_level under
 * tags 0 to 3. writeTo leaves out the null reference fields and always writes the two ints.
 * readFrom reads the same tags back and uses the static cache_rights map only as a type sample for
 * tag 2. The constructors take a growing prefix of the fields and leave the rest at 0, "" or null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetLevelRightsRsp extends JceStruct {
    public int ret;
    public String errmsg;
    /**
     * Null by default in every constructor, so a response built without the map has no tag 2 on
     * the wire.
     */
    public Map<Integer, SRightsSet> rights;
    public int user_level;
    private static final long serialVersionUID = 0;
    /**
     * Shared by all instances and passed to the stream on every readFrom call.
     */
    static Map<Integer, SRightsSet> cache_rights;
    
    public SGetLevelRightsRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.rights = null;
        this.user_level = 0;
    }
    
    public SGetLevelRightsRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.rights = null;
        this.user_level = 0;
        this.ret = ret;
    }
    
    public SGetLevelRightsRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.rights = null;
        this.user_level = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }
    
    public SGetLevelRightsRsp(int ret, String errmsg, Map<Integer, SRightsSet> rights) {
        this.ret = 0;
        this.errmsg = "";
        this.rights = null;
        this.user_level = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.rights = rights;
    }
    
    public SGetLevelRightsRsp(int ret, String errmsg, Map<Integer, SRightsSet> rights, int user_level) {
        this.ret = 0;
        this.errmsg = "";
        this.rights = null;
        this.user_level = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.rights = rights;
        this.user_level = user_level;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        if (this.errmsg != null) {
            os.write(this.errmsg, 1);
        }
        if (this.rights != null) {
            // An empty map is still written, as tag 2 with zero entries; only null drops the tag.
            os.write(this.rights, 2);
        }
        os.write(this.user_level, 3);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        this.rights = (Map<Integer, SRightsSet>)is.read((Object)SGetLevelRightsRsp.cache_rights, 2, false);
        // user_level keeps its current value when tag 3 is absent, just as ret does for tag 0.
        this.user_level = is.read(this.user_level, 3, false);
    }
    
    static {
        // Sample entry that tells the reader the key and value types
        cache_rights = new HashMap<>();
        // Only the types of this key and value matter, not their values.
        Integer integer = 0;
        SRightsSet set = new SRightsSet();
        cache_rights.put(integer, set);
    }
}

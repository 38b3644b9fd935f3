/*
 * Wraps a single map from integer keys to ActionInfo structs and encodes it under JCE tag 0 when
 * the map is non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class UserActionInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    static Map<Integer, ActionInfo> cache_mp_action_info;
    public Map<Integer, ActionInfo> mp_action_info = null;

    static {
        Integer key = 0;
        cache_mp_action_info = new HashMap<>();
        cache_mp_action_info.put(key, new ActionInfo());
    }

    public UserActionInfo(Map<Integer, ActionInfo> map) {
        this.mp_action_info = map;
    }

    public UserActionInfo() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        Map<Integer, ActionInfo> map = this.mp_action_info;
        if (map != null) {
            os.write(map, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        this.mp_action_info = (Map) is.read((Object) cache_mp_action_info, 0, false);
    }
}

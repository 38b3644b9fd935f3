/*
 * Carries a map from Long keys to PushData under tag 0 and an int all_user_push_flag under tag 1,
 * in JCE form. writeTo skips the map while it is null but always writes the flag, and readFrom
 * decodes the map using the shared one-entry template.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SPushXgSilentBatchUserReq extends JceStruct {
    static Map<Long, PushData> cache_user_push_data = new HashMap();
    private static final long serialVersionUID = 0;
    public int all_user_push_flag = 0;
    public Map<Long, PushData> user_push_data = null;

    static {
        PushData data = new PushData();
        // The single sample entry, key 0L mapped to a new PushData, gives the reader the Long key
        // and PushData value types for tag 0.
        cache_user_push_data.put(Long.valueOf(0), data);
    }

    public SPushXgSilentBatchUserReq(Map<Long, PushData> user_push_data, int all_user_push_flag) {
        this.user_push_data = user_push_data;
        this.all_user_push_flag = all_user_push_flag;
    }

    public SPushXgSilentBatchUserReq(Map<Long, PushData> user_push_data) {
        this.user_push_data = user_push_data;
    }

    public SPushXgSilentBatchUserReq() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.user_push_data != null) {
            out.write(this.user_push_data, 0);
        }
        // The flag is written even when user_push_data is null, so a message can carry tag 1
        // without tag 0.
        out.write(this.all_user_push_flag, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.user_push_data = (Map) in.read((Object) cache_user_push_data, 0, false);
        this.all_user_push_flag = in.read(this.all_user_push_flag, 1, false);
    }
}

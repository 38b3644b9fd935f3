package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

public final class IndexKeyInfo extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    /**
     * Shared by all instances and seeded at class load with one entry, key 0L mapped to a default
     * MedalState.
     */
    static Map<Long, MedalState> cache_mKeyInfo = new HashMap();
    public Map<Long, MedalState> mKeyInfo = null;

    public IndexKeyInfo()
    {
    }

    public IndexKeyInfo(Map<Long, MedalState> mKeyInfo)
    {
        this.mKeyInfo = mKeyInfo;
    }

    @Override
    public void writeTo(O0000OOo _os)
    {
        // The map is written with no null check, and readFrom reads it with true as the last
        // argument, where optional fields elsewhere pass false.
        _os.O000000o(this.mKeyInfo, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.mKeyInfo = ((Map) _is.O000000o((Object) cache_mKeyInfo, 0, true));
    }

    static
    {
        Long key = Long.valueOf(0L);
        MedalState state = new MedalState();
        cache_mKeyInfo.put(key, state);
    }
}

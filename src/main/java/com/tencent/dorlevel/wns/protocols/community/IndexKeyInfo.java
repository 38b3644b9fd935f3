/*
 * Wraps a map from long keys to MedalState values as JCE tag 0, its only field.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class IndexKeyInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;
    /**
     * Template map with one dummy entry (key 0, an empty MedalState) that tells the reader the key
     * and value types.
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
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.mKeyInfo, 0);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is required here, so a stream without it makes the read fail.
        this.mKeyInfo = ((Map) _is.read((Object) cache_mKeyInfo, 0, true));
    }

    static
    {
        Long key = Long.valueOf(0L);
        MedalState state = new MedalState();
        cache_mKeyInfo.put(key, state);
    }
}

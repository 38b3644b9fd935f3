package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Batch follow-check reply. It holds one list under tag 0, which is left out when null.
 */
public final class ScheckFollowBatchRsp extends O0000Oo0 {

    private static final long serialVersionUID = 0L;

    /**
     * 回包对应的关注关系
     */
    public ArrayList<SFollowInfo> vecFollowed = null;

    public ScheckFollowBatchRsp() {
    }

    public ScheckFollowBatchRsp(ArrayList<SFollowInfo> vecFollowed) {
        this.vecFollowed = vecFollowed;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        if (this.vecFollowed != null) {
            _os.O000000o(this.vecFollowed, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.vecFollowed = (ArrayList<SFollowInfo>) _is.O000000o((Object) cache_vecFollowed, 0, false);
    }

    /**
     * Shared sample for tag 0. Its one SFollowInfo element gives the reader the list's element
     * type, so it must not be emptied.
     */
    static ArrayList<SFollowInfo> cache_vecFollowed = new ArrayList<>();

    static {
        cache_vecFollowed.add(new SFollowInfo());
    }
}

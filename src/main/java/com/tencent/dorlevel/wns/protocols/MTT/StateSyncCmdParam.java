package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class StateSyncCmdParam extends O0000Oo0 {
    public ArrayList<Integer> vCmdTaskIds = null;
    private static final long serialVersionUID = 0;
    /**
     * Holds a single Integer 0, added in the static block. This static instance is shared by every
     * readFrom call when reading field 0.
     */
    static ArrayList<Integer> cache_vCmdTaskIds = new ArrayList<>();

    public StateSyncCmdParam() {
    }

    public StateSyncCmdParam(ArrayList<Integer> cmdTaskIds) {
        this.vCmdTaskIds = cmdTaskIds;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // Only null skips the write. An empty list is still handed to the writer.
        if (this.vCmdTaskIds != null) {
            out.O000000o(this.vCmdTaskIds, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.vCmdTaskIds = (ArrayList) in.O000000o((Object) cache_vCmdTaskIds, 0, false);
    }

    static {
        cache_vCmdTaskIds.add(Integer.valueOf(0));
    }
}

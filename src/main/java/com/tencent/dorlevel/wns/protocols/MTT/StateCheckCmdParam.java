package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class StateCheckCmdParam extends O0000Oo0 {
    public ArrayList<Integer> vCmdTaskIds = null;
    private static final long serialVersionUID = 0;
    /**
     * Seeded with a single Integer 0 in the static block and passed along when reading field 0.
     * Because it is static, every instance shares it.
     */
    static ArrayList<Integer> cache_vCmdTaskIds = new ArrayList<>();

    public StateCheckCmdParam() {
    }

    public StateCheckCmdParam(ArrayList<Integer> cmdTaskIds) {
        this.vCmdTaskIds = cmdTaskIds;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // A null list writes nothing. An empty list still reaches the writer.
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

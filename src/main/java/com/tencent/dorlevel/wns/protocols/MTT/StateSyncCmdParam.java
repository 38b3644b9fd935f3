/*
 * Carries a list of integer ids under JCE tag 0; a null list is not written, and the tag is
 * optional when read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class StateSyncCmdParam extends JceStruct {
    public ArrayList<Integer> vCmdTaskIds = null;
    private static final long serialVersionUID = 0;
    /**
     * Holds one Integer, added in the static block, as the element-type sample that lets the
     * reader decode a list of integers.
     */
    static ArrayList<Integer> cache_vCmdTaskIds = new ArrayList<>();

    public StateSyncCmdParam() {
    }

    public StateSyncCmdParam(ArrayList<Integer> cmdTaskIds) {
        this.vCmdTaskIds = cmdTaskIds;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.vCmdTaskIds != null) {
            out.write(this.vCmdTaskIds, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.vCmdTaskIds = (ArrayList) in.read((Object) cache_vCmdTaskIds, 0, false);
    }

    static {
        cache_vCmdTaskIds.add(Integer.valueOf(0));
    }
}
